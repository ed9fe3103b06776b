package unnamed;

public final class ResizableSprite extends Actor {
    @Override
    public final void updateSize() {
        float scale = this.scale;
        this.width = 15.6f / scale;
        this.height = 40.0f / scale;
        float pixelScale = this.pixelScale;
        // Scale grows 5% per hour from noon: hour 20 gives 1.4 times pixelScale, hour 4 gives 0.6.
        setScale((((this.hour - 12.0f) * 0.4f) / 8.0f + 1.0f) * pixelScale);
        super.updateSize();
        // Offsets are re-randomised on every resize.
        setOffsets(DeviceQuirks.getRandomFactor() * 10.0f, DeviceQuirks.getRandomFactor() * 15.0f * this.pixelScale);
    }

    public ResizableSprite(Scene creatureContext) {
        super(creatureContext);
    }
}
