/*
 * Event handler bound to a LandscapeActionsPanel3. Kind 0 flushes the panel's pending work only
 * when it is marked dirty. Any other kind posts a ModelOptionsAction to the panel's thread
 * controller instead of acting on the calling thread.
 */
package unnamed;

public final class ThreadEventListener implements EventHandler5 {
    public final int kind;
    public final LandscapeActionsPanel3 owner;

    public ThreadEventListener(LandscapeActionsPanel3 threadOwner, int i) {
        this.kind = i;
        this.owner = threadOwner;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.kind;
        LandscapeActionsPanel3 threadOwner = this.owner;
        switch (i) {
            case 0:
                ((Listener) obj).getClass();
                if (threadOwner.dirty) {
                    threadOwner.flushPending();
                }
                break;
            default:
                threadOwner.getThreadController().post(new ModelOptionsAction(threadOwner, 0));
                break;
        }
    }
}
