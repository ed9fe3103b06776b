package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs the body of a served library's own lambda, kept there as a private method. The shrinker
 * had moved such lambdas into the app's shared callback classes, which call the body through the
 * library class; the served library keeps the body private and makes its own lambda objects.
 */
public final class LibraryLambdas {
    public static Object call(Class owner, String name, Object receiver, Object... args) {
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    return method.invoke(receiver, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
        throw new NoSuchMethodError(owner.getName() + "." + name);
    }
}
