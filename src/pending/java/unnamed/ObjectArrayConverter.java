package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Decodes elements into an ArrayList, then copies them into an array of the resolver's class.
 */
public final class ObjectArrayConverter extends IndexedCollectionSerializer {
    public final ClassResolver resolver;
    public final ArrayDescriptor descriptor;

    public ObjectArrayConverter(ClassResolver resolver, ElementSerializer elementSerializer) {
        super(elementSerializer);
        this.resolver = resolver;
        this.descriptor = new ArrayDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 0);
    }

    @Override
    public final Object newCollection() {
        return new ArrayList<>();
    }

    @Override
    public final int sizeOf(Object builder) {
        return ((ArrayList) builder).size();
    }

    @Override
    public final Iterator iterator(Object collection) {
        return new ArrayIterator((Object[]) collection);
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
    public final Object build(Object collection) {
        ArrayList list = (ArrayList) collection;
        Class componentType = ((ClassReferenceImpl) this.resolver).getJavaClass();
        // Creating the array from the component type keeps its runtime type, e.g. String[] rather
        // than Object[]. Its exact size lets toArray fill it in place.
        Object array = Array.newInstance(componentType, list.size());
        return list.toArray((Object[]) array);
    }

    @Override
    public final void writeElement(int index, Object builder, Object value) {
        ((ArrayList) builder).add(index, value);
    }

    @Override
    public final Object toArray(Object collection) {
        throw null;
    }

}
