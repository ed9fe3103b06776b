/*
 * List type descriptor whose type name is fixed at construction as the element type's name plus
 * "Array", so an element named "Int" gives "IntArray".
 */
package unnamed;

public final class ArrayReferenceType extends ListTypeDescriptor {
    public final String arrayName;

    public ArrayReferenceType(TypeDescriptor elementType) {
        super(elementType);
        this.arrayName = elementType.getName() + "Array";
    }

    @Override  // unnamed.ListTypeDescriptor
    public final String getTypeName() {
        return this.arrayName;
    }
}
