/*
 * Routes touches on the radar time line to its seek bar. A down outside the play button and the
 * weather retry area arms the listener and, when the seek bar has values, starts tracking. Later
 * moves are forwarded while tracking, and an up clears both flags. Events before an accepted down
 * return false so other views can take them.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collection;

import yo.radar.view.RadarTimeControlBar;
import yo.radar.view.SeekBarWithLabel;
import yo.radar.view.TimeLineSeekBar;

public final class TimeLineTouchListener implements View.OnTouchListener {
    public boolean armed;
    public final RadarFragment owner;
    public final TimeLineSeekBar seekBar;
    public boolean tracking;

    public TimeLineTouchListener(RadarFragment radarFragment, TimeLineSeekBar timeLineSeekBar) {
        this.owner = radarFragment;
        this.seekBar = timeLineSeekBar;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // Without an accepted down, only ACTION_DOWN is examined; other actions return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN && !this.armed) {
            return false;
        }
        int action = event.getAction();
        TimeLineSeekBar timeLineSeekBar = this.seekBar;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                this.armed = false;
                this.tracking = false;
                return true;
            }
            if (action == MotionEvent.ACTION_MOVE && this.tracking) {
                timeLineSeekBar.handleTouch(event);
                return true;
            }
        } else {
            Rect rect = new Rect();
            RadarFragment radarFragment = this.owner;
            View view = radarFragment.playButton;
            if (view == null) {
                Intrinsics.throwUninitialized("playButton");
                throw null;
            }
            view.getGlobalVisibleRect(rect);
            // Raw screen coordinates are compared with the button's global visible rectangle, so a
            // down on the play button is left to the button.
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return false;
            }
            RadarTimeControlBar radarTimeControlBar = radarFragment.controlBar;
            if (radarTimeControlBar == null) {
                Intrinsics.throwUninitialized("controlBar");
                throw null;
            }
            if (radarTimeControlBar.getTimeLineSeekBar().isTouchInWeatherRetry(event)) {
                return false;
            }
            this.armed = true;
            // With no values the gesture is still armed and consumed, but moves are not forwarded.
            this.tracking = !((Collection) timeLineSeekBar.values).isEmpty();
            if (!((Collection) timeLineSeekBar.values).isEmpty()) {
                SeekBarWithLabel seekBarWithLabel = timeLineSeekBar.getSeekBarWithLabel();
                seekBarWithLabel.onStartTrackingTouch(seekBarWithLabel.getSeekBar());
                timeLineSeekBar.handleTouch(event);
                return true;
            }
        }
        // Other actions while armed, and moves while not tracking, are consumed without effect.
        return true;
    }
}
