package unnamed;

/**
 * What a custom focus enter or exit did (Compose's CustomDestinationResult): nothing, cancelled
 * the move, or sent focus elsewhere.
 */
public enum FocusRedirectResult {
    None,
    Cancelled,
    Redirected
}
