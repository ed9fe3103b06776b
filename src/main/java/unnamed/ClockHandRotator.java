/*
 * Turns a clock hand view to match the time held by a ClockController's TimeState. The constructor
 * subscribes timeListener to the state's changes and applies the current time once. updateRotation
 * converts the time to a whole number of units for this hand and sets the rotation in radians only
 * when that count changes.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ClockHandRotator {
    /**
     * Degrees per unit step: 6 for minutes and seconds and 30 for hours, looked up by the hand's
     * unit name in updateRotation.
     */
    public static final LinkedHashMap degreesPerUnit;
    public long lastUpdateTime;
    public final RotationAnimator2 timeListener;
    public boolean valid;
    public final ClockController controller;
    public final String unit;
    public final DisplayObject view;
    public float angle;
    public final RotationAnimator2 unitListener;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Integer num = 6;
        linkedHashMap.put("minutes", num);
        linkedHashMap.put("hours", 30);
        linkedHashMap.put("seconds", num);
        degreesPerUnit = linkedHashMap;
    }

    public ClockHandRotator(ClockController clockController, String str, DisplayObject displayObject) {
        this.controller = clockController;
        this.unit = str;
        this.view = displayObject;
        this.angle = Float.NaN;
        this.timeListener = new RotationAnimator2(this, 0);
        TimeState context = clockController.context;
        context.onChange.add(this.timeListener);
        updateRotation(context.getTime());
        this.unitListener = new RotationAnimator2(this, 1);
    }

    public final float getAngleForTime(long j) {
        String str = this.unit;
        if (str.equals("hours")) {
            return Clock2.getTimeOfDayHours(j);
        }
        float f = Float.NaN;
        if (str.equals("minutes")) {
            int i2 = Clock2.timezoneOffsetMinutes;
            if (j != 0) {
                // Milliseconds are dropped, then the position within the hour is taken; e.g.
                // 5,430,000 ms gives 1,830,000 / 60000 = 30.5 minutes and the seconds branch gives
                // 30. A time of exactly 0 stays NaN.
                f = ((j / 1000) * 1000 % 3600000) / 60000.0f;
            }
        } else if (str.equals("seconds")) {
            int i3 = Clock2.timezoneOffsetMinutes;
            if (j != 0) {
                f = (j % 3600000 % 60000) / 1000.0f;
            }
        } else {
            return 0.0f;
        }
        // whole units only; NaN becomes 0
        return (int) f;
    }

    public final void updateRotation(long j) {
        float angleForTime = getAngleForTime(j);
        // The first update always applies, since angle starts as NaN; after that, setRotation is
        // skipped while the unit count is unchanged. 30 minutes * 6 = 180 degrees, which is π
        // radians.
        if (Float.isNaN(this.angle) || angleForTime != this.angle) {
            this.angle = angleForTime;
            this.view.setRotation((float) ((((Number) MapFactory.getValue(this.unit, degreesPerUnit)).floatValue() * angleForTime) * 3.141592653589793d / 180.0d));
        }
    }
}
