/*
 * Holds a landscape's manifest and converts it to and from JSON. readJson fills the fields from
 * the root object and builds the actions, surprise menu and properties only when their keys exist.
 * It reads the default view from the root object itself and each entry of "views" as a further
 * view, then the two orientation objects; writeJson writes the same layout back. Every view sits
 * in one list and is registered as an inter-thread child of the manifest. Readers and writers
 * check the thread with assertThread, while mutators and the view list go through assertSeal.
 */
package yo.lib.mp.model.landscape;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonUtils;
import unnamed.SealableThreadNode;
import unnamed.Size2;
import unnamed.Vector2;

import yo.lib.mp.model.landscape.ui.LandscapePropertiesUi;
import yo.lib.mp.model.landscape.ui.LandscapeSurpriseMenuUi;

/**
 * The manifest of a landscape (landscape.ywlj): name, type, version, the default view (read from
 * the root object) and the other views (the "views" array), the actions, menus and the pivot of
 * each orientation (1 portrait, 2 landscape).
 */
public final class LandscapeManifest extends SealableThreadNode {
    /**
     * This is the format version of manifests created in code. readJson takes a missing
     * "formatVersion" as 1, so older files keep 1 and writeJson writes back the value that was
     * read.
     */
    public static final int FORMAT_VERSION = 2;

    private String name;
    private String type;
    private int version = 1;
    private int formatVersion = FORMAT_VERSION;
    public String coverId;
    private boolean isPublishingAllowed;
    public boolean isPanDownAllowed = true;
    /**
     * NaN is the value when the manifest gives no "yMinPan"; readJson uses the same fallback, as
     * it does for yMaxPan.
     */
    private float yMinPan = Float.NaN;
    private float yMaxPan = Float.NaN;
    private boolean toOverlayCopyrightBar;
    /**
     * Null when the manifest has no "actions" object; getRequireActions throws in that case.
     */
    private LandscapeActions actions;
    private LandscapeSurpriseMenuUi surpriseMenuUi;
    private LandscapePropertiesUi propertiesUi;
    /**
     * The view whose fields live in the root JSON object rather than in "views". It is also an
     * element of views.
     */
    private LandscapeViewManifest defaultView;
    private final List<LandscapeViewManifest> views = new ArrayList<>();
    /**
     * Null when the manifest has no "portrait" object; landscapeInfo works the same way for
     * "landscape".
     */
    private OrientationInfo portraitInfo;
    private OrientationInfo landscapeInfo;

    public LandscapeManifest() {
        // A new manifest starts with one default view, so getDefaultView is not null before
        // readJson.
        defaultView = new LandscapeViewManifest(this);
        addView(defaultView);
    }

