package unnamed;

/**
 * A piece of content waiting to be shown by a ContentUpdater.
 */
public final class Content {
    public final Object value;

    public Content(Object value) {
        this.value = value;
    }
}
