/*
 * Parses a small server reply that carries only a versionTimestamp. It reads that key without a
 * fallback and exposes it through a getter and a setter.
 */
package yo.lib.mp.model.landscape.showcase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;

import unnamed.JsonUtils;

public final class ServerShowcaseVersionModel {
    public static final Companion Companion = new Companion(null);

    // The companion's parser, as Kotlin callers name it on the class.
    public static ServerShowcaseVersionModel fromJson(JsonElement json) {
        return Companion.fromJson(json);
    }
    private String versionTimestamp;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No other key is read, so any other content in the document is ignored.
         */
        public final ServerShowcaseVersionModel fromJson(JsonElement json) {
            ServerShowcaseVersionModel serverShowcaseVersionModel = new ServerShowcaseVersionModel();
            serverShowcaseVersionModel.setVersionTimestamp(JsonUtils.getJsonString(json, "versionTimestamp"));
            return serverShowcaseVersionModel;
        }

    }

    public final String getVersionTimestamp() {
        return this.versionTimestamp;
    }

    public final void setVersionTimestamp(String str) {
        this.versionTimestamp = str;
    }
}
