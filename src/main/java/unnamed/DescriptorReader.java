/*
 * Holds a MultipartBody2 built for one descriptor. Its handler is a ReceiverHandler given this
 * reader, its class, and the readIfAbsent name with a JVM signature that takes a SerialDescriptor
 * and an int and returns boolean.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorReader {
    public final MultipartBody2 serializer;
    public boolean isReading;

    public DescriptorReader(TypeDescriptor descriptor) {
        super();
        this.serializer = new MultipartBody2(
                descriptor,
                new ReceiverHandler(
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
