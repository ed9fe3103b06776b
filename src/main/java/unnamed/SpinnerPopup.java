package unnamed;

/**
 * The popup of a spinner (AppCompat's AppCompatSpinner.SpinnerPopup): a list popup that is shown
 * with the spinner's text direction and alignment.
 */
public interface SpinnerPopup extends ListPopup {
    void showPopup(int textDirection, int textAlignment);

    /** showPopup under the name the drag-to-open forwarder (PopupTextNode) calls. */
    default void notifySelected(int textDirection, int textAlignment) {
        showPopup(textDirection, textAlignment);
    }

    /** showPopup under the name the spinner's layout listener calls. */
    default void show(int textDirection, int textAlignment) {
        showPopup(textDirection, textAlignment);
    }
}
