/*
 * Runs an endless worker loop that waits for an ActorCache to report work and then processes it
 * inside a FrameClock frame. The list and chunk-set buffers are created once and passed to each
 * ScopeYield, so every round reuses them. After each round the cache discards unused entries,
 * zeroes its counter and posts ResetAction(12) to its queue.
 */
package unnamed

import java.util.ArrayList

suspend fun CacheFlushCoroutine(aq: ActorCache, j: FrameClock) {
    val c: MutableList<Any?> = ArrayList()
    val d: MutableList<Any?> = ArrayList()

    val e: MutableList<Any?> = ArrayList()

    val hObj2Chunks = ObjectChunkArrays()

    val iObjChunks2 = ObjectChunkArrays()
    val jObjChunks3 = ObjectChunkArrays()

    val hyReader = SetView(jObjChunks3)

    val hSrc = ObjectChunkArrays()
    while (true) {
        // Taking and releasing the lock makes the loop wait for any current holder before it waits
        // for work.
        synchronized(aq.lock) {}
        aq.awaitWork()
        if (aq.hasPendingWork() == true) {
            val y = ScopeYield(aq, jObjChunks3, hSrc, c, d, hObj2Chunks, e, iObjChunks2, hyReader)
            j.withFrame(y)
            aq.discardUnused()
            aq.state.counter.set(0)
            aq.state.queue.update(ResetAction(12))
        }
    }
}

fun disposeAll(aq: ActorCache, d: MutableList<Any?>, e: MutableList<Any?>, f: MutableList<Any?>, hObj2Chunks: ObjectChunkArrays, iObjChunks2: ObjectChunkArrays, jObjChunks3: ObjectChunkArrays, kObjChunks4: ObjectChunkArrays) {
    synchronized(aq.lock) {
        d.clear()
        e.clear()
        var _iter = f.iterator()
        while (_iter.hasNext()) {
            val y = _iter.next() as ScriptActorNode
            y.abandon()
            aq.markAbandoned(y)
        }
        f.clear()
        disposeChunks(aq, hObj2Chunks)
        hObj2Chunks.clear()
        // Only this set's nodes are completed; the other two visited sets are abandoned, and
        // jObjChunks3 is cleared without being visited.
        disposeChunks(aq, iObjChunks2, true)
        iObjChunks2.clear()
        jObjChunks3.clear()
        disposeChunks(aq, kObjChunks4)
        kObjChunks4.clear()
    }
}

// Visits the occupied slots of the set; each node is completed, or else abandoned and reported to the cache
private fun disposeChunks(aq: ActorCache, chunks: ObjectChunkArrays, complete: Boolean = false) {
    val elements = chunks.elements
    val metadata = chunks.metadata
    val last = metadata.size - 2
    if (last < 0) return
    var index = 0
    while (true) {
        var slot = metadata[index]
        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
            // count is 8 for every group before the last and 7 for the last: with last 1, index 0
            // gives 8 - 0 and index 1 gives 8 - 1.
            val count = 8 - ((index - last).inv() ushr 31)
            for (k in 0 until count) {
                // A low byte below 128 marks a slot to visit; after each slot the word is shifted
                // right by 8 so the next byte moves into place.
                if ((slot and 0xffL) < 128L) {
                    val node = elements[(index shl 3) + k] as ScriptActorNode
                    if (complete) {
                        node.complete()
                    } else {
                        node.abandon()
                        aq.markAbandoned(node)
                    }
                }
                slot = slot shr 8
            }
            if (count != 8) return
        }
        if (index == last) return
        index++
    }
}

fun drainKnownActors(dest: MutableList<Any?>, aq: ActorCache) {
    dest.clear()
    synchronized(aq.lock) {
        var i = 0
        val size = aq.knownActors.size
        while (i < size) {
            val e = aq.knownActors[i] as EventWrapper
            dest.add(e)
            i++
        }
        aq.knownActors.clear()
    }
}
