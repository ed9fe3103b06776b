package unnamed;

/**
 * Applies content that was handed to it earlier (TargetDispatchRunnable kind 2): the pending
 * content is taken once and becomes the applied content.
 */
public final class ContentUpdater {
    public Content pending;
    public Content applied;

    /** The content waiting to be applied, taken (null when none waits). */
    public final Content pendingContent() {
        Content content = this.pending;
        this.pending = null;
        return content;
    }

    public final void applyContent(Content content) {
        this.applied = content;
    }
}
