package unnamed;

/**
 * A message that a snackbar host shows (material3's SnackbarData): what it shows and how long
 * (getVisuals), and dismiss, which takes it off the host (when its time is up, or by the
 * accessibility dismiss action).
 */
public interface Destination {
    SnackbarVisuals getVisuals();

    void dismiss();
}
