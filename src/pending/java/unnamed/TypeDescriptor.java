package unnamed;

import java.util.List;

/**
 * Describes a serializable type: its kind, name, elements by index, and annotations.
 */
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
}
