package unnamed;

public final class CatPlayAction extends InteractionPartner {
    public final DogTailPlayScript host;

    public CatPlayAction(DogTailPlayScript dogTailPlayScript) {
        super(null, dogTailPlayScript.getScene());
        this.host = dogTailPlayScript;
        this.debugName = "DogTailPlay.Cat";
        // This action cannot be interrupted and runs exclusively.
        this.interruptible = false;
        this.exclusive = true;
    }

    @Override
    public final void onStartRequest() {
        super.onStartRequest(); // InteractionPartner binds the partner activity first
        ArenaTarget target = new ArenaTarget();
        DogTailPlayScript dogTailPlayScript = this.host;
        target.direction = ((CharacterActor) dogTailPlayScript.getActor()).getDirection();
        // The actor must be on a level. Otherwise the check fails and nothing is started.
        if (!Checks.areEqual(((CharacterActor) dogTailPlayScript.getActor()).getLevelId(), Constants2.NO_LEVEL)) {
            target.setLevelId(((CharacterActor) dogTailPlayScript.getActor()).getLevelId());
            target.lockedPosition = true;
            float worldX = ((CharacterActor) dogTailPlayScript.getActor()).getWorldX();
            float directionSign = ((CharacterActor) dogTailPlayScript.getActor()).getDirectionSign();
            // The target is 1402 units behind the actor, scaled by size. For example, x 5000, size
            // 0.5 and sign 1 give 4299.
            target.setTargetX(worldX - ((CharacterActor) dogTailPlayScript.getActor()).getSizeFactor() * directionSign * 1402.0f);
            runChild(new SantaGiftDropTask(this, target), null);
            return;
        }
        ThrowHelpers.throwIllegalState("Check failed.");
    }
}
