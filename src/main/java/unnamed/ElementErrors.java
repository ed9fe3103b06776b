package unnamed;

import java.util.NoSuchElementException;

/**
 * The failure of a lookup that found no element.
 */
public final class ElementErrors {
    private ElementErrors() {
    }

    public static Void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
