/*
 * Serializer for object arrays built on an indexed collection base. Decoding fills an ArrayList
 * element by element, and toResult turns it into an array whose component class comes from
 * resolver. Encoding reads the array directly. The descriptor wraps the element serializer's
 * descriptor.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ObjectArrayConverter extends IndexedCollectionSerializer {
    public final KClassLike resolver;
    public final CollectionDescriptor descriptor;

    public ObjectArrayConverter(KClassLike resolver, ElementSerializer elementSerializer) {
        super(elementSerializer);
        this.resolver = resolver;
        // Fails at construction, not on first use, when the element serializer has no descriptor.
        this.descriptor = new CollectionDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 0);
    }

    @Override
    public final Object newBuilder() {
        return new ArrayList<>();
    }

    @Override
    public final int builderSize(Object builder) {
        return ((ArrayList) builder).size();
    }

    @Override
    public final Iterator collectionIterator(Object collection) {
        return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) collection);
    }

    @Override
    public final int collectionSize(Object collection) {
        return ((Object[]) collection).length;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object toResult(Object collection) {
        ArrayList list = (ArrayList) collection;
        Class componentType = this.resolver.getJClass();
        // Creating the array from the runtime class gives, for example, a String[] rather than an
        // Object[]. Because its length equals the list size, toArray fills and returns that same
        // array.
        Object array = Array.newInstance(componentType, list.size());
        return list.toArray((Object[]) array);
    }

    @Override
    public final void writeElement(int index, Object builder, Object value) {
        ((ArrayList) builder).add(index, value);
    }

    @Override
    public final Object toBuilder(Object collection) {
        throw null;
    }

}
