package unnamed;

/**
 * The small performance monitor over the landscape (debug option "nanoMonitor"): a label styled
 * by the "NanoMonitor" rule that shows how many frames were drawn in the last second.
 */
public final class NanoMonitor extends LabeledButton {
    public int frameCount;
    public long intervalStart;

    public NanoMonitor() {
        this.typeName = "NanoMonitor";
        this.isFrameUpdateEnabled = true;
    }

    @Override
    public final void doFrameUpdate() {
        this.frameCount++;
        long now = System.currentTimeMillis();
        if (this.intervalStart == 0L) {
            this.intervalStart = now;
            this.frameCount = 0;
            return;
        }
        long elapsed = now - this.intervalStart;
        if (elapsed < 1000L) {
            return;
        }
        setText("fps " + Math.round(this.frameCount * 1000.0f / elapsed));
        this.frameCount = 0;
        this.intervalStart = now;
    }
}
