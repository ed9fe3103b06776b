package unnamed;

/**
 * The update passed to the listeners of ActionDispatcher5 kind 21: active is true only while the
 * listeners run, so a listener can tell it is called from inside that loop. Written from that one
 * user (its constructor has no caller in the tree).
 */
public class LayerContext2 {
    public boolean active;
}
