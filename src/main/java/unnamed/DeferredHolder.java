/*
 * Holds a Compose MutableState made by Platform.createState from an InputType built with the
 * constructor's int.
 */
package unnamed;

public final class DeferredHolder {
    public final androidx.compose.runtime.MutableState state;

    public DeferredHolder(int i) {
        this.state = Platform.createState(new InputType(i));
    }
}
