package unnamed;

/**
 * Something shown and hidden by a VisibilityEventHandler: its state tells whether it was started
 * and is shown, shouldShow whether it ought to be shown now; setVisible and show show it, and each
 * view update reaches onAlphaChanged after the visibility is reconciled.
 */
public interface VisibilityOwner {
    VisibilityState getState();

    void setVisible(boolean visible);

    void show();

    boolean shouldShow();

    void onAlphaChanged(ViewUpdate update);
}
