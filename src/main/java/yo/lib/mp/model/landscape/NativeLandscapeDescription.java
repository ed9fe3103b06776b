/*
 * Turns a built-in landscape's manifest JSON text into a LandscapeInfo: createInfo parses the
 * text, fills and seals a LandscapeManifest, and takes the id from the same JSON to set the info's
 * local path.
 */
package yo.lib.mp.model.landscape;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonElements;
import unnamed.JsonUtils;
import unnamed.StringSearch;

public final class NativeLandscapeDescription {
    private String manifestJsonText;
    private static final String ASSETS_PATH = "landscape";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public final LandscapeInfo createInfo() {
        JsonObject jsonObject = JsonElements.asJsonObject(JsonUtils.parseJson(this.manifestJsonText));
        LandscapeManifest manifest = new LandscapeManifest();
        manifest.readJson(jsonObject);
        // Sealed only after readJson, whose setters call assertSeal.
        manifest.seal();
        String id = JsonUtils.getJsonString(jsonObject, "id");
        LandscapeInfo info = new LandscapeInfo(id);
        info.setManifest(manifest);
        String localId = NativeLandscapeIds.INSTANCE.oldIdToNewId(id);
        // The prefix test checks the original id, but the prefix is cut from the mapped id. Every
        // legacyMap value also starts with the prefix, so ID_LANDSCAPE_VILLAGE maps to
        // ID_LANDSCAPE_CLASSIC's value and gives "landscape/village". An id without the prefix is
        // appended whole.
        info.setLocalPath("landscape/" + (StringSearch.indexOf(id, "com.yowindow.", 0, 6) == 0 ? localId.substring("com.yowindow.".length()) : localId));
        return info;
    }

    public final String getManifestJsonText() {
        return this.manifestJsonText;
    }

    public final void setManifestJsonText(String str) {
        this.manifestJsonText = str;
    }

    public NativeLandscapeDescription(String manifestJsonText) {
        this.manifestJsonText = manifestJsonText;
    }
}
