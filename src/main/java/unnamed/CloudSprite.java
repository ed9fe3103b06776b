package unnamed;

/**
 * The clouds' drift speed by cloud density, as the Halloween watcher times its zombie hands by it
 * (HalloweenWatcher.recalculateInterval: 2.5 s over the speed). The speed table is not in the
 * tree; it holds one plain speed, 1, at every density.
 */
public final class CloudSprite {
    public static final KeyframeInterpolator speedByDensity = KeyframeInterpolator.ofFloat(1.0f, 1.0f);

    private CloudSprite() {
    }
}
