package unnamed;

/**
 * A callback posted for one cache key: kind 0 cancels the bitmap load (value) that the key's last
 * holder gave up.
 */
public final class KeyedTask implements NoArgAction {
    public final int kind;
    public final String key;
    public final Object value;

    public KeyedTask(int kind, String key, Object value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        BitmapLoadTask task = (BitmapLoadTask) this.value;
        if (!task.isFinished()) {
            task.cancel();
        }
        return UnitValue.INSTANCE;
    }
}
