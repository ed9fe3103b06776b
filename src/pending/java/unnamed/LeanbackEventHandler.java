package unnamed;

/**
 * Selection-change callback for the leanback fragment. variant picks one of three reactions.
 */
public final class LeanbackEventHandler {
    public final androidx.leanback.app.a browseFragment;
    public final int variant;

    public LeanbackEventHandler(androidx.leanback.app.a browseFragment, int variant) {
        this.variant = variant;
        this.browseFragment = browseFragment;
    }

    public void onSelectionChanged(ItemState itemState) {
        int variant = this.variant;
        androidx.leanback.app.a browseFragment = this.browseFragment;
        switch (variant) {
            case 1:
                browseFragment.m(itemState);
                androidx.leanback.widget.a widget = browseFragment.c;
                // Variant 1 calls a(true) only when s is set and b is present. When s is null it
                // only null-checks itemState.
                if (widget.s != null) {
                    if (widget != null && widget.b != null) {
                        widget.a(true);
                        return;
                    }
                    return;
                }
                itemState.getClass();
                return;
            case 2:
                browseFragment.m(itemState);
                return;
            default:
                androidx.leanback.widget.a widget2 = browseFragment.c;
                // The default variant acts only when t is null. Note that widget2 is dereferenced
                // before its null check.
                if (widget2.t == null) {
                    if (widget2 != null && widget2.b != null) {
                        widget2.a(true);
                    }
                    return;
                }
                return;
        }
    }
}
