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
    }

    @Override
    public final void doWriteJson(Map map) {
        map.getClass();
        // Values equal to the default false are not written.
        JsonUtils.putBooleanIfChanged(map, "fullscreen", fullscreen, false);
        JsonUtils.putBooleanIfChanged(map, "nightMode", nightMode, false);
    }
}
