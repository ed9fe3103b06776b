/*
 * Keeps requests whose continuations are waiting. resumeAll resumes each one in index order and
 * empties the list, while cancelAll cancels each one with a single cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class PendingRequests {
    public final ObjectArrayList2 requests;

    /**
     * Type 1 stores Interval elements, any other value BringIntoViewRequest, both with initial
     * capacity 16.
     */
    public PendingRequests(int type) {
        switch (type) {
            case 1:
                this.requests = new ObjectArrayList2(new Interval[16]);
                return;
            default:
                this.requests = new ObjectArrayList2(new BringIntoViewRequest[16]);
                return;
        }
    }

    public void cancelAll(CancellationException cause) {
        ObjectArrayList2 objectArrayList2 = this.requests;
        int i = objectArrayList2.size;
        // Continuations are copied out before any is cancelled, so changes to the list during a
        // cancel cannot disturb the loop. Afterwards the list must be empty, or an illegal-state
        // error is thrown.
        kotlinx.coroutines.CancellableContinuation[] resumableJobArr = new kotlinx.coroutines.CancellableContinuation[i];
        for (int i2 = 0; i2 < i; i2++) {
            resumableJobArr[i2] = ((BringIntoViewRequest) objectArrayList2.elements[i2]).continuation;
        }
        for (int i3 = 0; i3 < i; i3++) {
            resumableJobArr[i3].cancel(cause);
        }
        if (objectArrayList2.size != 0) {
            Checks.throwIllegalState("uncancelled requests present");
        }
    }

    public void resumeAll() {
        ObjectArrayList2 objectArrayList2 = this.requests;
        // until(0, size) ends at size - 1, so an empty list skips the loop and goes straight to
        // clear.
        IntRange until = Platform.until(0, objectArrayList2.size);
        int i = until.first;
        int i2 = until.last;
        if (i <= i2) {
            while (true) {
                ((BringIntoViewRequest) objectArrayList2.elements[i]).continuation.resumeWith(Unit.INSTANCE);
                if (i == i2) {
                    break;
                } else {
                    i++;
                }
            }
        }
        objectArrayList2.clear();
    }
}
