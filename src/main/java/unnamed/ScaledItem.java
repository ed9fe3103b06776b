package unnamed;

public final class ScaledItem extends Actor {
	// The boy's variation (RoadsideSpawner's cyclist draws 5 to 20); onLayout widens him by it.
	public float ratio;
	
	@Override
	public final void updateScale() {
		// Text and icon sizes shrink as density grows.
		float d = this.baseSize;
		this.sizeMultiplier = 15.6F / d;
		this.velocityScale = 40.0F / d;
		float scale = this.scaleValue;
		// The factor is 0 at ratio 12 and 0.4 at ratio 20. For example, ratio 20 widens by 1.4
		// times the scale.
		float factor = (this.ratio - 12.0F) * 0.4F / 8.0F;
		this.setScale(scale * (1.0F + factor));
		super.updateScale();
		// Set after the base layout runs. The upper bound also follows the scale.
		this.setSizeAndHitRect(10.0F * DeviceQuirks.getDensityFactor(), 15.0F * DeviceQuirks.getDensityFactor() * this.scaleValue);
	}

	public ScaledItem(Scene parent) {
		super(parent);
	}
}
