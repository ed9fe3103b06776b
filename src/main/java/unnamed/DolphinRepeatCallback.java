package unnamed;

/**
 * Brings in one more dolphin after the first one of a group: the same kind and config, heading the
 * same way at the same screen x and depth, and starts its jump.
 */
public final class DolphinRepeatCallback implements NoArgAction {
    public final OceanVessels part;
    public final String name;
    public final AnimalInfo info;
    public final int direction;
    public final float screenX;
    public final float worldZ;

    public DolphinRepeatCallback(OceanVessels part, String name, AnimalInfo info, int direction, float screenX, float worldZ) {
        this.part = part;
        this.name = name;
        this.info = info;
        this.direction = direction;
        this.screenX = screenX;
        this.worldZ = worldZ;
    }

    @Override
    public final Object invoke() {
        LandscapeSplashActor dolphin = new LandscapeSplashActor(this.part, this.name, this.info);
        dolphin.setDirection(this.direction);
        dolphin.setScreenX(this.screenX);
        dolphin.setWorldZ(this.worldZ);
        this.part.getContainer2().addChild(dolphin);
        dolphin.runScript(new SplashAnimator(dolphin), null);
        return UnitValue.INSTANCE;
    }
}
