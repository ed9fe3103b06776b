package unnamed;

import java.util.Map;

/**
 * Dream settings stored as static fields and read and written through the "dream" JSON node.
 */
public final class DreamSettings extends JsonTreeNode {
    public static boolean fullscreen;
    public static boolean nightMode;
    public static final DreamSettings DREAM = new DreamSettings("dream");
    public static final VolumeProperty soundSettings = new VolumeProperty("sound", 0);
    /** The dream node under the name the window's preload reads its brightness through. */
    public static final DreamSettings instance = DREAM;
    /**
     * The dream runs with the screen dimmed (YoDreamService then asks for no full screen
     * brightness, SceneHolder kind 25) and the landscape drawn at brightness (0..1, the window's
     * dim controller, PreloadTask role 2). Both are kept in the "dream" node beside the others.
     */
    public static boolean dimmed;
    public float brightness = 1.0f;

    static {
        // The sound node must be a child of DREAM so it is serialised with it.
        DREAM.addChild(soundSettings);
    }

    public DreamSettings(String name) {
        super(name);
    }

    @Override
    public final void doReadJson(kotlinx.serialization.json.JsonObject json) {
        boolean z = JsonUtils.getJsonBoolean(json, "fullscreen", false);
        JsonTreeNode jsonTreeNode = DREAM;
        // Invalidation compares old and new values before the field is overwritten; reversing the
        // order would hide changes.
        jsonTreeNode.invalidateOnChange(Boolean.valueOf(fullscreen), Boolean.valueOf(z));
        fullscreen = z;
        boolean z2 = JsonUtils.getJsonBoolean(json, "nightMode", false);
        jsonTreeNode.invalidateOnChange(Boolean.valueOf(nightMode), Boolean.valueOf(z2));
        nightMode = z2;
        boolean z3 = JsonUtils.getJsonBoolean(json, "dimmed", false);
        jsonTreeNode.invalidateOnChange(Boolean.valueOf(dimmed), Boolean.valueOf(z3));
        dimmed = z3;
        float level = JsonUtils.getJsonFloatOr(json, "brightness", 1.0f);
        jsonTreeNode.invalidateOnChange(Float.valueOf(instance.brightness), Float.valueOf(level));
        instance.brightness = level;
    }

    @Override
    public final void doWriteJson(Map map) {
        map.getClass();
        // Values equal to the default false are not written.
        JsonUtils.putBooleanIfChanged(map, "fullscreen", fullscreen, false);
        JsonUtils.putBooleanIfChanged(map, "nightMode", nightMode, false);
        JsonUtils.putBooleanIfChanged(map, "dimmed", dimmed, false);
        if (instance.brightness != 1.0f) {
            JsonUtils.putFloat(map, "brightness", instance.brightness);
        }
    }
}
