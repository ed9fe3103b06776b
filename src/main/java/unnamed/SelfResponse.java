package unnamed;

/**
 * The comments server's answer to commenter/self: the signed-in commenter, or null when the
 * answer names none.
 */
public final class SelfResponse {
    public CommenterInfo commenter;
}
