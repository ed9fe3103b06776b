package unnamed;

/**
 * Event carrying an anchor and a target.
 */
public final class MessageEvent extends EventWrapper {
    public ActionCategories anchor;
    public ActionCategories target;

    public MessageEvent(String str) {
        super(str);
    }

    // A message for the user (the location search's error notice): its text and whether it
    // reports an error.
    public String text;
    public boolean isError;

    public MessageEvent() {
        super("message");
    }
}
