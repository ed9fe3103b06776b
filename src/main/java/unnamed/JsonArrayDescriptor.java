/*
 * Describes a JSON array to the serialization layer as a singleton with one element slot, typed by
 * JsonElementSerializer's descriptor. Element type and index lookups are delegated to the inner
 * CollectionDescriptor a. Name, kind, count, annotations and the nullable, inline and optional
 * flags are fixed here.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements TypeDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String serialName = "kotlinx.serialization.json.JsonArray";
    public final CollectionDescriptor a;

    public JsonArrayDescriptor() {
        JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
        // requireNonNull throws a NullPointerException during construction if the element
        // descriptor is not yet set.
        this.a = new CollectionDescriptor(Objects.requireNonNull(JsonElementSerializer.descriptor), 1);
    }

    @Override
    public final String getName() {
        return serialName;
    }

    @Override
    public final AppContainer getKind() {
        return IntConstantKind.SECONDARY;
    }

    @Override
    public final int getElementsCount() {
        return 1;
    }

    @Override
    public final String getElementName(int i) {
        // Element names are index strings, so 3 gives "3".
        return String.valueOf(i);
    }

    @Override
    public final TypeDescriptor getElementType(int i) {
        return this.a.getElementType(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        // The inner descriptor is still queried with the index, but the answer returned is always
        // an empty list.
        this.a.getElementAnnotations(i);
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int i) {
        this.a.isElementOptional(i);
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        return this.a.getElementIndex(name);
    }
}
