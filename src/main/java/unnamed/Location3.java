package unnamed;

/**
 * A stored row: its key and its JSON text.
 */
public final class Location3 {
    public final String id;
    public final String json;

    public Location3(String id, String json) {
        this.id = id;
        this.json = json;
    }
}
