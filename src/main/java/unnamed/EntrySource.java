package unnamed;

/**
 * The source a MappedEntry is built from.
 */
public interface EntrySource {
}
