/*
 * Script for a player action at the well. onStartRequest moves the player to nav node 33, either
 * by teleport or by a non-interruptible walk. It then queues a speech task, a move to node 2, a
 * timed behaviour and a panel animation, and connects onStepStart to the actor's index picker.
 * onStepStart plays a bucket sound for each index reported. onDispose restores the walk gait and
 * disconnects the same receiver.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaWellLocation extends ControllerScript {
    /**
     * Filled by the static initializer with two names, each built from the prefix well_bucket_ and
     * the number 1 or 2.
     */
    public static final String[] bucketSounds;

    public GrandpaWellLocation() {
        super("grandpa_well");
    }

    @Override
    public final ObjectPair2 getRenderItem(int stateIndex) {
        // Only state index 1 is accepted; any other value throws before the pair is built.
        setZone(1);
        if (stateIndex != 1) {
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
            return null;
        }

        return new ObjectPair2("well/home_out", "open_home_out");
    }

    public final void onStepStart(int index) {
        // Indexes 0 and 1 both select bucketSounds[0] and index 2 selects bucketSounds[1]; for
        // example index 2 gives 2 - 1 = 1. An index above 2 falls outside the two-entry array.
        SpritePlacer.createVillageSprite(getSpritePlacer(), (bucketSounds[index == 0 ? 0 : (index - 1)]) + ".ogg", 0.1F, 2);
    }

    @Override
    public final float getTransitionCost(final String s, final String s2) {
        float f;
        f = 0.0f;
        if (Intrinsics.areEqual(s2, "home_out")){
            f = 0.0f;
        }  else if (Intrinsics.areEqual(s2, "home_in_45")) {
            f = 0.25f;
        } else {
            f = super.getTransitionCost(s, s2);
        }
        return f;
    }

    /**
     * The receiver passed to disconnect must describe the same onStepStart target as the one
     * connected in onStartRequest.
     */
    @Override
    public final void onDispose() {
        ((Player)getActor()).setGaitName("walk");
        ((HandTrackedArenaActor)((ArenaActor)getActor())).indexPicker.disconnect(new ReceiverDispatchFunction(1, this, GrandpaWellLocation.class, "onStepStart", "onStepStart(I)V", 0, 1));
    }

    @Override
    public final void onStartRequest() {
        elapsedMillis = 0L;
        ((Player)getActor()).setGait(new SpriteMotion("well", 2));
        // When already in zone 1 the player is placed on node 33 directly; otherwise the zone is
        // requested and an immediate, non-interruptible walk to node 33 is queued first.
        if (isInZone(1)) {
            setZone(1);
            ScriptArenaActor.teleportToNode(this, 33);
        } else {
            requestZone(1);
            final DirectionHandler directionHandler;
            directionHandler = new DirectionHandler(33, null, 6);
            directionHandler.immediate = true;
            directionHandler.interruptible = false;
            addTask(directionHandler, null);
        }
        addTask(new SayCommand(this), null);
        addTask(new DirectionHandler(2, null, 6), null);
        addTask(new TaskBehavior(4), null);
        PanelScript panelScript;
        panelScript = new PanelScript((Player)getActor());
        panelScript.enabled = false;
        panelScript.animState = new ObjectPair2("well/home_in_45", "open_home_in_well");
        addTask(panelScript, null);
        // The tasks run in the order added. The step listener is connected only after the queue
        // starts.
        runQueue();
        ((HandTrackedArenaActor)((ArenaActor)getActor())).indexPicker.connect(new ReceiverDispatchFunction(1, this, GrandpaWellLocation.class, "onStepStart", "onStepStart(I)V", 0, 2));
    }

    static {
        String[] names = new String[2];
        for (int i = 0; i < 2; i++) {
            names[i] = StringConcat.appendInt(1 + i, "well_bucket_");
        }
        bucketSounds = names;
    }
}
