package unnamed;

/**
 * Holds the last value written through it (a {@link BooleanPropertyWriter} stores the boolean it
 * reads here).
 */
public final class AttrAccessor {
    public Object value;
}
