/*
 * Drives one spine slot's colour from a LampController: update throttles itself by lampPower,
 * turns a time-based triangle wave into a brightness above lampRadius, and writes the colour
 * transform to the slot.
 */
package unnamed;

public final class SlotColorAnimator {
    public final LampController settings;
    public final String slotName;
    public final int colorIndex;
    public float elapsed;
    public final float[] colorTransform;
    public boolean isInitialized;
    public final float randomOffset;
    /** Whether the slot shows its "lamp" attachment (LampController.refresh sets it). */
    public boolean lit;

    public SlotColorAnimator(LampController settings, String slot, int colorIndex) {
        // Fails early with NullPointerException for a null slot name.
        slot.getClass();
        this.settings = settings;
        this.slotName = slot;
        this.colorIndex = colorIndex;
        // NaN makes the constructor's update call compute at once.
        this.elapsed = Float.NaN;
        this.colorTransform = Constants2.createColorArray(0.0f, 3);
        this.randomOffset = RandomGenerator.PROVIDER.nextFloat();
        this.update();
    }

    public final void update() {
        float brightness;
        if (!Float.isNaN(this.elapsed)) {
            // Recomputes once elapsed reaches 1: lampPower 0.25 recomputes on every fourth call;
            // with lampPower 0 only the first call computes.
            this.elapsed += this.settings.lampPower;
            if (this.elapsed < 1.0f) {
                return;
            }
        }
        this.elapsed = 0.0f;
        // triangle wave between 0 and 1, shifted by the random offset
        float hue = (float) Math.abs(((double) this.settings.lastActiveTime / this.settings.lampTemperature + this.randomOffset) % 1.0 * 2.0 - 1.0);
        if (this.settings.lastActiveTime == 0L) {
            hue = 1.0f;
        }
        float threshold = this.settings.lampRadius;
        if (hue < threshold) {
            brightness = 0.0f;
        } else {
            // Brightness rises linearly from 0 at the threshold to lampScale at hue 1; threshold
            // 0.5, hue 0.75, lampScale 2 gives 1.
            brightness = (hue - threshold) * this.settings.lampScale / (1.0f - threshold);
        }
        float[] transform = this.colorTransform;
        Constants2.setColorRgbWithAlpha(transform, brightness, this.colorIndex);
        Constants2.multiplyRgba(transform, this.settings.alphas, null);
        this.settings.landscape.spineObject.setSlotColorTransform(this.slotName, transform, true);
    }
}
