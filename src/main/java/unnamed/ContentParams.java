package unnamed;

/**
 * The colours that ViewBridge.ComposeBlock draws its block with; the block passes them on to its
 * content lambda and compares them between compositions.
 */
public final class ContentParams {
}
