/*
 * Immutable holder for a save source plus two flags, one marking preview saves and one marking
 * final saves.
 */
package unnamed;

public final class SaveOptions {
    public final boolean isFinal;
    public final boolean isPreview;
    public final SaveSource source;

    public SaveOptions(SaveSource source2, boolean isPreview2, boolean isFinal2) {
        this.source = source2;
        this.isPreview = isPreview2;
        this.isFinal = isFinal2;
    }
}
