package unnamed;

/**
 * How the forecast widget's time row splits the day (CellLayoutCalculator.compute): the number
 * of cells, the hours each step covers and the hour the stepped cells start from. It is
 * TileSplitCalculator's split (parts, size, offset) under the names the time row reads.
 */
public final class CellLayout {
    public int cellCount;
    public int stepHours;
    public long startHour;
}
