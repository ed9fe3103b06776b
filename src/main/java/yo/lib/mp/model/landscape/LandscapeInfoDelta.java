/*
 * Records which parts of one LandscapeInfo changed: all of it, or only its manifest. isThreadCopy
 * travels along with these flags but does not count as a change.
 */
package yo.lib.mp.model.landscape;

/**
 * What changed in a landscape info since its last change event.
 */
public final class LandscapeInfoDelta {
    private final LandscapeInfo info;
    private boolean all;
    private boolean manifest;
    private boolean isThreadCopy;

    public LandscapeInfoDelta(LandscapeInfo info) {
        this.info = info;
    }

    public final LandscapeInfo getInfo() {
        return info;
    }

    public final boolean getAll() {
        return all;
    }

    public final void setAll(boolean value) {
        all = value;
    }

    public final boolean getManifest() {
        return manifest;
    }

    public final void setManifest(boolean value) {
        manifest = value;
    }

    public final boolean isThreadCopy() {
        return isThreadCopy;
    }

    public final void setThreadCopy(boolean value) {
        isThreadCopy = value;
    }

    /**
     * False when only isThreadCopy is set; a delta with neither flag reports nothing modified.
     */
    public final boolean isModified() {
        return all || manifest;
    }
}
