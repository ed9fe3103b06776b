package unnamed;

/**
 * The value that CoverImageLoader's case 5 captures (its L$1); that case's body never reads it, and
 * nothing in the tree makes one.
 */
public final class DeferredSource {
}
