/*
 * Builds a serial descriptor for a two-element structure by registering two named elements, each
 * with one of the given serializers' descriptors. Kind 0 names them key and value, as for a map
 * entry. Any other kind names them first and second, as for a pair. In both cases the first
 * serializer gives the first element.
 */
package unnamed;

public final class PairSchemaInit implements ScopeInitializer {
    public final int kind;
    public final ElementSerializer first;
    public final ElementSerializer second;

    public PairSchemaInit(ElementSerializer firstSerializer, ElementSerializer secondSerializer, int i) {
        this.kind = i;
        this.first = firstSerializer;
        this.second = secondSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        ElementSerializer secondSerializer = this.second;
        ElementSerializer firstSerializer = this.first;
        NamedElementRegistry registry = (NamedElementRegistry) obj;
        switch (i) {
            case 0:
                // getClass serves as a null check on the registry passed in.
                registry.getClass();
                NamedElementRegistry.register(registry, "key", firstSerializer.getDescriptor());
                NamedElementRegistry.register(registry, "value", secondSerializer.getDescriptor());
                // The Unit singleton is returned because the builder callback yields no value.
                return unitValue;
            default:
                registry.getClass();
                NamedElementRegistry.register(registry, "first", firstSerializer.getDescriptor());
                NamedElementRegistry.register(registry, "second", secondSerializer.getDescriptor());
                return unitValue;
        }
    }
}
