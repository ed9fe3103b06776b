package unnamed;

/**
 * The standing cat's track picks (DogBehavior kind 1, onThink: four picks weighted 0.2 each by
 * GradientBuilder). They are the cat's four "walk/tracks/" animations: kind 0 submits the tail
 * behaviour (DogBehavior kind 0, which plays "walk/tracks/tail"), kind 1 the sniff behaviour
 * (DogBehavior kind 9, "walk/tracks/sniff"); no other caller builds those two kinds. Kinds 2 and 3
 * play the cat's two look tracks once, "walk/tracks/look_face" and "walk/tracks/look_around" (as
 * CatDrinkMilkScene plays them), which have no behaviour kind of their own. The submitted
 * behaviours keep their constructor's repeat chance. Since all four weights are equal, which kind
 * holds which pick does not change how often each runs.
 */
public final class TrackAction implements NoArgAction {
    public final DogBehavior target;
    public final int kind;

    public TrackAction(DogBehavior behavior, int kind) {
        this.kind = kind;
        this.target = behavior;
    }

    @Override
    public final Object invoke() {
        DogBehavior behavior = this.target;
        switch (this.kind) {
            case 0:
                behavior.submitScript(new DogBehavior(0), null);
                break;
            case 1:
                behavior.submitScript(new DogBehavior(9), null);
                break;
            case 2:
                ScriptArenaActor.runActionInstant(behavior, "walk/tracks/look_face");
                break;
            default:
                ScriptArenaActor.runActionInstant(behavior, "walk/tracks/look_around");
                break;
        }
        return UnitValue.INSTANCE;
    }
}
