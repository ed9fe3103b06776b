package unnamed;

/**
 * The lazy initializers of a SerialDescriptorImpl, picked by kind: 0 gives the element (child)
 * serializers of the descriptor's origin, 1 the descriptors of its type parameters, 2 its hash
 * code over the name, type parameters and elements.
 */
public final class DescriptorInitializer implements NoArgAction {
    public final SerialDescriptorImpl descriptor;
    public final int kind;

    public DescriptorInitializer(SerialDescriptorImpl descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SerialDescriptorImpl descriptor = this.descriptor;
        GenericSerializer origin = descriptor.origin;
        switch (this.kind) {
            case 0: {
                // A descriptor without an origin has no element serializers.
                ElementSerializer[] children = origin != null ? origin.childSerializers() : null;
                return children != null ? children : new ElementSerializer[0];
            }
            case 1: {
                ElementSerializer[] typeParams = origin != null ? origin.typeParametersSerializers() : null;
                if (typeParams == null) {
                    return new TypeDescriptor[0];
                }
                TypeDescriptor[] descriptors = new TypeDescriptor[typeParams.length];
                for (int i = 0; i < typeParams.length; i++) {
                    descriptors[i] = typeParams[i].getDescriptor();
                }
                return descriptors;
            }
            default:
                return AndroidUtils.computeNodeHash(descriptor, (TypeDescriptor[]) descriptor.typeParameterDescriptors.getValue());
        }
    }
}
