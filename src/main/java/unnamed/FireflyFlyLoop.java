/*
 * Runs one flying leg of a Butterfly actor as a named move action with a duration. doStart picks
 * the destination, either a fixed distance ahead in the facing direction or off screen, then
 * starts random looping animations on spine tracks 1 and 2. For fireflies it also starts a light
 * track at a random frame. doFinish empties the same tracks, so each start is paired with a
 * cleanup on finish.
 */
package unnamed;

import java.util.Arrays;

import rs.lib.mp.spine.SpineTrackEntry;

public final class FireflyFlyLoop extends MoveAction2 {
    public final Butterfly arena;
    public float startTime;
    public final int trackIndex;
    public int lastFrame;
    /**
     * How far to fly before the flight ends (to land or turn, Butterfly.onThink); NaN flies off
     * screen (the butterfly then ends, DispatchingLambda 4), as the bug's walk (BugWalkLoop).
     */
    public float targetHeight = Float.NaN;

    public FireflyFlyLoop(Butterfly arena, float duration) {
        super("fly_loop", duration);
        this.arena = arena;
        this.trackIndex = -1;
        this.startTime = Float.NaN;
    }

    @Override
    public final void doFinish() {
        // Track 1 is always emptied; track 2 only while a suffix animation is recorded, and the
        // suffix is reset so a later finish does not empty it again.
        super.doFinish();
        Butterfly arena = this.arena;
        ((InsectActor)arena.getActor()).setEmptyTrack(0.0F, 1);
        if (arena.trailSuffix != null) {
            arena.trailSuffix = null;
            ((InsectActor)arena.getActor()).setEmptyTrack(0.0F, 2);
        }
        InsectType type = ((InsectActor)arena.getActor()).getKind();
        if (type == InsectType.FIREFLY) {
            InsectActor spineArena = (InsectActor)arena.getActor();
            // Track 3 is emptied only for fireflies, the same kind for which doStart plays the
            // light track.
            spineArena.setEmptyTrack(0.0F, 3);
        }
    }

    @Override
    public final void doStart() {
        InsectActor insect = (InsectActor) this.arena.getActor();
        if (Float.isNaN(this.targetHeight)) {
            this.targetName = "offscreen";
        } else {
            // Distance is signed by facing; for example at worldX 200, a direction sign of -1 and
            // targetHeight 50, targetX becomes 150.
            this.targetX = insect.getWorldX() + DirectionUtils.directionSign(insect.getDirection()) * this.targetHeight;
        }
        // The inherited target fields are set first, so they are already in place when the base
        // start runs.
        super.doStart();
        this.playRandomAnimation();
        Butterfly arena = this.arena;
        InsectType type = ((InsectActor)arena.getActor()).getKind();
        if (type == InsectType.FIREFLY) {
            SpineTrackEntry entry = arena.playRandomLightTrack();
            int frameCount = entry.getFrameCount();
            // Picks a random frame index below frameCount, so the light loop does not always begin
            // at its first frame.
            int randomFrame = RandomGenerator.generator.nextInt(frameCount);
            entry.setFrame(randomFrame);
        }
    }

    public final void playRandomAnimation() {
        Butterfly arena = this.arena;
        InsectType type = ((InsectActor)arena.getActor()).getKind();
        String[] pool;
        // Chooses by enum ordinal, so reordering InsectType changes which pool each kind gets.
        switch (type.ordinal()) {
            case 1:
                pool = SpineTrailActor.mothTrailNames;
                break;
            case 2:
                pool = SpineTrailActor.fireflyTrailNames;
                break;
            default:
                pool = SpineTrailActor.trailVariants;
                break;
        }

        // Each pool is copied before being passed, so the static name arrays are never handed to
        // the helper directly.
        Object choice = ListUtils.randomElementOfVarargs((Object[])Arrays.copyOf(pool, pool.length));
        // If no name is chosen, the failure is raised and the method returns before trailName or
        // any track is touched.
        if (choice == null) {
            Failures.illegalState("Required value was null.");
            return;
        }
        arena.trailName = (String) choice;
        // The old suffix is cleared before a new one is chosen, so a failed suffix pick leaves
        // none recorded for doFinish to clean up.
        arena.trailSuffix = null;

        String[] suffixPool;
        if (((InsectActor)arena.getActor()).getKind() == InsectType.FIREFLY) {
            suffixPool = SpineTrailActor.yFireflyTrailNames;
        } else {
            suffixPool = SpineTrailActor.yTrailNames;
        }

        Object suffixChoice = ListUtils.randomElementOfVarargs((Object[])Arrays.copyOf(suffixPool, suffixPool.length));
        if (suffixChoice == null) {
            Failures.illegalState("Required value was null.");
            return;
        }
        arena.trailSuffix = (String) suffixChoice;

        // The suffix animation goes on track 2 and the trail on track 1, the two tracks doFinish
        // empties.
        SpineGaitActor.playAnimation((InsectActor)arena.getActor(), 2, (String)suffixChoice, true, false, 0.0F, 0.0F, 120);
        SpineTrackEntry entry = SpineGaitActor.playAnimation((InsectActor)arena.getActor(), 1, arena.trailName, true, false, 0.0F, 0.0F, 120);
        SignalDispatcher onEvent = entry.getOnEvent();
        // Only the track-1 entry gets an event listener; the track-2 entry returned above is not
        // kept.
        ActionHandler handler = new ActionHandler(this, 0);
        onEvent.add(handler);
    }
}
