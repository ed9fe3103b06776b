/*
 * Iterator with two modes chosen by the constructor. Mode 0 walks a file tree from a root File
 * using a stack of directory walkers, each built in the traversal order the source asks for. Mode
 * 1 wraps another iterator and yields only the elements whose predicate result equals keepWhen.
 * The lookahead, state and current fields mean different things in each mode. hasNext finds and
 * holds one element, and next hands it out and resets the state, so mixed calls never skip or
 * repeat an element.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class FileTreeIterator3 implements Iterator, ReadOnlyCollection {
    
    public final int mode;
    
    public final ItemSequence source;
    
    // mode 0: stack of directory walkers; mode 1: the next matching element
    public Object lookahead;
    
    /**
     * Mode 0: 0 means advance needed, 1 means a file is ready in current, 2 means done, and 3
     * means advanceFile is running or did not finish, which makes hasNext throw. Mode 1: -1 means
     * unknown, 1 means an element is ready, and 0 means exhausted.
     */
    public int state;
    
    // mode 0: the last file found; mode 1: the underlying iterator
    public Object current;
    
    public FileTreeIterator3(IterableSource iterableSource) {
        this.mode = 0;
        this.source = iterableSource;
        ArrayDeque stack = new ArrayDeque<>();
        this.lookahead = stack;
        var root = (File) (iterableSource.source);
        // A directory root gets a walker and a plain file gets a one-shot source. A root that is
        // neither, such as a missing path, sets state 2 so the iterator is empty at once.
        if (root.isDirectory()) {
            FileBackedTask iterator = newNode(root);
            stack.push(iterator);
            return;
        }
        if (root.isFile()) {
            stack.push(new SingleUseFile(root));
            return;
        }
        this.state = 2;
    }
    
    /**
     * Pulls from the wrapped iterator until the predicate matches keepWhen. With keepWhen false,
     * elements whose predicate returns false are the ones kept.
     */
    public void findNext() {
        var filtered = (FilteredIterable) source;
        var iterator = (Iterator) current;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((Boolean) filtered.predicate.invoke(element)).booleanValue() == filtered.keepWhen) {
                lookahead = element;
                state = 1;
                return;
            }
        }
        this.state = 0;
    }
    
    public FileBackedTask newNode(File f) {
        var order = ((IterableSource) source).order;
        // Ordinal 0 builds a FileTreeIterator2 and ordinal 1 a FileTreeIterator. Any other ordinal
        // throws.
        return switch (((TraversalOrder) order).ordinal()) {
            case 0 -> new FileTreeIterator2(f);
            case 1 -> new FileTreeIterator(f);
            default -> {
                ThrowHelpers.throwNoWhenBranch();
                yield null;
            }
        };
    }
    
    public boolean advanceFile() {
        // Marked as failed first, so an exception inside leaves hasNext throwing rather than
        // retrying half-done work.
        this.state = 3;
        
        var stack = (ArrayDeque<FileSource>) this.lookahead;
        File f = null;
        while (true) {
            var file = stack.peek();
            if (file == null) {
                f = null;
                break;
            }
            
            File searchResult = file.next();
            // A walker with nothing left is popped, and the loop continues with its parent.
            if (searchResult == null) {
                stack.pop();
            } else {
                f = searchResult;
                // The walker's own directory and plain files are returned as they are. A
                // subdirectory gets a new walker pushed, and the loop carries on into it.
                if (f.equals(file.file)) { // the walker's own directory
                    break;
                }
                if (!f.isDirectory()) { // plain file
                    break;
                }
                if (stack.size() >= Integer.MAX_VALUE) { // too deep
                    break;
                }
                // push directory found
                FileBackedTask newNode = this.newNode(f);
                stack.push(newNode);
            }
        }
        if (f != null) {
            
            this.current = f;
            this.state = 1;
            return true;
        }
        // An empty stack means the walk is finished, so the iterator stays done.
        this.state = 2;
        return false;
    }
    
    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0: {
                switch (state) {
                    case 0 -> {
                        return advanceFile();
                    }
                    case 1 -> {
                        return true;
                    }
                    case 2 -> {
                        return false;
                    }
                    default -> {
                        ThrowHelpers.throwIllegalArgument(
                                "hasNext called when the iterator is in the FAILED state."
                        );
                        return false;
                    }
                }
            }
            default: {
                if (this.state == -1) {
                    findNext();
                }
                return this.state == 1;
            }
        }
    }
    
    @Override
    public final Object next() {
        switch (mode) {
            case 0: {
                if (this.state == 1) {
                    this.state = 0;
                    return ((File) this.current);
                } else {
                    // Without a prior hasNext (state 0), next advances by itself. Once the walk is
                    // done it throws NoSuchElementException.
                    if (this.state == 2 || !advanceFile()) {
                        Assert.throwEmptyNoSuchElement();
                        return null;
                    } else {
                        this.state = 0;
                        return ((File) this.current);
                    }
                }
            }
            default: {
                if (this.state == -1) {
                    findNext();
                }
                if (state != 0) {
                    var result = this.lookahead;
                    // Clears the held element and returns to the unknown state, so the next call
                    // fetches a new one.
                    lookahead = null;
                    state = -1;
                    return result;
                } else {
                    Assert.throwEmptyNoSuchElement();
                    return null;
                }
            }
        }
    }
    
    @Override
    public final void remove() {
        // Both modes are read-only and always throw.
        switch (mode) {
            case 0: {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection"
                );
            }
            default: {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection"
                );
            }
        }
    }
    
    public FileTreeIterator3(FilteredIterable iteratorAsIterable) {
        this.mode = 1;
        this.source = iteratorAsIterable;
        Iterator iterator = iteratorAsIterable.sequence.iterator();
        this.current = iterator;
        this.state = -1;
    }
    
}
