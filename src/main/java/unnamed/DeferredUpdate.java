package unnamed;

/**
 * A landscape card footer update that LandscapeCardCallback posts to the list while the
 * RecyclerView computes a layout (adapter changes are refused then), to run right after it:
 * kind 17 shows the comments loading state and refreshes the footer, kind 16 stores the footer
 * message (no refresh, as the direct path does).
 */
public final class DeferredUpdate implements Runnable {
    public final int kind;
    public final LandscapeCardFragment fragment;
    public final Object value;

    public DeferredUpdate(int kind, LandscapeCardFragment fragment, Object value) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        FooterViewAdapter footer = this.fragment.getFooterAdapter();
        switch (this.kind) {
            case 17:
                footer.state = (ActionState) this.value;
                footer.notifyDataSetChanged();
                return;
            default:
                footer.title = (String) this.value;
                return;
        }
    }
}
