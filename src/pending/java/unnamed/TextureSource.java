package unnamed;

/**
 * Keeps its own reference to the same table it gives to the superclass.
 */
public final class TextureSource extends EventSink {
    public final BufferTable table;

    public TextureSource(BufferTable bufferTable) {
        super(bufferTable);
        this.table = bufferTable;
    }
}
