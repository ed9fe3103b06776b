/*
 * Horizontal, centred bar that inflates view_radar_time_control_bar into itself and gives typed
 * access to its play button and time-line seek bar. A SwitchableTouchListener is set on the bar.
 * The bar never intercepts touches, so its child controls get touches first.
 */
package yo.radar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import unnamed.SwitchableTouchListener;

import yo.app.R;

public final class RadarTimeControlBar extends LinearLayout {
    /**
     * Same value as LinearLayout.HORIZONTAL.
     */
    public static final int HORIZONTAL = 0;
    public RadarTimeControlBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        // attachToRoot true makes the inflated views children of this bar, which the find methods
        // rely on.
        LayoutInflater.from(context).inflate(R.layout.view_radar_time_control_bar, this, true);
        this.setOnTouchListener(new SwitchableTouchListener(this));
    }

    private View getSeekBarSection() {
        return this.findViewById(R.id.seek_bar_section);
    }

    public final RadarPlayButton getPlayButton() {
        View view = this.findViewById(R.id.btn_action);
        ((RadarPlayButton)view).getClass();
        return (RadarPlayButton)view;
    }

    public final TimeLineSeekBar getTimeLineSeekBar() {
        View view = this.findViewById(R.id.sb_current_time);
        ((TimeLineSeekBar)view).getClass();
        return (TimeLineSeekBar)view;
    }

    public final void setPlayVisible(boolean visible) {
        // GONE also removes the button's space from the layout, unlike INVISIBLE.
        this.getPlayButton().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        ev.getClass();
        return false;
    }
}
