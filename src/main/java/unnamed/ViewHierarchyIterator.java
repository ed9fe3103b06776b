/*
 * Provides a read-only iterator with two modes. Mode 0 walks the item sequence of an
 * IterableSource and passes each element through that source's order callback. Mode 1 walks a view
 * tree depth-first in pre-order, starting from a ViewChildIterator. It returns each view and then
 * steps into that view group's children, keeping the iterators of the outer levels on a stack in
 * source so their remaining siblings resume later. remove throws in both modes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewHierarchyIterator implements Iterator, ReadOnlyCollection {

    public final int kind;

    public final Object source;

    public Iterator current;

    public ViewHierarchyIterator(IterableSource source) {
        this.kind = 0;
        this.source = source;
        this.current = ((ItemSequence) source.source).iterator();
    }

    public ViewHierarchyIterator(ViewChildIterator source) {
        this.kind = 1;
        this.source = new ArrayList();
        this.current = source;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            default:
                return this.current.hasNext();
            case 0:
                return this.current.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            default:
                Object item = this.current.next();
                ArrayList path = (ArrayList) this.source;
                View view = (View) item;
                Iterator children = null;
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (viewGroup != null) {
                    children = new ViewChildIterator(viewGroup, 7);
                }

                // Descend into a non-empty group; otherwise climb back up past exhausted levels.
                if (children != null && children.hasNext()) {
                    // The current level is pushed before switching to the children, so the
                    // parent's remaining siblings continue once the children are used up.
                    path.add(this.current);
                    this.current = children;
                } else {
                    // Levels are popped until one still has items or the stack is empty, so
                    // hasNext only needs to check current. Example: with a top level [A, C] where
                    // group A holds leaf B, next returns A and pushes the top level; next returns
                    // B, finds A's children empty and pops back to the top level; next then
                    // returns C.
                    while (!this.current.hasNext() && !path.isEmpty()) {
                        this.current = (Iterator) ListUtils.last(path);
                        CollectionUtils3.removeLastOrThrow(path);
                    }
                }

                return item;
            case 0:
                return ((Callback2) ((IterableSource) this.source).order).invoke(this.current.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

}
