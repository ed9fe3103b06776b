package unnamed;

/**
 * A tile of the inspector panel: a view that the panel places on one of its pages. attach adds
 * the view to a page and fills it; refreshLayout shows new weather data, refreshContent new
 * colours; release takes the view off its page. The tiles name their hooks in several ways, so each
 * hook passes on to its other names until a tile overrides one: the view (getView, getScene,
 * getDisplayObject), the attach and detach hooks (onShow/onAttach/attachListeners/attach,
 * onHide/onDetach/unbind/detach), the data hook (onRefresh, bindData, update) and the colour hook
 * (onUpdate, onStyleChanged, applyColors, updateColor).
 */
public abstract class TileBase {
    public boolean attached;
    public PhoneInspectorPanel host;

    public final PhoneInspectorPanel getHost() {
        PhoneInspectorPanel host = this.host;
        if (host == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        return host;
    }

    public final DisplayObject getDisplay() {
        return getView();
    }

    /** The panel the tile is on (the root its view hangs from). */
    public final PhoneInspectorPanel getRoot() {
        return getHost();
    }

    public final void attach(PhoneInspectorPanel host, SizedControl page) {
        this.host = host;
        this.attached = true;
        onShow();
        page.addChild(getDisplay());
        refreshLayout();
        refreshContent();
    }

    public final void release() {
        onHide();
        DisplayObject display = getDisplay();
        GroupActor parent = display.parent;
        if (parent != null) {
            parent.removeChild(display);
        }
        this.attached = false;
    }

    public final void refreshLayout() {
        onRefresh();
    }

    public final void refreshContent() {
        onUpdate();
    }

    public DisplayObject getView() {
        return getScene();
    }

    public DisplayObject getScene() {
        return getDisplayObject();
    }

    /**
     * Every tile overrides one of the view's names.
     */
    public DisplayObject getDisplayObject() {
        throw new IllegalStateException("The tile has no view");
    }

    public void onShow() {
        onAttach();
    }

    public void onAttach() {
        attachListeners();
    }

    public void attachListeners() {
        attach();
    }

    /**
     * A tile that listens to nothing has nothing to hook up or take down.
     */
    public void attach() {
    }

    public void onHide() {
        onDetach();
    }

    public void onDetach() {
        unbind();
    }

    public void unbind() {
        detach();
    }

    public void detach() {
    }

    public void onRefresh() {
        bindData();
    }

    public void bindData() {
        update();
    }

    public void update() {
    }

    public void onUpdate() {
        onStyleChanged();
    }

    public void onStyleChanged() {
        applyColors();
    }

    public void applyColors() {
        updateColor();
    }

    public void updateColor() {
    }
}
