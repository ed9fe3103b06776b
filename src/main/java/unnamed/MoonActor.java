/*
 * Moon display built from a back sprite, a body sprite and a frame cycler that shows one of 16
 * shadow frames; setPhase picks the frame or hides the shadow. Touch tracking is attached only
 * while debug logging is on.
 */
package unnamed;

import java.util.ArrayList;

public final class MoonActor extends GroupActor {
    public final ScalableDisplayObject backSprite;
    public final ScalableDisplayObject shadowSprite;
    public final FrameCycler phaseShadow;
    public final MotionTracker listeners = new MotionTracker();
    public final ActionTask2 frameCallback;
    public float progress;

    public MoonActor(TickerDialogHost director) {
        setName("Moon");
        if (AnalyticsAsserts.debugLogged) {
            setInteractive(true);
        }
        ArrayList<Cell> phases = new ArrayList();
        // Loads frames "moon_phase_00" to "moon_phase_15" and throws IllegalStateException if any
        // is missing.
        for (int i = 0; i < 16; i++) {
            Cell sprite = director.findItem("moon_phase_".concat(FlowBuilder.padTwoDigits(i)));
            if (sprite == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                throw null;
            }
            phases.add(sprite);
        }
        backSprite = new ScalableDisplayObject(director.findItem("moon_back"), false);
        backSprite.setName("back");
        backSprite.setPivotX(backSprite.getWidth() / 2.0F);
        backSprite.setPivotY(backSprite.getHeight() / 2.0F);
        addChild(backSprite);
        // The body sprite shows the last phase frame; each part is pivoted on its centre.
        shadowSprite = new ScalableDisplayObject(phases.get(15), false);

        shadowSprite.setName("body");
        shadowSprite.setPivotX(shadowSprite.getWidth() / 2.0F);
        shadowSprite.setPivotY(shadowSprite.getHeight() / 2.0F);
        shadowSprite.geometryMode = 1;
        addChild(shadowSprite);
        phaseShadow = new FrameCycler(phases.toArray(new Cell[0]));
        phaseShadow.setName("shadow");
        phaseShadow.setPivotX(phaseShadow.getWidth() / 2.0F);
        phaseShadow.setPivotY(phaseShadow.getHeight() / 2.0F);
        phaseShadow.setColor(16777215);
        // Scaled to 1.1 so the shadow covers the edge of the body.
        phaseShadow.setScale(1.1F);
        addChild(phaseShadow);
        this.frameCallback = new ActionTask2(this, 6);
    }

    @Override
    public final void doAdded() {
        super.doAdded();
        // Attach and detach are both guarded by the same flag, so they stay paired.
        if (AnalyticsAsserts.debugLogged) {
            this.listeners.attach(this, this.frameCallback);
        }
    }

    @Override
    public final void doRemoved() {
        super.doRemoved();
        if (AnalyticsAsserts.debugLogged) {
            this.listeners.detach();
        }
    }

    public final void setPhase(float phase) {
        // Example: phase 0.5 gives (int)(7.5 + 0.9) = 8, shown as frame 7; phase 1 gives 15, frame
        // 0; phase 0.05 gives 1, frame 14. Below 0.05 both the shadow and the body are hidden.
        int i = (int) ((15.0F * phase) + 0.9D);
        if (phase < 0.05D) {
            i = -1;
        }
        boolean visible = i >= 0;
        phaseShadow.setVisible(visible);
        shadowSprite.setVisible(visible);
        if (visible) {
            phaseShadow.showFrame(15 - i);
        }
    }
}
