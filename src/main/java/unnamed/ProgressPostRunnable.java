package unnamed;

import android.widget.SeekBar;

import yo.radar.view.SeekBarWithLabel;

/**
 * Posted by SeekBarWithLabel.onProgressChanged after it has moved its label: hands the progress
 * change on to the bar's outer listener (extListener, as its start/stop tracking callbacks do),
 * if one is set when it runs.
 */
public final class ProgressPostRunnable implements Runnable {
    public final SeekBarWithLabel owner;
    public final SeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    public ProgressPostRunnable(SeekBarWithLabel owner, SeekBar seekBar, int progress, boolean fromUser) {
        this.owner = owner;
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }

    @Override
    public final void run() {
        SeekBar.OnSeekBarChangeListener listener = this.owner.extListener;
        if (listener != null) {
            listener.onProgressChanged(this.seekBar, this.progress, this.fromUser);
        }
    }
}
