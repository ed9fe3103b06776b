/*
 * Static wrappers over kotlinx.serialization's JsonElementKt accessors and JsonPrimitive builders.
 * Several names share one body: the six object views behave the same, as do the two array views,
 * the three primitive views and the four String builders. No state is kept.
 */
package unnamed;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Views of a JSON element as an object, array or primitive (each throws when the element is of
 * another kind), and primitives made from values.
 */
public abstract class JsonElements {
    /**
     * A JsonNull or array fails here with IllegalArgumentException instead of giving null;
     * getJsonContent is the form that does not throw.
     */
    public static JsonObject asJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject asObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject asMap(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject toJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject toObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject toElement(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonArray asJsonArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonArray toJsonArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonPrimitive asJsonPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive asPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive toPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    /**
     * Reads the primitive's content as a whole number: content 42 gives 42L, while content such as
     * 1.5, true or a JsonNull element throws.
     */
    public static long asLong(JsonElement element) {
        return JsonElementKt.getLong(JsonElementKt.getJsonPrimitive(element));
    }

    /**
     * The element as an object, or null when it is a JSON null or a primitive.
     */
    public static JsonObject getJsonContent(JsonElement element) {
        // An array also gives null, so a null result does not tell an array from a primitive.
        return element instanceof JsonObject ? (JsonObject) element : null;
    }

    public static JsonPrimitive booleanPrimitive(boolean value) {
        // Builds an unquoted literal: true becomes content "true" with isString false.
        return JsonElementKt.JsonPrimitive(Boolean.valueOf(value));
    }

    public static JsonPrimitive numberPrimitive(long value) {
        // The number is kept as an unquoted literal, so 7 encodes as a JSON number, not a string.
        return JsonElementKt.JsonPrimitive(Long.valueOf(value));
    }

    public static JsonPrimitive jsonPrimitive(String value) {
        // Makes a string primitive that is written in quotes; a null argument gives JsonNull
        // instead.
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive primitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive primitiveOf(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive toJsonPrimitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
