/*
 * Invalidates a time-axis layer by way of its thread controller. Kind 0 posts a kind 1 copy, and
 * kind 1 invalidates the owner.
 */
package unnamed;

public final class ThreadedCallbackTask implements NoArgAction {
    public final int kind;
    public final TimeAxisLayer owner;

    public ThreadedCallbackTask(TimeAxisLayer timeAxisLayer, int kind) {
        this.kind = kind;
        this.owner = timeAxisLayer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Posting means the invalidation runs later on the controller's thread, never
                // directly during this call.
                this.owner.getThreadController().post(new ThreadedCallbackTask(this.owner, 1));
                return UnitValue.INSTANCE;
            default:
                this.owner.invalidate();
                return UnitValue.INSTANCE;
        }
    }
}
