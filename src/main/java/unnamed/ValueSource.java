package unnamed;

/**
 * A value holder that can be read (Compose's State).
 */
public interface ValueSource {
    Object getValue();
}
