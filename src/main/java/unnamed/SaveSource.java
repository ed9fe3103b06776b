package unnamed;

/**
 * Where a save (SaveOptions.source) comes from. SaveOptions, which only holds it, is its sole
 * user, and nothing in the tree reads a member of it, so it declares none.
 */
public final class SaveSource {
}
