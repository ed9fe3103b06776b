package unnamed;

/**
 * A step of the dog's abduction by the UFO (AbductionScript). Kind 1 runs between the dog's
 * "start_1" and "start_2" clips, as the beam lifts it: the dog is off the ground (flying, which
 * the abduction endings lower again, ActionLambda2 kinds 11/12). Kind 0 hears the end of the
 * UFO's flight away: the abduction has happened (flagged).
 */
public final class AbductionCallback implements ScopeInitializer {
    public final AbductionScript scene;
    public final int kind;

    public AbductionCallback(AbductionScript scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 1) {
            this.scene.actor.flying = true;
        } else {
            this.scene.flagged = true;
        }
        return UnitValue.INSTANCE;
    }
}
