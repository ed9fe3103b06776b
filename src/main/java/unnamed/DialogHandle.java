/*
 * Contract for a dialog that callers can show, dismiss, query for visibility and ask for its
 * content view.
 */
package unnamed;

public interface DialogHandle {
    void dismiss();

    DialogContent getView();

    boolean isShowing();

    void show();
}
