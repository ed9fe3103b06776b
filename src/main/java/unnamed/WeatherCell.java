package unnamed;

/**
 * One cell of the radar's WeatherCellsBar: the weather icon to show (0 = none), whether the cell
 * shows at all, and whether it is the highlighted one (marked only while the weather-cells debug
 * flag is on).
 */
public final class WeatherCell {
    public final int iconRes;
    public final boolean highlighted;
    public boolean visible = true;

    /**
     * The boolean is the highlight flag (the bar's placeholders pass false and must still
     * show their icon, so it cannot be the visibility); cells start visible.
     */
    public WeatherCell(int iconRes, boolean highlighted) {
        this.iconRes = iconRes;
        this.highlighted = highlighted;
    }
}
