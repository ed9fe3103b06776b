/*
 * An abstract unit of work; each subclass supplies run().
 */
package unnamed;

public abstract class Task3 {
    public abstract void run();
}
