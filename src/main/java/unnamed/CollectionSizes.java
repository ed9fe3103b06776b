package unnamed;

/**
 * Kotlin's collection size helpers (CollectionUtils2's, such as sizeOrDefault) under the name
 * their callers use.
 */
public final class CollectionSizes extends CollectionUtils2 {
    private CollectionSizes() {
    }
}
