/*
 * Takes the offset left after the nearest ancestor's share is removed, lets the owner consume it,
 * and then subtracts whatever the ancestors took from the remainder.
 */
package unnamed

internal suspend fun timeOffset(owner: ScrollingLogic, inputTime: Long): PackedVector2 {
    val input = inputTime
    val hierarchy = owner.nestedScrollDispatcher
    val r = hierarchy.findNearestAncestor(input)
    val tr = PackedVector2.subtract(input, r.packed)
    val tt = owner.applyOffset(tr)
    val r2 = tt.packed
    val t2 = PackedVector2.subtract(tr, r2)
    val r3 = hierarchy.findAncestorNode(t2, r2).packed
    val e = PackedVector2.subtract(input, PackedVector2.subtract(r2, r3))
    return PackedVector2(e)
}
