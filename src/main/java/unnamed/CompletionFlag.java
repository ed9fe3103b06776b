package unnamed;

/**
 * A flag that a request sets once it has completed (ImportLandscapeController's kind 5 starts it
 * unset).
 */
public final class CompletionFlag {
    public boolean value;

    public CompletionFlag(boolean value) {
        this.value = value;
    }
}
