package unnamed;

import java.util.NoSuchElementException;

/**
 * Kotlin's collection helpers (CollectionUtils2's, such as throwCountOverflow) under the name their
 * callers use, with the failure of a read from an empty collection.
 */
public final class CollectionErrors extends CollectionUtils2 {
    private CollectionErrors() {
    }

    /**
     * Throws a NoSuchElementException with the message.
     */
    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
