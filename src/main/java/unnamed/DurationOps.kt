package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration as durationOf

/**
 * Kotlin's Duration operations under plain JVM names, for Java code that holds durations as their
 * raw long values.
 */
object DurationOps {
    @JvmStatic
    @JvmName("plus")
    fun plus(duration: Duration, other: Duration): Duration = duration + other

    @JvmStatic
    @JvmName("isInfinite")
    fun isInfinite(duration: Duration): Boolean = duration.isInfinite()

    @JvmStatic
    @JvmName("toLong")
    fun toLong(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)

    @JvmStatic
    @JvmName("toDuration")
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.durationOf(unit)
}
