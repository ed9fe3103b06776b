/*
 * Adjusts the base projector's horizon offset for one landscape view. The constructor connects a
 * change action to the view's needsLayout signal, and detach disconnects that same instance.
 * Offsets change only when f2 is above 975 times the view scale.
 */
package unnamed;

public final class HorizonOffsetProvider extends StageProjector {
    public final LandscapeView2 landscape;
    public final ProjectorChangeAction horizonListener;

    public HorizonOffsetProvider(LandscapeView2 landscape) {
        this.landscape = landscape;
        this.horizonListener = new ProjectorChangeAction(this);
        landscape.needsLayout.connect(this.horizonListener);
    }

    @Override
    public final void detach() {
        this.landscape.needsLayout.disconnect(this.horizonListener);
    }

    @Override
    public final float getHorizonOffset(float f, float f2) {
        float horizonOffset = super.getHorizonOffset(f, f2);
        LandscapeView2 landscape = this.landscape;
        float scale = landscape.scale;
        float threshold = 975.0f * scale;
        // At or below 975 * scale the base offset is returned unchanged.
        if (f2 <= threshold) {
            return horizonOffset;
        }
        // Above that, f2 is mapped from the range 975 to 1095 (times scale) onto 220 to 275, and
        // the y difference between the view's sky offsets at that position and at 220 is added to
        // the base offset.
        float position = AnalyticsHolder.mapRange(f2, threshold, scale * 1095.0f, 220.0f, 275.0f);
        float baseOffset = landscape.computeSkyOffset(220.0f).values[1];
        return landscape.computeSkyOffset(position).values[1] - baseOffset + horizonOffset;
    }
}
