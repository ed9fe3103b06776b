package unnamed;

import java.util.List;

import kotlinx.serialization.encoding.Decoder;

/**
 * Serializes a JsonArray as a list of JSON elements (JsonElementSerializer hands arrays to it),
 * the array twin of JsonObjectSerializer: the items go through an ArrayList serializer
 * (CollectionAdapter kind 0) of JsonElementSerializer.
 */
public final class JsonArraySerializer implements ElementSerializer {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
    public static final JsonArrayDescriptor DESCRIPTOR = JsonArrayDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        // Checks that the decoder is a JSON decoder before anything is read.
        ViewBridge.asJsonDecoder(decoder);
        List list = (List) new CollectionAdapter(JsonElementSerializer.INSTANCE, 0).deserialize(decoder);
        return new kotlinx.serialization.json.JsonArray(list);
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        kotlinx.serialization.json.JsonArray jsonArray = (kotlinx.serialization.json.JsonArray) value;
        // The encoder is checked before any output is written.
        ViewBridge.requireJsonEncoder(encoder);
        new CollectionAdapter(JsonElementSerializer.INSTANCE, 0).serialize(encoder, jsonArray);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
