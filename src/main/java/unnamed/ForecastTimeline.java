/*
 * Splits a forecast day into time cells that fit the available width, records each cell's UTC
 * instant and local hour, and finds the cell holding the current time. buildCells drives this: it
 * derives the cell count from availableWidth, asks TileSplitCalculator for layout, then calls
 * getCellTime for each cell, which in turn calls getCellHour. sunInfo, context, availableWidth,
 * landscapeContext and startTime must be set before buildCells runs. cells and cellTimes are
 * filled in index order, so they line up with each other.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

import yo.app.R;

public final class ForecastTimeline {
    public int cellHeight;
    public ItemSortKey host;
    public boolean isDirty;
    public RemoteViewsHolder[] cells;
    public SunPositionCalculator scaleModel;
    public WeatherIconPicker layoutHelper;
    public TaggedDispatcher dayInfo;
    public LandscapeController2 landscapeContext;
    public MultiCallback renderer;
    public int currentCell;
    public ArrayList cellTimes;
    public boolean hasNightSpan;
    public IntTriple layout;
    public IntTriple pendingLayout;
    public int availableWidth;
    public long startTime;
    public LocationModel sunInfo;
    public Context context;
    /** The device theme's accent colour (API 31+), set by the ongoing notification's time bar for the current cell's dot. */
    public AbstractState.StyleColor themeColors;

    /**
     * Converts cell number to hour starting from zero.
     *
     * @param index      cell index
     * @param nightSpan  cell layout
     * @param isToday    whether to use split for today
     * @param location   location info
     * @return hour
     */
    public static float getCellHour(int index, IntTriple nightSpan, boolean isToday, LocationInfo location) {
        // Layout fields as used here: first is the cell count, second the hours per cell and third
        // the start hour of the later cells. For any day but today the cells spread evenly over 24
        // hours. For example, with first = 9, index 4 gives 4 / 8 * 24 = 12.0.
        if (!isToday) {
            // not today, calculate uniformly for the whole day
            return (float) index / (nightSpan.first - 1) * 24.0F;
        }

        // For today, cell 0 is the current local time of day at the location's zone, and the last
        // cell is midnight (24.0).
        if (index == 0) {
            long timeAtOffset = Clock2.getTimeAtOffset(location.getTimeZone());
            return Clock2.getTimeOfDayHours(timeAtOffset);
        }

        if (index == nightSpan.first - 1) {
            return 24.0F;
        }

        // Middle cells step by whole hours from the start hour, using int arithmetic. For example,
        // with second = 3 and third = 12, index 2 gives 1 * 3 + 12 = 15.
        int nightStartHour = nightSpan.third;
        return (index - 1) * nightSpan.second + nightStartHour;
    }

    public final long getCellTime(int index) {
        LandscapeController2 landscapeContext = this.landscapeContext;
        LocationInfo currentLandscape = landscapeContext.getCurrentLandscape();
        float timeZone = currentLandscape.getTimeZone();

        // Day start for startTime. The cell's hour is added to this and the result is then
        // converted to UTC.
        long truncatedDate = Clock2.truncateToDay(this.startTime);
        IntTriple nightSpan = this.layout;
        boolean isToday = this.sunInfo.isSameDayAsCached();
        LocationInfo locationInfo = landscapeContext.getCurrentLandscape();
        Objects.requireNonNull(locationInfo);
        float hour = getCellHour(index, nightSpan, isToday, locationInfo);

        // Ensure all but last cells are under 24.00
        if (index == this.layout.first - 1) {
            // 23.99 keeps the last cell's instant on the same date, because adding 24 hours to the
            // day start would land on the next day's midnight.
            hour = 23.99F;
        }

        // A zero day start short-circuits to 0 instead of being offset and converted.
        if (truncatedDate == 0L) {
            return 0L;
        } else {
            // The local date-hour is converted to UTC using the time zone of the current
            // landscape, read at the top of the method.
            long dateWithHour = Clock2.addHoursToDate(truncatedDate, hour);
            return Clock2.localToUtc(dateWithHour, timeZone);
        }
    }

    public final void buildCells() {
        // -1 means no current cell. It is kept when the day shown is not today.
        currentCell = -1;

        float timeZone = this.sunInfo.timeZone;
        long localTime = Clock2.getTimeAtOffset(timeZone);
        long localHour = Clock2.getHour(localTime);
        // Minimum cell width in pixels. The cell count is the number of whole minimum widths that
        // fit.
        int minCellSize = this.context.getResources().getDimensionPixelSize(R.dimen.forecast_time_cell_width);

        // Calculate number of cells to generate
        int actualNumCells = Math.min(9, this.availableWidth / minCellSize);
        // The cell count is capped at 9. For example, availableWidth 700 with a 100 px minimum
        // gives 7 parts, while 1200 px still gives 9.
        TileSplitCalculator splitCalculator = new TileSplitCalculator();
        splitCalculator.maxParts = actualNumCells;

        float timeOfDayHours = Clock2.getTimeOfDayHours(localTime);
        int timeOfDayRounded = Math.round(timeOfDayHours);
        // Rounding can produce 24 (for example, 23.6 rounds to 24), which is clamped to 23 so
        // filled stays within the hours 0 to 23.
        int clampedTime = timeOfDayRounded == 24 ? 23 : timeOfDayRounded;
        splitCalculator.filled = clampedTime;
        // Only today's layout is requested as balanced.
        splitCalculator.balanced = this.sunInfo.isSameDayAsCached();
        this.layout = splitCalculator.computeSplit();

        int hoursPerCell = this.layout.second;
        if (this.sunInfo.isSameDayAsCached()) {
            // Set current cell index
            this.currentCell = 0;
            // Up to hour 12 the current cell stays 0. Later it is (time of day − 12) /
            // hoursPerCell, truncated. For example, 17.5 with 3 hours per cell gives 5.5 / 3,
            // which is cell 1.
            if (localHour > 12L) {
                float timeOfDayHours2 = Clock2.getTimeOfDayHours(localTime);
                float adjustedTime = timeOfDayHours2 - 12.0F;
                this.currentCell = (int) (adjustedTime / (float) hoursPerCell);
            }
        }

        // Both collections are sized by the layout's cell count, so cell i and cellTimes entry i
        // describe the same cell.
        this.cells = new RemoteViewsHolder[this.layout.first];
        this.cellTimes = new ArrayList(this.cells.length);

        for (int i = 0; i < this.cells.length; i++) {
            RemoteViewsHolder cell = new RemoteViewsHolder();
            cell.layoutId = -1;
            cell.startX = 0.0F;
            cell.startY = 1.0F;

            // Calculate absolute time representing the cell
            long cellTime = this.getCellTime(i);
            // startX is overwritten just below with the local hour of the cell's instant, shifted
            // by sunInfo's time zone.
            this.cellTimes.add(new Timestamp(cellTime));

            // Local hour at the position of the cell
            cell.startX = Clock2.getHour(Clock2.applyTimeOffset(cellTime, timeZone));
            this.cells[i] = cell;
        }
    }
}
