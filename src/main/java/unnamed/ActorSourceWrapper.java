/*
 * Holds a ToggleController as an OnChildFocusListener, exposing it through one public final field.
 */
package unnamed;

public final class ActorSourceWrapper implements OnChildFocusListener {
    public final ToggleController source;

    public ActorSourceWrapper(final ToggleController source) {
        this.source = source;
    }
}
