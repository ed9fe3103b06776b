package unnamed;

/**
 * App-wide helpers under one name: Kotlin's collection helpers (CollectionUtils2's, such as
 * listOf).
 */
public final class AppHelpers extends CollectionUtils2 {
    private AppHelpers() {
    }
}
