/*
 * Lists the processing phases with numeric values, with NUM equal to their count.
 */
package unnamed;

public enum Phase {
    INIT(0),
    UPDATE(1),
    RENDER(2),
    NUM(3);

    public final int value;

    Phase(int value) {
        this.value = value;
    }
}
