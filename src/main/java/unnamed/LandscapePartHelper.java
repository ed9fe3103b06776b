package unnamed;

/**
 * Helpers for landscape parts.
 */
public final class LandscapePartHelper {

    /**
     * An attached part is detached and attached again, so that a changed parallax distance places
     * its display object anew.
     */
    public static void reattach(BaseScene part) {
        if (!part.attached) {
            return;
        }
        part.detach();
        part.attach();
    }
}
