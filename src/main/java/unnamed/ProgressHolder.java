package unnamed;

/**
 * A progress value that a track event can set back to zero (CallbackDispatcher5 kind 6, on a track
 * event of type 3). Plain holder: it only keeps the value.
 */
public class ProgressHolder {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
