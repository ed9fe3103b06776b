package unnamed;

/**
 * The options of a ViewBridge.ComposeBlock, passed on to its content lambda and compared between
 * compositions like its colours (ContentParams).
 */
public final class ContentOptions {
}
