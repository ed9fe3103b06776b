package unnamed;

import java.util.List;

/**
 * Describes a map by its key and value descriptors: two elements named "0" and "1", the key at
 * even indices and the value at odd ones.
 */
public final class MapDescriptor implements TypeDescriptor {
    public final String serialName = "kotlin.collections.LinkedHashMap";
    public final TypeDescriptor keyDescriptor;
    public final TypeDescriptor valueDescriptor;

    public MapDescriptor(TypeDescriptor keyDescriptor, TypeDescriptor valueDescriptor) {
        this.keyDescriptor = keyDescriptor;
        this.valueDescriptor = valueDescriptor;
    }

    /**
     * A map whose keys are described by a kotlinx primitive descriptor (such as the String
     * serializer's): the key is taken as the tree's primitive descriptor of the same name and kind.
     */
    public MapDescriptor(kotlinx.serialization.descriptors.SerialDescriptor keyDescriptor, TypeDescriptor valueDescriptor) {
        this(new PrimitiveTypeDescriptor(keyDescriptor.getSerialName(), PrimitiveSerializerElement.kindOf(keyDescriptor.getKind()), keyDescriptor.isInline()), valueDescriptor);
    }

    @Override
    public final String getName() {
        return this.serialName;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a valid map index");
        }
    }

    @Override
    public final int getElementsCount() {
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        return String.valueOf(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        checkIndex(index);
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final AppContainer getKind() {
        return IntConstantKind.TERTIARY;
    }

    @Override
    public final TypeDescriptor getElementType(int index) {
        checkIndex(index);
        return index % 2 == 0 ? this.keyDescriptor : this.valueDescriptor;
    }

    @Override
    public final boolean isElementOptional(int index) {
        checkIndex(index);
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    private void checkIndex(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("Illegal index " + index + ", " + this.serialName + " expects only non-negative indices");
        }
    }
}
