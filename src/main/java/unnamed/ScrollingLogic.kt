package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * The tree's copy of Compose's ScrollingLogic (foundation Scrollable.kt), with the members its
 * callers use: FlingAnimator2 (ContentInViewNode's scrolling logic), EdgeStretchHandler (the nested
 * scroll scope with overscroll), FlingAnimator (the fling's scroll scope), ActionDispatcher5 kind 9
 * and ImportLandscapeController's wheel scrolling. Offsets are packed longs (x float bits in the
 * high 32 bits, y in the low 32 bits); scroll sources are ints, 1 = user input, 2 = side effect.
 */
class ScrollingLogic(
    @JvmField var scrollableState: ScrollableState,
    @JvmField var orientation: Orientation,
    @JvmField var reverseDirection: Boolean,
    @JvmField var nestedScrollDispatcher: NestedScrollDispatcher,
    /** Compose's isFlingEnabled: a fling's nonzero scroll is cancelled once it answers false. */
    @JvmField var isFlingActive: () -> Boolean,
    /** Compose's flingBehavior: how a fling of this scrollable runs. */
    @JvmField var flingHandler: FlingHandler,
) {
    /** The overscroll effect (the tree's EdgeStretch), or null without one. */
    @JvmField
    var overscrollEffect: Any? = null

    /** The source of the latest scroll that went through the overscroll effect. */
    @JvmField
    var latestScrollSource: Int = 1

    /** The scope of the running scroll (Compose's outerStateScope); a no-op scope until one runs. */
    @JvmField
    var scrollScope: ScrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float = pixels
    }

    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) value * -1f else value

    fun reverseOffsetIfNeeded(offset: Long): Long =
        if (reverseDirection) pack(-unpackX(offset), -unpackY(offset)) else offset

    /** The value on the scroll axis as an offset (the other axis 0). */
    fun floatToOffset(value: Float): Long = when {
        value == 0f -> 0L
        orientation == Orientation.Horizontal -> pack(value, 0f)
        else -> pack(0f, value)
    }

    /** The offset's component on the scroll axis. */
    fun offsetToFloat(offset: Long): Float =
        if (orientation == Orientation.Horizontal) unpackX(offset) else unpackY(offset)

    fun singleAxisOffset(offset: Long): Long =
        if (orientation == Orientation.Horizontal) pack(unpackX(offset), 0f) else pack(0f, unpackY(offset))

    /**
     * Compose's performScroll: the parents take their pre-scroll share, this scrollable scrolls on
     * its axis through scope, the parents get the rest; returns all that was consumed.
     */
    fun dispatchScroll(scope: ScrollScope, delta: Long, source: Int): Long {
        val nestedSource = if (source == 1) NestedScrollSource.UserInput else NestedScrollSource.SideEffect
        val consumedByPreScroll = toOffset(nestedScrollDispatcher.dispatchPreScroll(toComposeOffset(delta), nestedSource))
        val scrollAvailableAfterPreScroll = minus(delta, consumedByPreScroll)
        val singleAxisDeltaForSelfScroll = offsetToFloat(reverseOffsetIfNeeded(singleAxisOffset(scrollAvailableAfterPreScroll)))
        val consumedBySelfScroll = reverseOffsetIfNeeded(floatToOffset(scope.scrollBy(singleAxisDeltaForSelfScroll)))
        val deltaAvailableAfterScroll = minus(scrollAvailableAfterPreScroll, consumedBySelfScroll)
        val consumedByPostScroll = toOffset(
            nestedScrollDispatcher.dispatchPostScroll(
                toComposeOffset(consumedBySelfScroll),
                toComposeOffset(deltaAvailableAfterScroll),
                nestedSource
            )
        )
        return plus(plus(consumedByPreScroll, consumedBySelfScroll), consumedByPostScroll)
    }

    companion object {
        @JvmStatic
        fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun unpackX(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

        @JvmStatic
        fun unpackY(offset: Long): Float = Float.fromBits((offset and 0xffffffffL).toInt())

        private fun plus(a: Long, b: Long): Long = pack(unpackX(a) + unpackX(b), unpackY(a) + unpackY(b))

        private fun minus(a: Long, b: Long): Long = pack(unpackX(a) - unpackX(b), unpackY(a) - unpackY(b))

        private fun toComposeOffset(offset: Long): Offset = Offset(unpackX(offset), unpackY(offset))

        private fun toOffset(offset: Offset): Long = pack(offset.x, offset.y)
    }
}
