/*
 * Builds a row of lantern sprites and keeps a wind sway force in step with a wind model. The
 * constructor adds one sprite per index in the given range, all at the group's distance. While
 * attached, the group listens to the wind model's speed signal and stops on detach; updateLanterns
 * recomputes the force and has each lantern sprite update its angle.
 */
package unnamed;

public final class WindLanternGroup extends LandscapePart {
    public final WindModel windModel;
    public float windForce;

    public WindLanternGroup(int startIndex, int count, float distance, WindModel windModel) {
        super(null, 3);
        this.windModel = windModel;
        setDistance(distance);

        int from = startIndex;
        int to = count + startIndex;
        for (int i = from; i < to; i++) {
            // Sprite names are "lantern" followed by the index, so indexes start at startIndex.
            String name = StringConcat.appendInt(i, "lantern");
            addChild2(new unnamed.EggHuntLampsSprite(name, distance));
        }
    }

    @Override
    public final void onAttachShallow() {
        // Force is set before subscribing, so lanterns have a value before the first speed change.
        this.windForce = this.computeWindSway();
        Signal signal = this.windModel.speedSignal;
        ReceiverFunction ref = new ReceiverFunction(1, this,
                unnamed.WindLanternGroup.class, "onWindSpeedChange", "onWindSpeedChange(Ljava/lang/Object;)V", 0, 20);
        signal.connect(ref);
    }

    @Override
    public final void onDetachHook() {
        Signal signal = this.windModel.speedSignal;
        ReceiverFunction ref = new ReceiverFunction(1, this,
                unnamed.WindLanternGroup.class, "onWindSpeedChange", "onWindSpeedChange(Ljava/lang/Object;)V", 0, 21);
        signal.disconnect(ref);
    }

    public final float computeWindSway() {
        DoubleVector wind = this.windModel.current;
        float speed = wind.speed;
        // Speed is clamped to the range -8 to 8 before use.
        if (Math.abs(speed) > 8.0f) {
            speed = speed > 0.0f ? 8.0f : -8.0f;
        }

        float force = 3.0f * speed;
        // Force is 3 times speed times its magnitude, keeping the sign: speed 5 gives 75, speed
        // -10 is clamped to -8 and gives -192.
        return Math.abs(speed) * force;
    }

    public final void updateLanterns() {
        this.windForce = this.computeWindSway();
        int n = this.children.size();
        for (int i = 0; i < n; i++) {
            Object item = this.children.get(i);
            unnamed.BaseScene child = (unnamed.BaseScene) item;
            // Children that are not lantern sprites are skipped.
            if (child instanceof unnamed.EggHuntLampsSprite) {
                ((unnamed.EggHuntLampsSprite) child).updateLampAngle();
            }
        }
    }
}
