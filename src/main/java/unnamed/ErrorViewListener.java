package unnamed;

/**
 * Told when the user taps Retry on a list's error row.
 */
public interface ErrorViewListener {
    void onClick();
}
