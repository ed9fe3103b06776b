/*
 * Setter callbacks that push a scene part's property values onto its display object, chosen by
 * kind. Kinds 0 and 1 write x and y scaled by the pixel scale, kind 2 turns a pseudo-Z into a
 * distance, kind 3 reattaches the part, and any other kind attaches or detaches it from a Boolean.
 * Each returns the unit value, and the position setters do nothing while the part is detached.
 */
package unnamed;

public final class LandscapePartSetter implements ScopeInitializer {

    public final int kind;

    public final BaseScene part;

    public LandscapePartSetter(BaseScene landscapePart, int i) {
        this.kind = i;
        this.part = landscapePart;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        BaseScene landscapePart = this.part;
        switch (i) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                if (landscapePart.attached) {
                    // With a pixel scale of 2, a value of 10 sets x to 20.
                    landscapePart.requireDob().setX(landscapePart.getPixelScale() * floatValue);
                }
                return unit;
            case 1:
                float floatValue2 = ((Float) obj).floatValue();
                if (landscapePart.attached) {
                    landscapePart.requireDob().setY(landscapePart.getPixelScale() * floatValue2);
                }
                return unit;
            case 2:
                float floatValue3 = ((Float) obj).floatValue();
                if (landscapePart.attached) {
                    // Distance is pseudo-Z divided by focal length, so 300 with a focal length of
                    // 600 gives 0.5; a NaN focal length throws instead.
                    float pixelsPerMeter = landscapePart.getView().requireOverlay().focalLength;
                    if (Float.isNaN(pixelsPerMeter)) {
                        CommonListener.throwIllegalState(CommonHelpers.concat2("LandscapePart.set-pseudoZ(), pixelsPerMeter is null, path=", landscapePart.path));
                        return null;
                    }
                    landscapePart.setDistance(floatValue3 / pixelsPerMeter);
                }
                return unit;
            case 3:
                ((Float) obj).getClass();
                LandscapePart.LOG.getClass();
                LandscapePartHelper.reattach(landscapePart);
                return unit;
            default:
                // True attaches only when the parent is attached and noPreloadTask is set, and a
                // null parent throws; false on a part that is already detached changes nothing.
                if (((Boolean) obj).booleanValue()) {
                    BaseScene landscapePart2 = landscapePart.parent;
                    if (landscapePart2 == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }
                    if (landscapePart2.attached && landscapePart.noPreloadTask) {
                        landscapePart.attach();
                    }
                } else if (landscapePart.attached) {
                    landscapePart.detach();
                    landscapePart.hideDob();
                }
                return unit;
        }
    }
}
