/*
 * Holds one shared Compose mutable state, starting as PointerKeyboardModifiers(0).
 */
package unnamed;

public abstract class SharedConstants2 {
    public static final androidx.compose.runtime.MutableState sharedValue = Platform.createState(new PointerKeyboardModifiers(0));
}
