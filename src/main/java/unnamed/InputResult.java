package unnamed;

/**
 * The three outcomes a handler can give for an input: accept, reject, or pass.
 */
public enum InputResult {
    ACCEPT,
    REJECT,
    PASS
}
