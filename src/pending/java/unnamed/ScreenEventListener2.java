package unnamed;

public final class ScreenEventListener2 implements EventHandler5 {
    public final int $id;
    public final TopBarBase topBar;

    public ScreenEventListener2(TopBarBase topBarBase, int i) {
        TopBarBase this_ = topBarBase;
        int i2 = i;
        this.$id = i2;
        this.topBar = this_;
    }

    @Override
    public final void onEvent(Object it) {
        int i = this.$id;
        // Id 0 forwards every event; other ids lay out only while the top bar is not disposed.
        switch (i) {
            case 0:
                this.topBar.handleChange();
                break;
            default:
                if (!this.topBar.disposed) {
                    this.topBar.layout();
                    break;
                }
                break;
        }
    }
}
