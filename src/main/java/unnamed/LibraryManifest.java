package unnamed;

/**
 * A library's manifest, found by its namespace (the library's package).
 */
public interface LibraryManifest {
    String namespace();
}
