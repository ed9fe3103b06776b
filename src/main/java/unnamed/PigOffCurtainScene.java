/*
 * Saveable scripted scene built from big_screen assets. Before start it makes the actor projected,
 * sets y to 0, adds it to the landscape container and scales it down. On each start request it
 * activates the actor if needed, rescales it, places it at the horizon on one edge and runs one
 * action chosen from four frame groups.
 */
package unnamed;

import java.util.Arrays;

public final class PigOffCurtainScene extends ScriptArenaActor {
    public static final String[] idleFrames = FlowBuilder.numberedNames(4, 1, "scene/big_screen/");
    public static final String[] flyFrames = FlowBuilder.numberedNames(2, 1, "scene/big_screen/clean_fly_");
    public static final String cleanShort;
    public static final String[] cleanLong;

    static {
        cleanShort = "scene/big_screen/clean_short";
        cleanLong = FlowBuilder.numberedNames(3, 1, "scene/big_screen/clean_long_");
    }

    public PigOffCurtainScene() {
        super("pig_off_curtain");
        this.saveable = true;
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        ActorModel actorModel = (ActorModel) getActor();
        actorModel.setProjected(true);
        actorModel.setY(0.0f);
        actorModel.landscapeHost.getContainer2().addChild(actorModel);
        ((ActorModel) getActor()).setScale(0.78124994f);
    }

    @Override
    public void onStartRequest() {
        // Activation is skipped when the actor is already started, so repeated start requests do
        // not activate it twice.
        if (!((ActorModel) getActor()).isStarted) {
            ((ActorModel) getActor()).activate();
        }
        ((ActorModel) getActor()).setScale(1.1718749f);
        ((ActorModel) getActor()).resetState();
        ((ActorModel) getActor()).setY(getLandscapeCamera().getHorizonY());
        ActorModel actorModel = (ActorModel) getActor();
        // Direction is 1 or 2; direction 2 starts at x 0 and direction 1 at the landscape width,
        // so the actor begins at one edge.
        actorModel.setDirection(RandomGenerator.PROVIDER.nextBoolean2() ? 1 : 2);
        ActionCategories landscape = actorModel.getLandscape();
        float fWidth;
        if (actorModel.getDirection() == 2) {
            landscape.getClass();
            fWidth = 0.0f;
        } else {
            fWidth = landscape.width;
        }
        actorModel.setX(fWidth);
        ((ActorModel) getActor()).setPose(CatPose.STAND);
        DefaultRandom randomWrapper = RandomGenerator.DEFAULT_INSTANCE;
        Object str = ArrayUtil.pickRandom(idleFrames);
        // Each candidate is paired with a float, 0.7, 0.1, 0.05 and 0.15, which sum to 1.0; a
        // frame within each group is picked at random before the builder runs.
        ObjectPair2[] objectPair2Arr2 = Arrays.copyOf(new ObjectPair2[]{new ObjectPair2(Float.valueOf(0.7f), str), new ObjectPair2(Float.valueOf(0.1f), ArrayUtil.pickRandom(flyFrames)), new ObjectPair2(Float.valueOf(0.05f), cleanShort), new ObjectPair2(Float.valueOf(0.15f), ArrayUtil.pickRandom(cleanLong))}, 4);
        Object actionName = new GradientBuilder(Arrays.copyOf(objectPair2Arr2, objectPair2Arr2.length)).build();
        // A null result is never run as an action; it fails through throwIllegalState instead.
        if (actionName != null) {
            ScriptArenaActor.runAction(this, (String) actionName);
            runQueue();
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
}
