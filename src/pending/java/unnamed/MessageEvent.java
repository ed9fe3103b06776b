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
}
