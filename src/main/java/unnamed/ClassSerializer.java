package unnamed;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.encoding.Decoder;

/**
 * Serializer of an open polymorphic type (kotlinx's PolymorphicSerializer), which
 * FlowBuilder.findSerializer makes for interfaces and for classes marked polymorphic: a value is
 * written as its actual class's serial name ("type") and its content ("value"), with the
 * serializer that the format's serializers module registers for that subclass of baseClass. The
 * tree's formats carry the empty module, where no subclass is registered, so writing and reading
 * fail as kotlinx does for a subclass that is not registered.
 */
public final class ClassSerializer implements ElementSerializer {
    public final KClassRef baseClass;
    public final TypeDescriptor descriptor;

    public ClassSerializer(KClassRef baseClass) {
        this.baseClass = baseClass;
        NamedElementRegistry registry = new NamedElementRegistry("kotlinx.serialization.Polymorphic");
        NamedElementRegistry.register(registry, "type", StringSerializer.descriptor);
        NamedElementRegistry.register(registry, "value", ResultUtils.createDescriptor("kotlinx.serialization.Polymorphic<" + baseClass.getSimpleName() + ">", FixedSpec.DEFAULT, new TypeDescriptor[0]));
        this.descriptor = new SerialDescriptorImpl2("kotlinx.serialization.Polymorphic", GridSizeConstant.PRIMARY, 2, EmptyList.INSTANCE, registry);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(AnnotationValueVisitor encoder, Object value) {
        throw new SerializationException("Serializer for subclass '" + ClassRefs.getOrCreateKotlinClass(value.getClass()).getSimpleName()
                + "' is not found in the polymorphic scope of '" + this.baseClass.getSimpleName() + "'.");
    }

    @Override
    public Object deserialize(Decoder decoder) {
        throw new SerializationException("Serializer for subclass is not found in the polymorphic scope of '" + this.baseClass.getSimpleName() + "'.");
    }

    @Override
    public String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