    public final void readJson(JsonObject json) {
        // readJson itself only checks the thread, but clearViews and addView below also call
        // assertSeal while reading.
        assertThread();
        name = JsonUtils.getJsonString(json, "name");
        type = JsonUtils.getJsonString(json, "type");
        version = JsonUtils.getJsonInt(json, "version", 1);
        formatVersion = JsonUtils.getJsonInt(json, "formatVersion", 1);
        coverId = JsonUtils.getJsonString(json, "coverId");
        isPublishingAllowed = JsonUtils.getJsonBoolean(json, "publishingAllowed", false);
        isPanDownAllowed = JsonUtils.getJsonBoolean(json, "panDownAllowed", true);
        yMinPan = JsonUtils.getJsonFloatOr(json, "yMinPan", Float.NaN);
        yMaxPan = JsonUtils.getJsonFloatOr(json, "yMaxPan", Float.NaN);
        toOverlayCopyrightBar = JsonUtils.getJsonBoolean(json, "toOverlayCopyrightBar", false);

        // Reset first, so that reading into a manifest that already had actions leaves null when
        // the new JSON lacks the key. The same holds for the two menus below.
        actions = null;
        JsonObject actionsJson = JsonUtils.getJsonObject(json, "actions");
        if (actionsJson != null) {
            actions = new LandscapeActions();
            actions.readJson(actionsJson);
        }
        surpriseMenuUi = null;
        JsonArray surpriseJson = JsonUtils.getJsonArray(json, "surpriseMenu");
        if (surpriseJson != null) {
            surpriseMenuUi = new LandscapeSurpriseMenuUi();
            surpriseMenuUi.readJson(surpriseJson);
        }
        propertiesUi = null;
        JsonArray propertiesJson = JsonUtils.getJsonArray(json, "properties");
        if (propertiesJson != null) {
            propertiesUi = new LandscapePropertiesUi();
            propertiesUi.readJson(propertiesJson);
        }

        // The default view is read from the root object first, as other views may refer to it.
        clearViews();
        LandscapeViewManifest view = new LandscapeViewManifest(this);
        // The root object is passed whole, so the view picks its own keys out of the same object
        // that holds the manifest fields.
        view.readJson(json);
        addView(view);
        JsonArray viewsJson = JsonUtils.getJsonArray(json, "views");
        if (viewsJson != null) {
            for (JsonElement element : viewsJson) {
                // Each element of "views" must be an object; any other element makes this cast
                // throw.
                JsonObject viewJson = (JsonObject) element;
                LandscapeViewManifest v = new LandscapeViewManifest(this);
                // The id is set before addView. An entry without "id" gets a null id here, so
                // addView makes it the default view in place of the root one.
                v.setId(JsonUtils.getJsonString(viewJson, "id"));
                v.readJson(viewJson);
                addView(v);
            }
        }

        // fromJson returns null for a missing object, so an absent "portrait" clears any earlier
        // value.
        portraitInfo = OrientationInfo.fromJson(JsonUtils.getJsonObject(json, "portrait"));
        landscapeInfo = OrientationInfo.fromJson(JsonUtils.getJsonObject(json, "landscape"));
    }

    public final void writeJson(Map<String, JsonElement> json) {
        assertThread();
        JsonUtils.putString(json, "name", name);
        JsonUtils.putString(json, "type", type);
        JsonUtils.putInt(json, "version", version);
        JsonUtils.putInt(json, "formatVersion", formatVersion);
        JsonUtils.putString(json, "coverId", coverId);
        JsonUtils.putBooleanIfChanged(json, "publishingAllowed", isPublishingAllowed, false);
        JsonUtils.putBooleanIfChanged(json, "panDownAllowed", isPanDownAllowed, true);
        JsonUtils.putFloat(json, "yMinPan", yMinPan);
        JsonUtils.putFloat(json, "yMaxPan", yMaxPan);
        JsonUtils.putBooleanIfChanged(json, "toOverlayCopyrightBar", toOverlayCopyrightBar, false);
        if (actions != null) {
            // With no actions no key is written, matching readJson, which leaves actions null when
            // the key is absent.
            json.put("actions", actions.toJson());
        }
        // The default view's fields go into the root map, mirroring readJson, which reads that
        // view from the root object.
        defaultView.writeJson(json);
        List<JsonElement> viewList = new ArrayList<>();
        for (LandscapeViewManifest view : views) {
            // Skipped here because it was already written at the root. Writing it again would make
            // readJson add it a second time.
            if (view == defaultView) continue;
            Map<String, JsonElement> viewMap = new LinkedHashMap<>();
            JsonUtils.putString(viewMap, "id", view.getId());
            view.writeJson(viewMap);
            viewList.add(new JsonObject(viewMap));
        }
        // There is no "views" key when only the default view exists; readJson treats a missing key
        // as no further views.
        if (!viewList.isEmpty()) {
            json.put("views", new JsonArray(viewList));
        }
        if (portraitInfo != null) {
            json.put("portrait", portraitInfo.toJson());
        }
        if (landscapeInfo != null) {
            json.put("landscape", landscapeInfo.toJson());
        }
    }

    public final String serializeToString() {
        // A LinkedHashMap keeps the keys in the order writeJson puts them, so the text lists them
        // in that order.
        Map<String, JsonElement> json = new LinkedHashMap<>();
        writeJson(json);
        return JsonUtils.jsonToString(new JsonObject(json));
    }

