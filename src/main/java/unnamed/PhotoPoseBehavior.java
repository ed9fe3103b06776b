package unnamed;

import java.util.Arrays;

/**
 * Runs a photo-shoot scene in which a ControllerScript actor shoots and an ExitEvent actor poses,
 * taking turns through the inherited counter. thinkingA acts only on odd counter values and
 * thinkingB only on even ones, and each increments it to hand the turn over; counter / 2 is the
 * shot number. onTick rerolls the pause, shoot and pose animation names that the next turns read,
 * and they throw if read before onTick has set them. Once shotCount shots are reached, each side
 * queues its ending and an ArenaActionHandler callback.
 */
public final class PhotoPoseBehavior extends Behavior {

    public static final String[] poseAnimNames;

    public static final String[] pauseAnimNames;

    public static final String[] sweatAnimNames;

    /**
     * Limits the fatality animation to one use per scene.
     */
    public boolean fatalityUsed;

    public boolean withPause;

    public String animNamePause;
    public String animNameShoot;
    public String animNamePose;

    public final Player grandpa;

    public final GrandmaCharacter grandma;

    public int phase;

    public PlaceType placeType;

    /**
     * Drawn once in the constructor, so the number of shots is fixed for the scene.
     */
    public final int shotCount;

    static {
        String[] poses = new String[6];
        int i = 0;
        for (int index = 0; index < 6; index++) {
            // Pose names join the prefix with the numbers 1 to 6; the pauses below use 1 to 4.
            poses[index] = StringJoin.withNumber(1 + index, "photo/pose_");
        }
        poseAnimNames = poses;
        String[] pauses = new String[4];
        for (; i < 4; i++) {
            pauses[i] = StringJoin.withNumber(1 + i, "photo/pause_");
        }
        pauseAnimNames = pauses;
        sweatAnimNames = new String[]{"mini_scene/sweat"};
    }

    public PhotoPoseBehavior(Player grandpa, GrandmaCharacter grandma) {
        super(grandpa, grandma, DisplayMode.BOTH);
        this.grandpa = grandpa;
        this.grandma = grandma;
        this.phase = 2;
        this.placeType = PlaceType.ABOVE_ROAD;
        this.shotCount = RandomProvider.current.nextInt(10, 20);
    }

    @Override
    public final void onInit() {
        grandpa.setPseudoZ(Float.NaN);
        grandma.setPseudoZ(Float.NaN);
    }

    @Override
    public final void thinkingA(ScriptArenaActor localeCharacter) {
        if (localeCharacter instanceof ControllerScript) {
            int counter = this.counter;
            // Even values are thinkingB's turn, so the shooter waits.
            if (counter % 2 == 0) {
                return;
            }
            counter++;
            setCounter(counter);
            // Shot number after the increment: counter 1 becomes 2, so shot is 1.
            int shot = this.counter / 2;
            if (shot == 0) {
                localeCharacter.enqueue(new CommandBarrier(), null);
                ScriptArenaActor.runActionInstant(localeCharacter, "photo/start");
                return;
            }
            // After shotCount shots the shooter stops and hands off with callback kind 13.
            if (shot >= shotCount) {
                localeCharacter.enqueue(new CommandBarrier(), null);
                localeCharacter.submitCallback(new ArenaActionHandler(localeCharacter, 13));
                return;
            }
            // A pause animation, when onTick chose one, plays before the shot.
            if (withPause) {
                localeCharacter.enqueue(new CommandBarrier(), null);
                String pauseName = this.animNamePause;
                if (pauseName == null) {
                    AppUtilsKt.throwUninitialized("animNamePause");
                    throw null;
                }
                ScriptArenaActor.runActionInstant(localeCharacter, pauseName);
            }
            localeCharacter.enqueue(new CommandBarrier(), null);
            Object properties = FlashToggle.PROPERTIES;
            String shootName = this.animNameShoot;
            if (shootName == null) {
                AppUtilsKt.throwUninitialized("animNameShoot");
                throw null;
            }
            // The shot is queued as a FlashToggle that carries this behaviour and the chosen shoot
            // animation.
            localeCharacter.enqueue(new FlashToggle(this, shootName), null);
            return;
        }
        // Reached for any actor that is not a ControllerScript.
        Failures.failIllegalArgument("Failed requirement.");
    }

