package unnamed;

/**
 * The descriptor of a collection of one element type (kotlinx serialization's ArrayListClassDesc
 * and LinkedHashSetClassDesc): tag 1 is an ArrayList (CollectionAdapter's kind 0 and JsonArray),
 * tag 2 a LinkedHashSet (CollectionAdapter's kind 1), tag 0 a kotlin.Array (ObjectArrayConverter).
 */
public final class CollectionDescriptor extends ListTypeDescriptor {
    public final int tag;

    public CollectionDescriptor(TypeDescriptor elementDescriptor, int tag) {
        super(elementDescriptor);
        this.tag = tag;
    }

    @Override
    public final String getTypeName() {
        // Tag 0 is an Array of references (ArrayClassDesc, ObjectArrayConverter).
        if (this.tag == 0) {
            return "kotlin.Array";
        }
        return this.tag == 2 ? "kotlin.collections.LinkedHashSet" : "kotlin.collections.ArrayList";
    }
}
