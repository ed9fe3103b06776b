/*
 * Connects OkHttp results and several small function objects through two untyped fields. As an
 * OkHttp Callback it resumes the continuation held in second, with either the Response or a
 * failure built from the IOException. As a function, invoke picks its action by kind: 0 cancels
 * the Call held in first, 1 builds a BaseSnapshot with a fresh registry id, and any other kind
 * removes the continuation in second from an EditorSession's list. What first and second hold
 * therefore depends on the kind the creator passed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class HttpContinuationCallback implements Callback, ScopeInitializer {
    public final int kind;
    public final Object first;
    public final Object second;

    public HttpContinuationCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The id is read and post-incremented while holding GlobalRegistry.lock. For example, if
     * nextId is 7, this snapshot gets 7 and the counter moves to 8. The two ScopeInitializers come
     * from first and second.
     */
    private final Object createContinuation(Object o) {
        Timeline2 timeline = (Timeline2) o;
        long id;
        synchronized (GlobalRegistry.lock) {
            id = GlobalRegistry.nextId++;
        }
        ScopeInitializer first = (ScopeInitializer) this.first;
        ScopeInitializer second = (ScopeInitializer) this.second;
        return new BaseSnapshot(id, timeline, first, second);
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        switch (kind) {
            case 0: {
                Throwable cause = (Throwable) value;
                {
                    Call call = (Call) this.first;

                    // Any Throwable from cancel is swallowed, so this branch always returns the
                    // unit value.
                    try {
                        call.cancel();
                    } catch (Throwable ignored) {
                    }
                }

                result = UnitValue.INSTANCE;
                return result;
            }
            case 1: {
                result = this.createContinuation(value);
                return result;

            }
            default: {
                Throwable cause = (Throwable) value;
                {
                    EditorSession session = (EditorSession) this.first;
                    {
                        // session.counts is the monitor here, and the removal from session.flags
                        // happens while holding it.
                        Object lock = session.counts;
                        {
                            kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.second;
                            synchronized (lock) {
                                ((ArrayList) session.flags).remove(continuation);
                            }
                        }
                    }
                }

                result = UnitValue.INSTANCE;
                return result;
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures of a call that reports isCanceled are ignored, so the continuation is resumed
        // with a failure only for calls that were not canceled.
        if (!call.isCanceled()) {
            kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) second;
            Object failure = ResultUtils.createFailure(e);
            continuation.resumeWith(failure);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Resumes with the Response itself as the success value, whereas onFailure wraps the
        // exception through ResultUtils.createFailure first.
        kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) second;
        continuation.resumeWith(response);
    }

}
