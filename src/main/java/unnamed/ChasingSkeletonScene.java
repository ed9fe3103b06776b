/*
 * Sets up a short dog scene with a Spine skeleton actor. onStartRequest builds and loads the
 * skeleton, starts the dog's run animation, gives the dog the skeleton's direction and the
 * landscape's level id, shifts it 100 units back against its facing, and registers a first
 * SkeletonCallback. Each onThink adds a reversed CommandGo and another callback, and the third
 * think requests the finish. The skeleton exists only after onStartRequest, so onDispose before
 * that throws.
 */
package unnamed;

import java.util.Objects;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ChasingSkeletonScene extends InteractionPartner {
    public NightArenaLandscape skeleton;
    public SpineTrackEntry trackEntry;
    /**
     * Number of onThink calls so far; the scene asks to finish exactly when it reaches 3.
     */
    public int stepCount;
    /**
     * Loop events the skeleton's script (DogSkeleton) still skips after a bite before it may pick
     * another track; it sets 2 on each bite and counts down.
     */
    public int biteCooldown;

    public ChasingSkeletonScene() {
        super("skeleton_chase", null);
        this.id = "ChasingSkeleton.Dog";
        this.keepAlive = false;
        this.interactive = true;
    }

    @Override
    public final void onDispose() {
        PhysicsBodyActor skeletonActor = this.skeleton;
        if (skeletonActor == null) {
            Checks.throwUninitialized("skeleton");
            throw null;
        }

        skeletonActor.dispose();
    }

    @Override
    public final void onStartRequest() {
        super.onStartRequest(); // InteractionPartner binds the partner activity first
        // The dog's landscape host must be non-null here; requireNonNull throws otherwise.
        NightArenaLandscape skeleton = new NightArenaLandscape(Objects.requireNonNull(this.getArenaActor().landscapeHost));
        skeleton.setName("skeleton");
        skeleton.spineDir = "halloween";
        skeleton.atlasName = "halloween";
        String[] atlasFiles = new String[]{"skeleton.skel"};
        skeleton.skeletonFiles = atlasFiles;

        skeleton.setScale(0.62499994F);
        skeleton.setInteractive(false);
        skeleton.setTimeScale(1.0F);
        skeleton.setAlpha(1.0F);
        skeleton.pinned = true;
        SettingEntry runAnimation = new SettingEntry("run");
        runAnimation.alpha = 700;
        runAnimation.value = null;
        runAnimation.label = "run";
        skeleton.addGait(runAnimation);

        skeleton.setLightFraction(0.5F);
        this.skeleton = skeleton;

        Task4 spineTask = skeleton.createLoadTask(null);

        // The scene's task list waits on the skeleton's Spine load task.
        this.addTask(new WaitingTask(spineTask), null);

        ((DogPart)getArenaActor()).startAnimation("run");
        DogPart dog =  ((DogPart)getArenaActor());
        // The dog is activated only if it has not started yet, so an already running dog is not
        // activated a second time.
        if(!dog.isStarted) ((DogPart)getArenaActor()).activate();

        ArenaActor arenaActor = getArenaActor();
        dog = (DogPart) arenaActor;
        PhysicsBodyActor skeletonActor = this.skeleton;

        if(skeletonActor == null) {
            Checks.throwUninitialized("skeleton");
            throw null;
        }

        dog.setDirection(skeletonActor.getDirection());

        arenaActor = getArenaActor();
        dog = (DogPart) arenaActor;
        arenaActor = getArenaActor();

        VillageArena landscape = arenaActor.landscapeHost;
        landscape.getClass();
        dog.setLevelId(landscape.landscapeTracker.info.levelId);
        ((DogPart)getArenaActor()).autoDirection = false;
        ((DogPart)getArenaActor()).updateWorldXForDirection();

        arenaActor = getArenaActor();
        dog = (DogPart) arenaActor;
        // Moves the dog 100 units against its facing: with direction sign 1 and world x 500 it
        // ends at 400, with sign -1 at 600.
        dog.setWorldX(dog.getWorldX() - ((DogPart)getArenaActor()).getDirectionSign() * 100.0F);

        this.addCallback(new SkeletonCallback(this, 0));
    }

    @Override
    public final void onThink() {
        this.stepCount++;
        CommandGo command = new CommandGo();
        command.reverse = true;
        this.addCommand(command, null);

        this.addCallback(new SkeletonCallback(this, 1));

        if (this.stepCount == 3) {
            this.requestFinishWith(null);
        }
    }
}
