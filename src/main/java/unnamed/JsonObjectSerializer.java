/*
 * A kotlinx serialization serializer for JsonObject, shared as a singleton. It reads and writes
 * the object as a map from string keys to JsonElement values through MapSerializer. Each direction
 * first passes the decoder or encoder through a JSON-specific ViewBridge call.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import java.util.Map;

public final class JsonObjectSerializer implements ElementSerializer {
    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    public static final JsonObjectDescriptor DESCRIPTOR = JsonObjectDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        // The return value is dropped; the call is made only for its effect on the decoder.
        ViewBridge.asJsonDecoder(decoder);
        // A new MapSerializer is built on every call.
        Map map = (Map) new MapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE).readMap(decoder);
        return new kotlinx.serialization.json.JsonObject(map);
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        kotlinx.serialization.json.JsonObject jsonObject = (kotlinx.serialization.json.JsonObject) value;
        ViewBridge.requireJsonEncoder(encoder);
        new MapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE).serialize(encoder, jsonObject);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
