package unnamed;

/**
 * Constants of the span table (three longs per entry). Code about to write an entry's jump count
 * reads one of them first, which makes sure this holder is initialized.
 */
public abstract class SpanConstants {
    public static final int defaultValue = 0;
}
