package unnamed;

/**
 * Script for the dog eating a sausage, bound to a DogPart view at scale 120. onBind prepares the
 * mouth slot, and onTick picks the food for the next eating step. thinkingA queues the dog's
 * actions and thinkingB queues those of the LandscapeActor2 that walks to the animal. Each then
 * sets a state listener with its own code, 3 or 4.
 */
public final class DogSausageScript extends DogEatingAnimal {
    public DogSausageScript(Player player, DogPart view) {
        super("dog_eats_sausage", player, view, view.getLevelId());
        this.scale = 120.0F;
    }

    @Override
    public void onBind() {
        DogPart view = this.view;
        view.spine.setAttachment("mouth", "");
        view.setMouthSlotVisible(true);
    }

    @Override
    public void onTick() {
        FoodKind step = DogEatingAnimal.pickFood();
        // getClass throws if pickFood returns null, so eatStep is never set to null.
        step.getClass();
        this.eatStep = step;
    }

    @Override
    public void thinkingA(ScriptArenaActor character) {
        if(character instanceof ScriptArenaActor) {
            character.submitAction(new TaskBehavior(3), null);
            // The whistle runs only while bit 0 of the actor's flags is clear.
            if((character.flags & 1) == 0) {
                ScriptArenaActor.runActionInstant(character, "dog/whistle");
            }
            this.buildDogEatScript(character);
            // The barrier sits between the eating script and the trailing task. The listener set
            // after it uses code 3.
            character.submitAction(new CommandBarrier(), null);
            character.submitAction(new TaskBehavior(3), null);
            character.setStateListener(new ArenaActionHandler(character, 3));
            return;
        }
        // A null actor fails the instanceof test and ends here with "Failed requirement.".
        Platform.throwIllegalArgument("Failed requirement.");
    }

    @Override
    public void thinkingB(ScriptArenaActor character) {
        // Only a LandscapeActor2 is accepted. It is posed standing and walks to the animal before
        // its eating script is built.
        if(character instanceof LandscapeActor2) {
            ((LandscapeActor2)character).goTo(CatPose.STAND);
            character.submitAction(new ActionTask("walk"), null);
            character.submitScript(new GoTargetAnimalTask(new ScriptedLevel(this)), null);
            this.buildGrandpaEatScript(character);
            character.submitAction(new CommandBarrier(), null);
            character.setStateListener(new ArenaActionHandler(character, 4));
            return;
        }
        AssertUtils.fail(character, "not ScriptDog, s=");
    }
}
