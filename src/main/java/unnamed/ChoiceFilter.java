/*
 * Maps a set of selected indices to their paired labels and passes a non-empty result to a Room
 * invalidation observer. The constructor requires the index and label arrays to have equal length.
 * It also precomputes the one-label set used when there is a single index.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class ChoiceFilter {
    public final androidx.room.InvalidationTracker.Observer target;
    public final int[] indices;
    public final String[] labels;
    public final Set allLabels;

    public ChoiceFilter(androidx.room.InvalidationTracker.Observer target, int[] indices, String[] labels) {
        this.target = target;
        this.indices = indices;
        this.labels = labels;
        // The one-label set is built before the length check, so it is ready for the single-index
        // fast path in applyFilter.
        this.allLabels = labels.length == 0 ? EmptySet.instance : Platform.singletonSetOf(labels[0]);
        if (indices.length != labels.length) {
            ThrowHelpers.throwIllegalState("Check failed.");
            throw null;
        }
    }

    public final void applyFilter(Set selectedIndices) {
        selectedIndices.getClass();
        Set result = EmptySet.instance;
        int[] indices = this.indices;
        if (indices.length != 0) {
            if (indices.length == 1) {
                if (selectedIndices.contains(indices[0])) {
                    result = this.allLabels;
                }
            } else {
                // Labels are collected in index-array order, so with indices {2,5}, labels
                // {"a","b"} and selection {5}, the result is {"b"}.
                java.util.LinkedHashSet builder = new java.util.LinkedHashSet();
                String[] labels = this.labels;
                int i = 0;
                for (int index : indices) {
                    int next = i + 1;
                    if (selectedIndices.contains(index)) {
                        builder.add(labels[i]);
                    }
                    i = next;
                }
                result = builder;
            }
        }
        // With no matching index (including an empty index array) the observer is not called at
        // all.
        if (((Collection) result).isEmpty()) {
            return;
        }
        this.target.onInvalidated(result);
    }
}
