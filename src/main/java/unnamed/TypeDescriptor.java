/*
 * Describes a type by its name, kind, nullability, inline flag and annotations, and its indexed
 * elements, each with a name, annotations, a descriptor and an optional flag. Implementations
 * supply only the abstract methods, and the default methods forward to them.
 */
package unnamed;

import java.util.List;

public interface TypeDescriptor {
    String getName();

    boolean isNullable();

    int getElementIndex(String name);

    int getElementsCount();

    String getElementName(int index);

    List getElementAnnotations(int index);

    List getAnnotations();

    AppContainer getKind();

    TypeDescriptor getElementType(int index);

    boolean isElementOptional(int index);

    boolean isInline();

    // The same lookups under the names some descriptors use.
    default int indexOfName(String name) {
        return getElementIndex(name);
    }

    default int getSize() {
        return getElementsCount();
    }

    default String getNameAt(int index) {
        return getElementName(index);
    }

    default List getAnnotationsAt(int index) {
        return getElementAnnotations(index);
    }

    default boolean isFlexibleAt(int index) {
        return isElementOptional(index);
    }
}
