package unnamed;

/**
 * The screens of the photo landscape editor (SkyEraserActivity's wizard), with the name they are
 * opened by (the intent's EXTRA_SCREEN). The ordinals are the activity's: 1 the sky editor (start
 * or erase task), 4 the eraser fragment, 6 the exit fragment; the order of the others is assumed.
 */
public enum LandscapeScreen2 {
    PHOTO("photo"),
    SKY_EDITOR("editor"),
    CROP("crop"),
    ROTATE("rotate"),
    OUTLINE("outline"),
    HORIZON_LEVEL("horizonLevel"),
    PROPERTIES("properties");

    public final String screenName;

    LandscapeScreen2(String screenName) {
        this.screenName = screenName;
    }
}
