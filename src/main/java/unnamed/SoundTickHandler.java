package unnamed;

/**
 * A sound part's tick listener: kind tells which of its owner's steps it runs.
 */
public class SoundTickHandler {
    public final Object owner;
    public final int kind;

    public SoundTickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
