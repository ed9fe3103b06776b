/*
 * Dog script marked exclusive that runs a kennel exit animation and then queues one SceneStepTask
 * toward a target x and y.
 */
package unnamed;

public final class KennelOutScript extends DogScript {
    public int side = 1;

    public KennelOutScript() {
        super("ScriptKennelOut");
        this.exclusive = true;
    }

    @Override
    public final void onStartRequest() {
        String id;
        FloatHolder x = new FloatHolder();
        x.value = (float) 75;
        FloatHolder y = new FloatHolder();
        y.value = Float.NaN;
        // Side 2 picks "kennel/out_right" with x 80 and the kennel door's y; any other side picks
        // "kennel/out_left" with x 75 and y left as NaN.
        if (this.side == 2) {
            x.value = (float) 80;
            y.value = getDog().kennel.door.y;
            id = "kennel/out_right";
        } else {
            id = "kennel/out_left";
        }
        ScriptArenaActor.runAction(this, id);
        this.addSubScript(new SceneStepTask(this, 5, x, y));
        super.startSubScripts();
    }
}
