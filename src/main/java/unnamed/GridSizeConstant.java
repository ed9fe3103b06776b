/*
 * Shares two AppContainer instances, PRIMARY and SECONDARY, each built with 6.
 */
package unnamed;

public final class GridSizeConstant extends AppContainer {
    public static final GridSizeConstant PRIMARY = new GridSizeConstant(6);
    public static final GridSizeConstant SECONDARY = new GridSizeConstant(6);

    public GridSizeConstant(int i) {
        super(i);
    }
}
