package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The element-collection lambdas of SnapshotStateList: kind 0 is removeAll's predicate over the
 * persistent list (true for an element of the collection, so it is removed); kind 2 is
 * retainAll's block over the mutable copy of the list (keeps only the collection's elements and
 * answers whether the list changed).
 */
public final class CollectionFilter implements Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionFilter(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return this.collection.contains(value);
            default:
                return ((List) value).retainAll(this.collection);
        }
    }
}
