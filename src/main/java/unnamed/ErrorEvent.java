/*
 * A selectable item of the error type that carries a message and separate details.
 */
package unnamed;

public final class ErrorEvent extends SelectableItem {
    public final String details;

    public ErrorEvent(String details2, String message) {
        super(ItemTypes.TYPE_ERROR, (String) null, message, 2);
        this.details = details2;
    }
}
