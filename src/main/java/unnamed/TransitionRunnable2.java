/*
 * Defers a shared-element notification between two fragment special-effects operations: run()
 * takes each operation's fragment at run time and passes both, the pop flag and the captured map
 * to SharedElementUtils.notifySharedElements.
 */
package unnamed;

public final class TransitionRunnable2 implements Runnable {
    public final androidx.fragment.app.SpecialEffectsController.Operation firstOperation;
    public final androidx.fragment.app.SpecialEffectsController.Operation secondOperation;
    public final boolean isPop;
    /**
     * Passed on as the shared-elements map argument, whatever its field name suggests.
     */
    public final IndexedMap listener;

    public TransitionRunnable2(androidx.fragment.app.SpecialEffectsController.Operation firstOperation, androidx.fragment.app.SpecialEffectsController.Operation secondOperation, boolean isPop, IndexedMap listener) {
        this.firstOperation = firstOperation;
        this.secondOperation = secondOperation;
        this.isPop = isPop;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.fragment.app.SpecialEffectsController.Operation first = this.firstOperation;
        androidx.fragment.app.Fragment fragment = first.getFragment();
        androidx.fragment.app.SpecialEffectsController.Operation second = this.secondOperation;
        androidx.fragment.app.Fragment fragment2 = second.getFragment();
        boolean pop = this.isPop;
        IndexedMap sharedElements = this.listener;
        // The fragments are read from the operations only when run() executes, not at
        // construction; the last argument is always false.
        SharedElementUtils.notifySharedElements(fragment, fragment2, pop, sharedElements, false);
    }
}
