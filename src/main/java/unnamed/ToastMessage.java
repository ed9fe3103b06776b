package unnamed;

/**
 * A toast to show, sent from the view models to their fragment: its text and whether it stays
 * long (Toast.LENGTH_LONG) or short.
 */
public final class ToastMessage {
    public String text;
    public boolean longDuration;

    public ToastMessage() {
    }

    public ToastMessage(String text, boolean longDuration) {
        this.text = text;
        this.longDuration = longDuration;
    }
}
