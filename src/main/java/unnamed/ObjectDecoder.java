/*
 * Decodes JSON by pulling tokens from a TextReader as kotlinx serializers ask for values.
 * beginStructure consumes a structure's opening token, picks a write mode from the descriptor's
 * kind and returns a nested decoder on the same reader. decodeElementIndex walks that structure's
 * elements by mode, and endStructure consumes the closing token of the decoder's own mode.
 * Primitive reads take the next literal, parse it and report malformed input through the reader's
 * fail. Every nested decoder shares the one reader position, so calls have to come in the
 * serializer's order: begin, index, value, repeat, end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

/**
 * The streaming JSON decoder of the tree's Json format (kotlinx serialization's
 * StreamingJsonDecoder): reads values straight from the reader, one decoder per structure, in the
 * structure's write mode (the twin of WriteStreamImpl). Serializers reach it through kotlinx's
 * Decoder and JsonDecoder interfaces.
 */
public final class ObjectDecoder extends AbstractDecoder implements JsonDecoder {
    public final StringFormat json;
    public final JsonWriteMode mode;
    public final TextReader reader;
    /**
     * May be null: nested and unsigned decoders are built without one, and decodeElementIndex uses
     * the descriptor it is passed instead.
     */
    public final TypeDescriptor descriptor;
    /** The index of the element read last; -1 before the first. */
    public int currentIndex = -1;
    /** Set on the decoder of an unsigned value class: whole numbers are read unsigned. */
    public boolean unsignedNumbers;
    /**
     * Built lazily by getJson and copied into nested decoders only if it already exists; otherwise
     * each nested decoder builds its own.
     */
    private Json kotlinJson;

    public ObjectDecoder(StringFormat json, JsonWriteMode mode, TextReader reader, TypeDescriptor descriptor) {
        this.json = json;
        this.mode = mode;
        this.reader = reader;
        this.descriptor = descriptor;
    }

    /** Reads a value with deserializer as the whole input of this decoding. */
    public final Object decode(ElementSerializer deserializer) {
        return deserializer.deserialize(this);
    }

    /** The tree's formats carry no kotlinx module of their own, so contextual lookups find none. */
    @Override
    public SerializersModule getSerializersModule() {
        return SerializersModuleKt.getEmptySerializersModule();
    }

    /** A kotlinx Json with the format's settings. */
    @Override
    public Json getJson() {
        if (this.kotlinJson == null) {
            JsonConfig config = this.json.config;
            // Starts from Json.Default, so any setting not copied from the format's config keeps
            // kotlinx's default.
            this.kotlinJson = JsonKt.Json(Json.Default, builder -> {
                builder.setIgnoreUnknownKeys(config.ignoreUnknownKeys);
                builder.setLenient(config.isLenient);
                builder.setAllowStructuredMapKeys(config.allowStructuredMapKeys);
                builder.setExplicitNulls(config.explicitNulls);
                builder.setClassDiscriminator(config.classDiscriminator);
                builder.setAllowSpecialFloatingPointValues(config.allowSpecialFloatingPointValues);
                builder.setUseAlternativeNames(config.useAlternativeNames);
                return Unit.INSTANCE;
            });
        }
        return this.kotlinJson;
    }

