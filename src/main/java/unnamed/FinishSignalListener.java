/*
 * One-shot listener on a texture atlas load task's finish signal. It passes the finished task,
 * together with its index and payload, to WalkingHorsesPart.finishSourceLoad.
 */
package unnamed;

public final class FinishSignalListener implements EventHandler5 {
    public final TextureAtlasLoadTask target;
    public final WalkingHorsesPart host;
    public final int index;
    public final SceneHolder payload;

    public FinishSignalListener(TextureAtlasLoadTask target, WalkingHorsesPart host, int index, SceneHolder payload) {
        this.target = target;
        this.host = host;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void onEvent(Object arg) {
        TextureAtlasLoadTask target = this.target;
        Signal finishSignal = target.onFinishSignal;
        // Detached before forwarding, so finishSourceLoad runs once per registration even if the
        // signal fires again.
        finishSignal.removeListener(this);
        host.finishSourceLoad(index, target, payload);
    }
}
