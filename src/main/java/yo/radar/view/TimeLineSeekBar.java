/*
 * Shows a radar timeline: a seek bar over a list of time points, a row of time labels above it,
 * and a bar of weather icons, each with its own spinner and retry button. setValues stores the
 * points and requests a layout. onLayout then builds labels for the first, selected and last
 * points, fills the gaps with interpolated times as far as the measured width allows, computes
 * each label's span through layoutLabel and draws them with rebuildLabels. Progress changes, taps
 * on labels and raw touches move the seek bar and forward the new index to progressListener.
 * setState switches which child views are shown, and retryLoad and retryWeatherLoad fire
 * errorSignal or weatherErrorSignal.
 */
package yo.radar.view;

import unnamed.DebugLog;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.ActionDispatcher;
import unnamed.AnalyticsAsserts;
import unnamed.Clock2;
import unnamed.CollectionUtils2;
import unnamed.CommonUtils;
import unnamed.StringConcat;
import unnamed.Diagnostics;
import unnamed.DirtyRect;
import unnamed.EmptyList;
import unnamed.ErrorReporter;
import unnamed.FormatterProvider;
import unnamed.HourMinuteFormat;
import unnamed.Intrinsics;
import unnamed.EasingBase;
import unnamed.LocaleManager;
import unnamed.Log3;
import unnamed.MemoryUtils;
import unnamed.PooledBuffer;
import unnamed.RadarFragment;
import unnamed.Registry;
import unnamed.ScalePoint;
import unnamed.TextFitter;
import unnamed.ThrowHelpers;
import unnamed.RadarTileOverlayController;
import unnamed.TimeLineClickListener;
import unnamed.TimeLinePoint;
import unnamed.ViewBridge;
import unnamed.ViewUtils2;
import unnamed.WeatherLoadState;
import unnamed.WeightedClip;

import yo.app.R;

