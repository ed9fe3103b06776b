/*
 * Holds one mutable disposed flag, which starts false until a holder sets it.
 */
package unnamed;

public final class DisposableFlag {
    public boolean disposed;
}
