package unnamed;

/**
 * Selection-change callback for the leanback fragment. variant picks one of three reactions.
 */
public final class LeanbackEventHandler {
    public final androidx.leanback.app.GuidedStepSupportFragment browseFragment;
    public final int variant;

    public LeanbackEventHandler(androidx.leanback.app.GuidedStepSupportFragment browseFragment, int variant) {
        this.variant = variant;
        this.browseFragment = browseFragment;
    }

    public void onSelectionChanged(ItemState itemState) {
        int variant = this.variant;
        androidx.leanback.app.GuidedStepSupportFragment browseFragment = this.browseFragment;
        switch (variant) {
            case 1:
                ((GuidedStepBase) browseFragment).onGuidedActionClicked(itemState);
                androidx.leanback.widget.GuidedActionsStylist widget = browseFragment.getGuidedActionsStylist();
                // Variant 1 collapses the expanded action (through
                // isExpanded()/getActionsGridView()/collapseAction(true)) when one is expanded.
                // When none is, it only null-checks itemState.
                if (widget.isExpanded()) {
                    if (widget != null && widget.getActionsGridView() != null) {
                        widget.collapseAction(true);
                        return;
                    }
                    return;
                }
                itemState.getClass();
                return;
            case 2:
                ((GuidedStepBase) browseFragment).onGuidedActionClicked(itemState);
                return;
            default:
                androidx.leanback.widget.GuidedActionsStylist widget2 = browseFragment.getGuidedActionsStylist();
                // The default variant acts only when no expand transition runs (t == null ->
                // !isInExpandTransition()). Note that widget2 is dereferenced before its null check.
                if (!widget2.isInExpandTransition()) {
                    if (widget2 != null && widget2.getActionsGridView() != null) {
                        widget2.collapseAction(true);
                    }
                    return;
                }
                return;
        }
    }
}