    public final void deserialize(String text) {
        // The parsed text must be a JSON object; otherwise the cast throws before any field
        // changes.
        readJson((JsonObject) JsonUtils.parseJson(text));
    }

    /**
     * Views are copied with their ids; the copy is not sealed.
     */
    public final LandscapeManifest copy() {
        assertThread();
        // The new manifest's constructor adds its own default view, which clearViews removes below
        // before the copied views are added.
        LandscapeManifest out = new LandscapeManifest();
        out.name = name;
        out.type = type;
        out.version = version;
        out.formatVersion = formatVersion;
        out.coverId = coverId;
        out.isPublishingAllowed = isPublishingAllowed;
        out.isPanDownAllowed = isPanDownAllowed;
        out.yMinPan = yMinPan;
        out.yMaxPan = yMaxPan;
        out.toOverlayCopyrightBar = toOverlayCopyrightBar;
        // The actions and the two menus are shared with this manifest, not copied, so changes made
        // through either manifest show in both.
        out.actions = actions;
        out.surpriseMenuUi = surpriseMenuUi;
        out.propertiesUi = propertiesUi;
        out.clearViews();
        for (LandscapeViewManifest view : views) {
            // Each view is copied with out as its owner. Its id is copied too, so addView picks
            // the same view as default in the copy.
            LandscapeViewManifest v = view.copy(out);
            v.setId(view.getId());
            out.addView(v);
        }
        // The orientation infos are copied deeply, and null stays null.
        out.portraitInfo = portraitInfo == null ? null : portraitInfo.copy();
        out.landscapeInfo = landscapeInfo == null ? null : landscapeInfo.copy();
        return out;
    }

    /**
     * A view without id becomes the default view.
     */
    public final void addView(LandscapeViewManifest view) {
        assertSeal();
        if (view.getId() == null) {
            // If several views have no id, the last one added becomes the default, while the
            // earlier ones stay in views.
            defaultView = view;
        }
        views.add(view);
        // Each added view becomes an inter-thread child; clearViews removes these links before
        // emptying the list.
        addInterThreadChild(view);
    }

    /**
     * clearViews leaves defaultView untouched, so it keeps pointing at the old view until a view
     * without an id is added.
     */
    public final void clearViews() {
        assertSeal();
        for (LandscapeViewManifest view : views) {
            removeInterThreadChild(view);
        }
        views.clear();
    }

    public final boolean hasView(String id) {
        for (LandscapeViewManifest view : views) {
            // A null id matches views without an id, such as the default view.
            if (id == null ? view.getId() == null : id.equals(view.getId())) {
                return true;
            }
        }
        return false;
    }

    public final List<LandscapeViewManifest> getViews() {
        // Returns the live list, not a copy.
        return views;
    }

    public final LandscapeViewManifest getDefaultView() {
        return defaultView;
    }

    /**
     * May return null when the manifest had no object for that orientation. Any value other than 1
     * or 2 throws.
     */
    public final OrientationInfo getOrientationInfo(int orientation) {
        if (orientation == 1) return portraitInfo;
        if (orientation == 2) return landscapeInfo;
        throw new IllegalArgumentException("orientation=" + orientation);
    }

    public final void setOrientationInfo(int orientation, OrientationInfo info) {
        assertSeal();
        if (orientation == 1) {
            portraitInfo = info;
        } else if (orientation == 2) {
            landscapeInfo = info;
        } else {
            throw new IllegalArgumentException("orientation=" + orientation);
        }
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        assertSeal();
        this.name = name;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        assertSeal();
        this.type = type;
    }

    public final int getVersion() {
        return version;
    }

    public final int getFormatVersion() {
        return formatVersion;
    }

    public final boolean isPublishingAllowed() {
        return isPublishingAllowed;
    }

    public final void setPublishingAllowed(boolean value) {
        assertSeal();
        isPublishingAllowed = value;
    }

    public final float getYMinPan() {
        return yMinPan;
    }

    public final float getYMaxPan() {
        return yMaxPan;
    }

    public final boolean getToOverlayCopyrightBar() {
        return toOverlayCopyrightBar;
    }

    public final LandscapeActions getActions() {
        return actions;
    }

