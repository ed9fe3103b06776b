/*
 * Ties a window slot of a room skin to the room's light. setup picks the day or night window
 * attachment and the night skin overlay, isHandled decides whether a touch hits the window, and
 * isAccepted plays a switch sound and changes the light controller. Touches count only while the
 * landscape light is darker than the controller's threshold.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class WindowHotspot extends RoomSkin {
    public final String skinName;

    public WindowHotspot(String slotName, String skinName) {
        super(slotName);
        this.skinName = skinName;
    }

    @Override
    public final void setup() {
        boolean isNight = getRoom().store.isNight;
        String slotName = this.slotName;
        String key = SerialNames.substringBeforeLast(slotName, "_");
        getRoom().source.spineObject.setAttachment(slotName, (isNight ? "window_night_" : "window_day_").concat(key));
        boolean winter = Checks.equalsNullSafe(getRoom().source.getContext().model.season.getSeasonId(), "winter");
        // In winter the overlay name gets a "winter_" prefix; the overlay slot, named by skinName,
        // is given that name only at night.
        String skinName = winter && Checks.equalsNullSafe(getRoom().source.getContext().model.season.getSeasonId(), "winter")
                ? CommonHelpers.concat2("winter_", this.skinName) : this.skinName;
        getRoom().source.spineObject.setAttachment(this.skinName, isNight ? skinName : "");
    }

    @Override
    public final boolean isAccepted(TouchEvent e) {
        if (isHandled(new Vector2(e.positionX, e.positionY))) {
            // The new limit is the opposite of the current night state, read before update changes
            // the store.
            boolean useNightSkin = !getRoom().store.isNight;
            SkinLoader skinLoader = getRoom().source.getContext().skinLoader;
            if (skinLoader != null) {
                ActionCategories landscape = getRoom().source.getLandscape();
                // The sound is panned from a point halfway across the room's unscaled width at
                // local y 0, mapped into landscape coordinates.
                Vector2 center = new Vector2(getRoom().source.getWidth() / getRoom().source.getScale() / 2.0F, 0.0F);
                // stereo pan of the switch sound, from the window position on the landscape
                float q = MathUtils.scaleThenShift(landscape.globalToLocal(getRoom().source.localToGlobal(center)).coords[0],
                        landscape.width, 2.0F, 1.0F);
                MpLoggerKt.p("house pan=" + q);
                skinLoader.play("core/light_switch", 0.1F, q, 0);
            }
            RoomLightController lightController = getRoom().store;
            // Both flags are set before update runs, and true is returned whether or not a sound
            // played.
            lightController.hasLightOverride = true;
            lightController.hasBrightnessLimit = useNightSkin;
            lightController.update();
            return true;
        }
        return false;
    }

    @Override
    public final boolean isHandled(Vector2 e) {
        RoomLightController lightController = getRoom().store;
        if (InputStreamSource.luminance(lightController.getLandscapeContext().lightRig.appliedColor) < lightController.threshold) {
            FloatRect bounds = getRoom().source.spineObject.getSlotBounds(this.slotName);
            // Each origin value is moved back 16 and each size grown by 32 from what the slot
            // bounds report, and the touch is converted to room-local coordinates before the test.
            bounds.setX(bounds.getX2() - 16.0F);
            bounds.setY(bounds.getY2() - 16.0F);
            bounds.setWidth(bounds.getWidth2() + 32.0F);
            bounds.setHeight(bounds.getHeight2() + 32.0F);
            float[] local = getRoom().source.globalToLocal(e).coords;
            return bounds.containsPoint(local[0], local[1]);
        }
        return false;
    }
}
