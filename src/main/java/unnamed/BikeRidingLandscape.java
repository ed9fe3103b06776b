/*
 * Makes the grandma character ride a bike, as a priority-5 behaviour. A start request claims the
 * arena's shared sportActor slot for her when it is free, placing her on the road. When grandpa
 * holds the slot, she copies his level and direction instead. Each think step queues a looping
 * bike session, then a 5000 ms delay, then another step callback. Dispose frees the slot and
 * resets the rider.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class BikeRidingLandscape extends ActorBehavior {
    public static final GradientBuilder RIDING_GRADIENT;

    static {
        // Gradient with a single stop, at offset 0.5, holding the "bike/riding" skin.
        Float offset = 0.5F;
        ScaledNamedItem skin = new ScaledNamedItem("bike/riding");
        skin.scale = 1.0F;
        skin.value = null;
        skin.label = "bike/riding";
        skin.alpha = 400.0F;
        ObjectPair2[] pairs = {new ObjectPair2(offset, skin)};
        RIDING_GRADIENT = new GradientBuilder(pairs);
    }

    public static final DelayRange DELAY_RANGE = new DelayRange(200L, 5000L);

    public final GrandmaCharacter getRiderObject() {
        return this.getLandscapeModel().getGrandma();
    }

    public final VillageArena getLandscapeModel() {
        return this.getArenaActor().landscapeHost;
    }

    public final CatActor getScriptRunner() {
        return this.getLandscapeModel().getCat();
    }

    public BikeRidingLandscape() {
        super("grandma_bike_ride");
        priority = 5;
    }

    @Override
    public final void onStartRequest() {
        if (this.getLandscapeModel().sportActor == null) {
            this.getLandscapeModel().sportActor = this.getRiderObject();
            this.getRiderObject().setLevelId(PlaceType.ROAD);
            // Random boolean picks direction 1 or 2 with equal chance.
            this.getRiderObject().setDirection(RandomGenerator.PROVIDER.nextBoolean2() ? 1 : 2);
        } else if (Intrinsics.areEqual(this.getLandscapeModel().sportActor, this.getLandscapeModel().getGrandpa())) {
            this.getRiderObject().setLevelId(this.getLandscapeModel().getGrandpa().getLevelId());
            this.getRiderObject().setDirection(this.getLandscapeModel().getGrandpa().getDirection());
        }

        // Waiting on the cat's load task and the follow-up step are queued only if flag 1 is set
        // or the cat's script is running; otherwise the start queues nothing.
        if (this.hasFlag(1) || !this.getScriptRunner().scriptSuspended) {
            this.addScript(new WaitingTask(this.getScriptRunner().createLoadTask(null)), null);
            this.addCallback(new ScriptStepAction(this, 0));
        }
    }

    @Override
    public final void onDispose() {
        VillageArena landscape = this.getLandscapeModel();
        // Releases the slot, if the rider holds it, so other behaviours can claim it; the rider is
        // halted before any bike script is cancelled.
        if (Intrinsics.areEqual(landscape.sportActor, this.getRiderObject())) {
            landscape.sportActor = null;
        }
        this.getRiderObject().baseScale = 0.0F;
        this.getRiderObject().resetState();
        Script bikeScript = null;
        // Only a running BikeScript is cancelled; any other script the cat runs is left alone.
        Script script = this.getScriptRunner().getScript();
        if (script instanceof BikeScript) {
            bikeScript = (BikeScript) script;
        }

        if (bikeScript != null) {
            bikeScript.cancel();
        }
    }

    @Override
    public final void onThink() {
        BicycleActor session = new BicycleActor("grandma_bike_ride_session");
        session.bodyAnimDelay = -1L;
        session.loopEnabled = true;
        // The session starts in place only with flag 1 set and direction 1.
        session.startInPlace = this.hasFlag(1) && this.getDirection2() == 1;
        this.addTask(session, null);
        this.delay(5000L);
        this.addCallback(new ScriptStepAction(this, 1));
    }
}
