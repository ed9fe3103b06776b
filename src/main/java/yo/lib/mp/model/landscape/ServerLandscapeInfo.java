/*
 * Holds three server-reported values for a landscape (a premium flag, a likes count and a
 * downloads count) and converts them between three JSON shapes. The nested kotlinx.serialization
 * serializer reads and writes the snake_case keys "is_premium", "likes_count" and
 * "downloads_count". It tracks which keys arrived in a bitmask, so any absent key falls back to
 * false or 0. Companion.fromServerJson reads the same snake_case keys by hand. toJsonString, which
 * toString also uses, and Companion.fromJson use camelCase keys instead. So text produced by
 * toJsonString can be read back through fromJson or fromJsonStringOrNull, but not through
 * fromServerJson or the serializer.
 */
package yo.lib.mp.model.landscape;

import unnamed.CrashlyticsReporter;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;
import unnamed.CrashReporter;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.JsonUtils;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.ProfileInstallerCallback;
import unnamed.ProviderBinding;
import unnamed.Registry;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import unnamed.SerializerAnnotation;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import unnamed.TaggedResult;

@ProviderBinding
public final class ServerLandscapeInfo {
    public static final Companion Companion = new Companion(null);
    private boolean isPremium;
    private long likesCount;
    private long downloadsCount;
    public static void getLikesCount$annotations() {
    }
    public static void getDownloadsCount$annotations() {
    }
    public static void isPremium$annotations() {
    }
    /**
     * Used only by the deserializer. Bit 1 of seen stands for isPremium, bit 2 for likesCount and
     * bit 4 for downloadsCount. A clear bit means the key was absent, so the matching argument is
     * ignored and the field gets its default. Example: seen = 6 gives isPremium false whatever
     * value was passed, and keeps both counts.
     */
    public ServerLandscapeInfo(int seen, boolean isPremium, long likesCount, long downloadsCount, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 1) == 0) {
            this.isPremium = false;
        } else {
            this.isPremium = isPremium;
        }
        if ((seen & 2) == 0) {
            this.likesCount = 0;
        } else {
            this.likesCount = likesCount;
        }
        if ((seen & 4) == 0) {
            this.downloadsCount = 0;
        } else {
            this.downloadsCount = downloadsCount;
        }
    }
    @SerializerAnnotation
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        private $serializer() {
        }
        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
        }
        @Override
        public final ServerLandscapeInfo deserialize(Decoder decoder) {
            // The structure has to be opened before any element is decoded, and it is closed by
            // endStructure after the loop.
            CompositeDecoder inputReader = decoder.beginStructure($serializer.descriptor);
            int seen = 0;
            boolean isPremium = false;
            long likesCount = 0;
            long downloadsCount = 0;
            boolean loop = true;
            while (loop) {
                // decodeElementIndex returns the descriptor position of the next key, or -1 once
                // the structure is exhausted. Each case stores the value and sets that element's
                // bit in seen for the constructor.
                int index = inputReader.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        isPremium = inputReader.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        likesCount = inputReader.decodeLongElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        downloadsCount = inputReader.decodeLongElement(descriptor, 2);
                        seen |= 4;
                        break;
                    default:
                        // The descriptor declares exactly three elements, so any index other than
                        // -1, 0, 1 or 2 is rejected here rather than ignored.
                        throw new UnknownFieldException(index);
                }
            }
            inputReader.endStructure(descriptor);
            return new ServerLandscapeInfo(seen, isPremium, likesCount, downloadsCount, null);
        }
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        public final void serialize(Encoder encoder, ServerLandscapeInfo value) {
            // The two getClass calls act as null checks: a null encoder or value throws
            // NullPointerException before the structure is opened.
            encoder.getClass();
            value.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Writing each element is delegated to the static writer, which decides per element
            // whether it is emitted.
            ServerLandscapeInfo.write$Self$YoWindow_yomodel_release(value, output, desc);
            output.endStructure(desc);
        }
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ServerLandscapeInfo) value);
        }
        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Element order here (0 is_premium, 1 likes_count, 2 downloads_count) must match the
            // indices used in deserialize and write$Self. The true flag marks each element
            // optional, which is what lets a missing key decode to its default.
            PluginGeneratedSerialDescriptor impl = new PluginGeneratedSerialDescriptor("yo.lib.mp.model.landscape.ServerLandscapeInfo", (GeneratedSerializer) instance, 3);
            impl.addElement("is_premium", true);
            impl.addElement("likes_count", true);
            impl.addElement("downloads_count", true);
            descriptor = impl;
        }
    }
    public final boolean isPremium() {
        return this.isPremium;
    }
    public final void setPremium(boolean value) {
        this.isPremium = value;
    }
    public final long getLikesCount() {
        return this.likesCount;
    }
    public final void setLikesCount(long value) {
        this.likesCount = value;
    }
    public final long getDownloadsCount() {
        return this.downloadsCount;
    }
    public final void setDownloadsCount(long value) {
        this.downloadsCount = value;
    }
    /**
     * An element is written when the encoder asks for defaults or when the value differs from its
     * default of false or 0. Example: isPremium false, likesCount 5, downloadsCount 0, with an
     * encoder that does not request defaults, writes only likes_count.
     */
    public static final void write$Self$YoWindow_yomodel_release(ServerLandscapeInfo value, CompositeEncoder output, SerialDescriptor descriptor) {
        if ((output.shouldEncodeElementDefault(descriptor, 0) || value.isPremium)) {
            boolean encoder = value.isPremium;
            output.encodeBooleanElement(descriptor, 0, encoder);
        }
        long defaultValue = 0;
        if ((output.shouldEncodeElementDefault(descriptor, 1) || value.likesCount != defaultValue)) {
            long encoder = value.likesCount;
            output.encodeLongElement(descriptor, 1, encoder);
        }
        defaultValue = 0;
        if ((output.shouldEncodeElementDefault(descriptor, 2) || value.downloadsCount != defaultValue)) {
            long encoder = value.downloadsCount;
            output.encodeLongElement(descriptor, 2, encoder);
        }
    }
    /**
     * Keys here are camelCase, unlike the serializer and fromServerJson, and they are the ones
     * fromJson reads. isPremium goes through putBooleanIfChanged with false as the compared value,
     * while both counts go through putLong.
     */
    public final String toJsonString() {
        LinkedHashMap map = new LinkedHashMap<>();
        JsonUtils.putLong("likesCount", likesCount, map);
        JsonUtils.putLong("downloadsCount", downloadsCount, map);
        JsonUtils.putBooleanIfChanged(map, "isPremium", isPremium, false);
        return JsonUtils.jsonObjectToString(new JsonObject(map));
    }
    @Override
    public String toString() {
        return this.toJsonString();
    }
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        private Companion() {
        }
        /**
         * The getClass call rejects a null object. Missing keys fall back to 0, 0 and false, the
         * same defaults the serializer uses.
         */
        public final ServerLandscapeInfo fromServerJson(JsonObject json) {
            json.getClass();
            ServerLandscapeInfo server = new ServerLandscapeInfo();
            server.setLikesCount(JsonUtils.getJsonLong(json, "likes_count", 0));
            server.setDownloadsCount(JsonUtils.getJsonLong(json, "downloads_count", 0));
            server.setPremium(JsonUtils.getJsonBoolean(json, "is_premium", false));
            return server;
        }
        /**
         * Returns null for null input, for a null parse result, and for a parse that produced no
         * value. In the last case, any parse error is passed to CrashlyticsReporter.logException
         * before returning null.
         */
        public final ServerLandscapeInfo fromJsonStringOrNull(String json) {
            if (json == null) {
                return null;
            }
            TaggedResult parseResults = JsonUtils.tryParseJson(json);
            if (parseResults == null) {
                return null;
            }
            JsonElement parsedJson = parseResults.value;
            if (parsedJson != null) {
                return fromJson(parsedJson);
            }
            Exception parseErrors = (Exception) parseResults.error;
            if (parseErrors != null) {
                CrashlyticsReporter.logException(parseErrors);
            }
            return null;
        }
        /**
         * The camelCase counterpart of fromServerJson, matching the keys toJsonString writes, with
         * the same 0, 0, false defaults.
         */
        public final ServerLandscapeInfo fromJson(JsonElement json) {
            json.getClass();
            ServerLandscapeInfo server = new ServerLandscapeInfo();
            server.setLikesCount(JsonUtils.getJsonLong(json, "likesCount", 0));
            server.setDownloadsCount(JsonUtils.getJsonLong(json, "downloadsCount", 0));
            server.setPremium(JsonUtils.getJsonBoolean(json, "isPremium", false));
            return server;
        }
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
    public ServerLandscapeInfo() {
    }
}
