package unnamed;

/**
 * A commenter blocked (banned) by the user, as the comment server lists them: shown in the
 * blocked commenters list; inProgress while its unblock request runs.
 */
public final class BlockedCommenter {
    public String id;
    public String name;
    // The commenter's id on the comment server, sent back to unblock them.
    public String commenterHex;
    public boolean isModerator;
    public boolean inProgress;

    @Override
    public String toString() {
        return "BlockedCommenter(name=" + name + ", commenterHex=" + commenterHex + ")";
    }
}
