package unnamed;

import java.util.List;

/**
 * Describes a JSON object as a map from string keys to JSON elements, forwarding lookups to a map
 * descriptor.
 */
public final class JsonObjectDescriptor implements TypeDescriptor {

    public static final JsonObjectDescriptor INSTANCE;
    public static final String serialName;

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
    public final int indexOfName(String name) {
        return this.delegate.indexOfName(name);
    }

    @Override
    public final int getSize() {
        // Two positions, key and value, named "0" and "1" by getNameAt.
        return 2;
    }

    @Override
    public final String getNameAt(int index) {
        return String.valueOf(index);
    }

    @Override
    public final List getAnnotationsAt(int index) {
        // The result is an empty list whatever the delegate returns.
        delegate.getAnnotationsAt(index);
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
    public final boolean isFlexibleAt(int index) {
        this.delegate.isFlexibleAt(index);
        // Always false, regardless of the delegate.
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
