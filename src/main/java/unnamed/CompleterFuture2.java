/*
 * Wraps a WeakOwnerFuture so the future still finishes when this object is dropped. set and cancel
 * mark it completed and pass the call to the delegate, clearing the tag, completer and fallback
 * references only when the delegate accepts. finalize fails a still-pending delegate with a
 * TaggedException naming the tag, and completes the fallback with null if neither set nor cancel
 * was ever called.
 */
package unnamed;

public final class CompleterFuture2 {
    public boolean completed;
    public Object tag;
    public DefaultLocationTask fallbackCompleter;
    public WeakOwnerFuture completer;

    public final void set(Object value) {
        this.completed = true;
        WeakOwnerFuture weakOwnerFuture = this.completer;
        if (weakOwnerFuture != null && weakOwnerFuture.delegate.set(value)) {
            this.tag = null;
            this.completer = null;
            this.fallbackCompleter = null;
        }
    }

    public final void cancel() {
        this.completed = true;
        WeakOwnerFuture weakOwnerFuture = this.completer;
        if (weakOwnerFuture != null && weakOwnerFuture.delegate.cancel(true)) {
            this.tag = null;
            this.completer = null;
            this.fallbackCompleter = null;
        }
    }

    /**
     * The two checks are independent: a pending delegate is failed first, and the fallback is then
     * still set when completed is false.
     */
    public final void finalize() {
        WeakOwnerFuture weakOwnerFuture = this.completer;
        if (weakOwnerFuture != null && !weakOwnerFuture.delegate.isDone()) {
            weakOwnerFuture.setException(new TaggedException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 1));
        }
        if (this.completed) {
            return;
        }
        FutureBase fallbackFuture = this.fallbackCompleter;
        if (fallbackFuture != null) {
            fallbackFuture.set(null);
        }
    }
}
