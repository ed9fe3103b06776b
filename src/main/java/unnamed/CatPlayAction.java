/*
 * Starts a non-interruptible, exclusive partner action for the dog tail play script. On start it
 * runs a SantaGiftDropTask child toward a locked point on the actor's level, placed on the side
 * opposite the actor's direction sign.
 */
package unnamed;

public final class CatPlayAction extends InteractionPartner {
    public final DogTailPlayScript host;

    public CatPlayAction(DogTailPlayScript dogTailPlayScript) {
        super(null, dogTailPlayScript.getPartnerState());
        this.host = dogTailPlayScript;
        this.id = "DogTailPlay.Cat";
        this.interruptible = false;
        this.exclusive = true;
    }

    @Override
    public final void onStartRequest() {
        super.onStartRequest(); // InteractionPartner binds the partner activity first
        ArenaTarget target = new ArenaTarget();
        DogTailPlayScript dogTailPlayScript = this.host;
        target.direction = ((DogPart) dogTailPlayScript.getActor()).getDirection();
        // An actor with no level fails this check and throws instead of running the child.
        if (!Checks.areEqual(((DogPart) dogTailPlayScript.getActor()).getLevelId(), Constants2.NO_LEVEL)) {
            target.setLevelId(((DogPart) dogTailPlayScript.getActor()).getLevelId());
            target.lockedPosition = true;
            float worldX = ((DogPart) dogTailPlayScript.getActor()).getWorldX();
            float directionSign = ((DogPart) dogTailPlayScript.getActor()).getDirectionSign();
            // The offset scales with the actor. With worldX 1000, scale 0.5 and direction sign 1
            // the target is 1000 - 701 = 299; a sign of -1 gives 1701.
            target.setTargetX(worldX - ((DogPart) dogTailPlayScript.getActor()).getScale() * directionSign * 1402.0f);
            runChild(new SantaGiftDropTask(this, target), null);
            return;
        }
        ThrowHelpers.throwIllegalState("Check failed.");
    }
}
