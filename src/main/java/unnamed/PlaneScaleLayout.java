package unnamed;

public final class PlaneScaleLayout extends ActivatableSprite {
    @Override
    public final void onValidate() {
        // The single child must be a ParticleEmitter (a line of particles), or the cast throws. It is placed along the line at
        // 80% of the height, across the full width.
        DisplayObject childAt = getChildAt(0);
        ParticleEmitter particleEmitter = (ParticleEmitter) childAt;
        float f = this.width;
        float f2 = this.height * 0.8f;
        particleEmitter.setBounds(0.0f, f2, f, f2);
    }

    public PlaneScaleLayout(ClassicSky sky) {
        super(sky);
    }
}