    @Override
    public final void thinkingB(ScriptArenaActor localeCharacter) {
        if (localeCharacter instanceof ExitEvent) {
            int counter = this.counter;
            // Odd values are the shooter's turn. From counter 0 this makes it 1 with shot 0, which
            // only queues a barrier.
            if (counter % 2 != 0) {
                return;
            }
            counter++;
            setCounter(counter);
            int shot = this.counter / 2;
            if (shot == 0) {
                localeCharacter.enqueue(new CommandBarrier(), null);
                return;
            }
            // On the last turn the poser plays the three happy-dance steps and hands off with
            // callback kind 14.
            if (shot >= shotCount) {
                localeCharacter.enqueue(new CommandBarrier(), null);
                ScriptArenaActor.runActionInstant(localeCharacter, "dance/happy/start");
                ScriptArenaActor.runActionInstant(localeCharacter, "dance/happy/default");
                ScriptArenaActor.runActionInstant(localeCharacter, "dance/happy/end");
                localeCharacter.submitCallback(new ArenaActionHandler(localeCharacter, 14));
                return;
            }
            if (withPause) {
                localeCharacter.enqueue(new CommandBarrier(), null);
                String pauseName = this.animNamePause;
                if (pauseName == null) {
                    AppUtilsKt.throwUninitialized("animNamePause");
                    throw null;
                }
                ScriptArenaActor.runActionInstant(localeCharacter, pauseName);
            }
            localeCharacter.enqueue(new CommandBarrier(), null);
            String poseName = this.animNamePose;
            if (poseName == null) {
                AppUtilsKt.throwUninitialized("animNamePose");
                throw null;
            }
            ScriptArenaActor.runActionInstant(localeCharacter, poseName);
            return;
        }
        Failures.failIllegalArgument("Failed requirement.");
    }

    @Override
    public final void onTick() {
        boolean pause;
        // A pause can only be chosen once counter / 2 exceeds 1, meaning from counter 4 on, and
        // then with a 50% chance.
        if (counter / 2 > 1 && RandomProvider.current.nextFloat() < 0.5F) {
            pause = true;
        } else {
            pause = false;
        }
        withPause = pause;
        int pauseIndex;
        if (pause) {
            RandomSource defaultRandom = RandomProvider.fallback;
            String[] pauses = pauseAnimNames;
            int length = pauses.length;
            pauseIndex = RandomProvider.current.nextInt(length);
            animNamePause = pauses[pauseIndex];
        } else {
            pauseIndex = -1;
        }
        String[] poses = poseAnimNames;
        // Shoot and pose are drawn independently from the six poses, so they can be the same.
        Object shoot = ListUtils.randomElementOfVarargs(Arrays.copyOf(poses, poses.length));
        if (shoot != null) {
            animNameShoot = (String) shoot;
            Object pose = ListUtils.randomElementOfVarargs(Arrays.copyOf(poses, poses.length));
            if (pose != null) {
                animNamePose = (String) pose;
                // Without a pause pauseIndex is -1, so the override below only replaces the random
                // pose after the fourth pause.
                int poseIndex = 3;
                // The fourth pause is followed by the fourth or fifth pose.
                if (pauseIndex == 3) {
                    animNamePose = poses[!RandomProvider.current.nextBoolean() ? 4 : poseIndex];
                }
                // Each tick has a 10% chance until the fatality is used once. It then replaces
                // both names, overriding even the forced pose above.
                if (!fatalityUsed && RandomProvider.current.nextFloat() < 0.1F) {
                    fatalityUsed = true;
                    animNameShoot = "photo/fatality";
                    animNamePose = "photo/fatality";
                }
                return;
            }
            // A null draw is treated as an illegal state.
            Failures.failIllegalState("Required value was null.");
            return;
        }
        Failures.failIllegalState("Required value was null.");
    }

}