public final class TimeLineSeekBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Index in values of the first point flagged selected, found in onLayout; onProgressChanged
     * shows no hover label at this index, just as at the two ends.
     */
    public int selectedIndex;
    /**
     * Time points from setValues, in seek-bar order; onProgressChanged reads values.get(progress),
     * so a progress step is an index into this list.
     */
    public List values;

    public WeatherLoadState state;
    /**
     * Receives setMoment on each progress change and onSeekFinished when a seek ends; it may be
     * null, and each caller checks for that.
     */
    public PooledBuffer progressListener;
    /**
     * Off-screen label used only to measure text widths; it is inflated without a parent and never
     * added to the view tree.
     */
    public final TextView measureLabel;
    /**
     * Parallel to labelPositions: labelPositions.get(i) is the span layoutLabel computed for
     * labels.get(i), and rebuildLabels reads both by the same index.
     */
    public List labels;
    public List labelPositions;
    public final ActionDispatcher errorSignal = new ActionDispatcher(false);
    public final ActionDispatcher weatherErrorSignal = new ActionDispatcher(false);
    /**
     * Set by setValues and cleared at the end of onLayout, so labels are rebuilt once per new
     * value list and not on every layout pass.
     */
    public boolean valuesChanged;
    /**
     * Value 1 rounds interpolated label times to the nearest hour; any other value moves them up
     * to the next half hour and shifts the label to match.
     */
    public int roundingMode = 1;
    /**
     * Label for the current progress when it is not the first, last or selected index; null
     * otherwise.
     */
    public WeightedClip hoverLabel;
    /**
     * Passed to Clock2.applyTimeOffset whenever a label time is formatted.
     */
    public float timeOffset;
    public static final int DEFAULT_INDEX = 0;

    public TimeLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // All three lists start as the shared empty list, so code that reads them before setValues
        // sees no items.
        List emptyList = EmptyList.INSTANCE;
        values = emptyList;
        labels = emptyList;
        labelPositions = emptyList;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_time_line_seekbar, this, true);
        this.getRetryButton().setText(LocaleManager.translate("Retry"));
        this.getRetryButton().setOnClickListener((View.OnClickListener)(new TimeLineClickListener(this, 0)));
        ViewUtils2.tintProgressBar(this.getProgressBar());
        this.getSeekBarWithLabel().setExtSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)this);
        TextView textView = (TextView)inflater.inflate(2131558871, this, false);
        textView.setText((CharSequence)"00:00");
        textView.setVisibility(View.INVISIBLE);
        this.getTimeLine().addView((View)textView);
        // The cells bar takes the seek bar's left and right padding, so its icons start and end at
        // the same inset as the seek track.
        this.getWeatherCellsBar().setPadding(this.getSeekBarWithLabel().getPaddingLeft(), 0, this.getSeekBarWithLabel().getPaddingRight(), 0);
        ViewUtils2.tintProgressBar(this.getWeatherCellsBarProgress());
        this.getWeatherCellsBarProgress().setVisibility(View.GONE);
        this.getWeatherRetryButton().setText(LocaleManager.translate("Retry"));
        this.getWeatherRetryButton().setOnClickListener((View.OnClickListener)(new TimeLineClickListener(this, 1)));
        this.measureLabel = (TextView)inflater.inflate(2131558871, this, false);
        TextView secondaryLabel = (TextView)inflater.inflate(2131558870, this, false);
        // setState sets up which children are visible for the initial LOADING state.
        this.setState(WeatherLoadState.LOADING);
    }

    /**
     * Inserts numInterpolatedLabels evenly spaced labels between start and end, each placed just
     * before end in labelList. Nothing happens if either bound has no track point, which holds for
     * interpolated labels themselves.
     */
    public final void addInterpolatedLabels(ArrayList labelList, int numInterpolatedLabels, WeightedClip start, WeightedClip end) {
        TimeLinePoint startName = start.track;
        if (startName != null) {
            float startPosition = startName.position;
            TimeLinePoint endName = end.track;
            if (endName != null) {
                float endPosition = endName.position;
                // The span is split into numInterpolatedLabels + 1 equal steps: start 0.2, end 0.8
                // and 2 labels give steps of 0.2 and labels at 0.4 and 0.6.
                float offsetPerLabel = (endPosition - startPosition) / (float)(numInterpolatedLabels + 1);
                // Hour rounding works on the UTC calendar; the display offset is applied only
                // afterwards through applyTimeOffset.
                Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

                for(int position = 1; position <= numInterpolatedLabels; ++position) {
                    float offset = (float)position * offsetPerLabel;
                    float label = startPosition + offset;
                    SeekBarWithLabel seekBarWithLabel = this.getSeekBarWithLabel();
                    float progress = label;
                    long value;
                    // Interpolates the timestamp between the two values surrounding the position.
                    lookup: {
                        // Finds the neighbouring pair of points whose positions enclose progress
                        // and interpolates between their times; if the list is empty or no pair
                        // encloses it, value stays -1.
                        if (!seekBarWithLabel.values.isEmpty()) {
                            int lastIndex = seekBarWithLabel.values.size() - 1;
                            int index = 0;

                            while(index < lastIndex) {
                                TimeLinePoint current = (TimeLinePoint)seekBarWithLabel.values.get(index);
                                index++;
                                TimeLinePoint next = (TimeLinePoint)seekBarWithLabel.values.get(index);
                                if (progress >= current.position && progress <= next.position) {
                                    float positionRatio = (progress - current.position) / (next.position - current.position);
                                    // The ratio is rounded to whole percent before scaling: points
                                    // 600000 ms apart with ratio 0.256 give 26 percent, and 600000
                                    // * 26 / 100 = 156000 ms is added.
                                    long timeDiff = (next.time - current.time) * (long)Math.round(positionRatio * 100.0F) / (long)100;
                                    value = current.time + timeDiff;
                                    break lookup;
                                }
                            }
                        }
                        value = -1L;
                    }

                    long labelTime;
                    String labelText;
                    // Clears the minutes and adds an hour when they exceeded 30, so 10:31 becomes
                    // 11:00 and 10:30 becomes 10:00; the label keeps its interpolated position.
                    if (this.roundingMode == 1) {
                        time.setTimeInMillis(value);
                        int minutes = time.get(Calendar.MINUTE);
                        time.set(Calendar.MINUTE, 0);
                        if (minutes > 30) {
                            time.add(Calendar.HOUR, 1);
                        }

                        labelTime = Clock2.applyTimeOffset(time.getTimeInMillis(), this.timeOffset);
                    } else {
                        // Minutes 1 to 29 move up to :30 and 31 to 59 to the next hour, so 10:12
                        // becomes 10:30 and 10:45 becomes 11:00, while :00 and :30 stay. The
                        // position is then recomputed from the new time so text and place agree.
                        int timeInMinutes = Clock2.getMinute(value);
                        TimeUnit minutes = TimeUnit.MINUTES;
                        if (1 <= timeInMinutes && timeInMinutes < 30) {
                            value += minutes.toMillis(30 - timeInMinutes);
                            label = this.getSeekBarWithLabel().fractionForValue(value);
                        } else if (31 <= timeInMinutes && timeInMinutes < 60) {
                            value += minutes.toMillis(60 - timeInMinutes);
                            label = this.getSeekBarWithLabel().fractionForValue(value);
                        }

                        labelTime = Clock2.applyTimeOffset(value, this.timeOffset);
                    }

                    HourMinuteFormat timeFormat = FormatterProvider.getTimeFormat();
                    // In 12-hour format a time on the full hour uses formatHourMinute; every other
                    // case goes through formatTime.
                    if (!timeFormat.is24HourFormat() && Clock2.getMinute(labelTime) == 0) {
                        labelText = timeFormat.formatHourMinute(labelTime);
                    } else {
                        labelText = HourMinuteFormat.formatTime(timeFormat, labelTime, false);
                    }

                    WeightedClip newLabel = new WeightedClip(label, labelText, (TimeLinePoint) null);
                    // indexOf(end) is looked up on each pass, so each new label lands right before
                    // end and after the ones added earlier; end must already be in labelList.
                    labelList.add(labelList.indexOf(end), newLabel);
                }
            }
        }
    }

    /**
     * Measures the label's text and returns its horizontal span: offsetX is the start that centres
     * the label on its weight along the axis, offsetY is its far edge, and count holds the layout
     * resource rebuildLabels inflates for it.
     */
    public final ScalePoint layoutLabel(WeightedClip label) {
        TextView textView = this.measureLabel;
        if (textView != null) {
            textView.setText((CharSequence)label.name);
            // Both measure specs 0 are UNSPECIFIED, so the measured width is the text's natural
            // width.
            textView.measure(0, 0);
            int width = textView.getMeasuredWidth();
            int halfLabelWidth = width / 2;
            int axisStart = this.getSeekBarWithLabel().getAxisStart();
            int axisWidth = this.getSeekBarWithLabel().getAxisWidth();
            int x;
            // Weights 0 and 1 are the axis ends; other weights are scaled by axisWidth and
            // rounded, so weight 0.25 on a 400 px axis contributes 100 px before the half width is
            // taken off.
            if (label.weight == 0.0F) {
                x = ViewBridge.sumSigned(ViewBridge.isLayoutRtl(this), axisStart, -halfLabelWidth);
            } else if (label.weight == 1.0F) {
                x = ViewBridge.sumSigned(ViewBridge.isLayoutRtl(this), axisStart, axisWidth, -halfLabelWidth);
            } else {
                x = ViewBridge.sumSigned(ViewBridge.isLayoutRtl(this), axisStart, Math.round(label.weight * (float)axisWidth), -halfLabelWidth);
            }

            ScalePoint point = new ScalePoint();
            point.offsetX = x;
            boolean rtl = ViewBridge.isLayoutRtl(this);
            // The label's far edge: its start offset plus its width, mirrored in RTL.
            float[] absoluteSize = new float[2];
            absoluteSize[0] = Math.abs(point.offsetX);
            absoluteSize[1] = (float)width;
            int absoluteAxisWidth = absoluteSize.length;

            int labelEnd = 0;
            for(int labelIndex = 0; labelIndex < absoluteAxisWidth; ++labelIndex) {
                // Sums |offsetX| and the width, each negated in RTL: offsetX 90 and width 60 give
                // 150 in LTR and -150 in RTL.
                labelEnd = (int)(labelEnd + (rtl ? absoluteSize[labelIndex] * -1.0F : absoluteSize[labelIndex]));
            }

            point.offsetY = labelEnd;
            point.count = 2131558871;
            return point;
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
    }

    /**
     * Maps a raw screen touch to a progress step. Touches left of the track's padded start give
     * position 0 in LTR or the axis width in RTL, touches past the axis end the reverse, and
     * touches in between are measured from the seek bar's left edge, or its right edge in RTL.
     */
    public final void handleTouch(MotionEvent event) {
        int[] location = new int[2];
        this.getSeekBarWithLabel().getSeekBar().getLocationOnScreen(location);
        int paddingLeft = this.getSeekBarWithLabel().getSeekBar().getPaddingLeft();
        int position = 0;
        if (event.getRawX() <= location[0] + paddingLeft) {
            if (ViewBridge.isLayoutRtl(this)) {
                position = this.getSeekBarWithLabel().getAxisWidth();
            }
        } else if (event.getRawX() >= this.getSeekBarWithLabel().getAxisWidth() + location[0]) {
            if (!ViewBridge.isLayoutRtl(this)) {
                position = this.getSeekBarWithLabel().getAxisWidth();
            }
        } else {
            if (ViewBridge.isLayoutRtl(this)) {
                location[0] = this.getSeekBarWithLabel().getSeekBar().getWidth() + location[0];
            }
            position = Math.round(event.getRawX()) - location[0];
        }

        SeekBarWithLabel seekBarWithLabel = this.getSeekBarWithLabel();
        // The pixel distance is divided by pixels per step and capped at max: on a 500 px axis
        // with max 10, 235 px gives 235 / 50 = 4.7, truncated to 4.
        float distance = Math.abs(position);
        float axisWidth = seekBarWithLabel.getAxisWidth();
        float max = seekBarWithLabel.getSeekBar().getMax();
        int progress = (int)Math.min(max, distance / (axisWidth / max));
        this.getSeekBarWithLabel().setProgress(progress);
        PooledBuffer listener = this.progressListener;
        if (listener != null) {
            this.getSeekBarWithLabel().getSeekBar();
            // The listener gets the step reported as a user change.
            listener.setMoment(progress, true);
        }
    }

    /**
     * Recreates the timeline's label views from labels and labelPositions, plus the hover label
     * when one is set; ordinary labels that would come within uiMargin of the hover label are left
     * out.
     */
    public final void rebuildLabels() {
        ViewGroup timeLine = this.getTimeLine();
        timeLine.removeAllViews();
        if (!this.labelPositions.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            WeightedClip hover = this.hoverLabel;
            ScalePoint hoverPoint;
            if (hover != null) {
                hoverPoint = this.layoutLabel(hover);
                TextView label = (TextView)inflater.inflate(2131558871, this, false);
                label.setText((CharSequence)hover.name);
                label.setTranslationX(hoverPoint.offsetX);
                // Only with the debug flag set does the hover label get a highlight background.
                if (AnalyticsAsserts.debugLogged) {
                    label.setBackgroundColor(1442775040);
                }

                this.getTimeLine().addView((View)label);
            } else {
                hoverPoint = (ScalePoint)null;
            }

            int uiMargin = this.getContext().getResources().getDimensionPixelSize(2131165292);
            int size = this.labelPositions.size();

            for(int i = 0; i < size; ++i) {
                ScalePoint labelPoint = (ScalePoint)this.labelPositions.get(i);
                // Labels overlapping the hover label are skipped.
                if (hoverPoint != null) {
                    // In LTR a label is kept only if it starts after the hover label's far edge
                    // plus margin or ends before its start minus margin; RTL runs the same test
                    // with the edges swapped.
                    if (ViewBridge.isLayoutRtl(this)) {
                        if (!(hoverPoint.offsetX + (float)uiMargin < labelPoint.offsetY) && !(hoverPoint.offsetY - (float)uiMargin > labelPoint.offsetX)) {
                            continue;
                        }
                    } else if (!(hoverPoint.offsetY + (float)uiMargin < labelPoint.offsetX) && !(hoverPoint.offsetX - (float)uiMargin > labelPoint.offsetY)) {
                        continue;
                    }
                }

                TextView labelView = (TextView)inflater.inflate(labelPoint.count, this, false);
                labelView.setText((CharSequence)((WeightedClip)this.labels.get(i)).name);
                // The tag holds the label's index, which onClick reads back.
                labelView.setTag(Integer.valueOf(i));
                labelView.setTranslationX(labelPoint.offsetX);
                this.getTimeLine().addView((View)labelView);
            }
        }
    }

    public final PooledBuffer getProgressChangeListener() {
        return this.progressListener;
    }

    /**
     * Child views are looked up by id on each call, not cached.
     */
    public final SeekBarWithLabel getSeekBarWithLabel() {
        View view = this.findViewById(R.id.seek_bar);
        return (SeekBarWithLabel)view;
    }

    public final WeatherCellsBar getWeatherCellsBar() {
        View view = this.findViewById(R.id.icons);
        return (WeatherCellsBar)view;
    }

    /**
     * A tap on a label view jumps to the step under the label's centre, reports it as a user
     * change and then ends the seek as a finished drag would. For example, a label at x 180 and 40
     * wide has centre 200, which is step 4 on a 500 px axis with max 10. Views that are not
     * TextViews are ignored.
     */
    @Override
    public final void onClick(View v) {
        if (v instanceof TextView) {
            Object verbose = v.getTag();
            int arg = ((Integer)verbose).intValue();
            int var5 = (int)((TextView)v).getX();
            int center = v.getWidth() / 2 + var5;
            SeekBarWithLabel seekBarWithLabel = this.getSeekBarWithLabel();
            float axisWidth = seekBarWithLabel.getAxisWidth();
            float max = seekBarWithLabel.getSeekBar().getMax();
            int progress = (int)Math.min(max, center / (axisWidth / max));
            ViewBridge.logVerbose("Radar::TimeLineSeekBar", "onClick: picked progress %d for timeline position %d", progress, arg);
            this.getSeekBarWithLabel().setProgress(progress);
            PooledBuffer it = this.progressListener;
            if (it != null) {
                this.getSeekBarWithLabel().getSeekBar();
                it.setMoment(progress, true);
            }

            PooledBuffer listener = this.progressListener;
            if (listener != null) {
                this.getSeekBarWithLabel().getSeekBar();
                listener.onSeekFinished();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Subscribers to both signals are dropped when the view leaves the window.
        this.errorSignal.removeAll();
        this.weatherErrorSignal.removeAll();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.valuesChanged || this.getTimeLine().getChildCount() != 0) {
            // Label building needs the laid-out axis width, so it runs in the first layout pass
            // after setValues.
            if (this.valuesChanged) {
                List values = this.values;
                int uiMargin = this.getContext().getResources().getDimensionPixelSize(2131165292);
                ArrayList labels = new ArrayList();
                ArrayList labelPositions = new ArrayList();
                // values must not be empty here; the first point gets a label at weight 0.
                TimeLinePoint first = (TimeLinePoint)values.get(0);
                String selected = first.label;
                Clock2.applyTimeOffset(first.time, this.timeOffset);
                WeightedClip minLabel = new WeightedClip(0.0F, selected, first);
                labels.add(minLabel);
                Iterator valueIterator = values.iterator();

                // Finds the first point flagged selected, or -1 if none is.
                int index = 0;
                while(true) {
                    if (!valueIterator.hasNext()) {
                        index = -1;
                        break;
                    }

                    if (((TimeLinePoint)valueIterator.next()).selected) {
                        break;
                    }

                    index++;
                }

                this.selectedIndex = index;
                TimeLinePoint selectedValue = (TimeLinePoint)values.get(this.selectedIndex);
                TimeLinePoint maxValue = (TimeLinePoint)values.get(values.size() - 1);
                Clock2.applyTimeOffset(selectedValue.time, this.timeOffset);
                // The selected point's label sits at that point's own position, and the last
                // point's label at weight 1.
                WeightedClip maxLabel = new WeightedClip(selectedValue.position, selectedValue.label, selectedValue);
                labels.add(maxLabel);
                Clock2.applyTimeOffset(maxValue.time, this.timeOffset);
                maxLabel = new WeightedClip(1.0F, maxValue.label, maxValue);
                labels.add(maxLabel);
                WeightedClip minLabel1 = (WeightedClip)labels.get(0);
                WeightedClip selectedLabel = (WeightedClip)labels.get(1);
                WeightedClip maxLabel1 = (WeightedClip)labels.get(2);
                this.labels = labels;
                TextView measureLabel = this.measureLabel;
                if (measureLabel != null) {
                    // A wide sample text plus uiMargin sets the width budget for one label, so
                    // interpolated labels are counted against a worst-case width.
                    measureLabel.setText((CharSequence)"99:99 AM");
                    measureLabel.measure(0, 0);
                    int maxLabelWidth = measureLabel.getMeasuredWidth() + uiMargin;
                    ScalePoint minLabelPoint = this.layoutLabel(minLabel1);
                    ScalePoint selectedLabelPoint = this.layoutLabel(selectedLabel);
                    // Gap between the first label's far edge and the selected label's start,
                    // divided by that budget: a 330 px gap at 110 px per label gives 3
                    // interpolated labels.
                    int spaceAvailable1 = Math.round(Math.abs(selectedLabelPoint.offsetX - minLabelPoint.offsetY));
                    int labelsThatCanFit1 = spaceAvailable1 / maxLabelWidth;
                    if (labelsThatCanFit1 > 0) {
                        this.addInterpolatedLabels(labels, labelsThatCanFit1, minLabel1, selectedLabel);
                    }

                    // The same for the gap between the selected and last labels. The first round
                    // inserted before the selected label, so the list runs first, fill, selected,
                    // fill, last.
                    minLabelPoint = this.layoutLabel(selectedLabel);
                    ScalePoint maxLabelPoint = this.layoutLabel(maxLabel1);
                    int spaceAvailable2 = CollectionUtils2.toInt(Math.abs(maxLabelPoint.offsetX - minLabelPoint.offsetY));
                    int labelsThatCanFit2 = spaceAvailable2 / maxLabelWidth;
                    if (labelsThatCanFit2 > 0) {
                        this.addInterpolatedLabels(labels, labelsThatCanFit2, selectedLabel, maxLabel1);
                    }

                    // Every label, interpolated ones included, is laid out in list order, which
                    // keeps labelPositions parallel to labels.
                    labelPositions.clear();
                    Iterator labelIterator = labels.iterator();

                    while(labelIterator.hasNext()) {
                        Object labelItem = labelIterator.next();
                        ScalePoint labelPoint = this.layoutLabel((WeightedClip)labelItem);
                        labelPositions.add(labelPoint);
                    }

                    this.labelPositions = (List)labelPositions;
                    Iterator verbose = labels.iterator();

                    while(verbose.hasNext()) {
                        TimeLinePoint track = ((WeightedClip)verbose.next()).track;
                        if (track != null ? track.selected : false) {
                            break;
                        }
                    }

                    this.rebuildLabels();
                    this.valuesChanged = false;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
            }
        }

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.values.isEmpty()) {
            Diagnostics.sendException("myValues are empty, while reflecting the progress");
        }

        WeightedClip hoverLabel;
        if (progress != 0 && progress != this.values.size() - 1 && progress != this.selectedIndex) {
            TimeLinePoint value = (TimeLinePoint)this.values.get(progress);
            // The hover weight is the index's share of the range: progress 3 with 7 values gives 3
            // / 6 = 0.5.
            float position = (float)progress / (float)(this.values.size() - 1);
            String labelText = this.getSeekBarWithLabel().getLabelForProgress();
            Clock2.applyTimeOffset(value.time, this.timeOffset);
            hoverLabel = new WeightedClip(position, labelText, value);
        } else {
            hoverLabel = (WeightedClip)null;
        }

        this.hoverLabel = hoverLabel;
        this.rebuildLabels();
        PooledBuffer listener = this.progressListener;
        if (listener != null) {
            listener.setMoment(progress, fromUser);
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        ViewBridge.logVerbose("Radar::TimeLineSeekBar", "onStartTrackingTouch: progress=%d", seekBar.getProgress());
        PooledBuffer listener = this.progressListener;
        if (listener != null) {
            RadarFragment fragment = (RadarFragment)listener.storage;
            ViewBridge.logDebug("Radar::RadarFragment", "onStartTackingTouch");
            RadarTileOverlayController controller = fragment.tileOverlayController;
            if (controller == null) {
                Intrinsics.throwUninitialized("tileOverlayController");
                throw null;
            }

            controller.trackingTouch = true;
        }

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ViewBridge.logVerbose("Radar::TimeLineSeekBar", "onStopTrackingTouch: progress=%d", seekBar.getProgress());
        PooledBuffer listener = this.progressListener;
        if (listener != null) {
            listener.onSeekFinished();
        }

    }

    public final void setMax(int max) {
        this.getSeekBarWithLabel().setMax(max);
    }

    /** The seek bar's max and progress: the getters of the max/progress properties the radar screen sets. */
    public final int getMax() {
        return this.getSeekBarWithLabel().getSeekBar().getMax();
    }

    public final int getProgress() {
        return this.getSeekBarWithLabel().getProgress();
    }

    /**
     * Negative values are logged and ignored; other values are applied to the seek bar later
     * through post, not at once.
     */
    public final void setProgress(int value) {
        if (value >= 0) {
            final int deferredValue = value;
            this.getSeekBarWithLabel().post((Runnable)(new Runnable() {
                public final void run() {
                    TimeLineSeekBar.this.getSeekBarWithLabel().setProgress(deferredValue);
                }
            }));
        } else {
            DebugLog.info(StringConcat.withInt(value, "Invalid progress value "));
        }

    }

    public final void setProgressChangeListener(PooledBuffer listener) {
        this.progressListener = listener;
    }

    public final void setRoundingMode(int roundingMode) {
        this.roundingMode = roundingMode;
    }

    /**
     * Resets every child to hidden with both retry buttons enabled, then shows the set for the
     * state. Ordinal 0 shows the spinner and placeholder icons, ordinal 1 only the retry button,
     * and every other state shows the seek bar and timeline, choosing weather icons, weather
     * spinner or weather retry button by state.
     */
    public final void setState(WeatherLoadState state) {
        ViewBridge.logVerbose("Radar::TimeLineSeekBar", "setState: %s", state);
        this.getProgressBar().setVisibility(View.INVISIBLE);
        this.getSeekBarWithLabel().setVisibility(View.INVISIBLE);
        this.getTimeLine().setVisibility(View.INVISIBLE);
        this.getWeatherCellsBar().setVisibility(View.INVISIBLE);
        this.getWeatherCellsBarProgress().setVisibility(View.GONE);
        this.getRetryButton().setEnabled(true);
        this.getRetryButton().setVisibility(View.GONE);
        this.getWeatherRetryButton().setEnabled(true);
        this.getWeatherRetryButton().setVisibility(View.GONE);
        int index;
        index = state.ordinal();
        if (index != 0) {
            if (index != 1) {
                this.getProgressBar().setVisibility(View.GONE);
                this.getSeekBarWithLabel().setVisibility(View.VISIBLE);
                this.getTimeLine().setVisibility(View.VISIBLE);
                EasingBase.setVisible((View)this.getWeatherCellsBar(), state == WeatherLoadState.LOADED);
                if (state == WeatherLoadState.ERROR_LOADING_WEATHER) {
                    // TextFitter sizes the retry text from a third of the cells bar height; the
                    // button takes the bar's full height, with the text size in px, since unit 0
                    // is pixels.
                    TextFitter textFitter = new TextFitter(Objects.requireNonNull(this.getContext()));
                    int textSize = this.getWeatherCellsBar().getHeight() / 3;
                    DirtyRect result = textFitter.fitText(0, textSize, 0, this.getWeatherRetryButton().getText().toString());
                    ViewGroup.LayoutParams params = this.getWeatherRetryButton().getLayoutParams();
                    params.height = this.getWeatherCellsBar().getHeight();
                    this.getWeatherRetryButton().setLayoutParams(params);
                    this.getWeatherRetryButton().setTextSize(0, result.textSize);
                    this.getWeatherRetryButton().setIncludeFontPadding(false);
                }

                // Every state but LOADED replaces the icons with placeholders.
                if (state != WeatherLoadState.LOADED) {
                    this.getWeatherCellsBar().showPlaceholders();
                }

                EasingBase.setVisible((View)this.getWeatherRetryButton(), state == WeatherLoadState.ERROR_LOADING_WEATHER);
                EasingBase.setVisible((View)this.getWeatherCellsBarProgress(), state == WeatherLoadState.LOADING_WEATHER);
            } else {
                this.getRetryButton().setVisibility(View.VISIBLE);
            }
        } else {
            this.getProgressBar().setVisibility(View.VISIBLE);
            this.getWeatherCellsBar().showPlaceholders();
        }

        this.state = state;
    }

    /**
     * Hands the points to the seek bar, marks the labels stale and requests layout so onLayout
     * rebuilds them.
     */
    public final void setValues(List<TimeLinePoint> values) {
        this.getSeekBarWithLabel().setValues(values);
        this.values = values;
        this.valuesChanged = true;
        this.requestLayout();
    }

    private final ProgressBar getProgressBar() {
        View view = this.findViewById(R.id.progress_bar);
        return (ProgressBar)view;
    }

    private final Button getRetryButton() {
        View view = this.findViewById(R.id.retry);
        return (Button)view;
    }

    private final ViewGroup getTimeLine() {
        View view = this.findViewById(R.id.time_line);
        return (ViewGroup)view;
    }

    private final ProgressBar getWeatherCellsBarProgress() {
        View view = this.findViewById(R.id.weather_progress_bar);
        return (ProgressBar)view;
    }

    private final Button getWeatherRetryButton() {
        View view = this.findViewById(R.id.weather_retry);
        return (Button)view;
    }

    /**
     * Valid only in ERROR; the retry button stays disabled until the next setState enables it
     * again.
     */
    public static final void retryLoad(TimeLineSeekBar bar) {
        MemoryUtils.assertState("Invalid state", bar.state == WeatherLoadState.ERROR);
        bar.getRetryButton().setEnabled(false);
        bar.errorSignal.fireEmpty();
    }

    public static final void retryWeatherLoad(TimeLineSeekBar bar) {
        MemoryUtils.assertState("Invalid state", bar.state == WeatherLoadState.ERROR_LOADING_WEATHER);
        bar.getWeatherRetryButton().setEnabled(false);
        bar.weatherErrorSignal.fireEmpty();
    }

    /**
     * True only when the weather retry button is visible and its global visible rectangle contains
     * the raw touch coordinates.
     */
    public final boolean isTouchInWeatherRetry(MotionEvent event) {
        boolean result;
        label26: {
            if (EasingBase.isVisible((View)this.getWeatherRetryButton())) {
                Button button = this.getWeatherRetryButton();
                Rect rect = new Rect();
                if (button.getGlobalVisibleRect(rect)) {
                    result = rect.contains((int)event.getRawX(), (int)event.getRawY());
                    break label26;
                }
            }

            result = false;
        }

        return result;
    }
}
