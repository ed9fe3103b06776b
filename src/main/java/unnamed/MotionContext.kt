package unnamed

import androidx.compose.ui.MotionDurationScale

/**
 * Compose's DefaultScrollMotionDurationScale: a scrollable's fling runs at its normal speed,
 * whatever the system's animator duration scale.
 */
object MotionContext {
    @JvmField
    val scale: MotionDurationScale = object : MotionDurationScale {
        override val scaleFactor: Float
            get() = 1f
    }
}
