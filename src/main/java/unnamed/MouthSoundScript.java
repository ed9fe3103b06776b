/*
 * Two callbacks for a dog action task, chosen by kind. Kind 0 reacts to named events and shows a
 * randomly picked bark sprite when the name is "snd". The other kind starts the meat sequence: it
 * readies the dog's meat skeleton, attaches it to the dog's mouth slot, plays a meat track, and
 * queues movement, an animation, a delay and finish on the task.
 */
package unnamed;

public final class MouthSoundScript implements ScopeInitializer {
    public final int kind;
    public final DogActionTask owner;

    public MouthSoundScript(DogActionTask dogActionTask, int kind) {
        this.kind = kind;
        this.owner = dogActionTask;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        DogActionTask dogActionTask = this.owner;
        switch (kind) {
            case 0:
                String soundName = (String) obj;
                // Any name other than "snd" is ignored. equals also means a null event name would
                // throw.
                if (soundName.equals("snd")) {
                    SpritePlacer placer = dogActionTask.getSpritePlacer();
                    DogPart.Companion.getClass();
                    String[] barkSounds = DogPart.BARK_SOUNDS;
                    DefaultRandom random = RandomGenerator.DEFAULT_INSTANCE;
                    // pickRandom draws one entry from BARK_SOUNDS for each event.
                    SpritePlacer.showSprite(placer, (String) ArrayUtil.pickRandom(barkSounds), 0.0f, 6);
                }
                return unitValue;
            default:
                AppleTreeActor meatSkeleton = ((DogPart) dogActionTask.getActor()).meatSkeleton;
                // The skeleton is set playing and running but hidden, and is added to the
                // landscape stage before it is attached to the mouth slot.
                meatSkeleton.spineObject.setPlaying(true);
                meatSkeleton.setVisible(false);
                SpineGaitActor.playAnimationDefault(meatSkeleton, "run", true, 28);
                dogActionTask.getLandscape().getStage().addChild(meatSkeleton);
                ((DogPart) dogActionTask.getActor()).spineObject.attachActorToSlot("mouth", "mouth", 0.0f, ((DogPart) dogActionTask.getActor()).meatSkeleton.getScale() / ((DogPart) dogActionTask.getActor()).getScale(), -45.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, true, ((DogPart) dogActionTask.getActor()).meatSkeleton);
                ((DogPart) dogActionTask.getActor()).setAnimation(1, "meat_track", false, false);
                // Queued on the task in this order: a reverse go of two steps, an animation
                // command, a second reverse go with the default step count, and a 15000 ms delay
                // before finish.
                CommandGo goCommand = new CommandGo();
                goCommand.stepCount = 2;
                goCommand.reverse = true;
                dogActionTask.submitScript(goCommand, null);
                dogActionTask.submitAction(new AnimationCommand(), null);
                CommandGo returnCommand = new CommandGo();
                returnCommand.reverse = true;
                dogActionTask.submitScript(returnCommand, null);
                dogActionTask.delay(15000L);
                dogActionTask.finish();
                return unitValue;
        }
    }
}
