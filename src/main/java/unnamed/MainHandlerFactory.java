/*
 * Builds a Handler whose messages are asynchronous, so they are not held back by the looper's sync
 * barriers, and tries to create one for the main looper when the class loads. On API 28 and later
 * it calls Handler.createAsync through reflection. On earlier versions it calls the (Looper,
 * Callback, boolean) constructor with async set to true, falling back to an ordinary synchronous
 * Handler when that constructor is absent. A failure in the static block is captured as a
 * ResultFailure rather than thrown.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class MainHandlerFactory {
    public static final int handlerKind;
    private static volatile Choreographer choreographer;

    static {
        handlerKind = 0;
        Object result;
        try {
            result = new MainDispatcher(createMainHandler(Looper.getMainLooper()));
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        MainDispatcher dispatcher = (MainDispatcher) (result instanceof ResultFailure ? null : result);
    }

    public static final Handler createMainHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                handler.getClass();
                return (Handler) handler;
            }
            Constructor<Handler> declaredConstructor;
            try {
                declaredConstructor = Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            } catch (NoSuchMethodException e) {
                // Without the async constructor, messages from this handler are ordinary
                // synchronous ones.
                return new Handler(looper);
            }
            return declaredConstructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable thrown) {
            // Any other failure, including an exception wrapped by the reflective call, is
            // rethrown as is, without being declared.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
