package unnamed;

import java.lang.reflect.Method;

/**
 * Throwable.addSuppressed(Throwable) looked up by reflection, for platforms whose Throwable may
 * lack it (AndroidUtils.addSuppressedSafely uses it below API 19); null where it is absent.
 */
public final class SuppressedMethodHolder {
    public static final Method addSuppressed;

    static {
        Method found = null;
        for (Method method : Throwable.class.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.getName().equals("addSuppressed") && params.length == 1 && params[0] == Throwable.class) {
                found = method;
                break;
            }
        }
        addSuppressed = found;
    }

    private SuppressedMethodHolder() {
    }
}
