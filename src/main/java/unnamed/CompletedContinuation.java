/*
 * Holds immutable state with five fields: a result, an optional cancel handler, an onCancellation
 * function, an idempotent-resume token and a cancel cause. A bit-mask constructor and the static
 * copy build new instances, so an update never mutates an existing one. equals, hashCode and
 * toString all cover the same five fields.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class CompletedContinuation {
    public final Object result;
    public final ErrorCallback cancelHandler;
    public final Function3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * The mask clears arguments: bit 2 drops cancelHandler, bit 4 drops onCancellation and bit 16
     * drops cancelCause. idempotentResume is always null here. For example, i = 18 (16 + 2) keeps
     * only result and onCancellation.
     */
    public CompletedContinuation(Object obj, ErrorCallback errorCallback, Function3 function3, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : errorCallback, (i & 4) != 0 ? null : function3, null, (i & 16) != 0 ? null : th);
    }

    /**
     * Builds a copy in which bit 2 of i keeps the source's cancelHandler over the argument and bit
     * 16 keeps the source's cancelCause over th. result, onCancellation and idempotentResume
     * always come from the source. For example, i = 2 with a new Throwable changes only the cause.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, ErrorCallback errorCallback, Throwable th, int i) {
        Object obj = completedContinuation.result;
        if ((i & 2) != 0) {
            errorCallback = completedContinuation.cancelHandler;
        }
        ErrorCallback errorCallback2 = errorCallback;
        Function3 function3 = completedContinuation.onCancellation;
        Object obj2 = completedContinuation.idempotentResume;
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(obj, errorCallback2, function3, obj2, th);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        // Two instances are equal only when all five fields match under Intrinsics.areEqual,
        // checked in declaration order.
        return Intrinsics.areEqual(this.result, completedContinuation.result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    public final int hashCode() {
        Object obj = this.result;
        // Each field is folded in with the usual 31 multiplier, and a null field counts as 0. The
        // hash uses the same five fields as equals, so equal instances hash alike.
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        ErrorCallback errorCallback = this.cancelHandler;
        int iHashCode2 = (iHashCode + (errorCallback == null ? 0 : errorCallback.hashCode())) * 31;
        Function3 function3 = this.onCancellation;
        int iHashCode3 = (iHashCode2 + (function3 == null ? 0 : function3.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int iHashCode4 = (iHashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return iHashCode4 + (th != null ? th.hashCode() : 0);
    }

    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    /**
     * Stores all five values as given; the other creation paths funnel into this constructor.
     */
    public CompletedContinuation(Object obj, ErrorCallback errorCallback, Function3 function3, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = errorCallback;
        this.onCancellation = function3;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }
}
