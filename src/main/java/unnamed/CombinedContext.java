/*
 * Keeps coroutine context elements as an immutable, left-leaning chain. Each node holds its newest
 * element in element and everything added before it in left, and the equality check treats the
 * tail as a single element. get and fold walk the chain, and minusKey rebuilds only the nodes in
 * front of the removed element while sharing the unchanged tail. plus folds another context's
 * elements into this one through DispatchFunction(2). equals compares node counts first, then
 * looks up each element of this chain in the other context by key.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

public final class CombinedContext implements CoroutineContext, Serializable {
    /**
     * Newest element of the chain; left holds every older element.
     */
    public final Element element;
    public final CoroutineContext left;

    /**
     * Only left is null-checked, through getClass; element is stored as given.
     */
    public CombinedContext(Element element, CoroutineContext left) {
        left.getClass();
        this.left = left;
        this.element = element;
    }

    // Returns this context without the element of the given key
    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // If this node's element answers the key, dropping the node leaves left. Otherwise the key
        // is removed from left. An identical left means the key was absent, so this is returned
        // without allocating. If left collapses to EmptyContext, only this element remains.
        // Example: node(B, left=A) minus A's key gives A.minusKey equal to EmptyContext, so B
        // alone is returned.
        key.getClass();
        Element element = this.element;
        Element found = element.get(key);
        CoroutineContext left = this.left;
        if (found != null) {
            return left;
        }
        CoroutineContext minusKey = left.minusKey(key);
        if (minusKey == left) {
            return this;
        }
        if (minusKey == EmptyContext.INSTANCE) {
            return element;
        }
        return new CombinedContext(element, minusKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        context.getClass();
        if (context == EmptyContext.INSTANCE) {
            return this;
        }
        // The other context's elements are folded into this one, oldest first, starting from this
        // context as the accumulator.
        return (CoroutineContext) context.fold(this, new DispatchFunction(2));
    }

    // Walks down the chain of contexts looking for the element of the given key
    @Override
    public final Element get(CoroutineContext.Key key) {
        // Iterates rather than recursing, so long chains do not deepen the stack; the newest
        // matching element is found first.
        key.getClass();
        CombinedContext next = this;
        while (true) {
            Element it = next.element.get(key);
            if (it != null) {
                return it;
            }
            CoroutineContext coroutineContext = next.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                return coroutineContext.get(key);
            }
            next = (CombinedContext) coroutineContext;
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // left is folded before this element, so the operation sees elements oldest to newest.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    public final boolean equals(Object obj) {
        boolean equalsNullSafe;
        if (this != obj) {
            if (obj instanceof CombinedContext) {
                CombinedContext combinedContext = (CombinedContext) obj;
                // Counting starts at 2 because one node already carries two elements, its own
                // element and the tail.
                int size = 2;
                int i = 2;
                CombinedContext combinedContext2 = combinedContext;
                while (true) {
                    CoroutineContext coroutineContext = combinedContext2.left;
                    if (coroutineContext instanceof CombinedContext) {
                        combinedContext2 = (CombinedContext) coroutineContext;
                    } else {
                        combinedContext2 = null;
                    }
                    if (combinedContext2 == null) {
                        break;
                    }
                    i++;
                }
                CombinedContext combinedContext3 = this;
                while (true) {
                    CoroutineContext coroutineContext2 = combinedContext3.left;
                    if (coroutineContext2 instanceof CombinedContext) {
                        combinedContext3 = (CombinedContext) coroutineContext2;
                    } else {
                        combinedContext3 = null;
                    }
                    if (combinedContext3 == null) {
                        break;
                    }
                    size++;
                }
                // Chains of different lengths are unequal; with equal lengths, each element here
                // must be found by key in obj and be equal to it.
                if (i != size) {
                    equalsNullSafe = false;
                } else {
                    CombinedContext combinedContext4 = this;
                    while (true) {
                        Element contextElement3 = combinedContext4.element;
                        if (!Intrinsics.areEqual(combinedContext.get(contextElement3.getKey()), contextElement3)) {
                            equalsNullSafe = false;
                            break;
                        }
                        CoroutineContext coroutineContext3 = combinedContext4.left;
                        if (coroutineContext3 instanceof CombinedContext) {
                            combinedContext4 = (CombinedContext) coroutineContext3;
                        } else {
                            // The last left is cast to an element and checked the same way.
                            coroutineContext3.getClass();
                            Element contextElement32 = (Element) coroutineContext3;
                            equalsNullSafe = Intrinsics.areEqual(combinedContext.get(contextElement32.getKey()), contextElement32);
                            break;
                        }
                    }
                }
                if (equalsNullSafe) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Recursing through left makes the hash the sum of every element's hash, so it does not
        // depend on order, just as the key-based equals does not.
        return this.element.hashCode() + this.left.hashCode();
    }

    public final String toString() {
        // Elements are folded into one string from "" and wrapped in square brackets.
        return StringConcat.appendAndClose(new StringBuilder("["), (String) fold("", new DispatchFunction(1)), ']');
    }
}
