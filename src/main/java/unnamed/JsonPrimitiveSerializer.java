/*
 * Serializer for JsonPrimitive values that works only through the JSON format. Decoding reads a
 * whole element and accepts it only when it is a primitive. Encoding routes null and literal
 * values to their own serializers. The descriptor presents the type as a STRING primitive named
 * after JsonPrimitive.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPrimitiveSerializer implements KSerializer {
	/**
	 * The class has no instance state, so this one shared instance serves every call.
	 */
	public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public Object deserialize(Decoder decoder) {
		JsonDecoder jsonDecoder = ViewBridge.asJsonDecoder(decoder);
		JsonElement element = jsonDecoder.decodeJsonElement();
		// A primitive element is returned as read. Input such as {"a":1} instead yields a
		// JsonObject, and the error message names that class.
		if (element instanceof JsonPrimitive) {
			return element;
		}
		String message = "Unexpected JSON element, expected JsonPrimitive, had " +
				ClassRefs.getOrCreateKotlinClass(element.getClass());
		// The element text is only attached when the configuration asks for it
		String input = JsonErrors.includeInputInErrors(jsonDecoder.getJson()) ?
				JsonErrors.shortenInput(element.toString(), -1).toString() : null;
		throw new JsonDecodingException(JsonErrors.formatMessage(-1, message, null, null, input));
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		JsonPrimitive value = (JsonPrimitive) obj;
		// Called only for its check; the returned encoder is unused.
		ViewBridge.requireJsonEncoder(encoder);
		// JsonNull goes to its own serializer; every other primitive is cast to JsonLiteral,
		// which fails for any other subtype.
		if (value instanceof JsonNull) {
			encoder.encodeSerializableValue(kotlinx.serialization.json.JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
		} else {
			encoder.encodeSerializableValue(LiteralSerializer.INSTANCE, (kotlinx.serialization.json.JsonLiteral) value);
		}
	}

	/**
	 * Has no element descriptors; the serial name is JsonPrimitive's qualified name.
	 */
	public static final SerialDescriptor descriptor =
			SerialDescriptors.createDescriptor("kotlinx.serialization.json.JsonPrimitive", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE, new SerialDescriptor[0]);
}
