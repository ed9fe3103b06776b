/*
 * Dog behaviour for a bone in the kennel. Starting runs a lying pose and a start animation, then
 * schedules an action. Each idle tick either plays a random idle animation or finishes, and
 * finishing plays the end animation.
 */
package unnamed;

public final class KennelBoneBehavior extends DogScript {
    public static final String[] boneIdleAnimations;
    static {
        String[] tmp = new String[3];
        int v1 = 0;
        // The pre-increment makes v1 run 1 to 3 while the array index v1 - 1 runs 0 to 2.
        while(v1 < 3) {
            ++v1;
            tmp[v1 - 1] = StringConcat.withNumber(v1, "kennel/bone/idle_");
        }
        boneIdleAnimations = tmp;
    }

    public KennelBoneBehavior(String sound) {
        super(sound);
    }

    @Override
    public void onStartRequest() {
        this.runScript(
                new TrackEventHandler(CatPose.LIE, 1)
                , null
        );
        this.runScript(
                new SilentTask("kennel/bone/start", 6)
                , null
        );
        this.schedule(
                new ScheduleAction(this, 5)
        );
    }

    @Override
    public void onIdle() {
        DefaultRandom companion = RandomGenerator.DEFAULT_INSTANCE;
        // Keeps playing idle animations only while the random float is at least 0.1 and the light
        // is off; otherwise the behaviour ends.
        if(!(RandomGenerator.PROVIDER.nextFloat2() < 0.1F) && !((DogPart)this.getActor()).isLightOn()) {
            this.runScript(
                    new SilentTask((String)ArrayUtil.random(boneIdleAnimations))
                    , null
            );
        } else {
            this.finish();
        }
    }

    @Override
    public void onFinishQueued() {
        // The superclass handling runs before the end animation is queued.
        super.onFinishQueued();
        this.runScript(
                new SilentTask("kennel/bone/end", 6)
                , null
        );
    }
}
