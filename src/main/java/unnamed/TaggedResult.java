package unnamed;

import kotlinx.serialization.json.JsonElement;

/**
 * The outcome of parsing JSON text: the value, or the error that the parse failed with.
 */
public final class TaggedResult {
    public final int tag;
    public final JsonElement value;
    public final Throwable error;

    public TaggedResult(int tag, JsonElement value, Throwable error) {
        this.tag = tag;
        this.value = value;
        this.error = error;
    }
}
