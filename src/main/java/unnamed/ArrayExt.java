package unnamed;

/**
 * Kotlin's collection and number helpers (CollectionUtils2's, such as roundToInt) under the name
 * their callers use.
 */
public final class ArrayExt extends CollectionUtils2 {
    private ArrayExt() {
    }
}
