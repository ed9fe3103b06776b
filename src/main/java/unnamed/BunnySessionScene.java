/*
 * A village bunny actor. On start it is named, activated and added to the script container. Each
 * think step submits a walk of random length in its facing direction and sometimes plays an idle
 * animation. A touch shows a "village/boing" sprite, starts the lazy animator and plays a random
 * tap animation.
 */
package unnamed;

/**
 * Village bunny that moves randomly in idle mode.
 */
public final class BunnySessionScene extends LandscapeActor2 {
    /**
     * Animation names are built once at class load by StringUtil.numbered: numbers 1 to 3 with the
     * prefix idle_ and numbers 1 to 7 with the prefix tap_.
     */
    public static final String[] idleAnimations;
    public static final String[] tapAnimations;

    static {
        String[] idle = new String[3];
        for (int i = 0; i < 3; i++) {
            idle[i] = StringUtil.numbered(1 + i, "idle_");
        }
        idleAnimations = idle;
        String[] tap = new String[7];
        for (int i = 0; i < 7; i++) {
            tap[i] = StringUtil.numbered(1 + i, "tap_");
        }
        tapAnimations = tap;
    }

    public BunnySessionScene() {
        super("bunny_session");
        this.needsInit = true;
    }


    @Override
    public final void onEvent2(TouchEvent event) {
        SpritePlacer.showSprite(getLazyHelper(), "village/boing", 1.0F, 2);
        getLazyAnimator().start();
        ScriptArenaActor.runAction(this, (String) ArrayUtil.random(tapAnimations));
    }

    @Override
    public final void onDispose() {
        ((SpineGaitActor) getActor()).dispose();
    }

    @Override
    public final void onStartRequest() {
        ((SpineGaitActor) getActor()).setName("bunny");
        ((yo.lib.mp.gl.landscape.arena.ArenaActor) getActor()).activate();
        getScriptContainer().addChild((SpineGaitActor) getActor());
    }

    @Override
    public final void onThink() {
        // The walk distance is drawn between 50 and 300 and applied along the actor's direction
        // sign. For example, worldX 100, distance 120 and sign -1 give a target of -20.
        float walkDistance = ArrayUtil.randomInRange(50.0F, 300.0F, Float.NaN);
        float target = getActor().getWorldX() + (walkDistance * getActor().getDirectionSign());
        final WalkLoop walk = new WalkLoop(target);
        walk.stopTrackOnExit = true;
        walk.stopOnEnd = true;
        walk.toCheckExit = true;

        submitAction(walk, null);
        // About one think step in ten also runs an idle animation after submitting the walk.
        if (RandomSource.generator.nextFloat() < 0.1f) {
            String randomIdleAnimation = (String) ArrayUtil.random(idleAnimations);
            ScriptArenaActor.runAction(this, randomIdleAnimation);
        }
    }
}
