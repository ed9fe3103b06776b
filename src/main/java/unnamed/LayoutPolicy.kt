package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/**
 * A layout's measure policy as the served Compose layout made it (Compose's MeasurePolicy); two
 * are equal when they hold equal policies, so that a recomposition keeps the node's policy.
 */
open class LayoutPolicy(val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is LayoutPolicy && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()
}
