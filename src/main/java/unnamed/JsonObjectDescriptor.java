/*
 * Describes the kotlinx.serialization JsonObject type as a map from string keys to JSON elements,
 * under one shared instance. Element index and element type lookups go to a MapDescriptor built
 * from the string and JSON element descriptors. The other answers are fixed here: two elements
 * named by their index, not nullable, not inline, no annotations and no optional elements.
 */
package unnamed;

import java.util.List;

public final class JsonObjectDescriptor implements TypeDescriptor {

    public static final JsonObjectDescriptor INSTANCE;
    public static final String serialName;

    /**
     * The key descriptor comes first and the value descriptor second; getElementType and
     * getElementIndex depend on this delegate alone.
     */
    public final MapDescriptor delegate = new MapDescriptor(StringSerializer.INSTANCE.getDescriptor(), JsonElementSerializer.INSTANCE.getDescriptor());

    @Override
    public final String getName() {
        return serialName;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        // Names are just the index as text, so element 1 is named "1".
        return String.valueOf(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate is still called with the index, but its result is dropped and the empty
        // list is returned.
        delegate.getElementAnnotations(index);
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
        return this.delegate.getElementType(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        this.delegate.isElementOptional(index);
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    static {
        INSTANCE = new JsonObjectDescriptor();
        serialName = "kotlinx.serialization.json.JsonObject";
    }
}
