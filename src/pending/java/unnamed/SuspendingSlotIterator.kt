/*
 * Walks a hash table whose metadata is a LongArray of eight-slot groups, with one byte per slot,
 * and hands each occupied slot's item to a sequence yielder, one item per resumption. Kind 0
 * yields key/value pairs from a MapView, kind 1 its keys, kind 2 the elements of a SetView, and
 * any other kind the values of the HashSlotMap behind a CollectionView. invoke calls create to
 * make a fresh instance bound to the yielder, then runs invokeSuspend, which finds the first
 * occupied slot, saves its position in the fields, yields and suspends. Each resumption reloads
 * those fields and continues from the following slot, returning unit once the last group is
 * exhausted.
 */
package unnamed

/**
 * Yields the entries, keys, elements or values of a hash slot collection,
 * resuming at the slot after the one it yielded last.
 */
class SuspendingSlotIterator(
    @JvmField val source: Any?,
    completion: CoroutineContinuation?,
    @JvmField val kind: Int
) : RestrictedLambdaBase(2, completion), Function2Like {
    /**
     * Metadata words of the table being walked, one Long per group of eight slots. They are
     * restored from here only on resumption, when label is 1.
     */
    @JvmField var metadata: LongArray? = null
    /**
     * Index of the final group to visit, meta.size - 2. It is computed once on the first run so
     * that every resumption uses the same bound.
     */
    @JvmField var lastIndex: Int = 0
    /**
     * Group of the slot yielded last. Combined with slotIndex as groupIndex * 8 + slotIndex, it
     * addresses the keys, values or elements array.
     */
    @JvmField var groupIndex: Int = 0
    /**
     * Number of slots to scan in the current group: 8 for every group before the last one and 7
     * for the last.
     */
    @JvmField var slotCount: Int = 0
    @JvmField var slotIndex: Int = 0
    /**
     * Metadata word of the current group, already shifted so its low byte belongs to slotIndex.
     * Resuming shifts it once more to reach the following slot.
     */
    @JvmField var group: Long = 0L
    /**
     * 0 before the first run and 1 while suspended at the yield. Any other value is rejected on
     * resume.
     */
    @JvmField var label: Int = 0
    /**
     * The SequenceYielder, bound by create from the receiver and used for every yield.
     */
    @JvmField var scope: Any? = null
    /**
     * Holds what is read from on each yield: the MapView for kind 0, otherwise the keys, elements
     * or values array itself.
     */
    @JvmField var target: Any? = null

    /**
     * Each kind builds a new instance of the same kind, passes the completion through and binds
     * the given receiver as its yielder scope. The source is cast to the view type that kind
     * reads, so a mismatched source throws here.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (kind) {
            0 -> {
                val iterator = SuspendingSlotIterator(source as MapView, completion, 0)
                iterator.scope = value
                return iterator
            }
            1 -> {
                val iterator = SuspendingSlotIterator(source as MapView, completion, 1)
                iterator.scope = value
                return iterator
            }
            2 -> {
                val iterator = SuspendingSlotIterator(source as SetView, completion, 2)
                iterator.scope = value
                return iterator
            }
            else -> {
                val iterator = SuspendingSlotIterator(source as CollectionView, completion, 3)
                iterator.scope = value
                return iterator
            }
        }
    }

    /**
     * Starts the walk by running the fresh instance's invokeSuspend with unit as the initial
     * result. The first item is found before anything returns, and the call returns either
     * COROUTINE_SUSPENDED or unit for an empty table.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        (create(receiver, continuation as CoroutineContinuation) as SuspendingSlotIterator)
            .invokeSuspend(UnitObject.INSTANCE)

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitObject.INSTANCE
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                var slot = 0
                var count = 0
                var word = 0L
                var groupAt = 0
                var last = 0
                lateinit var meta: LongArray
                lateinit var view: MapView
                lateinit var yielder: SequenceYielder
                val scan: Boolean
                // label 1 means resuming after a yield and label 0 means the first run. Anything
                // else goes to the illegal-state helper and returns null.
                if (label != 0) {
                    if (label != 1) {
                        ThrowHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    count = slotCount
                    word = group
                    groupAt = groupIndex
                    last = lastIndex
                    meta = metadata!!
                    view = target as MapView
                    yielder = scope as SequenceYielder
                    ResultUtils.throwOnFailure(result)
                    var nextGroup = false
                    // Continue with the slot after the one yielded last
                    do {
                        // Shift past the slot just yielded, then keep stepping while the low byte
                        // is 128 or more, which this code skips as unoccupied. Example: after slot
                        // 2 of a full group is yielded, a byte of 0x80 at slot 3 is skipped and a
                        // byte of 0x15 at slot 4 stops the loop.
                        word = word shr 8
                        if (++slot >= count) {
                            // Running off the end of a full group that is not the last moves on to
                            // scan the next group from slot 0. Otherwise the walk is over and unit
                            // is returned.
                            if (count == 8 && groupAt != last) {
                                groupAt++
                                nextGroup = true
                                break
                            }
                            return unit
                        }
                    } while ((word and 0xffL) >= 128L)
                    scan = nextGroup
                } else {
                    ResultUtils.throwOnFailure(result)
                    yielder = scope as SequenceYielder
                    view = source as MapView
                    meta = view.map.metadata
                    // A metadata array of 0 or 1 words makes last negative, and nothing is
                    // yielded. With 5 words, last is 3 and groups 0 to 3 are visited.
                    last = meta.size - 2
                    if (last < 0) {
                        return unit
                    }
                    groupAt = 0
                    scan = true
                }
                if (scan) {
                    scanLoop@ while (true) {
                        word = meta[groupAt]
                        // The group holds at least one occupied slot
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            slot = 0
                            // This gives 8 for every group before last and 7 for the last one.
                            // With groupAt 2 and last 3, (2 - 3).inv() is 0 and 0 ushr 31 is 0.
                            // With groupAt 3 and last 3, 0.inv() is -1 and -1 ushr 31 is 1.
                            count = 8 - ((groupAt - last).inv() ushr 31)
                            while (slot < count) {
                                // The first byte below 128 marks the slot to yield, and word is
                                // left shifted so its low byte belongs to that slot.
                                if ((word and 0xffL) < 128L) {
                                    break@scanLoop
                                }
                                word = word shr 8
                                slot++
                            }
                            // The last group, scanned with count 7, had no occupied slot, so the
                            // walk ends.
                            if (count != 8) {
                                return unit
                            }
                        }
                        if (groupAt == last) {
                            return unit
                        }
                        groupAt++
                    }
                }
                // Each group covers eight slots, so group 2, slot 5 reads index 21 of both keys
                // and values.
                val index = (groupAt shl 3) + slot
                val map = view.map
                val entry = KeyValuePair(1, map.keys[index], map.values[index])
                // Every local is written back into a field before suspending, because
                // invokeSuspend is re-entered from the top on resume and restores them from these
                // fields.
                scope = yielder
                target = view
                metadata = meta
                lastIndex = last
                groupIndex = groupAt
                group = word
                slotCount = count
                slotIndex = slot
                label = 1
                // COROUTINE_SUSPENDED is returned after the pair is handed to the yielder, and the
                // next call to invokeSuspend continues from the stored slot.
                yielder.yieldValue(this, entry)
                return suspended
            }
            1 -> {
                var slot = 0
                var count = 0
                var word = 0L
                var groupAt = 0
                var last = 0
                lateinit var meta: LongArray
                lateinit var keys: Array<Any?>
                lateinit var yielder: SequenceYielder
                val scan: Boolean
                if (label != 0) {
                    if (label != 1) {
                        ThrowHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    count = slotCount
                    word = group
                    groupAt = groupIndex
                    last = lastIndex
                    meta = metadata!!
                    // For the keys walk, target holds the keys array itself, so a resumption reads
                    // keys without going back through the MapView.
                    keys = target as Array<Any?>
                    yielder = scope as SequenceYielder
                    ResultUtils.throwOnFailure(result)
                    var nextGroup = false
                    // Continue with the slot after the one yielded last
                    do {
                        word = word shr 8
                        if (++slot >= count) {
                            if (count == 8 && groupAt != last) {
                                groupAt++
                                nextGroup = true
                                break
                            }
                            return unit
                        }
                    } while ((word and 0xffL) >= 128L)
                    scan = nextGroup
                } else {
                    ResultUtils.throwOnFailure(result)
                    yielder = scope as SequenceYielder
                    // The keys array and metadata are taken once from the map behind the MapView
                    // and kept for the whole walk.
                    val map = (source as MapView).map
                    keys = map.keys
                    meta = map.metadata
                    last = meta.size - 2
                    if (last < 0) {
                        return unit
                    }
                    groupAt = 0
                    scan = true
                }
                if (scan) {
                    scanLoop@ while (true) {
                        word = meta[groupAt]
                        // The group holds at least one occupied slot
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            slot = 0
                            count = 8 - ((groupAt - last).inv() ushr 31)
                            while (slot < count) {
                                if ((word and 0xffL) < 128L) {
                                    break@scanLoop
                                }
                                word = word shr 8
                                slot++
                            }
                            if (count != 8) {
                                return unit
                            }
                        }
                        if (groupAt == last) {
                            return unit
                        }
                        groupAt++
                    }
                }
                // Only the key at groupAt * 8 + slot is yielded, and values are never read in this
                // kind.
                val key = keys[(groupAt shl 3) + slot]
                scope = yielder
                target = keys
                metadata = meta
                lastIndex = last
                groupIndex = groupAt
                group = word
                slotCount = count
                slotIndex = slot
                // label 1 sends the next resumption into the restore branch instead of rescanning
                // from group 0.
                label = 1
                yielder.yieldValue(this, key)
                return suspended
            }
            2 -> {
                var slot = 0
                var count = 0
                var word = 0L
                var groupAt = 0
                var last = 0
                lateinit var meta: LongArray
                lateinit var elements: Array<Any?>
                lateinit var yielder: SequenceYielder
                val scan: Boolean
                if (label != 0) {
                    if (label != 1) {
                        ThrowHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    count = slotCount
                    word = group
                    groupAt = groupIndex
                    last = lastIndex
                    meta = metadata!!
                    // The set walk keeps the elements array in target and restores it here on each
                    // resumption.
                    elements = target as Array<Any?>
                    yielder = scope as SequenceYielder
                    ResultUtils.throwOnFailure(result)
                    var nextGroup = false
                    // Continue with the slot after the one yielded last
                    do {
                        word = word shr 8
                        if (++slot >= count) {
                            if (count == 8 && groupAt != last) {
                                groupAt++
                                nextGroup = true
                                break
                            }
                            return unit
                        }
                    } while ((word and 0xffL) >= 128L)
                    scan = nextGroup
                } else {
                    ResultUtils.throwOnFailure(result)
                    yielder = scope as SequenceYielder
                    // The set's elements and metadata come from the SetView, and a set whose
                    // metadata has fewer than two words yields nothing.
                    val set = (source as SetView).set
                    elements = set.elements
                    meta = set.metadata
                    last = meta.size - 2
                    if (last < 0) {
                        return unit
                    }
                    groupAt = 0
                    scan = true
                }
                if (scan) {
                    scanLoop@ while (true) {
                        word = meta[groupAt]
                        // The group holds at least one occupied slot
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            slot = 0
                            // As in the map walks, the last group is scanned over 7 slots and
                            // every earlier group over 8.
                            count = 8 - ((groupAt - last).inv() ushr 31)
                            while (slot < count) {
                                if ((word and 0xffL) < 128L) {
                                    break@scanLoop
                                }
                                word = word shr 8
                                slot++
                            }
                            if (count != 8) {
                                return unit
                            }
                        }
                        if (groupAt == last) {
                            return unit
                        }
                        groupAt++
                    }
                }
                // Elements share the slot layout of the metadata, so group 1, slot 0 reads
                // elements[8].
                val element = elements[(groupAt shl 3) + slot]
                scope = yielder
                target = elements
                metadata = meta
                lastIndex = last
                groupIndex = groupAt
                group = word
                slotCount = count
                slotIndex = slot
                label = 1
                yielder.yieldValue(this, element)
                return suspended
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here and walks the values of a map
                // reached through a CollectionView.
                var slot = 0
                var count = 0
                var word = 0L
                var groupAt = 0
                var last = 0
                lateinit var meta: LongArray
                lateinit var values: Array<Any?>
                lateinit var yielder: SequenceYielder
                val scan: Boolean
                if (label != 0) {
                    if (label != 1) {
                        ThrowHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    count = slotCount
                    word = group
                    groupAt = groupIndex
                    last = lastIndex
                    meta = metadata!!
                    values = target as Array<Any?>
                    yielder = scope as SequenceYielder
                    ResultUtils.throwOnFailure(result)
                    var nextGroup = false
                    // Continue with the slot after the one yielded last
                    do {
                        word = word shr 8
                        if (++slot >= count) {
                            if (count == 8 && groupAt != last) {
                                groupAt++
                                nextGroup = true
                                break
                            }
                            return unit
                        }
                    } while ((word and 0xffL) >= 128L)
                    scan = nextGroup
                } else {
                    ResultUtils.throwOnFailure(result)
                    yielder = scope as SequenceYielder
                    // The CollectionView's parent must be a HashSlotMap or the cast throws
                    // ClassCastException. Only its values and metadata are read.
                    val map = (source as CollectionView).parent as HashSlotMap
                    values = map.values
                    meta = map.metadata
                    last = meta.size - 2
                    if (last < 0) {
                        return unit
                    }
                    groupAt = 0
                    scan = true
                }
                if (scan) {
                    scanLoop@ while (true) {
                        word = meta[groupAt]
                        // The group holds at least one occupied slot
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // count is set before slot here, unlike the other kinds, but both are
                            // assigned before the loop reads them, so the scan is the same.
                            count = 8 - ((groupAt - last).inv() ushr 31)
                            slot = 0
                            while (slot < count) {
                                if ((word and 0xffL) < 128L) {
                                    break@scanLoop
                                }
                                word = word shr 8
                                slot++
                            }
                            if (count != 8) {
                                return unit
                            }
                        }
                        if (groupAt == last) {
                            return unit
                        }
                        groupAt++
                    }
                }
                // Values are read at the same groupAt * 8 + slot position that the matching key
                // occupies in the keys array.
                val value = values[(groupAt shl 3) + slot]
                scope = yielder
                target = values
                metadata = meta
                lastIndex = last
                groupIndex = groupAt
                group = word
                slotCount = count
                slotIndex = slot
                label = 1
                // The value may be null, and the yielder receives it as is, since the array is
                // read without a null check.
                yielder.yieldValue(this, value)
                return suspended
            }
        }
    }
}
