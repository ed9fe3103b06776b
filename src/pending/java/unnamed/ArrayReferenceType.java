package unnamed;

public final class ArrayReferenceType extends ListTypeDescriptor {
    public final String arrayName;

    public ArrayReferenceType(lu4 elementType) {
        super(elementType);
        // Example: an element type named "Int" gives "IntArray".
        this.arrayName = elementType.a() + "Array";
    }

    @Override  // unnamed.ListTypeDescriptor
    public final String getTypeName() {
        return this.arrayName;
    }
}
