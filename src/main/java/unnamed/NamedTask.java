package unnamed;

/**
 * String-built event carrying a mutable label and a LocationModel payload.
 */
public final class NamedTask extends EventWrapper {
    public String label;
    public LocationModel payload;

    public NamedTask(String str) {
        super(str);
    }
}
