package unnamed;

/**
 * One-method contract that lets a holder call cancel on the implementer.
 */
public interface Cancelable {
    void cancel();
}
