/*
 * Holds one int kind, set once in the constructor; nothing else.
 */
package unnamed;

public final class KindHandler {
    public final int kind;

    public KindHandler(int kind) {
        this.kind = kind;
    }
}
