/*
 * Places a row of weather icons on a time bar, one per forecast interval across a day. When today
 * is shown it adds a larger live icon for the current moment. onActivate hides all children and
 * lays out the day range, plus the range past midnight late in the day. It then mirrors x for
 * right-to-left locales and has updateIconFrame fold later same-group intervals into each
 * precipitation icon. Children are reused by name through obtainIcon. doStageAdded must run before
 * any layout because it creates the liveMomentModel that layout reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class WeatherLayer extends SizedControl {
    public final TimeBarView context;
    /**
     * Frame sources for the regular icons (iconFactory) and the live icon (largeIconFactory);
     * doDispose releases both.
     */
    public final FrameCycler iconFactory;
    public final FrameCycler largeIconFactory;
    public final EventDispatcher4 weatherListener;
    public final EventDispatcher liveMomentListener;
    /**
     * Suffix of the next "icon_N" child handed out by obtainIcon. It is reset to 0 at each layout
     * so earlier children are reused in order.
     */
    public int iconCounter;
    /**
     * Created in doStageAdded and kept after removal; a layout before the first stage add throws
     * through throwUninitializedProperty.
     */
    public LiveMomentModel liveMomentModel;

    public WeatherLayer(TimeBarView context) {
        this.context = context;
        setName("weatherLayer");
        int stageId = ResourceIds.stageId;
        this.iconFactory = new FrameCycler(TickerDialogHost.findByPrefix(MemoryUtils.getInstance().getAtlas(), "weather_icons"));
        this.largeIconFactory = new FrameCycler(TickerDialogHost.findByPrefix(MemoryUtils.getInstance().getAtlas(), "weather_icons_large"));
        weatherListener = new EventDispatcher4(this, 4);
        liveMomentListener = new EventDispatcher(this, 5);
    }

    /** A change of the live moment: the icons are laid out again on the next validation. */
    public final void update() {
        invalidate();
    }

    /**
     * Lays out only when the time bar has nonzero width and height; otherwise the children keep
     * their previous state.
     */
    @Override
    public final void onActivate() {
        TimeBarView context = this.context;
        float width = context.contentWidth;
        LocationModel locationModel = context.timeState;
        if (width != 0.0f && context.contentHeight != 0.0f) {
            boolean z = context.isToday();
            float a = requireStage().getUiManager().getDensity();
            int size = getChildren().size();
            int i = 0;
            // Every child is hidden first and obtainIcon shows only those reused in this pass, so
            // icons left over from a longer layout stay hidden.
            for (int j = 0; j < size; j++) {
                ((WeatherIcon) getChildren().get(j)).setVisible(false);
            }
            setHeight(25.0f * a);
            this.iconCounter = 0;
            long startTime;
            long endTime;
            // For today the range ends at the next local midnight and starts getTodayHours before
            // it, so 18 hours start it at 06:00 local. For other days it runs 24 hours from the
            // location's local time.
            if (z) {
                startTime = Clock2.getStartOfDay(Clock2.getTimeAtOffset(locationModel.timeZone)) + 86400000L - (long) (context.getTodayHours() * 3600000.0f);
                endTime = Clock2.getStartOfDay(Clock2.getTimeAtOffset(locationModel.timeZone)) + 86400000L;
            } else {
                startTime = locationModel.getLocalTime();
                endTime = startTime + 86400000L;
            }
            layoutIcons(startTime, endTime);
            // Late in the day a second pass covers midnight up to the time at the bar's right
            // edge. With 6 minimal hours, hour 19 qualifies since 19 ≥ 24 − 6 = 18. A null time
            // for that edge throws.
            if (z && !(context.getCurrentHour() < 24.0f - context.getMinimalHoursToFillScreen())) {
                long time = context.toTime(this.contentWidth);
                if (Clock2.isNullTime(time)) {
                    String str = "width=" + this.contentWidth;
                    throw new IllegalStateException(str.toString());
                }
                layoutIcons(endTime, time);
            }
            boolean rtl = LocaleManager.rtl;
            int size1 = getChildren().size();
            WeatherIcon weatherIcon2 = null;
            for (; i < size1; i++) {
                WeatherIcon weatherIcon3 = (WeatherIcon) getChildren().get(i);
                if (weatherIcon3.isVisible()) {
                    // Right-to-left mirrors each icon as x' = width − x − iconWidth, so width 300,
                    // x 20 and icon width 30 give 250.
                    if (rtl) {
                        weatherIcon3.setX(this.contentWidth - weatherIcon3.getX() - weatherIcon3.contentWidth);
                    }
                    // Each visible icon except the live one is refined with the next visible icon
                    // as its bound; the last visible one is refined with no bound.
                    if (weatherIcon2 != null && !AppUtilsKt.equalsNullSafe(weatherIcon2.getName(), "icon_live")) {
                        updateIconFrame(weatherIcon2, weatherIcon3);
                    }
                    weatherIcon2 = weatherIcon3;
                }
            }
            if (weatherIcon2 != null) {
                updateIconFrame(weatherIcon2, null);
            }
        }
    }

    /**
     * Acts only on precipitation frames with a non-NaN intensity. It scans forecast intervals from
     * the icon's own (0 when not found) to the one before nextIcon's. Without nextIcon it scans to
     * the interval at local time plus 24 hours minus the zone offset. Among same-group intervals
     * it keeps the label found latest in weightLabels and the highest density, then sets alpha and
     * a light, heavy or plain frame to match.
     */
    public final void updateIconFrame(WeatherIcon currentIcon, WeatherIcon nextIcon) {
        TimeBarView context = this.context;
        WeatherForecast weatherForecast = context.weatherModel.sunMoonHandler.forecast;
        LocationModel locationModel = context.timeState;
        float offset = locationModel.timeZone;
        int indexOf = weatherForecast.getIntervalIndex(locationModel.getLocalTime() + 86400000L - (long) (3600000.0f * offset));
        if (IconCodes.isPrecipitation(currentIcon.frameIndex) && !Float.isNaN(currentIcon.intensity)) {
            int i = IconCodes.PRECIP_NONE;
            int iconGroup = IconCodes.toIconGroup(currentIcon.frameIndex);
            int indexOf2 = weatherForecast.getIntervalIndex(currentIcon.time);
            if (indexOf2 == -1) {
                indexOf2 = 0;
            }
            if (nextIcon != null) {
                // A nextIcon in interval 7 bounds the scan at 6; a bound below the start index
                // skips the loop.
                indexOf = weatherForecast.getIntervalIndex(nextIcon.time) - 1;
            }
            int i2 = currentIcon.frameIndex;
            String type;
            if (i2 == IconCodes.LIGHT_1 || i2 == IconCodes.LIGHT_2) {
                type = "light";
            } else if (i2 == IconCodes.HEAVY_1 || i2 == IconCodes.HEAVY_2) {
                type = "heavy";
            } else {
                type = "regular";
            }
            // The scan starts from the current intensity, so the result can only rise.
            float f = currentIcon.intensity;
            if (indexOf2 <= indexOf) {
                while (true) {
                    ForecastEntry forecastEntry = (ForecastEntry) ((ArrayList) weatherForecast.getForecastIntervals()).get(indexOf2);
                    ResourceIds stage = (ResourceIds) requireStage();
                    boolean isSunset = context.weatherModel.isSunset(forecastEntry.startTime);
                    WeatherInfo2 info = forecastEntry.weather;
                    int entryFrame = WeatherPicker.getFrame(WeatherPicker.getIconCode(info), isSunset);
                    int i5 = IconCodes.PRECIP_NONE;
                    int entryGroup = IconCodes.toIconGroup(entryFrame);
                    String entryType;
                    if (entryFrame == IconCodes.LIGHT_1 || entryFrame == IconCodes.LIGHT_2) {
                        entryType = "light";
                    } else if (entryFrame == IconCodes.HEAVY_1 || entryFrame == IconCodes.HEAVY_2) {
                        entryType = "heavy";
                    } else {
                        entryType = "regular";
                    }
                    float f2 = info.sky.precipitation.getDensity();
                    if (iconGroup == entryGroup) {
                        String[] strArr = InputStreamSource.weightLabels;
                        int indexOf3 = ArrayUtil.indexOf(strArr, entryType);
                        int indexOf4 = ArrayUtil.indexOf(strArr, type);
                        // Both tests reduce to indexOf3 > indexOf4, so the type only moves to
                        // labels later in weightLabels.
                        if (indexOf3 >= indexOf4 && indexOf3 > indexOf4) {
                            type = entryType;
                        }
                        if (f2 > f) {
                            f = f2;
                        }
                    }
                    if (indexOf2 == indexOf) {
                        break;
                    }
                    indexOf2++;
                }
            }
            // Alpha is recomputed only when the intensity changed. mapRange takes it from 0.35–0.8
            // into 0.5–1.0 (NaN gives 1), and the value is applied to both icon parts.
            if (currentIcon.intensity != f) {
                currentIcon.intensity = f;
                float mapRange = Float.isNaN(f) ? 1.0f : AnalyticsHolder.mapRange(f, 0.35f, 0.8f, 0.5f, 1.0f);
                DisplayObject displayObject = currentIcon.primaryIcon;
                if (displayObject != null) {
                    displayObject.setAlpha(mapRange);
                }
                DisplayObject displayObject2 = currentIcon.secondaryIcon;
                if (displayObject2 != null) {
                    displayObject2.setAlpha(mapRange);
                }
            }
            int i6 = currentIcon.frameIndex;
            int group = IconCodes.toIconGroup(i6);
            // A frame outside both groups is logged and kept. "regular" uses the group frame
            // itself, while light or heavy pick the matching variant of GROUP_1 or GROUP_2.
            if (group == -1) {
                MpLoggerKt.severe("Not a precipitation, type=" + group + ", frameIndex=" + i6);
            } else if (type.equals("regular")) {
                i6 = group;
            } else if (group == IconCodes.GROUP_1) {
                if (type.equals("light")) {
                    i6 = IconCodes.LIGHT_1;
                } else if (type.equals("heavy")) {
                    i6 = IconCodes.HEAVY_1;
                }
            } else if (group == IconCodes.GROUP_2) {
                if (type.equals("light")) {
                    i6 = IconCodes.LIGHT_2;
                } else if (type.equals("heavy")) {
                    i6 = IconCodes.HEAVY_2;
                }
            }
            currentIcon.setFrame(i6);
        }
    }

    /**
     * Fills the gap from icon's right edge to endX with at most 4 extra icons at evenly spaced x,
     * each showing the interval at that x's time; a null icon or NaN endX does nothing. Example at
     * density 1, icon x 0 width 30: margin 2, start 28, slot width 26. endX 200 gives a gap of
     * 172, so floor(172 / 65) = 2 icons fit, and the leftover 120 spreads as 40 per gap.
     */
    public final void spreadIcons(WeatherIcon icon, float endX, boolean spreadLeft) {
        if (icon == null) return;
        if (Float.isNaN(endX)) {
            MpLoggerKt.severe("endX is NaN");
            return;
        }
        float a = requireStage().getUiManager().getDensity();
        TimeBarView context = this.context;
        LocationModel locationModel = context.timeState;
        WeatherModel weatherModel = (WeatherModel) context.weatherModel;
        float offset = locationModel.timeZone;
        float f = 2.0f * a;
        float x = icon.getX() + icon.contentWidth - f;
        float width = icon.contentWidth - f * 2.0f;
        float f2 = endX - x;
        // spreadLeft asks for 1.5 slots per icon instead of 2.5 and divides the leftover by the
        // count rather than count + 1.
        float f3 = spreadLeft ? 0.5f : 1.5f;
        int floor = (int) Math.floor(f2 / (f3 * width + width));
        if (floor > 4) {
            floor = 4;
        }
        float f4 = f2 - width * floor;
        float f5 = f4 / (floor + 1);
        if (spreadLeft) {
            f5 = f4 / floor;
        }
        float f6 = x + f5;
        WeatherForecast weatherForecast = weatherModel.sunMoonHandler.forecast;
        for (int i2 = 0; i2 < floor; i2++) {
            float mapSumScale = CommonHelpers.mapSumScale(width, f5, i2, f6);
            long time = context.toTime(mapSumScale) - (long) (3600000.0f * offset);
            ForecastEntry intervalAt = weatherForecast.getIntervalAt(time);
            // Positions whose time has no forecast interval get no icon.
            if (intervalAt != null) {
                boolean isSunset = weatherModel.isSunset(time);
                WeatherIcon obtainIcon = obtainIcon();
                obtainIcon.setTime(time);
                obtainIcon.setInfo(intervalAt.weather, isSunset);
                obtainIcon.setX(mapSumScale);
                obtainIcon.setY(icon.getY());
            }
        }
    }

    /**
     * Places one icon per forecast interval between startTime and endTime, given as local times.
     * Icons centre on their interval's start x, kept right of the range start and the live icon,
     * and are hidden past 23:55 plus edge padding. Each is checked against the pending or last
     * accepted icon: the higher level wins, the newer one shifts right, or a repeated frame is
     * dropped. Gaps are then filled by spreadIcons, and visible children end up sorted by x.
     */
    public final void layoutIcons(long startTime, long endTime) {
        // A null end time is reported and nothing is laid out.
        if (Clock2.isNullTime(endTime)) {
            ErrorUtils.illegalState("Check failed.");
            return;
        }
        float a = requireStage().getUiManager().getDensity();
        System.currentTimeMillis();
        TimeBarView context = this.context;
        LocationModel locationModel = context.timeState;
        WeatherModel weatherModel = (WeatherModel) context.weatherModel;
        float f = locationModel.timeZone;
        long startOfDay = Clock2.getStartOfDay(startTime);
        long timeAtOffset = Clock2.getTimeAtOffset(f);
        boolean isToday = context.isToday();
        // z marks today's second pass, whose start lies on a different day than now; it gets left
        // edge padding and no live icon.
        boolean z = isToday && Clock2.getStartOfDay(startTime) != Clock2.getStartOfDay(timeAtOffset);
        float x = context.toX(startTime);
        if (z) {
            x += context.edgePadding;
        }
        // j is the midnight after startTime's day and j2 five minutes before it, at 23:55; x2 is
        // the right limit for visible icons.
        long j = startOfDay + 86400000L;
        long j2 = startOfDay + 86100000L;
        float x2 = context.toX(j2);
        WeatherIcon liveIcon;
        float f2;
        if (isToday && !z) {
            // The live icon is reused by name or created with the large frames. It is centred on
            // now's x, then moved 2 units left and set 4 units above the row's top.
            liveIcon = (WeatherIcon) getChildByNameOrNull("icon_live");
            if (liveIcon == null) {
                liveIcon = new WeatherIcon(this.largeIconFactory.frames);
                liveIcon.setName("icon_live");
                addChild(liveIcon);
            }
            liveIcon.setAlpha(1.0f);
            liveIcon.setVisible(true);
            liveIcon.setTime(Clock2.getCurrentTime());
            LiveMomentModel liveMomentModel = this.liveMomentModel;
            if (liveMomentModel == null) {
                AppUtilsKt.throwUninitializedProperty("liveMomentModel");
                throw null;
            }
            boolean isLive = liveMomentModel.isLive();
            LiveMomentModel liveMomentModel2 = this.liveMomentModel;
            if (liveMomentModel2 == null) {
                AppUtilsKt.throwUninitializedProperty("liveMomentModel");
                throw null;
            }
            liveIcon.setInfo(liveMomentModel2.weather, isLive);
            f2 = context.toX(timeAtOffset);
            liveIcon.setX(f2 - 2.0f * a - liveIcon.contentWidth / 2.0f);
            liveIcon.setY(-4.0f * a);
        } else {
            // A NaN f2 tells the loop there is no live icon.
            f2 = Float.NaN;
            liveIcon = null;
        }
        WeatherForecast weatherForecast = weatherModel.sunMoonHandler.forecast;
        List list = weatherForecast.getForecastIntervals();
        int intervalIndex = isToday ? weatherForecast.getIntervalIndex(Clock2.localToUtc(startTime, f)) : weatherForecast.getIntervalIndex(Clock2.localToUtc(startOfDay, f));
        int indexOf = weatherForecast.getIntervalIndex(Clock2.localToUtc(endTime, f));
        // If only one end lies in the forecast, the range is clamped to the first or last
        // interval; if both are missing, layout stops.
        if (intervalIndex == -1 && indexOf != -1) {
            intervalIndex = 0;
        } else if (intervalIndex != -1 && indexOf == -1) {
            indexOf = ((ArrayList) list).size() - 1;
        }
        if (intervalIndex == -1) return;
        // icon placed in the previous step, still subject to collision checks
        WeatherIcon previousIcon = null;
        // last icon that was finally accepted
        WeatherIcon lastIcon = null;
        boolean shifted = false;
        for (; intervalIndex <= indexOf; intervalIndex++) {
            ForecastEntry forecastEntry = (ForecastEntry) ((ArrayList) list).get(intervalIndex);
            long time = forecastEntry.startTime;
            // The zone offset turns interval times into local time for x positions; j4 takes it
            // back off, so each icon stores the interval's own start.
            long offsetMillis = (long) (f * 3600000.0f);
            long j3 = time + offsetMillis;
            long j4 = j3 - offsetMillis;
            // For today the start is held 1 s before endTime and the end at 23:55, keeping both
            // inside the day.
            if (isToday && j3 >= endTime) {
                j3 = endTime - 1000L;
            }
            float x4 = context.toX(j3);
            long j5 = forecastEntry.endTime + offsetMillis;
            if (isToday && j5 >= j) {
                j5 = j2;
            }
            float x5 = context.toX(j5);
            if (x4 < x) {
                x4 = x;
            }
            boolean isSunset = weatherModel.isSunset(forecastEntry.startTime);
            WeatherIcon obtainIcon = obtainIcon();
            obtainIcon.setTime(j4);
            obtainIcon.setInfo(forecastEntry.weather, isSunset);
            boolean z3 = lastIcon != null && obtainIcon.frameIndex == lastIcon.frameIndex;
            float iconX;
            if (isToday && !Float.isNaN(f2)) {
                if (liveIcon == null) {
                    ErrorUtils.illegalState("Required value was null.");
                    return;
                }
                float x6 = liveIcon.getX() + liveIcon.contentWidth;
                iconX = obtainIcon.contentWidth / 2.0f + x6;
                // An icon centred left of half its width past the live icon's right edge is hidden
                // if it repeats the live frame. Otherwise it moves to now plus 30 minutes. A
                // nonzero level then pulls the live icon left to overlap it by at most 4 units,
                // while a zero-level icon sits just right of the live icon.
                if (x4 < iconX) {
                    if (liveIcon.frameIndex == obtainIcon.frameIndex) {
                        obtainIcon.setVisible(false);
                        iconX = x4;
                    } else {
                        x4 = context.toX(timeAtOffset + 1800000L);
                        int i2 = IconCodes.PRECIP_NONE;
                        if (IconCodes.getLevel(obtainIcon.frameIndex) != 0) {
                            float width2 = a * 4.0f + (x4 - obtainIcon.contentWidth / 2.0f);
                            float liveX = liveIcon.getX();
                            float liveWidth = liveIcon.contentWidth;
                            if (liveX + liveWidth > width2) {
                                liveIcon.setX(width2 - liveWidth);
                            }
                            iconX = x4;
                        }
                    }
                } else {
                    iconX = x4;
                }
            } else {
                iconX = x4;
            }
            // Icons whose right edge passes x2 plus the edge padding are hidden.
            if (obtainIcon.contentWidth + iconX > x2 + context.edgePadding && obtainIcon != liveIcon) {
                obtainIcon.setVisible(false);
            }
            obtainIcon.setX((int) (iconX - obtainIcon.contentWidth / 2.0f));
            obtainIcon.setY((int) (4.0f * a));
            // Overlap is measured against the pending icon, or else the last accepted one; a
            // positive x8 is how far the neighbour's right edge passes this icon's left edge.
            WeatherIcon neighbor = previousIcon == null ? lastIcon : previousIcon;
            float x8;
            if (neighbor != null) {
                x8 = neighbor.getX() + neighbor.contentWidth - 0.0f - (obtainIcon.getX() + 0.0f);
            } else {
                x8 = 0.0f;
            }
            if (x8 > 0.0f) {
                if (neighbor == null) {
                    ErrorUtils.illegalState("Required value was null.");
                    return;
                }
                int i2 = IconCodes.PRECIP_NONE;
                int level = IconCodes.getLevel(obtainIcon.frameIndex);
                int neighborLevel = IconCodes.getLevel(neighbor.frameIndex);
                // A lower-level neighbour is hidden. A small overlap, no earlier shift or a
                // higher-level neighbour pushes this icon flush right of it. That leaves an equal
                // level after a shift with over half overlapping: a repeat of the last frame is
                // dropped for the pending icon, else the pending icon is hidden.
                if (neighborLevel < level) {
                    neighbor.setVisible(false);
                    shifted = false;
                } else if (!(x8 > (obtainIcon.contentWidth - 0.0f) / 2.0f) || !shifted || neighborLevel > level) {
                    obtainIcon.setX(neighbor.getX() + neighbor.contentWidth - 0.0f);
                    shifted = true;
                } else if (z3) {
                    obtainIcon.setVisible(false);
                    if (previousIcon != null) {
                        obtainIcon = previousIcon;
                        previousIcon = null;
                    } else {
                        shifted = false;
                        obtainIcon = null;
                    }
                } else if (previousIcon != null) {
                    previousIcon.setVisible(false);
                    if (obtainIcon.getX() + 0.0f < neighbor.getX() + 0.0f) {
                        obtainIcon.setX(neighbor.getX() - 0.0f);
                    } else {
                        shifted = false;
                    }
                } else {
                    shifted = false;
                }
            } else {
                shifted = false;
            }
            // A pending icon still visible is accepted, and the gap between it and the previous
            // accepted icon is filled.
            if (previousIcon != null && previousIcon.isVisible()) {
                spreadIcons(lastIcon, previousIcon.getX() + previousIcon.contentWidth + 0.0f, false);
                lastIcon = previousIcon;
            }
            // A repeat of the last accepted frame is hidden and not kept pending.
            if (lastIcon != null && obtainIcon != null && obtainIcon.isVisible() && lastIcon.frameIndex == obtainIcon.frameIndex) {
                obtainIcon.setVisible(false);
                previousIcon = null;
                shifted = false;
            } else {
                previousIcon = obtainIcon;
            }
            // After the last interval the remaining gaps up to that interval's end x are filled,
            // spreading left into the final stretch.
            if (intervalIndex == indexOf && lastIcon != null) {
                if (previousIcon != null && previousIcon.isVisible()) {
                    spreadIcons(lastIcon, previousIcon.getX() + 0.0f, false);
                    spreadIcons(previousIcon, x5, true);
                } else {
                    spreadIcons(lastIcon, x5, true);
                }
            }
        }
        // move visible icons so that children are ordered by x
        int i3 = 0;
        for (DisplayObject displayObject : getChildren()) {
            int i4 = i3 + 1;
            if (i3 < 0) {
                CollectionUtils2.throwIndexOverflow();
                throw null;
            }
            // Hidden children keep their slots. A visible child is swapped past each earlier
            // visible child with a larger x, following its new index as it moves.
            if (displayObject.isVisible() && i3 != 0) {
                for (int i5 = i3 - 1; -1 < i5; i5--) {
                    DisplayObject displayObject2 = getChildren().get(i5);
                    if (displayObject2.isVisible() && displayObject.getX() < displayObject2.getX()) {
                        getChildren().set(i5, displayObject);
                        getChildren().set(i3, displayObject2);
                        i3 = i5;
                    }
                }
            }
            i3 = i4;
        }
    }

    /**
     * Hands out children in order as icon_0, icon_1 and so on, reusing an existing child or adding
     * a new one, and shows it at alpha 0.9. Scale is 0.9 on phones and 1.2 otherwise. The parts
     * are rescaled and the icon resized to its primary part only when the scale changes, and not
     * at all without a primary part.
     */
    public final WeatherIcon obtainIcon() {
        WeatherIcon weatherIcon;
        String str = "icon_" + this.iconCounter;
        this.iconCounter++;
        WeatherIcon weatherIcon2 = (WeatherIcon) getChildByNameOrNull(str);
        if (weatherIcon2 == null) {
            WeatherIcon weatherIcon3 = new WeatherIcon(this.iconFactory.frames);
            weatherIcon3.setName(str);
            addChild(weatherIcon3);
            weatherIcon = weatherIcon3;
        } else {
            weatherIcon = weatherIcon2;
        }
        weatherIcon.setVisible(true);
        float f = this.context.hudScreen.getDeviceType() == DeviceType.PHONE ? 0.9f : 1.2f;
        if (weatherIcon.iconScale != f) {
            weatherIcon.iconScale = f;
            ScalableDisplayObject displayObject = weatherIcon.primaryIcon;
            if (displayObject != null) {
                displayObject.setScale(f);
                ScalableDisplayObject displayObject2 = weatherIcon.secondaryIcon;
                if (displayObject2 != null) {
                    displayObject2.setScale(weatherIcon.iconScale);
                }
                weatherIcon.setSize(displayObject.getWidth(), displayObject.getHeight());
            }
        }
        weatherIcon.setAlpha(0.9f);
        return weatherIcon;
    }

    /**
     * Releases both frame sources created in the constructor.
     */
    @Override
    public final void doDispose() {
        this.iconFactory.dispose();
        this.largeIconFactory.dispose();
    }

    /**
     * Subscribes to weather changes, then creates and activates a new LiveMomentModel with the
     * debug weather setting, subscribes to it and requests a layout. The model must exist before
     * any layout, which reads it for the live icon.
     */
    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        TimeBarView context = this.context;
        context.weatherModel.changeEvents.addListener(this.weatherListener);
        this.liveMomentModel = new LiveMomentModel(context.weatherModel, "WeatherLayer");
        this.liveMomentModel.onChange.subscribe(this.liveMomentListener);
        LiveMomentModel liveMomentModel2 = this.liveMomentModel;
        if (liveMomentModel2 == null) {
            AppUtilsKt.throwUninitializedProperty("liveMomentModel");
            throw null;
        }
        liveMomentModel2.setActive(true);
        LiveMomentModel liveMomentModel3 = this.liveMomentModel;
        if (liveMomentModel3 == null) {
            AppUtilsKt.throwUninitializedProperty("liveMomentModel");
            throw null;
        }
        liveMomentModel3.weatherController.setDebugWeather(YoModel.debugWeather);
        invalidate();
    }

    /**
     * Undoes doStageAdded in reverse: both listeners are removed, the model is reset, and then the
     * superclass runs; the field keeps the reset model.
     */
    @Override
    public final void doStageRemoved() {
        this.context.weatherModel.changeEvents.removeListener(this.weatherListener);
        LiveMomentModel liveMomentModel = this.liveMomentModel;
        if (liveMomentModel == null) {
            AppUtilsKt.throwUninitializedProperty("liveMomentModel");
            throw null;
        }
        liveMomentModel.onChange.removeListener(this.liveMomentListener);
        LiveMomentModel liveMomentModel2 = this.liveMomentModel;
        if (liveMomentModel2 == null) {
            AppUtilsKt.throwUninitializedProperty("liveMomentModel");
            throw null;
        }
        liveMomentModel2.reset();
        super.doStageRemoved();
    }
}