    /**
     * Throws IllegalStateException when the manifest had no "actions" object.
     */
    public final LandscapeActions getRequireActions() {
        if (actions == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return actions;
    }

    public final LandscapeSurpriseMenuUi getSurpriseMenuUi() {
        return surpriseMenuUi;
    }

    public final LandscapePropertiesUi getPropertiesUi() {
        return propertiesUi;
    }

    @Override
    public String toString() {
        // Serializes the whole manifest, so toString also goes through writeJson's thread check.
        return serializeToString();
    }

    /**
     * The pivot and the undisclosed size of the landscape in one screen orientation, in photo
     * pixels.
     */
    public static final class OrientationInfo {
        /**
         * Both default to zero, the same value fromJson uses for missing keys.
         */
        private Vector2 pivot = new Vector2(0.0f, 0.0f);
        private Size2 undisclosedSize = new Size2(0.0f, 0.0f);
        private float bottomBannerMaxHeightOverlap;

        public final Vector2 getPivot() {
            return pivot;
        }

        public final void setPivot(Vector2 pivot) {
            this.pivot = pivot;
        }

        public final Size2 getUndisclosedSize() {
            return undisclosedSize;
        }

        public final void setUndisclosedSize(Size2 undisclosedSize) {
            this.undisclosedSize = undisclosedSize;
        }

        public final float getBottomBannerMaxHeightOverlap() {
            return bottomBannerMaxHeightOverlap;
        }

        /**
         * New Vector2 and Size2 objects are built from the values, so the copy holds none of this
         * object's instances.
         */
        public final OrientationInfo copy() {
            OrientationInfo out = new OrientationInfo();
            out.pivot = new Vector2(pivot.components[0], pivot.components[1]);
            out.undisclosedSize = new Size2(undisclosedSize.width, undisclosedSize.height);
            out.bottomBannerMaxHeightOverlap = bottomBannerMaxHeightOverlap;
            return out;
        }

        public final JsonObject toJson() {
            // The output has the shape
            // {"pivot":{"x","y"},"undisclosedSize":{"width","height"},"bottomBannerMaxHeightOverlap"},
            // which is the layout fromJson reads.
            Map<String, JsonElement> pivotMap = new LinkedHashMap<>();
            JsonUtils.putFloat(pivotMap, "x", pivot.components[0]);
            JsonUtils.putFloat(pivotMap, "y", pivot.components[1]);
            Map<String, JsonElement> sizeMap = new LinkedHashMap<>();
            JsonUtils.putFloat(sizeMap, "width", undisclosedSize.width);
            JsonUtils.putFloat(sizeMap, "height", undisclosedSize.height);
            Map<String, JsonElement> map = new LinkedHashMap<>();
            map.put("pivot", new JsonObject(pivotMap));
            map.put("undisclosedSize", new JsonObject(sizeMap));
            JsonUtils.putFloat(map, "bottomBannerMaxHeightOverlap", bottomBannerMaxHeightOverlap);
            return new JsonObject(map);
        }

        public static OrientationInfo fromJson(JsonObject json) {
            // A null object gives a null info, which LandscapeManifest keeps as "no info for this
            // orientation".
            if (json == null) return null;
            OrientationInfo out = new OrientationInfo();
            JsonObject pivotJson = JsonUtils.getJsonObject(json, "pivot");
            // A missing coordinate falls back to 0, as do a missing width, height and overlap.
            out.pivot = new Vector2(JsonUtils.getJsonFloatOr(pivotJson, "x", 0.0f), JsonUtils.getJsonFloatOr(pivotJson, "y", 0.0f));
            JsonObject sizeJson = JsonUtils.getJsonObject(json, "undisclosedSize");
            out.undisclosedSize = new Size2(JsonUtils.getJsonFloatOr(sizeJson, "width", 0.0f), JsonUtils.getJsonFloatOr(sizeJson, "height", 0.0f));
            out.bottomBannerMaxHeightOverlap = JsonUtils.getJsonFloatOr(json, "bottomBannerMaxHeightOverlap", 0.0f);
            return out;
        }
    }
}
