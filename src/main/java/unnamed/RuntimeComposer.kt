@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

// The tree's names for Compose runtime composer calls (the composer is the served Composer).

/** Composer.changed for a boolean parameter. */
fun Composer.changedFlag(value: Boolean): Boolean = changed(value)

/** Composer.shouldExecute with the skip flag first, as the tree passes it. */
fun Composer.shouldExecute(skipFlag: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, skipFlag)

/** Whether the defaults of the restarted group must be recomputed. */
fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid
