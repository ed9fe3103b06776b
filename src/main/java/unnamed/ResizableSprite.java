package unnamed;

public final class ResizableSprite extends Actor {
    public float heat;

    @Override
    public final void updateScale() {
        float scale = this.baseSize;
        this.sizeMultiplier = 15.6f / scale;
        this.velocityScale = 40.0f / scale;
        float pixelScale = this.scaleValue;
        // Scale grows 5% per unit of heat above 12: heat 20 gives 1.4 times scaleValue, heat 4 gives 0.6.
        setScale((((this.heat - 12.0f) * 0.4f) / 8.0f + 1.0f) * pixelScale);
        super.updateScale();
        // The size and hit rect follow the density and the scale value.
        setSizeAndHitRect(DeviceQuirks.getRandomFactor() * 10.0f, DeviceQuirks.getRandomFactor() * 15.0f * this.scaleValue);
    }

    public ResizableSprite(Scene creatureContext) {
        super(creatureContext);
    }
}
