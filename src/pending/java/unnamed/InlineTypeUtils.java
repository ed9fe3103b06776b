package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.Set;

/**
 * Tells whether a serial descriptor is an inline wrapper around one of the fixed primitive
 * descriptors.
 */
public abstract class InlineTypeUtils {

    public static final Set INLINE_PRIMITIVE_TYPES;

    static {
        INLINE_PRIMITIVE_TYPES = ArrayUtil2.toSet(new SerialDescriptor[]{rp5.b, wp5.b, mp5.b, bq5.b});
    }

    public static final boolean isInlinePrimitive(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // Both conditions must hold: the descriptor is inline and it is in the set.
        return serialDescriptor.isInline() && InlineTypeUtils.INLINE_PRIMITIVE_TYPES.contains(serialDescriptor);
    }
}
