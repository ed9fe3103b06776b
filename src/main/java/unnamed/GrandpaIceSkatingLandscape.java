package unnamed;

import java.util.Arrays;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Winter-only script in which grandpa skates 8 to 10 random figures, then leaves.
 */
public final class GrandpaIceSkatingLandscape extends ControllerScript {
    public static final String[] ANIMATION_TRACKS = {"skates/skating", "skates/skating2", "skates/toe_loop", "skates/lastochka"};
    public final Lazy spineLazy;
    public int loopCount;
    public int maxLoops;

    public GrandpaIceSkatingLandscape() {
        super("grandpa_ice_skating");
        LambdaDispatcher2 initializer = new LambdaDispatcher2(this, 21);
        this.spineLazy = new Lazy(initializer);

        this.enabled = true;
    }

    /**
     * The skating figures (ANIMATION_TRACKS) that the grandpa's skeleton has; empty while it has
     * none of them, so the scene is offered only to a grandpa who can skate.
     */
    public final java.util.List<String> getSpineState() {
        java.util.ArrayList<String> figures = new java.util.ArrayList<>();
        Player grandpa = (Player) getActor();
        for (String name : ANIMATION_TRACKS) {
            if (grandpa.spineObject.getState().hasAnimation(name)) {
                figures.add(name);
            }
        }
        return figures;
    }

    /**
     * Checks if the script enabling conditions are met.
     */
    @Override
    public final boolean isAvailable() {
        // Requires both a non-empty spine state and the winter season.
        return !getSpineState().isEmpty() && AppUtilsKt.equalsNullSafe(getSeason(), "winter");
    }

    /**
     * Handles landscape events.
     *
     * @param event The event code.
     * @return `true` if the event was handled; `false` otherwise.
     */
    @Override
    public final boolean isStaticTrack(String event) {
        // No events are handled.
        return false;
    }

    @Override
    public final void onDispose() {
        // Dispose of all sound players
        ((KeyedItemRegistry) ((SkateSoundPlayer) spineLazy.getValue()).soundPlayers.getValue()).dispose();
    }

    /**
     * Starts the ice skating sequence.
     */
    @Override
    public final void onStartRequest() {
        SkateSoundPlayer skateSoundPlayer = (SkateSoundPlayer) spineLazy.getValue();
        skateSoundPlayer.loadSounds();

        DefaultRandom randomInstance = RandomGenerator.DEFAULT_INSTANCE;
        IntRange range = new IntRange(8, 10, 1);
        // Loop count target is drawn once per scene start from 8..10 with step 1.
        maxLoops = FlowBuilder.randomInt(range);

        Player spineObject = (Player) getActor();
        spineObject.setClothSkin("cloth/sport2");

        // Comparing null with "jump" never matches, so this branch is never taken and the else
        // branch always runs.
        if (AppUtilsKt.equalsNullSafe(null, "jump")) {
            ArenaActor arenaActor = (ArenaActor) getArena().arena.getActor();
            arenaActor.updateScene();

            Vector2 point = getNavigation().getNode(18).position;
            float[] values = point.values;

            getArena().setWorldX(values[0] + 80f);
            getArena().setWorldZ(values[1] + 50f);

            SpineTrackEntry skate = getArena().setAnimation(
                    0,
                    "skates/lastochka",
                    false,
                    false
            );
            setZone(1);
            if (skate != null) {
                // Frame 220 is converted to seconds so the figure starts midway.
                skate.setTrackTime(SpineTrackEntry.Companion.frameToSeconds(220));
            } else {
                throw new IllegalStateException("Required value was null.");
            }
        } else {
            // Set up initial states based on conditions
            if (hasFlag(1)) {
                ScriptArenaActor.teleportToNode(this, 18);
                setZone(2);
            } else {
                setZone(2);
                submitAction(new WalkLoop(3), null);
                submitAction(new WalkLoop(18), null);
            }
            // The skate skin is swapped in through the queue so it changes only after the walk,
            // just before the start animation.
            submitCallback(host -> {
                ((Player) getActor()).setClothSkin("cloth/skate");
                return null;
            });
            submitAction(new AnimationCommand(skateSoundPlayer, "skates/start"), null);
        }
    }

    /**
     * Initiates the next skating track.
     */
    @Override
    public final void onThink() {
        // After the last loop, the end sequence is queued and finish() is called, so no further
        // tracks are chosen.
        if (loopCount >= maxLoops) {
            // End the skating sequence
            if (!getLandscape().getPig().isBusy()) {
                // Random chance to push Pig Judge scene
                if (RandomGenerator.PROVIDER.nextFloat2() < 0.5f) {
                    getLandscape().getPig().runScript(new PigJudgeScene(), null);
                }
            }
            // Queue end animation and the closing actions
            submitAction(new AnimationCommand((SkateSoundPlayer) spineLazy.getValue(), "skates/end"), null);
            submitAction(new WalkLoop(2), null);
            submitAction(new TaskBehavior(4), null);
            submitAction(createHomeInCommand(), null);
            finish();
            return;
        }

        // Increment loop count and play next random animation
        loopCount++;
        // A copy is passed so the shared track table cannot be altered through the call.
        String track = (String) ArrayUtil.randomElement(Arrays.copyOf(ANIMATION_TRACKS, 4));
        if (track != null) {
            submitAction(new AnimationCommand((SkateSoundPlayer) spineLazy.getValue(), track), null);
        } else {
            throw new IllegalStateException("Required value was null.");
        }
    }
}
