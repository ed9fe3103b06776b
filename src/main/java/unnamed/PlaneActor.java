/*
 * Animates one plane sprite flying in a straight line across a particle emitter scene, with a
 * trailing trace and a navigation light at night. The constructor builds the display tree,
 * registers the plane in the scene's drops list and starts a 40 ms flash timer. updateTrace
 * derives the flight path stored in position from the velocity segment, and updatePosition places
 * the group along that path from the wall-clock time since construction. updateColor tints the
 * parts from sun elevation and haze, and destroy undoes the timers and registrations.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class PlaneActor {
    public final ParticleEmitter scene;
    public float scale;
    public float speedFactor;
    /**
     * Direction segment of the flight: its start point and direction feed updateTrace, and the
     * sign of its X delta picks the light colour. By default it runs 200 units along +X.
     */
    public LazyImpl velocity;
    /**
     * Path the group is interpolated along; updateTrace fills it in place.
     */
    public final LazyImpl position;
    public final HexColor altitudeCache;
    /**
     * Timer that drives timerListener; updateColor enables it only when dark.
     */
    public final RsTimer planeTimer;
    public final ViewToggleHandler frameListener;
    public final ViewToggleHandler timerListener;
    public final GroupActor planeGroup;
    public final ScalableDisplayObject body;
    public final ScalableDisplayObject redLight;
    public final ScalableDisplayObject trace;
    public final GroupActor root;
    /**
     * Wall-clock milliseconds at construction, used as the origin of getProgress.
     */
    public long startTime;
    public final RsTimer flashTimer;

    public PlaneActor(ParticleEmitter scene) {
        this.scene = scene;
        this.scale = 1.0f;
        this.speedFactor = 100.0f;
        this.velocity = new LazyImpl(0.0f, 0.0f, 200.0f, 0.0f);
        this.position = new LazyImpl(0.0f, 0.0f, 0.0f, 0.0f);
        this.altitudeCache = new HexColor(0);
        this.planeTimer = new RsTimer(1L, 0);
        this.frameListener = new ViewToggleHandler(this, 0);
        this.timerListener = new ViewToggleHandler(this, 1);
        GroupActor groupActor = new GroupActor();
        ArrayList drops = scene.drops;
        // The root name carries the number of planes registered before this one, because the add
        // to drops happens at the end of the constructor.
        groupActor.setName("plane" + drops.size());
        this.planeGroup = new GroupActor();
        this.planeGroup.setName("plane");
        groupActor.addChild(this.planeGroup);
        ClassicSky backdrop = scene.owner;
        TickerDialogHost atlas = backdrop.environment.getTexture();
        Cell findItem = atlas.findItem("plane1");
        ScalableDisplayObject scalableDisplayObject = new ScalableDisplayObject(findItem, false);
        // Scale that makes the body 15 units wide, so a 30-unit texture gives 0.5. The light's
        // offsets and its 4x size below reuse this scale so they stay matched to the body.
        float width = 15.0f / scalableDisplayObject.getWidth() * 1.0f;
        this.body = scalableDisplayObject;
        this.body.setPivotX(3.3f);
        this.body.setPivotY(14.5f);
        this.planeGroup.addChild(this.body);
        this.body.setScaleX(width);
        this.body.setScaleY(width);
        Cell findItem2 = atlas.findItem("plane_red_light");
        this.redLight = new ScalableDisplayObject(findItem2, false);
        this.redLight.setX(18.7f * width);
        this.redLight.setY(7.8f * width);
        this.redLight.setPivotX(this.redLight.getWidth() / 2.0f);
        this.redLight.setPivotY(this.redLight.getHeight() / 2.0f);
        this.planeGroup.addChild(this.redLight);
        float f = width * 4.0f;
        this.redLight.setScaleX(f);
        this.redLight.setScaleY(f);
        Cell findItem3 = atlas.findItem("plane_trace_1");
        this.trace = new ScalableDisplayObject(findItem3, false);
        this.trace.setX(0.0f);
        this.trace.setY(this.trace.getHeight() / 2.0f);
        // Turning the trace half a circle makes it extend toward negative X in the group, behind a
        // heading of 0.
        this.trace.setRotation(-3.1415927f);
        this.planeGroup.addChild(this.trace);
        this.root = groupActor;
        this.startTime = System.currentTimeMillis();
        this.flashTimer = new RsTimer(40L, 0);
        this.flashTimer.tickSignal.add(this.frameListener);
        this.flashTimer.start();
        // planeTimer is subscribed but not started here; updateColor sets its enabled state.
        this.planeTimer.tickSignal.add(this.timerListener);
        // Order matters: updateTrace fills position, and updatePosition then interpolates along
        // it.
        updateTrace();
        drops.add(this);
        updatePosition();
        updateColor();
    }

    public final ScalableDisplayObject getRedLight() {
        return this.redLight;
    }

    public final void updateColor() {
        ParticleEmitter particleEmitter = this.scene;
        LandscapeContext context = particleEmitter.getStage3();
        // Because of the 5-degree offset, the plane counts as dark only once the sun is more than
        // 5 degrees below the horizon, and the sky ramp is sampled at the shifted value.
        double elevation = context.model.astro.getSun().elevation + 5.0;
        int lightColor = (Integer) context.lightRig.skyRamp.valueAt((float) elevation);
        float y = particleEmitter.getY();
        float centerY = (particleEmitter.height / 2.0f) + y;
        // Haze is looked up at the emitter's vertical centre, with altitudeCache passed in as the
        // result holder.
        HexColor l = particleEmitter.owner.settings.refresher.getAlphaColorForRatio(centerY, this.altitudeCache);
        float alpha = l.alpha;
        boolean isDark = false;
        int hazeColor;
        if (alpha == 0.0f) {
            hazeColor = 0;
        } else {
            // Haze alpha is reshaped by a clamped exponential: alpha 0.5 gives exp(1.4447) ×
            // 0.045529 ≈ 0.19, and alpha 1 gives about 1.0.
            hazeColor = InputStreamSource.applyAlpha(Math.min(1.0f, Math.max(0.0f, (float) Math.exp(alpha * 3.2894d - 0.2d) * 0.045529f)), l.color);
        }
        if (elevation < 0.0d) {
            isDark = true;
        }
        Stage stage = particleEmitter.getStage();
        if (stage != null) {
            float[] colorBuffer = stage.colorBuffer;
            // The body uses blend factor 1.0 at night and 0.3 by day; the trace always uses 0.5.
            Constants2.setBlendedColor(colorBuffer, isDark ? 1.0f : 0.3f, lightColor, hazeColor);
            DisplayObject displayObject = this.body;
            displayObject.setColorTransform(colorBuffer);
            Constants2.setBlendedColor(colorBuffer, 0.5f, lightColor, hazeColor);
            DisplayObject displayObject2 = this.trace;
            displayObject2.setColorTransform(colorBuffer);
            getRedLight().setVisible(isDark);
            this.planeTimer.setEnabled(isDark);
            if (isDark) {
                // red light when flying left, green otherwise
                int i3 = this.velocity.getDeltaX() < 0.0f ? 16711680 : 65280;
                ScalableDisplayObject redLight = getRedLight();
                float[] requestColorTransform = redLight.requestColorTransform();
                Constants2.setColorFromArgbOffset(i3, requestColorTransform);
                // The light colour is multiplied in place by a blend of a fixed colour with the
                // haze colour.
                Constants2.setBlendedColor(colorBuffer, 1.0f, 16777215, hazeColor);
                Constants2.multiplyRgba(requestColorTransform, colorBuffer, null);
                redLight.applyColorTransform();
            }
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public final void updatePosition() {
        float progress = getProgress();
        DisplayObject displayObject = this.planeGroup;
        LazyImpl lazyImpl = this.velocity;
        float deltaX = lazyImpl.getDeltaX();
        float deltaY = lazyImpl.getDeltaY();
        float distance = lazyImpl.getDistance();
        // Heading in degrees, normalised to [0, 360). atan2 yields -180 to 180, so a velocity of
        // (-1, -1) gives -135 + 360 = 225, which falls in the flipped range below.
        float m = ((float) (Math.atan2(deltaY / distance, deltaX / distance) * 180.0d / 3.141592653589793d) + 360.0f) % 360.0f;
        displayObject.setScaleX(this.scale);
        displayObject.setScaleY(this.scale);
        // flip vertically while heading left so the plane stays upright
        if (m > 90.0f && m < 270.0f) {
            displayObject.setScaleY(-displayObject.getScaleY());
        }
        LazyImpl lazyImpl2 = this.position;
        float startX = ((Vector2) lazyImpl2.primary).components[0];
        // Linear interpolation from the path start by its delta times progress. Nothing clamps
        // progress, so the plane keeps moving past the end.
        displayObject.setX(lazyImpl2.getDeltaX() * progress + startX);
        float startY = ((Vector2) lazyImpl2.primary).components[1];
        displayObject.setY(lazyImpl2.getDeltaY() * progress + startY);
        displayObject.setRotation((float) ((m * 3.141592653589793d) / 180.0d));
    }

    /**
     * The start point is pulled back from velocity's start by the body's on-screen length along
     * the unit direction. The end point comes from the trace length through
     * MathUtils.scaleInverse. Both are written into the path's component arrays in place and use
     * planeGroup's scaleX at the time of the call.
     */
    public final void updateTrace() {
        ScalableDisplayObject scalableDisplayObject = this.body;
        float width = scalableDisplayObject.getWidth();
        DisplayObject displayObject = this.planeGroup;
        float scaleX = displayObject.getScaleX() * width;
        LazyImpl lazyImpl = this.velocity;
        float deltaX = lazyImpl.getDeltaX();
        float deltaY = lazyImpl.getDeltaY();
        float distance = lazyImpl.getDistance();
        if (distance == 0.0f) {
            return;
        }
        float[] components = ((Vector2) lazyImpl.primary).components;
        // For example, with scaleX × width = 15, direction (1, 0) and a velocity start of (100,
        // 50), the path starts at (85, 50).
        float f3 = components[0] - scaleX * deltaX / distance;
        float f4 = components[1] - scaleX * deltaY / distance;
        LazyImpl lazyImpl2 = this.position;
        float[] components2 = ((Vector2) lazyImpl2.primary).components;
        components2[0] = f3;
        components2[1] = f4;
        ScalableDisplayObject scalableDisplayObject2 = this.trace;
        float width2 = scalableDisplayObject2.getWidth();
        float scaleX2 = displayObject.getScaleX() * width2;
        float[] components3 = ((Vector2) lazyImpl.secondary).components;
        float scaleInverse = MathUtils.scaleInverse(scaleX2, deltaX, distance, components3[0]);
        float scaleInverse2 = MathUtils.scaleInverse(scaleX2, deltaY, distance, components3[1]);
        float[] components4 = ((Vector2) lazyImpl2.secondary).components;
        components4[0] = scaleInverse;
        components4[1] = scaleInverse2;
    }

    /**
     * Reverses the constructor: it unsubscribes both listeners, stops both timers, detaches the
     * root only when the scene is its direct parent, and unregisters the plane from drops.
     */
    public final void destroy() {
        RsTimer rsTimer = this.flashTimer;
        rsTimer.tickSignal.remove(this.frameListener);
        rsTimer.stop();
        RsTimer rsTimer2 = this.planeTimer;
        rsTimer2.tickSignal.remove(this.timerListener);
        rsTimer2.stop();
        DisplayObject displayObject = this.root;
        GroupActor parent = displayObject.parent;
        ParticleEmitter particleEmitter = this.scene;
        if (parent == particleEmitter) {
            particleEmitter.removeChild(displayObject);
        }
        ArrayList drops = particleEmitter.drops;
        int indexOf = drops.indexOf(this);
        // A plane that is not in drops, for example on a second destroy, is logged as severe and
        // otherwise ignored.
        if (indexOf == -1) {
            MpLoggerKt.severe("planeRemoved(), plane not found");
            return;
        }
        drops.remove(indexOf);
    }

    public final float getProgress() {
        if (this.speedFactor == 0.0f) {
            return 0.0f;
        }
        float elapsed = System.currentTimeMillis() - this.startTime;
        // Fraction of the path covered, computed as seconds elapsed × speedFactor / path length.
        // For example, 2000 ms at speed 100 on a 400-unit path gives 2 × 100 / 400 = 0.5.
        return elapsed / 1.0f / 1000.0f * this.speedFactor / this.position.getDistance();
    }
}
