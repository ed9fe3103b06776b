/*
 * Serves two owner callbacks, chosen by kind. Kind 0 receives a name and, only for "cat_new/jump",
 * places the owner's result as a sound stream through the owner's sprite placer. Any other kind
 * takes a script, sets the cat's fish actor running and hidden in the landscape, attaches it to
 * the cat's mouth slot, then queues movement and animation commands and runs them.
 */
package unnamed;

public class OwnerCallback implements ScopeInitializer {
    public final DisposableHolder owner;
    public final int kind;
    public OwnerCallback(DisposableHolder script2, int kind) {
        this.kind = kind;
        this.owner = script2;
    }

    @Override
    public final Object invoke(Object arg) {
        int n = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        DisposableHolder owner = this.owner;
        switch (n) {
            case 0:
                String name = (String)arg;
                name.getClass();
                if (name.equals("cat_new/jump")) {
                    SpritePlacer placer = owner.getSpritePlacer();
                    SoundStream soundStream = (SoundStream) owner.result;
                    // A null result means the stream was never set: throwUninitialized reports it
                    // under the name soundScream, and the throw null after it is never reached.
                    if (soundStream != null) {
                        SpritePlacer.placeActorAt(placer, soundStream, 0.0F, 6);
                    } else {
                        AppUtilsKt.throwUninitialized("soundScream");
                        throw null;
                    }
                }
                return unitValue;
            default:
                Script script = (Script) arg;
                script.getClass();

                AppleTreeActor actor = ((CatActor) owner.getActor()).fishActor;
                actor.spine.setPlaying(true);
                actor.setVisible(false);
                SpineGaitActor.playAnimationDefault(actor, "run", true, 28);
                // Adds the fish to the landscape container, then the next statement attaches it to
                // the cat's mouth slot using the fish-to-cat scale ratio; for example, fish scale
                // 0.5 over cat scale 2 gives 0.25.
                owner.getLandscape().getContainer().addChild(actor);
                ((CatActor) owner.getActor()).spine.attachActorToSlot("mouth_slot", "mouth_slot", 0.0F, ((CatActor) owner.getActor()).fishActor.getScale() / ((CatActor) owner.getActor()).getScale(), -50.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, true, ((CatActor) owner.getActor()).fishActor);

                // Commands are enqueued in this order: a reversed go of two steps, an animation
                // command, then a reversed go with default steps. The 15000 ms delay is requested
                // before runQueue is called.
                CommandGo cmdGo = new CommandGo();
                cmdGo.stepCount = 2;
                cmdGo.reverse = true;
                owner.enqueue(cmdGo, null);
                AnimationCommand cmdAnim = new AnimationCommand();
                owner.enqueue(cmdAnim, null);
                CommandGo cmdGo2 = new CommandGo();
                cmdGo2.reverse = true;
                owner.enqueue(cmdGo2, null);

                owner.delay(15000L);

                owner.runQueue();
                return unitValue;
        }
    }
}
