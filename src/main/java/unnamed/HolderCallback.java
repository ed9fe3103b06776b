package unnamed;

/**
 * The callback a kind-21 SceneHolder keeps as its target: the holder it points back at and its
 * kind.
 */
public final class HolderCallback {
    public final SceneHolder holder;
    public final int kind;

    public HolderCallback(SceneHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
