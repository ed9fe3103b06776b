/*
 * A descriptor for a serialized type of the DEFAULT kind whose element descriptors are built
 * lazily. Equality and hashing depend only on the serial name and the element names, not on the
 * element types.
 */
package unnamed;

public final class SerialDescriptorImpl3 extends SerialDescriptorImpl {
    public final DefaultBufferPool kind = DefaultBufferPool.DEFAULT;
    public final LazyValue lazyElements;

    public SerialDescriptorImpl3(String str, int i) {
        super(str, null, i);
        // The element array is built on first use by the task given the count and the name.
        this.lazyElements = new LazyValue(new DispatchTask2(i, str, this));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeDescriptor)) {
            return false;
        }
        TypeDescriptor typeDescriptor = (TypeDescriptor) obj;
        // Two descriptors are equal only when the other is also DEFAULT kind, with the same serial
        // name and the same list of element names.
        return typeDescriptor.getKind() == DefaultBufferPool.DEFAULT && this.serialName.equals(typeDescriptor.getName()) && AppUtilsKt.areEqual(CommenterJsonMapper.cachedElementNames(this), CommenterJsonMapper.cachedElementNames(typeDescriptor));
    }

    @Override
    public final AppContainer getKind() {
        return this.kind;
    }

    @Override
    public final TypeDescriptor getElementType(int i) {
        return ((TypeDescriptor[]) this.lazyElements.getValue())[i];
    }

    @Override
    public final int hashCode() {
        int hashCode = this.serialName.hashCode();
        ElementNameIterator elementNameIterator = new ElementNameIterator(this);
        // Element names are folded in the style of a list hash. For example, with names a and b, i
        // becomes (31 + hash(a)) * 31 + hash(b), and that is added to 31 times the name hash.
        int i = 1;
        while (elementNameIterator.hasNext()) {
            String str = (String) elementNameIterator.next();
            i = (i * 31) + (str != null ? str.hashCode() : 0);
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        // Produces text like name(a, b) by joining the element entries with commas.
        return CollectionUtils.joinToString(new SourceIterable(this, 2), ", ", this.serialName.concat("("), ")", null, 56);
    }
}
