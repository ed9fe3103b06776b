/*
 * A dialog type whose single dismiss method closes the dialog.
 */
package unnamed;

public interface DismissibleDialog {
    void dismiss();
}
