/*
 * Cat script "ScriptCatUnderSnow" with keepAlive set. On start it stands the cat up, runs one
 * random start animation and one random end animation, each picked from three names, submits an
 * ActionHandler callback and finishes.
 */
package unnamed;

public final class SnowScene extends CatBase {

    public static final String[] startFrames;
    public static final String[] endFrames;

    static {
        // Each array holds three names, made by appending the numbers 1 to 3 to its prefix.
        String[] strArr = new String[3];
        for (int i = 0; i < 3; i++) {
            strArr[i] = StringConcat.appendInt(i + 1, "scene/snow/start_");
        }
        startFrames = strArr;
        String[] strArr2 = new String[3];
        for (int i2 = 0; i2 < 3; i2++) {
            strArr2[i2] = StringConcat.appendInt(i2 + 1, "scene/snow/end_");
        }
        endFrames = strArr2;
    }

    public SnowScene() {
        super("ScriptCatUnderSnow");
        this.keepAlive = true;
    }

    @Override
    public final void onStartRequest() {
        ((CatActor) getActor()).setPose(CatPose.STAND);
        DefaultRandom randomWrapper = RandomGenerator.DEFAULT_INSTANCE;
        // The start animation is run before the end animation; finish is called only after the
        // callback is submitted.
        ScriptArenaActor.runAction(this, (String) ArrayUtil.pickRandom(startFrames));
        ScriptArenaActor.runAction(this, (String) ArrayUtil.pickRandom(endFrames));
        submitCallback(new ActionHandler(this, 3));
        finish();
    }
}
