/*
 * A terminal named state whose name is always "gone".
 */
package unnamed;

public final class GoneState extends NamedState {
    public final String label;

    public GoneState() {
        label = "gone";
        terminal = true;
    }

    @Override
    public final String getName() {
        return label;
    }
}
