package unnamed;

/**
 * A loaded texture atlas layout (the parsed FbTextureAtlas of an atlas's .bin): host is its root
 * table, from which TickerDialogHost reads the named regions.
 */
public final class ContextHolder2 {
    public final BufferTable host;

    public ContextHolder2(BufferTable host) {
        this.host = host;
    }
}
