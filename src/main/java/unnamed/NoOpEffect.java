/*
 * Shared ResultUtils whose check() does nothing, so it never fails.
 */
package unnamed;

public final class NoOpEffect extends ResultUtils {
    public static final NoOpEffect INSTANCE = new NoOpEffect();

    @Override
    public final void check() {
    }
}
