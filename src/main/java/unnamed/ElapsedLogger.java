/*
 * DebugFlags3 subclass holding one mutable elapsed-time value.
 */
package unnamed;

public final class ElapsedLogger extends DebugFlags3 {
    public long elapsed;
}
