package unnamed;

/**
 * An entry made of its source, the mapping applied to it and its options.
 */
public final class MappedEntry {
    public final EntrySource source;
    public final EmptyMapping mapping;
    public final EntryOptions options;

    public MappedEntry(EntrySource source, EmptyMapping mapping, EntryOptions options) {
        this.source = source;
        this.mapping = mapping;
        this.options = options;
    }
}
