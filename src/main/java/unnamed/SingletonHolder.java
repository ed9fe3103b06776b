/*
 * Process-wide single instance holding a counter and a TaskDeque.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public int count;

    public final TaskDeque items = new TaskDeque();
}
