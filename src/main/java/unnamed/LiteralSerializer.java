package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;

/**
 * The JSON literal serializer (kotlinx.serialization.json's JsonLiteralSerializer): a literal is
 * written as a string when it is a quoted string, else as the number or boolean its text reads as
 * (as a string when it reads as neither). Its descriptor is a string primitive named
 * "kotlinx.serialization.json.JsonLiteral", registered lazily as the "JsonLiteral" element of the
 * JSON element descriptor (LazyValueSupplier case 28).
 */
public final class LiteralSerializer implements KSerializer {
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
    public static final LiteralSerializer INSTANCE = new LiteralSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        JsonLiteral value = (JsonLiteral) obj;
        String content = value.getContent();
        if (value.isString()) {
            encoder.encodeString(content);
            return;
        }
        try {
            encoder.encodeLong(Long.parseLong(content));
            return;
        } catch (NumberFormatException notLong) {
        }
        try {
            encoder.encodeDouble(Double.parseDouble(content));
            return;
        } catch (NumberFormatException notDouble) {
        }
        if (content.equalsIgnoreCase("true") || content.equalsIgnoreCase("false")) {
            encoder.encodeBoolean(Boolean.parseBoolean(content));
            return;
        }
        encoder.encodeString(content);
    }

    /** Only a Json decoder can read a literal; any other element than a literal fails. */
    @Override
    public Object deserialize(Decoder decoder) {
        if (!(decoder instanceof JsonDecoder)) {
            throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder.getClass());
        }
        JsonElement element = ((JsonDecoder) decoder).decodeJsonElement();
        if (!(element instanceof JsonLiteral)) {
            throw new SerializationException("Unexpected JSON element, expected JsonLiteral, had " + element.getClass());
        }
        return element;
    }
}
