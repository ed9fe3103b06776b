/*
 * Handles clicks for two TimeLineSeekBar retry controls, with the mode fixed at construction. Mode
 * 0 calls retryLoad; any other mode calls retryWeatherLoad.
 */
package unnamed;

import android.view.View;

import yo.radar.view.TimeLineSeekBar;

public final class TimeLineClickListener implements View.OnClickListener {
    public final int mode;
    public final TimeLineSeekBar seekBar;

    public TimeLineClickListener(TimeLineSeekBar timeLineSeekBar, int i) {
        this.mode = i;
        this.seekBar = timeLineSeekBar;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        TimeLineSeekBar timeLineSeekBar = this.seekBar;
        // The default branch covers every mode except 0, not only 1.
        switch (i) {
            case 0:
                TimeLineSeekBar.retryLoad(timeLineSeekBar);
                break;
            default:
                TimeLineSeekBar.retryWeatherLoad(timeLineSeekBar);
                break;
        }
    }
}
