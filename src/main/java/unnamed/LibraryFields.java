package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a served library's own field that it keeps out of reach (private or package-private);
 * the shrinker had let the app's shared callback classes read such fields directly.
 */
public final class LibraryFields {
    public static Object get(Class owner, String name, Object receiver) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(receiver);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
