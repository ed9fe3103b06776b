/*
 * Makes a new Semaphore with count permits on every get call. Both modes build a non-fair
 * semaphore, as Semaphore(int) is non-fair, so mode has no visible effect on the result.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class StripedSupplier implements Supplier {
    public final int mode;
    public final int count;

    public StripedSupplier(int count, int mode) {
        this.mode = mode;
        this.count = count;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        int n = this.count;
        switch (mode) {
            case 0:
                return new java.util.concurrent.Semaphore(n);
            default:
                return new java.util.concurrent.Semaphore(n, false);
        }
    }
}
