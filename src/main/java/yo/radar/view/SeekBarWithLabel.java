/*
 * Lays out a seek bar whose max is the number of TimeLinePoint entries minus one, and builds a
 * floating label each time progress changes. setValues stores the points, sets the max and sets
 * the bar's start and end margins from half the widest label minus its padding. On a progress
 * change it inflates a fresh label, measures it and translates it from the axis start by the
 * progress fraction. It then posts a ProgressPostRunnable. Tracking hides labels during a drag and
 * shows the current one on release, passing both calls to the optional external listener.
 */
package yo.radar.view;

import unnamed.DrawableTints;

import unnamed.FloatMath;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import unnamed.CommonHelpers;
import unnamed.CrashReporter;
import unnamed.EmptyList;
import unnamed.ProgressPostRunnable;
import unnamed.TimeLinePoint;
import unnamed.ViewBridge;

import yo.app.R;

/**
 * Seek bar with a floating label over the thumb. It steps through a list of TimeLinePoint entries, one
 * progress step each.
 */
public final class SeekBarWithLabel extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * Optional listener that gets the start and stop tracking calls after this view handles them.
     */
    public SeekBar.OnSeekBarChangeListener extListener;
    public TextView labelView;
    /**
     * Text for the next label that updateLabelPosition builds; set from labelForIndex before each
     * reposition.
     */
    public String labelText;
    /**
     * TimeLinePoint entries in bar order; empty until setValues is called.
     */
    public List values;
    /**
     * False during a drag, so labels built then are made INVISIBLE.
     */
    public boolean labelVisible;

    public SeekBarWithLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.values = EmptyList.INSTANCE;
        this.labelVisible = true;
        this.setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(2131558869, this, true);
        this.getSeekBar().setOnSeekBarChangeListener(this);
        this.labelView = (TextView)this.findViewById(R.id.label);
        this.getMyBadgeSection().setVisibility(GONE);
        AbsSeekBar seekbar = this.getSeekBar();
        context = this.getContext();
        // The thumb is replaced with a tinted drawable taken from resources.
        seekbar.setThumb(DrawableTints.getTintedDrawable(context, 2131231095, androidx.core.content.ContextCompat.getColor(context, 2131100536)));
    }

    private ViewGroup getMyBadgeSection() {
        View view = this.findViewById(R.id.badge_section);
        return (ViewGroup)view;
    }

    public final String labelForIndex(int index) {
        // Indexes past the end fall back to the number itself: with 3 points, index 5 gives "5".
        if (index < this.values.size()) {
            return ((TimeLinePoint)this.values.get(index)).label;
        }
        String indexText = Integer.toString(index);
        indexText.getClass();
        return indexText;
    }

    public final void updateLabelPosition(int progress) {
        // The badge section is cleared before each new label is inflated, so repeated calls do not
        // pile up views there.
        this.getMyBadgeSection().removeAllViews();
        Object display = this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        display.getClass();
        View lView = ((LayoutInflater)display).inflate(2131558868, this, false);
        lView.getClass();
        TextView label = (TextView)lView;
        int center = this.getAxisStart();
        int height = this.getAxisWidth();
        // Example: max 10, progress 5 and axis width 400 give position 0.5 and progressOffset 200.
        float position = (float)progress / (float)this.getSeekBar().getMax();
        int progressOffset = (int)((float)this.getAxisWidth() * position);
        label.setText(this.labelText);
        // measure(0, 0) uses UNSPECIFIED specs, so the width is the text's natural width.
        label.measure(0, 0);
        int halfWidth = label.getMeasuredWidth() / 2;
        // Progress 0 uses the axis start and progress max uses start plus axis width, so the ends
        // do not depend on the fraction. Values in between use start plus progressOffset. Every
        // case adds minus half the label width, and sumSigned also takes the layout direction.
        label.setTranslationX(progress == 0
                ? ViewBridge.sumSigned(ViewBridge.isLayoutRtl(this), center, -halfWidth)
                : progress == this.getSeekBar().getMax()
                ? ViewBridge.sumSigned(ViewBridge.isLayoutRtl(this), center, height, -halfWidth)
                : ViewBridge.sumSigned(ViewBridge.isLayoutRtl(this), center, progressOffset, -halfWidth));
        label.setVisibility(this.labelVisible ? View.VISIBLE : View.INVISIBLE);
        this.labelView = label;
        this.invalidate();
    }

    public final int getAxisEnd() {
        ViewGroup.LayoutParams params = this.getSeekBar().getLayoutParams();
        int padding = this.getSeekBar().getPaddingEnd();
        // Padding plus the end margin when the params allow margins; with padding 16 and margin 24
        // this gives 40.
        return params instanceof MarginLayoutParams ?padding + ((MarginLayoutParams)params).getMarginEnd():padding;
    }

    public final int getAxisStart() {
        ViewGroup.LayoutParams params = this.getSeekBar().getLayoutParams();
        int padding = this.getSeekBar().getPaddingStart();
        // Same calculation as getAxisEnd on the start side.
        return params instanceof MarginLayoutParams ?padding + ((MarginLayoutParams)params).getMarginStart():padding;
    }

    public final int getAxisWidth() {
        // Width of the track between the bar's paddings, so 0 before layout.
        return this.getSeekBar().getWidth() - this.getSeekBar().getPaddingStart() - this.getSeekBar().getPaddingEnd();
    }

    public final float fractionForValue(long value) {
        if(this.values.isEmpty()) {
            return 0.0F;
        } else {
            int nextI = 0;

            for(int size = this.values.size() - 1; nextI < size; ++nextI) {
                TimeLinePoint current = (TimeLinePoint)this.values.get(nextI);
                TimeLinePoint nextItem = (TimeLinePoint)this.values.get(nextI + 1);
                // Finds the pair of marks whose times bracket value and interpolates linearly
                // between their places on the bar. Values outside every pair give 0.
                if(value >= current.time && value <= nextItem.time) {
                    // Example: marks at times 100 and 200 with value 150 give currentValue 50,
                    // valueDist 100 and relValue 0.5, which scaleOffset combines with the two
                    // marks' positions.
                    float currentValue = value - current.time;
                    float valueDist = nextItem.time - current.time;
                    float relValue = currentValue / valueDist;
                    return FloatMath.scaleOffset(nextItem.position, current.position, relValue, current.position);
                }
            }

            return 0.0F;
        }
    }

    public final void setValues(List<TimeLinePoint> values) {
        values.getClass();
        this.values = values;
        // One step per point: 5 points give max 4.
        this.getSeekBar().setMax(this.values.size() - 1);
        if(!this.values.isEmpty()) {
            Object inflater = this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.getClass();
            View old = ((LayoutInflater)inflater).inflate(2131558868, this, false);
            old.getClass();
            TextView label = (TextView)old;
            int maxWidth = 0;
            int nextI = 0;

            // A single reused label view is measured with each point's text to find the widest.
            for(int size = this.values.size(); nextI < size; ++nextI) {
                label.setText(((TimeLinePoint)this.values.get(nextI)).label);
                label.measure(0, 0);
                maxWidth = Math.max(maxWidth, label.getMeasuredWidth());
            }

            // Example: a widest label of 80 gives 40; with start padding 16 the start margin
            // becomes 24.
            maxWidth /= 2;
            ViewGroup.LayoutParams axis = this.getSeekBar().getLayoutParams();
            if(axis instanceof MarginLayoutParams) {
                int start = this.getSeekBar().getPaddingStart();
                int end = this.getSeekBar().getPaddingEnd();
                MarginLayoutParams layoutParams = (MarginLayoutParams)axis;
                layoutParams.setMarginStart(maxWidth - start);
                layoutParams.setMarginEnd(maxWidth - end);
                this.getSeekBar().setLayoutParams(axis);
            }

            // postInvalidate queues a redraw for after the new margins apply, and invalidate also
            // runs when the list is empty.
            this.postInvalidate();
        }

        this.invalidate();
    }

    public final SeekBar getSeekBar() {
        View seekBar = this.findViewById(R.id.seekbar);
        seekBar.getClass();
        return (SeekBar)seekBar;
    }

    public final String getLabelForProgress() {
        return this.labelForIndex(this.getSeekBar().getProgress());
    }

    public final int getProgress() {
        return this.getSeekBar().getProgress();
    }

    public final SeekBar.OnSeekBarChangeListener getExtSeekBarChangeListener() {
        return this.extListener;
    }

    public final void setExtSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.extListener = listener;
    }

    public final void setMax(int max) {
        this.getSeekBar().setMax(max);
    }

    public final void setProgress(int progress) {
        String oldLabel = this.labelForIndex(progress);
        int oldProgress = this.getSeekBar().getProgress();
        // labelText is set before the bar changes, so any label built from here on uses the new
        // text.
        this.labelText = oldLabel;
        this.getSeekBar().setProgress(progress);
        // SeekBar does not report an unchanged progress, so the label is repositioned directly
        // here.
        if(oldProgress == progress) {
            this.updateLabelPosition(progress);
        }

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getClass();
        // Before layout the bar's width is 0 and no position can be computed, so changes are
        // ignored until it is measured.
        if(seekBar.getWidth() != 0) {
            this.labelText = this.labelForIndex(progress);
            this.updateLabelPosition(progress);
            // The ProgressPostRunnable is deferred to a later turn of the UI message queue, after
            // the label is placed.
            this.post((Runnable)(new ProgressPostRunnable(this, seekBar, progress, fromUser)));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        // The current label keeps its visibility; only labels built during the drag come out
        // INVISIBLE.
        this.labelVisible = false;
        SeekBar.OnSeekBarChangeListener listener = this.extListener;
        if(listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        this.labelVisible = true;
        // The latest label is shown at once instead of waiting for the next progress change.
        View label = this.labelView;
        if(label != null && label != null) {
            label.setVisibility(VISIBLE);
        }

        SeekBar.OnSeekBarChangeListener listener = this.extListener;
        if(listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }

    }
}
