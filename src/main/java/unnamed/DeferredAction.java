/*
 * A Runnable that defers one call on its owner: type 0 calls update(false), and any other type
 * calls reset().
 */
package unnamed;

public final class DeferredAction implements Runnable {
    public final int type;
    public final ActionOwner owner;

    public DeferredAction(ActionOwner owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.update(false);
                return;
            default:
                this.owner.reset();
                return;
        }
    }
}
