package unnamed;

/**
 * A landscape item that the organizer opens (its details) as soon as it shows, with the comment
 * to show there and its domain.
 */
public final class InitialLandscape {
    public LandscapeViewItem item;
    public String commentHex;
    public String domain;
}
