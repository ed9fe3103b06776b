package unnamed;

/**
 * Lays out the forecast widget's time cells (ForecastWidgetController): at most maxCells cells
 * over the 24 hours of a day. For today the cells start after the current hour (balanced);
 * another day is cut into even steps. The split itself is TileSplitCalculator's.
 */
public final class CellLayoutCalculator {
    public boolean isToday;
    public int maxCells = 2;
    /** The current hour, 0..23. */
    public int hour;

    public final CellLayout compute() {
        TileSplitCalculator splitter = new TileSplitCalculator();
        splitter.maxParts = this.maxCells;
        splitter.filled = this.hour;
        splitter.balanced = this.isToday;
        IntTriple split = splitter.computeSplit();
        CellLayout layout = new CellLayout();
        layout.cellCount = split.first;
        layout.stepHours = split.second;
        layout.startHour = split.third;
        return layout;
    }
}
