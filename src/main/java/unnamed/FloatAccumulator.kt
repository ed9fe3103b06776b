/*
 * Keeps a running total of values, each first passed through the suspending transform.
 */
package unnamed

public class FloatAccumulator(@JvmField public val id: Int, @JvmField public val transform: suspend (Float) -> Float) {
    @JvmField
    public var total: Float = 0.0f

    public suspend fun add(value: Float) {
        this.total += transform(value)
    }
}
