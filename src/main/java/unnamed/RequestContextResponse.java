package unnamed;

/**
 * The comments server's answer to comment/context: the hex of the top-level comment above the
 * asked comment ("root" when it is itself top level; "" when the answer has none). The int
 * constructor argument is the compiled Kotlin default-arguments mask and is not kept.
 */
public final class RequestContextResponse {
    public String rootParentHex = "";

    public RequestContextResponse(int defaults) {
    }
}
