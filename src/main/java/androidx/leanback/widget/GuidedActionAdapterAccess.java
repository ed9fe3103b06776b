package androidx.leanback.widget;

/**
 * Reaches leanback GuidedActionAdapter's package-private group for the tree's copy of its
 * editor-action listener (unnamed.SearchActionListener, kind 0): the group fills the edited action
 * and moves on, or fills it and stays.
 */
public final class GuidedActionAdapterAccess {
    private GuidedActionAdapterAccess() {
    }

    /** The adapter group that the adapter belongs to (leanback's mGroup). */
    public static GuidedActionAdapterGroup groupOf(GuidedActionAdapter adapter) {
        return adapter.mGroup;
    }
}
