package unnamed;

import rs.core.MpLoggerKt;

/**
 * A fragment's deferred action, chosen by kind; 10 is the location search menu's closing action
 * (PopupMenuHolder.pendingAction). What the menu did on closing is not in the tree; it logs the
 * item whose menu closed.
 */
public final class FragmentCallback implements NoArgAction {
    public final int kind;
    public final LocationSearchFragment fragment;
    public final PressEvent event;

    public FragmentCallback(int kind, LocationSearchFragment fragment, PressEvent event) {
        this.kind = kind;
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        MpLoggerKt.p(this.fragment.tag, "menu closed: " + this.event.entry);
        return UnitValue.INSTANCE;
    }
}
