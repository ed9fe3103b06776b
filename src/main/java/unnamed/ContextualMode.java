package unnamed;

/**
 * The tree's base for action modes (appcompat's ActionMode): a mode keeps its title-optional hint
 * in titleOptionalHint, and takes title and subtitle resources through setTitleResource and
 * setSubtitleResource.
 */
public abstract class ContextualMode extends androidx.appcompat.view.ActionMode {
    /** Whether the title may be left out when space is short; see setTitleOptionalHint. */
    public boolean titleOptionalHint;

    public abstract void setTitleResource(int resId);

    public abstract void setSubtitleResource(int resId);

    @Override
    public void setTitle(int resId) {
        setTitleResource(resId);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitleResource(resId);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
    }

    @Override
    public boolean getTitleOptionalHint() {
        return this.titleOptionalHint;
    }
}
