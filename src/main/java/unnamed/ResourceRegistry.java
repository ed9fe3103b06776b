package unnamed;

/**
 * The registry that each ResourceHolder2 owns, made along with the holder. No caller reads anything
 * from it yet, so it declares no members.
 */
public final class ResourceRegistry {
}
