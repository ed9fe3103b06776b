package unnamed;

/**
 * Told the outcome of an emoji font load: the metadata built from the font, or the failure.
 */
public interface FontMetadataCallback {
    void onLoaded(MultiPanelController metadata);

    void onFailed(Throwable throwable);
}
