package unnamed;

/**
 * The type of the host's slot for the media session controller (AuthorLandscapeState.mediaSessionController). No file of the tree makes one
 * or reads the slot, so it has no members.
 */
public final class MediaSessionController {
}
