package unnamed;

/**
 * Told each audio/video asset that is found.
 */
public interface AvListener {
    void onAsset(AvAsset avAsset);
}
