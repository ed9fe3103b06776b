package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorReader {
    public final ReadIfAbsent serializer;
    public boolean isReading;

    /**
     * Binds this reader's readIfAbsent method as the callback, so the serializer can ask whether
     * to read an element left absent in the descriptor.
     */
    public DescriptorReader(lu4 descriptor) {
        super();
        this.serializer = new ReadIfAbsent(
                descriptor,
                new ReadIfAbsentFunction(
                        2,
                        this,
                        DescriptorReader.class,
                        "readIfAbsent",
                        "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z",
                        0,
                        1
                )
        );
    }
}
