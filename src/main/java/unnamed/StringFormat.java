/*
 * Base class for a JSON string format holding a config, a serializers module and a parameter
 * cache. decodeFromString reads one value in object mode and rejects any text left after it.
 * encodeToString writes into a char buffer reused from a shared pool, with an indenting printer
 * when prettyPrint is set. It returns the text and hands the buffer back afterwards.
 */
package unnamed;

public abstract class StringFormat {
    public static final SimpleViewAdapter DEFAULT = new SimpleViewAdapter(new JsonConfig(false, false, false, false, true, "    ", "type", false, true, DiscriminatorMode.POLYMORPHIC, true), AnimatorController.EMPTY);

    public final JsonConfig config;
    public final DebugLog serializersModule;
    public final ConcurrentParamMap cache = new ConcurrentParamMap(0);

    public StringFormat(JsonConfig config, DebugLog serializersModule) {
        this.config = config;
        this.serializersModule = serializersModule;
    }

    public final Object decodeFromString(ElementSerializer deserializer, String string) {
        TextReader reader = ResultUtils.createReader(this, string);
        ObjectDecoder input = new ObjectDecoder(this, JsonWriteMode.OBJ, reader, deserializer.getDescriptor());
        Object value = input.decode(deserializer);
        // Any token other than 10 means text remains after the value; the error quotes the
        // character just read.
        if (reader.consumeNextToken() != 10) {
            char symbol = ((String) reader.source).charAt(reader.position - 1);
            TextReader.fail(reader, "Expected EOF after parsing, but had " + symbol + " instead", 0, null, 6);
            throw null;
        }
        return value;
    }

    public final String encodeToString(ElementSerializer serializer, Object value) {
        PooledBuffer writer;
        char[] arr;
        writer = new PooledBuffer(2, false);
        SingletonHolder pool = SingletonHolder.INSTANCE;
        // Reuse a pooled char buffer when one is available
        synchronized (pool) {
            TaskDeque arrays = pool.items;
            boolean empty = arrays.isEmpty();
            arr = null;
            // Takes the most recently pooled array. pool.count tracks the chars held in the pool,
            // so it drops by this array's length.
            char[] last = (char[]) (empty ? null : arrays.removeLast());
            if (last != null) {
                pool.count -= last.length;
                arr = last;
            }
        }
        // With an empty pool a new 128-char array is used instead.
        writer.storage = arr == null ? new char[128] : arr;
        try {
            JsonWriteMode mode = JsonWriteMode.OBJ;
            WriteStreamImpl[] streams = new WriteStreamImpl[JsonWriteMode.ENTRIES.size()];
            // The prettyPrint flag picks the output: an indenting printer, or a plain writer over
            // the same buffer.
            TaggedTask output = config.prettyPrint ? new IndentPrinter(writer, this) : new TaggedTask(writer, 1);
            new WriteStreamImpl(output, this, mode, streams).encode(serializer, value);
            return writer.toString();
        } finally {
            // Runs even when encoding throws, so the buffer always goes back to the pool.
            writer.recycleChars();
        }
    }
}
