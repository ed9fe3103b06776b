package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class NamedElementRegistry {
    public final String name;
    public final ArrayList orderedNames = new ArrayList();
    public final HashSet nameSet = new HashSet();
    public final ArrayList elements = new ArrayList();
    public final ArrayList elementDefaults = new ArrayList();
    public final ArrayList elementFlags = new ArrayList();

    public NamedElementRegistry(String str) {
        this.name = str;
    }

    /**
     * Adds a named element; the parallel lists stay aligned by index, so every list gets one entry
     * per name.
     */
    public static void register(NamedElementRegistry namedElementRegistry, String str, TypeDescriptor typeDescriptor) {
        // A duplicate name throws before any list is touched, which keeps the lists the same
        // length.
        if (!namedElementRegistry.nameSet.add(str)) {
            StringBuilder sb = MathUtils.newBuilderThree("Element with name '", str, "' is already registered in ");
            sb.append(namedElementRegistry.name);
            throw new IllegalArgumentException(sb.toString().toString());
        }
        namedElementRegistry.orderedNames.add(str);
        namedElementRegistry.elements.add(typeDescriptor);
        namedElementRegistry.elementDefaults.add(EmptyListHolder.INSTANCE);
        namedElementRegistry.elementFlags.add(Boolean.FALSE);
    }

    /**
     * Adds a named element whose descriptor is a kotlinx primitive one (a served serializer's, as
     * StringSerializer's): it is registered as the tree's primitive descriptor of the same serial
     * name and kind, as PrimitiveSerializerElement sees those serializers.
     */
    public static void register(NamedElementRegistry namedElementRegistry, String str, kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor) {
        register(namedElementRegistry, str, new PrimitiveTypeDescriptor(serialDescriptor.getSerialName(), PrimitiveSerializerElement.kindOf(serialDescriptor.getKind()), serialDescriptor.isInline()));
    }
}
