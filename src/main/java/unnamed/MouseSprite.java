package unnamed;

/**
 * Interactive running mouse actor; its model comes from the landscape of the spawn timer's screen,
 * which must be a SeasonalLandscapeScreen.
 */
public final class MouseSprite extends AnimalActor {
    /** The mouse's mass as a body (7); plain field, nothing reads it yet. */
    public float mass = 1.0f;

    public MouseSprite(SpawnTimer spawnTimer) {
        // Throws ClassCastException if the timer's landscape is not a SeasonalLandscapeScreen.
        super(((SeasonalLandscapeScreen) spawnTimer.getLandscape()).landscapeModel);
        setName("mouse");
        setInteractive(true);
        this.spineDir = "mouse";
        this.atlasName = "mouse";
        this.skeletonFiles = new String[]{"mouse.skel"};
        setScale(0.3f);
        this.defaultAnimation = "run";
        this.loopAnimation = true;
        this.walkSpeed = 80.0f;
        getBody().mass = 7.0f;
    }

    /** The mouse as a physical body (its mass). */
    public final MouseSprite getBody() {
        return this;
    }

    @Override
    public final void onCreated() {
        setVisible(true);
    }
}
