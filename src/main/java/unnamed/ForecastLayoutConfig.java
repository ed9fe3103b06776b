package unnamed;

/**
 * The forecast widget's computed layout: how many day cells fit, the most time cells the time
 * row may hold, the cell layouts for the widget's size, the date column width and the accent
 * colour. ForecastWidgetController fills one on each build and the time row reads it.
 */
public final class ForecastLayoutConfig {
    public int dayCellCount;
    public int maxTimeCells;
    public boolean isEnabled;
    public int accentColor;
    public int liveDayCellLayout;
    public int dayCellLayout;
    public int timeCellLayout;
    public int dateColumnWidth;
}
