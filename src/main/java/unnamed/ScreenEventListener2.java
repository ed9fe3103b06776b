package unnamed;

public final class ScreenEventListener2 implements EventHandler5 {
    public final int $id;
    public final SkinnedContainer topBar;

    public ScreenEventListener2(SkinnedContainer topBarBase, int i) {
        SkinnedContainer this_ = topBarBase;
        int i2 = i;
        this.$id = i2;
        this.topBar = this_;
    }

    @Override
    public final void onEvent(Object it) {
        int i = this.$id;
        // Id 0 (the overlay changed) updates the clip state; other ids (the content's size changed)
        // lay out again only while the container is not disposed.
        switch (i) {
            case 0:
                this.topBar.updateClipState();
                break;
            default:
                if (!this.topBar.isDisposed()) {
                    this.topBar.scheduleValidation();
                    break;
                }
                break;
        }
    }
}
