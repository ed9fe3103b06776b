package unnamed;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;

/**
 * The scope that a lazy grid's nested prefetch hands its prefetch strategy (Compose's
 * NestedPrefetchScope, served): SwitchFunction1 kind 3 takes it with the grid state
 * (ModifierState) whose strategy is its navigator.
 */
public interface NodeScope extends NestedPrefetchScope {
}
