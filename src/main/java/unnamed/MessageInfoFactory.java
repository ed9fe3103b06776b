/*
 * Tells whether a class is supported and gives the MessageInfo for a class.
 */
package unnamed;

public interface MessageInfoFactory {
    MessageInfo messageInfoFor(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
