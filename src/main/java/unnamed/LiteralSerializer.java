package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * The JSON literal serializer's descriptor (kotlinx.serialization.json's JsonLiteralSerializer): a
 * string primitive named "kotlinx.serialization.json.JsonLiteral", registered lazily as the
 * "JsonLiteral" element of the JSON element descriptor (LazyValueSupplier case 28).
 */
public final class LiteralSerializer {
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
}
