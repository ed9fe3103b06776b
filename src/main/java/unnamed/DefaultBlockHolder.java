/*
 * Holds one shared CoroutineErrorLogger, built once when the class loads from Constants2.RIGHT and
 * 1.
 */
package unnamed;

public final class DefaultBlockHolder {
    public static final CoroutineErrorLogger defaultSpec;
    static {
        Constants2 index = Constants2.RIGHT;
        defaultSpec = new CoroutineErrorLogger(index,1);
    }
}
