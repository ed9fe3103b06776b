package unnamed;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * kotlinx.serialization's descriptor builder and Kotlin's Result.throwOnFailure, as the compiled
 * code reaches them through this facade.
 */
public class SerialDescriptors {
    protected SerialDescriptors() {
    }

    /**
     * Throws the exception of a failed result; a successful result passes.
     */
    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    /**
     * A descriptor of that name and kind with those type parameters and no elements
     * (buildSerialDescriptor).
     */
    public static SerialDescriptor createDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> Unit.INSTANCE);
    }

    /**
     * Compose's Size.center: the Offset of the middle of a packed Size (half its width, half its
     * height).
     */
    public static long center(long size) {
        return InlineDensity.pack(Float.intBitsToFloat((int) (size >> 32)) / 2.0F, Float.intBitsToFloat((int) size) / 2.0F);
    }
}
