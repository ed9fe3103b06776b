/*
 * Serializes the JSON null element. Decoding accepts only a null literal and returns the shared
 * JsonNull instance. Encoding casts the value to JsonNull and requires a JSON encoder before
 * ending the write.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.JsonNull;

public final class JsonNullSerializer implements ElementSerializer {
	public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
	public static final SerialDescriptorImpl2 descriptor = ResultUtils.createDescriptor("kotlinx.serialization.json.JsonNull", DefaultBufferPool.DEFAULT, new TypeDescriptor[0]);

	@Override
	public final Object deserialize(Decoder decoder) {
		ViewBridge.asJsonDecoder(decoder);
		// A not-null mark means something other than a null literal follows, so decoding fails
		// with a message at position -1.
		if (decoder.decodeNotNullMark())
			throw new JsonDecodingException(JsonErrors.formatMessage(-1, "Expected 'null' literal", null, null, null));
		decoder.decodeNull();
		return JsonNull.INSTANCE;
	}

	@Override
	public final TypeDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(AnnotationValueVisitor merge, Object value) {
		((JsonNull) value).getClass();
		ViewBridge.requireJsonEncoder(merge);
		merge.visitEnd();
	}
}
