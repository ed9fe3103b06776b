/*
 * Draws temperature labels along a time bar. Stage add and stage remove register and unregister
 * the data, unit and theme listeners, and refresh invalidates so that onActivate runs the layout.
 * The layout hides every label and works out the visible time span. It then places labels at that
 * span's minimum and maximum temperatures and fills the gaps with forecast temperatures
 * interpolated at even spacing. Finally it reuses or creates TextFields named txt_N and positions
 * them left to right, keeping them from overlapping each other or the end of today. setColor tints
 * every label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class TemperatureLayer extends SizedControl {
    public final DeferredCall2 dataListener;
    public final DeferredCall2 unitListener;
    public final ThemeListener themeListener;
    public TextStyle textFormat;

    public final TimeBarView data;

    /**
     * The default tint is white, applied to each label with setMultColor.
     */
    public int color = 0xffffff;

    /**
     * Counts labels during a layout to name them txt_0, txt_1 and so on. It is reset to 0 on each
     * layout, so the same fields are found again by name.
     */
    public int labelCounter;
    /**
     * A scratch value reused for every interpolated mark, so each temperature is read from it
     * before the next interpolation overwrites it.
     */
    public final ErrorableFloatValue interpolatedValues = new ErrorableFloatValue(1);

    public TemperatureLayer(TimeBarView data) {
        this.data = data;
        setName("temperatureLayer");
        this.dataListener = new DeferredCall2(this, 0);
        this.unitListener = new DeferredCall2(this, 1);
        this.themeListener = new ThemeListener(this, 0);
    }

    // Horizontal space reserved for one temperature label
    public final float labelSpacing() {
        float density;
        float dp;
        // Phones reserve 57.5 dp and other devices 90 dp. At density 2 a phone gets 115 px per
        // label.
        if (data.hudScreen.getDeviceType() == DeviceType.PHONE) {
            density = requireStage().getScreen().getDensity();
            dp = 57.5F;
        } else {
            density = requireStage().getScreen().getDensity();
            dp = 90.0F;
        }
        return density * dp;
    }

    @Override
    public void doStageAdded() {
        super.doStageAdded();

        System.currentTimeMillis();

        // Each of these three registrations has a matching removal in doStageRemoved.
        data.weatherModel.changeEvents.addListener(dataListener);
        TemperatureFormatter.INSTANCE.addListener(unitListener);
        LocaleManager.sync.addTask(themeListener);

        boolean debugLogged = AnalyticsAsserts.debugLogged;
    }

    @Override
    public void doStageRemoved() {
        data.weatherModel.changeEvents.removeListener(dataListener);
        TemperatureFormatter.INSTANCE.removeListener(unitListener);
        LocaleManager.sync.removeTask(themeListener);
        super.doStageRemoved();
    }

    /**
     * Lays the labels out again: invalidate() queues the validation pass that runs onActivate.
     */
    public final void refresh() {
        invalidate();
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void onActivate() {

        TimeBarView data = this.data;
        float widthPx = data.width;
        LocationModel timeState = data.timeState;

        // A zero width or height skips the layout entirely and leaves the labels as they were.
        if (widthPx != 0.0F && data.height != 0.0F) {
            ActionDispatcher state = LocaleManager.sync;

            // Every child is cast to TextField, so this layer must hold only labels.
            int size = getChildren().size();
            for (int i = 0; i < size; i++) {
                DisplayObject child = getChildAt(i);
                child.getClass();
                TextField field = (TextField) child;
                field.setVisible(false);
            }
            labelCounter = 0;

            long startTime;
            long endTime;
            if (data.isToday()) {
                long dayStartTime = Clock2.getStartOfDay(Clock2.getTimeAtOffset(timeState.timeZone));
                // Today's span starts one hour after the start of the last todayHours hours of the
                // day. For example, todayHours 10 gives dayStart + 15 h. It ends at the time under
                // the right content edge minus edgePadding. Any other day covers the whole local
                // day.
                startTime = dayStartTime + 86400000L - (long) (data.getTodayHours() * 3.6E06F) + 3600000L;
                endTime = data.toTime(contentWidth - data.edgePadding);
            } else {
                startTime = timeState.getLocalDayStart();
                endTime = startTime + 86400000L;
            }
            requireStage().getScreen().getDensity();
            float offsetHours = timeState.timeZone;
            // The time-zone offset in hours becomes milliseconds, so 3.0 gives 10,800,000 ms.
            // Subtracting it turns local times into the times used for the range and forecast
            // lookups.
            long offsetMs = (long) (3.6E06F * offsetHours);
            long start2 = startTime - offsetMs;
            long end2 = endTime - offsetMs;
            LiveMomentModel momentModel = data.liveMomentModel;
            ValueRange range;
            // An empty or inverted span gets no range, and so no min or max labels.
            if (start2 < end2) {
                momentModel.rangeCache.validate();
                range = momentModel.rangeCache.buildTemperatureRange(start2, end2);
                if (range != null) {
                    range.setOffset(offsetHours);
                }
            } else {
                range = null;
            }
            ArrayList<LabelPoint> marks = new ArrayList<>();
            // lastX starts at the span's left edge and becomes the left limit for the next label.
            float lastX = data.getXForTime(startTime);
            float rightX = data.getXForTime(endTime);
            if (range != null) {
                TimedValue startValue = (TimedValue) range.min;
                if (startValue == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                TimedValue endValue = (TimedValue) range.max;
                if (endValue == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                long startTimestamp = startValue.time;
                long endTimestamp = endValue.time;
                float startTemperature = startValue.number;
                float startX = data.getXForTime(startTimestamp);
                LabelPoint start = new LabelPoint();
                start.value = startTemperature;
                start.x = startX;
                LabelPoint end;
                // Equal minimum and maximum give a single label. A maximum whose x is within
                // labelSpacing of the minimum is dropped as well.
                if (endValue.number == startValue.number) {
                    end = null;
                } else {
                    float endX = data.getXForTime(endTimestamp);
                    if (!(Math.abs(endX - startX) > labelSpacing())) {
                        end = null;
                    } else {
                        float endTemperature = endValue.number;
                        end = new LabelPoint();
                        end.value = endTemperature;
                        end.x = endX;
                        // The two marks are kept in time order, so the earlier reading comes first
                        // in the list.
                        if (endTimestamp < startTimestamp) {
                            // Swap
                            LabelPoint temp = end;
                            end = start;
                            start = temp;
                        }
                    }
                }
                marks.add(start);
                if (end != null) {
                    marks.add(end);
                }
            }

            // Fill the gaps between the range marks with interpolated forecast temperatures
            float prevX = data.getXForTime(startTime);
            WeatherForecast forecast = data.weatherModel.sunMoonHandler.forecast;
            int size2 = marks.size();
            if (size2 >= 0) {
                int i2 = 0;
                int insertAt = 0;
                float fromX = 0.0F;
                // Runs size2 + 1 passes: one for the gap before each mark and a last one up to
                // rightX. The gap runs from half a spacing after the previous mark to half a
                // spacing before the next one. When it is too small, the mark is passed over.
                // Otherwise floor(gap / spacing) labels sit at the centres of equal slots. For
                // example, a gap of 300 with spacing 115 gives 2 labels, at fromX + 75 and fromX +
                // 225. insertAt keeps inserted points ahead of the current mark, then steps past
                // it.
                while (true) {
                    if (prevX > fromX) {
                        fromX = prevX;
                    }
                    float toX;
                    if (i2 == size2) {
                        toX = rightX;
                    } else {
                        Object obj = marks.get(insertAt);
                        obj.getClass();
                        float markX = ((LabelPoint) obj).x;
                        toX = markX - labelSpacing() / 2.0F;
                        prevX = labelSpacing() / 2.0F + markX;
                    }
                    if (toX < fromX) {
                        insertAt++;
                    } else {
                        float gap = toX - fromX;
                        int tempLabelCount = (int) Math.floor(gap / labelSpacing());
                        for (int j = 0; j < tempLabelCount; j++) {
                            float x = (j + 0.5F) / tempLabelCount * gap + fromX;
                            long time = data.toTime(x);
                            // Times past the span end are clamped to endTime.
                            if (time > endTime) {
                                time = endTime;
                            }
                            long interpolationTime = time - offsetMs;
                            int intervalIndex = forecast.getIntervalIndex(interpolationTime);
                            // A time with no forecast interval gets no label.
                            if (intervalIndex != -1) {
                                ForecastEntry interval = (ForecastEntry) ((ArrayList) forecast.getForecastIntervals()).get(intervalIndex);
                                ErrorableFloatValue startValues = interval.weather.temperature;
                                ErrorableFloatValue result = interpolatedValues;
                                result.copyFrom(startValues);
                                ForecastEntry next = interval.next;
                                if (next != null) {
                                    long intervalStartTime = interval.startTime;
                                    // Linear progress through the interval, so 30 minutes into a
                                    // one-hour interval gives 0.5 toward the next interval's
                                    // temperature.
                                    float progress = (float) (interpolationTime - intervalStartTime) / (interval.endTime - intervalStartTime);
                                    result.interpolateFrom(next.weather.temperature, progress);
                                } else {
                                    // The last interval has no successor, so its own temperature
                                    // is used.
                                    result = interval.weather.temperature;
                                }
                                float temperature = result.value;
                                LabelPoint point = new LabelPoint();
                                point.value = temperature;
                                point.x = x;
                                marks.add(insertAt, point);
                                insertAt++;
                            }
                        }
                        insertAt++;
                    }
                    if (i2 == size2) {
                        break;
                    }
                    i2++;
                }
            }

            int size3 = marks.size();
            float pad = requireStage().getScreen().getDensity() * 16.0F;
            // The x of the end of the local day is used only for today. NaN turns the boundary
            // check off for other days.
            float todayEndX = data.isToday() ? data.getXForTime(timeState.getLocalDayStart() + 86400000L) : Float.NaN;
            for (int i4 = 0; i4 < size3; i4++) {

                Object obj = marks.get(i4);
                obj.getClass();
                LabelPoint mark = (LabelPoint) obj;

                // Labels are found by name and created only when missing, so fields from earlier
                // layouts are reused.
                String labelId = StringConcat.appendInt(labelCounter, "txt_");
                labelCounter++;
                TextField label = (TextField) getChildByNameOrNull(labelId);
                if (label == null) {
                    TextStyle format = textFormat;
                    // textFormat must be set before any layout that needs a new label.
                    if (format == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                    HashMap cache = Stage.stageCache;
                    SelectionHolder font = AngleMath.getInstance().getFont();
                    label = new TextField(font, format);
                    label.setName(labelId);
                    addChild(label);
                }
                float temperature = mark.value;
                // A NaN temperature hides its label, and lastX does not move for it.
                if (Float.isNaN(temperature)) {
                    label.setVisible(false);
                } else {
                    String text = TemperatureFormatter.format("temperature", temperature, false, null);
                    // The degree sign is appended only for units other than Celsius.
                    if (!TemperatureFormatter.getUnit().isCelsius()) {
                        text = text + "°";
                    }
                    label.setText(text);
                    label.setVisible(true);
                    label.setMultColor(color);
                    // Keep labels from overlapping the previous label and the day boundary
                    float labelX = mark.x - label.getWidth() / 2.0f;
                    if (!(labelX < lastX)) {
                        lastX = labelX;
                    }
                    float margin = requireStage().getScreen().getDensity() * 8.0f;
                    if (!Float.isNaN(todayEndX)) {
                        float afterEdge = todayEndX + margin;
                        // A label that comes within margin of the end of today is moved off it. If
                        // its centre is left of the boundary, it ends margin before the boundary;
                        // otherwise it starts margin after it.
                        if (lastX < afterEdge && label.getWidth() + lastX > todayEndX - margin) {
                            if (label.getWidth() / 2.0f + lastX < todayEndX) {
                                lastX = (todayEndX - label.getWidth()) - margin;
                            } else {
                                lastX = afterEdge;
                            }
                        }
                    }
                    if (label.isVisible()) {
                        // Layout works in bar coordinates; toLocalX converts them. When mirrored,
                        // the label is shifted left by its width so that it extends leftward.
                        label.setX(data.toLocalX(lastX));
                        if (data.isMirrored()) {
                            label.setX(label.getX() - label.getWidth());
                        }
                    }
                    // The next label can start no sooner than 16 dp after this one ends.
                    lastX = label.getWidth() + lastX + pad;
                }
            }
        }
    }

    @Override
    public void setColor(int value) {
        // Labels are retinted only when the colour actually changes.
        if (color != value) {
            color = value;
            int size = getChildren().size();
            for (int i = 0; i < size; i++) {
                DisplayObject child = getChildAt(i);
                child.getClass();
                TextField field = (TextField) child;
                field.setMultColor(value);
            }
        }
    }
}
