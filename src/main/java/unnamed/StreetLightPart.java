/*
 * Recolors a street-light scene part according to its variant. It tints named child display
 * objects for ground, snow and light, and shows the light only when the light rig reports
 * darkness. Variants 0 and 2 tint by the part's distance, variant 3 by a fixed 280, and any other
 * variant uses the base Gate behaviour. Each variant looks up its own child names and handles a
 * missing body in its own way.
 */
package unnamed;

public final class StreetLightPart extends Gate {
    public final int variant;
    /** Set by SkyScene on the first of its eleven beacons (the one lit at start); nothing reads it yet. */
    public boolean lit;

    @Override
    public void updateColors() {
        switch (this.variant) {
            case 0: {
                // Variant 0 uses the children named body, snow and light; a missing body is
                // reported and nothing is tinted.
                boolean foregroundNightMode = this.getContext2().lightRig.isDark();
                GroupActor mySceneContainer = this.getContainer();
                DisplayObject myBody = mySceneContainer.getChildByNameOrNull("body");
                if (myBody == null) {
                    DebugLog.report("body is null");
                    return;
                } else {
                    this.applyColorTransform(this.getDistance(), myBody, "ground");
                    DisplayObject snow = mySceneContainer.getChildByNameOrNull("snow");
                    if (snow != null) {
                        this.applyColorTransform(this.getDistance(), snow, "snow");
                    }

                    ScalableDisplayObject glow = (ScalableDisplayObject)mySceneContainer.getChildByNameOrNull("light");
                    if (glow != null) {
                        // The light is hidden by day and shown at night, and it is tinted only
                        // when shown.
                        glow.setVisible(foregroundNightMode);
                    }

                    if (foregroundNightMode) {
                        if (glow != null) {
                            this.applyColorTransform(this.getDistance(), glow, "light");
                            return;
                        } else {
                            // When it is dark and there is no light child, this is reported and
                            // the method then returns.
                            DebugLog.report("Required value was null.");
                        }
                    }

                    return;
                }
            }
            case 2: {
                boolean foregroundNightMode = this.getContext2().lightRig.isDark();
                DisplayObject glow = this.getContainer().getChildByNameOrNull("light_mc");
                DisplayObject body = this.getContainer().getChildByNameOrNull("body_mc");
                // Variant 2 needs body_mc; without it, the error is logged with the part's path
                // and the light is left unchanged.
                if (body == null) {
                    Diagnostics.errorWithValue("Pole body missing, path=", path);
                    return;
                }

                this.applyColorTransform(this.getDistance(), body, "ground");
                // A missing light_mc is passed over without any report here, unlike in variant 0.
                if (glow != null) {
                    glow.setVisible(foregroundNightMode);
                    if (foregroundNightMode) {
                        this.applyColorTransform(this.getDistance(), glow, "light");
                    }
                }

                return;
            }
            case 3: {
                boolean foregroundNightMode = this.getContext2().lightRig.isDark();
                DisplayObject myBody = this.getContainer().getChildByNameOrNull("body_mc");
                if (myBody != null) {
                    DisplayObject snow = this.getContainer().getChildByNameOrNull("snow_mc");
                    if (snow != null) {
                        // Variant 3 tints at a fixed distance of 280 instead of getDistance().
                        this.applyColorTransform(280.0F, snow, "snow");
                    }
                } else {
                    // Without body_mc, the whole container is tinted as ground and snow_mc is not
                    // looked up.
                    myBody = this.getContainer();
                }

                this.applyColorTransform(280.0F, myBody, "ground");
                // Unlike the other lookups, lights_mc is fetched with getChildByName rather than
                // the OrNull form.
                DisplayObject glow = this.getContainer().getChildByName("lights_mc");
                glow.setVisible(foregroundNightMode);
                if (foregroundNightMode) {
                    this.applyColorTransform(280.0F, glow, "light");
                }

                return;
            }
            default:
                // Variant 1 and any other value fall through to Gate.updateColors.
                super.updateColors();
        }
    }

    public StreetLightPart(float loadWeight, int variant, String path) {
        super(path, loadWeight);
        this.variant = variant;
    }
}
