/*
 * Serializer for any kotlinx JSON element. Decoding asks the JSON decoder for a whole element.
 * Encoding picks the primitive, object or array serializer from the element's runtime class and
 * hands the element to the encoder with it. It works only with JSON decoders and encoders.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElementSerializer implements ElementSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * Built once when the class loads, and returned by getDescriptor on every call.
     */
    public static final SerialDescriptorImpl2 descriptor = ResultUtils.buildDescriptor("kotlinx.serialization.json.JsonElement", GridSizeConstant.SECONDARY, new TypeDescriptor[0], new LandscapeEventFunction(8));

    @Override
    public final Object deserialize(Decoder decoder) {
        return ViewBridge.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final void serialize(AnnotationValueVisitor annotationValueVisitor, Object obj) {
        JsonElement element = (JsonElement) obj;
        element.getClass();
        // A non-JSON encoder is rejected before any branch is taken.
        ViewBridge.requireJsonEncoder(annotationValueVisitor);
        if (element instanceof JsonPrimitive) {
            annotationValueVisitor.visitEnum(new PrimitiveSerializerElement(JsonPrimitiveSerializer.INSTANCE), element);
        } else if (element instanceof JsonObject) {
            annotationValueVisitor.visitEnum(JsonObjectSerializer.INSTANCE, element);
        } else if (element instanceof JsonArray) {
            annotationValueVisitor.visitEnum(JsonArraySerializer.INSTANCE, element);
        } else {
            // Any other JsonElement subtype ends in an exception.
            ThrowHelpers.throwNoWhenBranch();
        }
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
