package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Walks a ViewGroup's children in index order (androidx.core's ViewGroup iterator): next() gives
 * the child at the running index, remove() takes out the child it gave last. ViewHierarchyIterator's
 * depth-first walk builds one per group it descends into, with kind 7.
 */
public final class ViewChildIterator implements Iterator, kotlin.jvm.internal.markers.KMutableIterator {
    public final int kind;
    public final ViewGroup viewGroup;
    public int index;

    public ViewChildIterator(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.viewGroup = viewGroup;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.viewGroup.getChildCount();
    }

    @Override
    public final Object next() {
        ViewGroup group = this.viewGroup;
        int i = this.index;
        this.index = i + 1;
        View child = group.getChildAt(i);
        if (child != null) {
            return child;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void remove() {
        ViewGroup group = this.viewGroup;
        int i = this.index - 1;
        this.index = i;
        group.removeViewAt(i);
    }
}
