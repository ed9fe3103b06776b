/*
 * Adds or subtracts one on the count field of one of two target types, and classId picks the cast:
 * 0 means CounterTarget, any other value means CounterTarget2.
 */
package unnamed;

public final class CounterHandle {
    public final int classId;
    public final Object target;

    public CounterHandle(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    /**
     * If the target's type does not match classId, the cast throws ClassCastException.
     */
    public final void decrement() {
        switch (this.classId) {
            case 0:
                ((CounterTarget) this.target).count--;
                return;
            default:
                ((CounterTarget2) this.target).count--;
                return;
        }
    }

    public final void increment() {
        switch (this.classId) {
            case 0:
                ((CounterTarget) this.target).count++;
                return;
            default:
                ((CounterTarget2) this.target).count++;
                return;
        }
    }
}
