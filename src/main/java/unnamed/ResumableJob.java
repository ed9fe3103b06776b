/*
 * Continuation that can be cancelled with a cause, reports whether it is active, and tries or
 * completes a resume.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ResumableJob extends Continuation2 {
    boolean cancel(Throwable cause);

    void completeResume(Object value, Function3 onCancellation);

    void completeWith(Object token);

    boolean isActive();

    Token tryResume(Object value, Function3 onCancellation);
}
