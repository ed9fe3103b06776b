package unnamed;

/**
 * The options a MappedEntry is built with.
 */
public interface EntryOptions {
}
