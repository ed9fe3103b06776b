/*
 * Holds a Compose mutable state that starts as a packed size of 0.
 */
package unnamed;

public final class StateHolder3 implements SizeStateOwner {
    public final androidx.compose.runtime.MutableState state = Platform.createState(new PackedSize2(0L));
}
