package unnamed

/**
 * The single value of a call that returns nothing (kotlin.Unit), under the name the tree's users
 * take: Kotlin callers write UnitValue, Java callers UnitValue.INSTANCE; its text form is
 * "kotlin.Unit".
 */
object UnitValue {
    override fun toString(): String = "kotlin.Unit"
}
