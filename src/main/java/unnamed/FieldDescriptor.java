package unnamed;

/**
 * The names a serializer's descriptor gives: its type's serial name and each element's name by
 * index.
 */
public interface FieldDescriptor {
    String elementName(int index);

    String serialName();
}
