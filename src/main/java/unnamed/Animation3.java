package unnamed;

/**
 * An animation that a script runs; the script is dropped (set to null) when it ends.
 */
public class Animation3 {
    public Script script;
}