    // --- structures -----------------------------------------------------------------------------

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        SerialKind kind = descriptor.getKind();
        JsonWriteMode newMode;
        // Polymorphic kinds read as POLY_OBJ and lists and maps as their own modes; classes,
        // objects and every other kind fall to OBJ.
        if (kind instanceof PolymorphicKind) {
            newMode = JsonWriteMode.POLY_OBJ;
        } else if (kind == StructureKind.LIST.INSTANCE) {
            newMode = JsonWriteMode.LIST;
        } else if (kind == StructureKind.MAP.INSTANCE) {
            newMode = JsonWriteMode.MAP;
        } else {
            newMode = JsonWriteMode.OBJ;
        }
        // The opening token is consumed here, but its match is consumed by the nested decoder's
        // endStructure, since that decoder holds newMode.
        this.reader.consumeNextToken(newMode.begin);
        ObjectDecoder nested = new ObjectDecoder(this.json, newMode, this.reader, null);
        nested.kotlinJson = this.kotlinJson;
        return nested;
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        this.reader.consumeNextToken(this.mode.end);
    }

    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        // LIST and POLY_OBJ both take the list path, so their elements are counted positionally
        // from 0.
        switch (this.mode) {
            case OBJ:
                return decodeObjectIndex(descriptor);
            case MAP:
                return decodeMapIndex();
            default:
                return decodeListIndex();
        }
    }

    private int decodeListIndex() {
        // For [1,2]: the first call finds no comma and returns 0; the second consumes the comma
        // and returns 1; the third finds neither comma nor value and returns DECODE_DONE. For [1,]
        // the second call takes the comma, finds no value and fails.
        boolean hasComma = this.reader.tryConsumeComma();
        if (!this.reader.canConsumeValue()) {
            if (hasComma) {
                this.reader.fail("Trailing comma before the end of JSON array");
            }
            return CompositeDecoder.DECODE_DONE;
        }
        // A value without a separating comma is accepted only as the first element.
        if (this.currentIndex != -1 && !hasComma) {
            this.reader.fail("Expected end of the array or comma");
        }
        return ++this.currentIndex;
    }

    /** Even indices are keys, odd ones values (after the colon). */
    private int decodeMapIndex() {
        // In Java, -1 % 2 is -1, so the first call reads a key. For {"a":1}: at -1 it reads a key
        // and returns 0; at 0 it consumes ':' and returns 1; at 1 it tries a comma, finds no value
        // and returns DECODE_DONE.
        boolean decodingKey = this.currentIndex % 2 != 0;
        boolean hasComma = false;
        if (decodingKey) {
            if (this.currentIndex != -1) {
                hasComma = this.reader.tryConsumeComma();
            }
        } else {
            this.reader.consumeNextToken(':');
        }
        if (!this.reader.canConsumeValue()) {
            if (hasComma) {
                this.reader.fail("Trailing comma before the end of JSON object");
            }
            return CompositeDecoder.DECODE_DONE;
        }
        if (decodingKey && this.currentIndex != -1 && !hasComma) {
            this.reader.fail("Expected end of the object or comma");
        }
        return ++this.currentIndex;
    }

    /** The index of the next known key; unknown keys fail, or are skipped with their values. */
    private int decodeObjectIndex(SerialDescriptor descriptor) {
        // The comma read before the loop follows the previous element. Inside the loop, each
        // unknown key's value is read and dropped and the next comma taken, so one call can skip a
        // run of unknown keys.
        boolean hasComma = this.reader.tryConsumeComma();
        while (this.reader.canConsumeValue()) {
            String key = this.reader.consumeKeyString(this.json.config.isLenient);
            this.reader.consumeNextToken(':');
            // A known key returns with the reader standing on its value, for the serializer to
            // read next.
            int index = descriptor.getElementIndex(key);
            if (index != CompositeDecoder.UNKNOWN_NAME) {
                this.currentIndex = index;
                return index;
            }
            if (!this.json.config.ignoreUnknownKeys) {
                this.reader.fail("Encountered an unknown key '" + key + "'");
            }
            decodeJsonElement();
            hasComma = this.reader.tryConsumeComma();
        }
        if (hasComma) {
            this.reader.fail("Trailing comma before the end of JSON object");
        }
        return CompositeDecoder.DECODE_DONE;
    }

    // --- values ---------------------------------------------------------------------------------

    /** Reads the null literal when it comes next: a value follows only when it did not. */
    @Override
    public boolean decodeNotNullMark() {
        // A null literal is consumed here, so decodeNull has nothing left to read.
        return !this.reader.tryConsumeNull();
    }

    @Override
    public Void decodeNull() {
        return null;
    }

    @Override
    public String decodeString() {
        // Lenient mode also accepts unquoted strings.
        return this.json.config.isLenient ? this.reader.consumeStringLenient() : this.reader.consumeString();
    }

    @Override
    public boolean decodeBoolean() {
        // Only the exact literals true and false are accepted; text such as 1 or True fails.
        String literal = this.reader.consumeStringLenient();
        if ("true".equals(literal)) {
            return true;
        }
        if ("false".equals(literal)) {
            return false;
        }
        this.reader.fail("Failed to parse type 'boolean' for input '" + literal + "'");
        return false;
    }

    @Override
    public long decodeLong() {
        String literal = this.reader.consumeStringLenient();
        try {
            // With unsignedNumbers, 18446744073709551615 parses to -1L, the bit pattern of ULong's
            // maximum; a leading minus throws and fails.
            return this.unsignedNumbers ? Long.parseUnsignedLong(literal) : Long.parseLong(literal);
        } catch (NumberFormatException e) {
            this.reader.fail("Failed to parse type 'long' for input '" + literal + "'");
            return 0L;
        }
    }

    @Override
    public int decodeInt() {
        // For an unsigned int the upper bound widens to 4294967295, and the cast keeps the low 32
        // bits, so that input becomes -1, the same bits as UInt's maximum.
        return (int) decodeWhole("int", this.unsignedNumbers ? 0xFFFFFFFFL : Integer.MAX_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public short decodeShort() {
        return (short) decodeWhole("short", this.unsignedNumbers ? 0xFFFF : Short.MAX_VALUE, Short.MIN_VALUE);
    }

    @Override
    public byte decodeByte() {
        return (byte) decodeWhole("byte", this.unsignedNumbers ? 0xFF : Byte.MAX_VALUE, Byte.MIN_VALUE);
    }

    /** A whole number in [min, max] (from 0 for an unsigned one). */
    private long decodeWhole(String type, long max, long min) {
        long value = decodeLong();
        // The lower bound is 0 for unsigned reads. For byte input 200, a signed read fails (above
        // 127), while an unsigned read passes and casts to -56.
        if (value > max || value < (this.unsignedNumbers ? 0 : min)) {
            this.reader.fail("Failed to parse type '" + type + "' for input '" + value + "'");
        }
        return value;
    }

    @Override
    public double decodeDouble() {
        String literal = this.reader.consumeStringLenient();
        double value = 0.0;
        try {
            value = Double.parseDouble(literal);
        } catch (NumberFormatException e) {
            this.reader.fail("Failed to parse type 'double' for input '" + literal + "'");
        }
        // Double.parseDouble accepts NaN and Infinity, so these are rejected here unless the
        // format allows special values.
        if (!this.json.config.allowSpecialFloatingPointValues && (Double.isNaN(value) || Double.isInfinite(value))) {
            this.reader.fail("Unexpected special floating-point value " + value);
        }
        return value;
    }

    @Override
    public float decodeFloat() {
        // Floats are parsed as doubles and narrowed, so the same literal and special-value rules
        // apply to them.
        return (float) decodeDouble();
    }

    @Override
    public char decodeChar() {
        String value = this.reader.consumeStringLenient();
        // An empty literal or one such as ab fails.
        if (value.length() != 1) {
            this.reader.fail("Expected single char, but got '" + value + "'");
        }
        return value.charAt(0);
    }

    /** An enum constant written as its element name. */
    @Override
    public int decodeEnum(SerialDescriptor enumDescriptor) {
        // The name is read through decodeString, so lenient mode also takes it unquoted.
        String name = decodeString();
        int index = enumDescriptor.getElementIndex(name);
        if (index == CompositeDecoder.UNKNOWN_NAME) {
            this.reader.fail(enumDescriptor.getSerialName() + " does not contain element with name '" + name + "'");
        }
        return index;
    }

    /** For the unsigned value classes a decoder that reads whole numbers unsigned, else this one. */
    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        String name = descriptor.getSerialName();
        // Only inline descriptors named as Kotlin's four unsigned types get the unsigned decoder;
        // any other inline class is read by this decoder unchanged.
        if (descriptor.isInline() && ("kotlin.UByte".equals(name) || "kotlin.UShort".equals(name)
                || "kotlin.UInt".equals(name) || "kotlin.ULong".equals(name))) {
            // Shares the reader and mode, and serves only the single primitive read of the value
            // class.
            ObjectDecoder unsigned = new ObjectDecoder(this.json, this.mode, this.reader, null);
            unsigned.unsignedNumbers = true;
            unsigned.kotlinJson = this.kotlinJson;
            return unsigned;
        }
        return this;
    }

    /** Reads the next value whole as a JSON element. */
    @Override
    public JsonElement decodeJsonElement() {
        TextReader reader = this.reader;
        // Chooses by the next token without consuming it. A string becomes a primitive. A bare
        // literal becomes JsonNull for null, otherwise an unquoted literal, so numbers and
        // booleans keep their text. Objects and arrays recurse.
        byte token = reader.peekNextToken();
        if (token == TextReader.TC_STRING) {
            return JsonElementKt.JsonPrimitive(reader.consumeString());
        }
        if (token == TextReader.TC_OTHER) {
            String literal = reader.consumeStringLenient();
            return "null".equals(literal) ? JsonNull.INSTANCE : JsonElementKt.JsonUnquotedLiteral(literal);
        }
        if (token == TextReader.TC_BEGIN_OBJ) {
            reader.consumeNextToken('{');
            LinkedHashMap content = new LinkedHashMap();
            boolean hasComma = false;
            while (reader.canConsumeValue()) {
                String key = reader.consumeKeyString(this.json.config.isLenient);
                reader.consumeNextToken(':');
                // A duplicate key keeps its last value, because LinkedHashMap.put replaces the
                // value but keeps the first insertion position.
                content.put(key, decodeJsonElement());
                hasComma = reader.tryConsumeComma();
                // Leaving at a missing comma means the closing brace must come next, or
                // consumeNextToken fails.
                if (!hasComma) {
                    break;
                }
            }
            // hasComma stays true only when a comma was followed by no value, which is a trailing
            // comma.
            if (hasComma) {
                reader.fail("Trailing comma before the end of JSON object");
            }
            reader.consumeNextToken('}');
            return new JsonObject(content);
        }
        if (token == TextReader.TC_BEGIN_LIST) {
            reader.consumeNextToken('[');
            ArrayList content = new ArrayList();
            boolean hasComma = false;
            while (reader.canConsumeValue()) {
                content.add(decodeJsonElement());
                hasComma = reader.tryConsumeComma();
                // Arrays follow the same comma rules as objects, closing on ']'.
                if (!hasComma) {
                    break;
                }
            }
            if (hasComma) {
                reader.fail("Trailing comma before the end of JSON array");
            }
            reader.consumeNextToken(']');
            return new JsonArray(content);
        }
        reader.fail("Cannot read Json element because of unexpected token");
        return null;
    }
}
