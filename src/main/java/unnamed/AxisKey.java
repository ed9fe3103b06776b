package unnamed;

/**
 * Names one axis of a chart series: "x" (id 1) or "y" (id 2).
 */
public final class AxisKey {
    public final String name;
    public final int id;

    public AxisKey(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
