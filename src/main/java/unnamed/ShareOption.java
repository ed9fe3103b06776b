package unnamed;

/** The window asks its host for an image from the gallery (request code 24). */
public final class ShareOption extends WindowOptions {
    public static final ShareOption INSTANCE = new ShareOption();

    private ShareOption() {
    }
}
