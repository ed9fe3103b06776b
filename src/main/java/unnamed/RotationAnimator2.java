/*
 * Drives a clock hand's rotation from events. Mode 0 sets the rotation from the controller's
 * current time. Any other mode runs as a tick listener: over 200 ms it moves the hand one unit
 * forward, then over 400 ms it wobbles with a shrinking sine around the target, then marks the
 * owner invalid and unregisters itself.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RotationAnimator2 implements EventHandler5 {

    public final int mode;
    public final ClockHandRotator owner;

    public RotationAnimator2(ClockHandRotator owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        int i = this.mode;
        ClockHandRotator owner = this.owner;
        switch (i) {
            case 0:
                owner.updateRotation(owner.controller.context.getTime());
                break;
            default:
                ((Number) event).longValue();
                long tick = System.currentTimeMillis();
                long battTimestamp = owner.lastUpdateTime;
                DisplayObject view = owner.view;
                String battState = owner.unit;
                long ticks = tick - battTimestamp;
                float currentRotation = owner.angle;
                // Wobble phase: t runs from 0 to 1 over 400 ms, giving two full sine cycles whose
                // 2-degree amplitude fades to zero. With 6 degrees per unit, angle 10 and t =
                // 0.25, the sine is 0 and the hand sits at 60 degrees.
                if (ticks > 200L) {
                    long halfCircle = ticks - 200L;
                    LinkedHashMap map = ClockHandRotator.degreesPerUnit;
                    double rotation = ((Number) MapFactory.getRequired(battState, map)).floatValue() * currentRotation;
                    float t = (float) halfCircle / 400.0F;
                    float v1 = (float) (rotation + Math.sin(Math.PI * 2.0F * 2.0F * t) * (1.0F - t) * 2.0F);
                    // Degrees are converted to radians before being passed to setRotation.
                    view.setRotation((float) ((v1 * 3.141592653589793) / 180.0));
                    if (halfCircle >= 400L) {
                        owner.valid = false;
                        SignalDispatcher dispatcher = owner.controller.renderer.ticker.onTick;
                        dispatcher.getClass();
                        dispatcher.removeListener(this);
                    }
                } else {
                    // Linear phase from (angle - 1) units to angle units: with 6 degrees per unit,
                    // angle 10 and 100 ms elapsed, 54 + 0.5 × 6 gives 57 degrees.
                    LinkedHashMap map = ClockHandRotator.degreesPerUnit;
                    float t = currentRotation - 1.0F;
                    float v2 = ((Number) MapFactory.getRequired(battState, map)).floatValue() * t;
                    float v3 = ((float) ticks / 200.0F) * ((Number) MapFactory.getRequired(battState, map)).floatValue() + v2;
                    view.setRotation((float) ((v3 * 3.141592653589793) / 180.0));
                }
        }
    }
}
