/*
 * Holds one shared static instance built once, at class load, from the default dispatcher.
 */
package unnamed;

public abstract class DispatcherHolder {

    public static final ShapeAppearance semaphore;

    static {
        DefaultDispatcher mVarKl02 = DefaultDispatcher.INSTANCE;
        semaphore = new ShapeAppearance(1, mVarKl02);
    }
}
