package unnamed;

/**
 * What a snackbar shows (material3's SnackbarVisuals), as far as its host reads it: the label of
 * its action (null when it has none) and how long it stays.
 */
public interface SnackbarVisuals {
    String getActionLabel();

    SnackbarDuration getDuration();
}
