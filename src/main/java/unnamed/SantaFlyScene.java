/*
 * Runs Santa flying across the landscape. At start, the arena actor is placed at a random height,
 * at the screen edge opposite its random heading, and given a nearly horizontal velocity. A touch
 * plays a greeting with a randomly chosen sound and replaces any greeting still running.
 * addSpriteAt drops a gift actor into the world. After a two-second delay, a timed action is
 * queued if a landscape is present, and then GoneState is run.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SantaFlyScene extends LandscapeScreen {
    public static final GradientBuilder sounds;
    public static final FloatRange size;
    public static final Vector2 position;
    public static final FloatRange size2;

    static {
        sounds = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(0.5F, "core/merry_christmas"),
                new ObjectPair2(0.5F, "core/hohoho")});
        size = new FloatRange(1050f, 1300f);
        // A range with a single value, so the depth is always 1221.
        size2 = new FloatRange(1221f, 1221f);
        position = new Vector2(-1067f, -590f);
    }

    /**
     * Set when start found no pending widget children and added a landscape.
     */
    public boolean wasReset;
    public boolean useLargeScale;
    /** The gift whose index the big "gift_santa_fly_big" drop reuses (SantaFlyingMotion reads it; nothing in the tree sets it). */
    public GiftLandscapeActor giftActor;

    public SantaFlyScene() {
        super("santa_fly_through");
    }

    @Override
    public void onEvent2(TouchEvent event) {
        this.showGreeting();
    }

    /**
     * The gift takes this scene's direction, stores value as its index, starts in the air and is
     * added to the world's actors. Its spine load gets a step task that carries this scene and the
     * sound id.
     */
    public final void addSpriteAt(int value, String soundId) {
        GiftLandscapeActor gift = new GiftLandscapeActor(this.getWorld());
        gift.setDirection(this.getArenaActor().getDirection());
        Integer boxedValue = value;
        gift.indexDelegate.setValue(GiftLandscapeActor.PROPERTY_REFS[0], boxedValue);
        gift.state = UnwrapState.AIR;
        gift.loadSpine(new SceneStepTask(gift, 6, this, soundId));
        this.getWorld().actors.add(gift);
    }

    public final void showGreeting() {
        // Cancels the previous loader so an earlier greeting stops before the new one replaces it.
        if (this.loader != null) {
            this.loader.cancel();
        }

        DedGreetingScene script = new DedGreetingScene("santa/hello", (String) sounds.pickRandom());
        script.setActor(this.getArenaActor());
        script.speed = 4f;
        // useLargeScale doubles the speed from 4 to 8.
        if (this.useLargeScale) {
            script.speed = 8f;
        }

        script.start();
        this.loader = script;
    }

    @Override
    public void onStartRequest() {
        this.refreshArena();
        if (!this.getWorld().widgets.hasPendingChildren()) {
            wasReset = true;
            this.addLandscape();
        }

        StageProjector sp = this.getArenaActor().requireProjector();
        this.getArenaActor().setWorldZ(size2.randomValue());
        // Converts a random screen height of 1050 to 1300 into world Y at the actor's depth, so Z
        // must be set before this line.
        this.getArenaActor().setWorldY(sp.toWorldY(size.randomValue(), this.getArenaActor().getWorldZ()));
        // nextBoolean false gives direction 2, and true gives direction 1.
        this.getArenaActor().setDirection(!RandomGenerator.DEFAULT_INSTANCE.nextBoolean() ? 2 : 1);
        // X comes from the edge opposite the heading, so the flight starts on the side the actor
        // moves away from.
        this.getArenaActor().setWorldX(ArenaActor.computeEdgeCoordinateDefault(this.getArenaActor(), Directions.opposite(this.getArenaActor().getDirection()), 2));
        SantaFlyingMotion flyBehaviour = new SantaFlyingMotion(this);
        flyBehaviour.animationName = "santa/loop";
        // A tilt of -2 to 2 degrees. The sine gives the y part, the direction sign gives the x
        // part, and normalising keeps unit length. For example, 2 degrees with sign 1 gives (1,
        // 0.0349, 0), which becomes about (0.9994, 0.0349, 0).
        float angle = ArrayUtil.between(-2f, 2f, Float.NaN);
        float scl = (float) Math.sin(angle * 3.1415927F / 180.0F);
        Vector3 velocity = new Vector3(DirectionUtils.directionSign(this.getArenaActor().getDirection()), scl, 0);
        velocity.normalize();
        flyBehaviour.velocity = velocity;
        this.runScript(flyBehaviour, null);
        this.delay(2000L);
        if (this.landscape != null) {
            this.enqueue(new TimedAction(this, 18));
        }

        this.runScript(new GoneState(), null);
    }
}
