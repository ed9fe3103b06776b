/*
 * Tells whether a serial descriptor belongs to one of the unsigned inline number types, by
 * checking it against a fixed set built once from the library's built-in serializers.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.Set;

public abstract class InlineTypeUtils {

    public static final Set INLINE_PRIMITIVE_TYPES;

    static {
        // The unsigned number descriptors (UInt, ULong, UByte, UShort) of the served kotlinx.serialization.
        INLINE_PRIMITIVE_TYPES = ArrayUtil2.toSet(new SerialDescriptor[]{kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.UInt.Companion).getDescriptor(), kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.ULong.Companion).getDescriptor(), kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.UByte.Companion).getDescriptor(), kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.UShort.Companion).getDescriptor()});
    }

    public static final boolean isInlinePrimitive(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // Both conditions must hold: the descriptor must report itself inline and must equal one
        // of the four set members, so any other inline class gives false.
        return serialDescriptor.isInline() && InlineTypeUtils.INLINE_PRIMITIVE_TYPES.contains(serialDescriptor);
    }
}
