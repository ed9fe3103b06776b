package unnamed;

/**
 * Takes values one at a time: setValue stores the value, process hands it on.
 */
public interface ValueSink {
    void setValue(Object value);

    void process(Object value);
}
