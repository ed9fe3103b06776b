/*
 * Landscape part that shows a pumpkin sprite only while the day's weather has type 1, the context
 * is valid and the season is not winter. Visibility is rechecked on shallow attach and whenever
 * everything or the day changes. Becoming visible builds a new sprite with a random scale and tilt
 * and adds it, while becoming hidden or detaching removes the sprite and disposes it. The visible
 * flag tracks whether the sprite is in the container.
 */
package unnamed;

public final class PumpkinDecoration extends LandscapePart {

    /**
     * Set the first time the pumpkin becomes visible; any use before then goes to
     * throwUninitialized.
     */
    public SnowEffect2 sprite;
    /**
     * Random spread of the scale: the factor ranges from 1 - scale to 1 + scale, so 0 gives a
     * fixed size and 0.2 varies it by up to 20 percent.
     */
    public float scale;
    /**
     * Multiplies the final scale; it defaults to 0, which gives a scale of 0 until it is set.
     */
    public float sizeFactor;
    public boolean visible;
    /**
     * Position in unscaled units; it is multiplied by the pixel ratio when the sprite is placed.
     */
    public float posX = 100.0f;
    public float posY = 100.0f;
    public final float rotation;

    public PumpkinDecoration(float f) {
        super(null, "pumpkin", null);
        // NaN selects a random tilt each time a sprite is created.
        this.rotation = Float.NaN;
        // The same distance is used for both placement and parallax.
        setDistance(f);
        setParallaxDistance(f);
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
        if (weatherChangeFlags.allChanged || weatherChangeFlags.dayChanged) {
            updateVisibility();
        }
    }

    @Override
    public final void onAttachShallow() {
        updateVisibility();
    }

    @Override
    public final void onDetachHook() {
        // Only a visible pumpkin has a sprite in the container, so a hidden one needs no cleanup.
        if (this.visible) {
            this.visible = false;
            GroupActor container2 = getContainer2();
            SnowEffect2 snowEffect2 = this.sprite;
            if (snowEffect2 == null) {
                AppUtilsKt.throwUninitialized("pumpkin");
                throw null;
            }
            container2.removeChild(snowEffect2);
            PhysicsBodyActor physicsBodyActor = this.sprite;
            if (physicsBodyActor == null) {
                AppUtilsKt.throwUninitialized("pumpkin");
                throw null;
            }
            physicsBodyActor.dispose();
        }
    }

    public final void updateVisibility() {
        LandscapeContext context = getContext2();
        LandscapeInfoHolder model = context.model;
        String seasonId = model.day.getSeasonId();
        MomentWeather effectFlags = model.day;
        boolean z = true;
        // Any failing condition hides the pumpkin. A null season id is not treated as winter.
        if (!effectFlags.isWeatherType(1) || !context.valid || AppUtilsKt.equalsNullSafe(seasonId, "winter")) {
            z = false;
        }
        // Returning when nothing changed keeps the current sprite along with its random scale and
        // tilt.
        if (this.visible == z) {
            return;
        }
        this.visible = z;
        if (z) {
            // A new sprite is built on each change from hidden to visible, so the scale and tilt
            // are rolled again each time.
            this.sprite = new SnowEffect2(getView());
            this.sprite.setDistanceMeters(getDistance2());
            float f = getView().pixelRatio;
            PhysicsBodyActor physicsBodyActor = this.sprite;
            if (physicsBodyActor == null) {
                AppUtilsKt.throwUninitialized("pumpkin");
                throw null;
            }
            physicsBodyActor.setWorldX(this.posX * f);
            PhysicsBodyActor physicsBodyActor2 = this.sprite;
            if (physicsBodyActor2 == null) {
                AppUtilsKt.throwUninitialized("pumpkin");
                throw null;
            }
            physicsBodyActor2.setWorldY(this.posY * f);
            PhysicsBodyActor physicsBodyActor3 = this.sprite;
            if (physicsBodyActor3 == null) {
                AppUtilsKt.throwUninitialized("pumpkin");
                throw null;
            }
            double d = this.scale;
            // Scale is (1 + (r - 0.5) * 2 * scale) * pixelRatio * sizeFactor. With scale 0.1, r
            // 0.75, ratio 2 and factor 1, this is 1.05 * 2 = 2.1.
            physicsBodyActor3.setScale((float) (((RandomBase.PROVIDER.nextDouble() - 0.5d) * d * 2.0d + 1.0d) * f * this.sizeFactor));
            float f2 = this.rotation;
            if (Float.isNaN(f2)) {
                // random tilt of up to 10 degrees either way, in radians
                f2 = (float) ((RandomBase.PROVIDER.nextDouble() - 0.5d) * 10.0d * 2.0d * 3.141592653589793d / 180.0d);
            }
            DisplayObject displayObject = this.sprite;
            if (displayObject == null) {
                AppUtilsKt.throwUninitialized("pumpkin");
                throw null;
            }
            displayObject.setRotation(f2);
            GroupActor container22 = getContainer2();
            SnowEffect2 snowEffect22 = this.sprite;
            if (snowEffect22 == null) {
                AppUtilsKt.throwUninitialized("pumpkin");
                throw null;
            }
            container22.addChild(snowEffect22);
            return;
        }
        // Becoming hidden removes the sprite and disposes it; the field still refers to the
        // disposed sprite until the next show.
        GroupActor container23 = getContainer2();
        SnowEffect2 snowEffect23 = this.sprite;
        if (snowEffect23 == null) {
            AppUtilsKt.throwUninitialized("pumpkin");
            throw null;
        }
        container23.removeChild(snowEffect23);
        PhysicsBodyActor physicsBodyActor4 = this.sprite;
        if (physicsBodyActor4 != null) {
            physicsBodyActor4.dispose();
        } else {
            AppUtilsKt.throwUninitialized("pumpkin");
            throw null;
        }
    }
}
