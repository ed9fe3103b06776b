/*
 * A vehicle sprite that drives along a street lane in a landscape scene. The constructor finds the
 * named body, front, back and colour-layer children, and scales the speed range and margins by
 * pixel scale. enterStreet or placeOnStreet picks a lane, depth, direction and starting x, then
 * registers the vehicle with the scene and the lane's area. Each step, approachVelocity eases vx
 * toward a target and advance moves the vehicle, spins its wheels and calls exited once it passes
 * the off-screen margin. updateColorTransforms tints every part from the landscape's lighting and
 * shows the headlights only when it is dark.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class TrafficVehicle extends DisplayChild {
    /**
     * Shared by all vehicles and incremented per construction, it gives each vehicle a unique name
     * suffix.
     */
    public static int instanceCount;
    public final DisplayObject backView;
    /**
     * Filled by updateColorTransforms on every call and applied to the body, front, back, wheel
     * covers, shadow, and to the headlight when it is off.
     */
    public final float[] baseColorTransform;
    public final DisplayObject bodyView;
    /**
     * Scratch space used to build each colour layer's tint, so both layers share it.
     */
    public final float[] colorBuffer;
    /**
     * colorLayerIndex and colorLayer2Index start at -1, and updateColorTransforms converts each
     * into a colour through setColorFromArgb.
     */
    public int colorLayer2Index;
    public final DisplayObject colorLayer2View;
    public int colorLayerIndex = -1;
    /** The decoration kind that a scene gives a lorry it builds itself (VillageScene's): the first kind, 0. */
    public static final int defaultStyleIndex = 0;
    public final DisplayObject colorLayerView;
    /**
     * The lane the vehicle is on. placeOnStreet ignores a repeat of the same lane, and doDispose
     * clears it after leaving the lane's area.
     */
    public LaneSection currentStreet;
    public float defaultSpeed;
    /**
     * Set in the constructor to 0.0001 times pixel scale.
     */
    public float epsilon;
    public final DisplayObject frontView;
    /**
     * Sound names used when setSoundNameVolume is given a null name.
     */
    public String[] fallbackNames;
    public boolean headlightsOn;
    public GroupActor headLight;
    public final float[] lightColorTransform;
    public GroupActor groundLightMask;

    /**
     * The ground mask's offset from the headlight, in pixels, set by setHeadlightOffset. While it
     * is null the mask is never moved.
     */
    public Vector2 offset;

    /**
     * applyDefaultSound picks a random name from this array, or passes null when the array is
     * unset.
     */
    public String[] primaryNames;
    public final float scale;
    /**
     * The speed range in pixels, from which speed is drawn when it is NaN. With pixel scale 2,
     * DEFAULT_SPREAD gives 0.16 to 0.30.
     */
    public FloatRange scaledRange;
    public final StreetLife scene;
    public float width;

    /**
     * The default speed range in landscape units, before scaling by pixel scale.
     */
    public static final FloatRange DEFAULT_SPREAD = new FloatRange(0.08f, 0.15f);
    /**
     * 0 while driving (tick eases vx toward speed and moves), 1 while stopped (at a point of
     * interest, after a tap, or behind a stopped leader); HarleyVehicle and VehicleActor read it.
     */
    public int phase;

    public final void setPhase(int phase) {
        this.phase = phase;
    }

    /** Sets the vehicle driving again (phase 0): tick then eases vx toward its speed and moves it. */
    /** A hook of the vehicle's setup for its kinds to add to; a plain vehicle has nothing to add (nothing in the tree calls it yet). */
    public void onSetup() {
    }

    public void start() {
        setPhase(0);
    }

    /**
     * The constructor builds the sprite from the scene's actor sprite tree by name, then derives
     * all sizes from pixel scale.
     */
    public TrafficVehicle(StreetLife streetLife, String name, float scale) {
        super(streetLife.getLandscape(), streetLife.getActorsSpriteTree().getSprite(name), scale);
        this.scene = streetLife;
        this.scale = scale;
        this.width = Float.NaN;
        this.colorLayer2Index = -1;
        this.epsilon = Float.NaN;
        this.colorBuffer = Constants2.createColorArray(0.0f, 3);
        this.baseColorTransform = Constants2.createColorArray(0.0f, 3);
        this.lightColorTransform = Constants2.createColorArray(0.0f, 3);
        this.defaultSpeed = 1.0f;
        // A content named "Car" with instanceCount 3 becomes "Car-3".
        setName(this.content.getName() + "-" + instanceCount);
        instanceCount++;
        DisplayObject content = this.content;
        // Content that is not Sizable gets width 0, so getScaledWidth returns 0 until
        // setRelativeWidth is called.
        if (content instanceof Sizable) {
            this.width = ((Sizable) content).getWidth();
        } else {
            this.width = 0.0f;
        }
        // vx starts at 0, so the vehicle stays still until approachVelocity raises it.
        this.vx = 0.0f;
        setProjector(new IdentityScale(streetLife.getLandscape().getViewportInfo()));
        setZOrderUpdateEnabled(true);
        float f = landscapeView.pixelScale;
        FloatRange floatRange = DEFAULT_SPREAD;
        this.scaledRange = new FloatRange(floatRange.min * f, floatRange.max * f);
        this.epsilon = 0.0001f * f;
        // The off-screen margin is 500 px at pixel scale 1 and 1000 px at pixel scale 2. It is
        // used both for where the vehicle enters and for where it exits.
        this.offscreenMargin = 500.0f * f;
        // Any of these parts may be null when the sprite lacks that child, and
        // updateColorTransforms checks each one before using it.
        this.bodyView = getContainer().getChildByNameOrNull("body");
        this.frontView = getContainer().getChildByNameOrNull("front");
        this.backView = getContainer().getChildByNameOrNull("back");
        this.colorLayerView = getContainer().getChildByNameOrNull("colorLayer");
        this.colorLayer2View = getContainer().getChildByNameOrNull("colorLayer2");
    }

    public final void placeHeadlights(float f, float f2) {
        // The position in landscape units is multiplied by pixel scale and this vehicle's scale.
        // With pixel scale 2 and scale 0.5, an input of (10, 4) gives (10, 4).
        float f3 = landscapeView.pixelScale * this.scale;
        StreetLife streetLife = this.scene;
        GroupActor groupActor = streetLife.getActorsSpriteTree().getSprite("HeadLight");
        groupActor.setX(f * f3);
        groupActor.setY(f2 * f3);
        groupActor.setName("head_light");
        this.headLight = groupActor;
        addChild(groupActor);
        GroupActor groundMask = streetLife.getActorsSpriteTree().getSprite("GroundHeadLightMask");
        // The ground mask is optional, and placing headlights leaves it at a half-transparent
        // default until updateHeadlightMaskPosition moves it.
        if (groundMask != null) {
            groundMask.setName("ground_light_mask");
            groundMask.setAlpha(0.5f);
            addChild(groundMask);
        }
        this.groundLightMask = groundMask;
    }

    /**
     * A hook that placeOnStreet applies to the starting x, returning it unchanged here.
     */
    public float mapScreenX(float f) {
        return f;
    }

    public final float getScaledWidth() {
        // abs keeps the result non-negative when scaleX is negative.
        return this.width * Math.abs(getScaleX());
    }

    public final void setSoundName(String name) {
        setSoundNameVolume(name, 1.0f);
    }

    public final void setSoundNameVolume(String name, float volume) {
        String[] names;
        // With a null name a random fallback is used. When there is no fallback array, no sound
        // plays.
        if (name == null) {
            names = this.fallbackNames;
            if (names == null) {
                return;
            }
            // randomOf is handed a copy of the names, and a null pick throws
            // IllegalStateException.
            name = (String) RandomPicks.randomOf(Arrays.copyOf(names, names.length));
            if (name == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
        }
        playSound(name, volume);
    }

    /**
     * Moves the ground mask under the headlight plus offset. It does nothing unless the headlight,
     * the mask and the offset are all set.
     */
    public final void updateHeadlightMaskPosition() {
        GroupActor groundMask;
        GroupActor headLight = this.headLight;
        if (headLight == null || (groundMask = this.groundLightMask) == null) {
            return;
        }
        Vector2 offset = this.offset;
        if (offset != null) {
            Vector2 vector2 = new Vector2(headLight.getX() + offset.components[0], headLight.getY() + offset.components[1]);
            // The point is converted from vehicle-local to global, then into the mask parent's
            // local space, so the result holds whichever container holds the mask. A mask with no
            // parent throws.
            Vector2 globalPoint = localToGlobal(vector2, vector2);
            DisplayObject parent = groundMask.parent;
            if (parent != null) {
                Vector2 mine = parent.globalToLocal(globalPoint, globalPoint);
                groundMask.setX(mine.components[0]);
                groundMask.setY(mine.components[1]);
                return;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    /**
     * A speed that is already set is kept, and only a NaN speed is replaced by a draw from
     * scaledRange.
     */
    public void ensureSpeed() {
        if (Float.isNaN(this.speed)) {
            this.speed = ListUtils.randomIn(this.scaledRange);
        }
    }

    /**
     * Needs carStreetIndices to be initialized and non-empty, since an empty list makes get(0)
     * throw.
     */
    public final LaneSection pickRandomLane() {
        StreetLife streetLife = this.scene;
        ArrayList arrayList = streetLife.carStreetIndices;
        if (arrayList == null) {
            AppUtilsKt.throwUninitialized("carStreetIndices");
            throw null;
        }
        RandomBase random = RandomGenerator.PROVIDER;
        float roll = random.nextFloat();
        ArrayList arrayList2 = streetLife.carStreetIndices;
        if (arrayList2 == null) {
            AppUtilsKt.throwUninitialized("carStreetIndices");
            throw null;
        }
        // A roll of 0.7 with 3 entries gives index (int) 2.1 = 2, which selects the road at
        // carStreetIndices[2].
        Object actor = streetLife.getRoads().get(((Number) arrayList.get((int) (roll * arrayList2.size()))).intValue());
        RoadLanesActor roadLanesActor = (RoadLanesActor) actor;
        // A road with exactly two lanes gives lane 1 when a second roll is at least 0.5. Any other
        // lane count always gives lane 0.
        boolean second = roadLanesActor.getLanes().length == 2 && !(random.nextFloat() < 0.5f);
        return roadLanesActor.getLanes()[second ? 1 : 0];
    }

    /**
     * A null lane means a random one is chosen from pickRandomLane.
     */
    public final void enterStreet(boolean left, LaneSection lane) {
        RoadSegmentPlacement placement = new RoadSegmentPlacement();
        placement.marker = lane == null ? pickRandomLane() : lane;
        // anchor 1 starts the vehicle at a screen edge, resolved in placeOnStreet. Otherwise x is
        // drawn from a span of scaledWidth plus two margins, offset by -margin, so the vehicle can
        // also start mid-screen.
        if (left) {
            placement.anchor = 1;
        } else {
            float margin = this.offscreenMargin;
            placement.x = Diagnostics.scaleOffset(RandomGenerator.PROVIDER, (landscapeView.scaledWidth + margin) - (-margin), -margin);
        }
        placeOnStreet(placement);
    }

    /**
     * Sets the speed range, not the headlight offset. Both values are scaled by pixel scale, so
     * (0.1, 0.2) at pixel scale 2 becomes 0.2 to 0.4.
     */
    public final void setOffset(float dx, float dy) {
        float f = landscapeView.pixelScale;
        this.scaledRange = new FloatRange(dx * f, dy * f);
    }

    /**
     * A null marker throws IllegalStateException, and placing the vehicle again on its current
     * lane does nothing.
     */
    public final void placeOnStreet(RoadSegmentPlacement placement) {
        LaneSection lane = placement.marker;
        if (lane != null) {
            float x = placement.x;
            int anchor = placement.anchor;
            float z = placement.z;
            if (this.currentStreet == lane) {
                return;
            }
            StreetLife streetLife = this.scene;
            // A vehicle moving to a new lane is first removed from the scene, so it is added only
            // once below.
            if (this.currentStreet != null) {
                streetLife.removeActor(this);
            }
            this.currentStreet = lane;
            if (Float.isNaN(this.speed)) {
                this.speed = ListUtils.randomIn(this.scaledRange);
            }
            RandomBase random = RandomGenerator.PROVIDER;
            float roll = random.nextFloat();
            // A NaN z takes a random depth derived from the lane's t and u and the roll, while an
            // explicit z is kept.
            if (Float.isNaN(z)) {
                float f = lane.t;
                z = FloatMath.scaleOffset(lane.u, f, roll, f);
            }
            setWorldZ(z);
            int i = lane.orientation;
            boolean debugLogged = AnalyticsAsserts.debugLogged;
            // At quality 1 the lane's direction is flipped before it is applied.
            if (streetLife.quality == 1) {
                i = AngleMath.flipDirection(i);
            }
            setDirection(i);
            // For anchor 1 with direction 2, x = -margin, the left edge. For any other anchor-1 or
            // anchor-2 case, x = scaledWidth + margin. For any other anchor, the given x is used.
            // With width 1000 and margin 500, these are -500 and 1500.
            float screenX = mapScreenX((anchor == 1 || anchor == 2) ? (anchor == 1 && i == 2) ? -this.offscreenMargin : landscapeView.scaledWidth + this.offscreenMargin : x);
            setScreenX(screenX);
            updateHeadlightMaskPosition();
            // The vehicle must be added to the scene before it joins the lane's area and the
            // change is announced.
            streetLife.addActor(this);
            Area street = lane.anchor;
            if (street == null) {
                AppUtilsKt.throwUninitialized("street");
                throw null;
            }
            ArrayList arrayList = street.members;
            arrayList.add(this);
            DisplayEvent displayEvent = street.event;
            // The lane area's shared event carries this vehicle only while it is dispatched, and
            // is cleared afterwards for reuse.
            displayEvent.actor = this;
            street.onChange.dispatch(displayEvent);
            displayEvent.actor = null;
            // Colours are refreshed last, because they depend on the new z.
            updateColorTransforms();
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    /**
     * Creates offset on first use and stores dx and dy in pixels. With pixel scale 2 and scale
     * 0.5, (8, 6) becomes (8, 6).
     */
    public final void setHeadlightOffset(float dx, float dy) {
        float f = landscapeView.pixelScale * this.scale;
        Vector2 vector2 = this.offset;
        if (vector2 == null) {
            vector2 = new Vector2();
            this.offset = vector2;
        }
        float[] components = vector2.components;
        components[0] = dx * f;
        components[1] = dy * f;
    }

    /**
     * Width in landscape units times pixel scale and scale. 40 units at pixel scale 2 and scale
     * 0.5 gives 40 px.
     */
    public final void setRelativeWidth(float width) {
        this.width = landscapeView.pixelScale * this.scale * width;
    }

    /**
     * The body height in pixels that setRelativeHeight gives (VehicleSymbol's bus and taxi); NaN
     * until set.
     */
    public float height = Float.NaN;

    /** Sets the height from a size in landscape units, scaled like setRelativeWidth. */
    public final void setRelativeHeight(float height) {
        this.height = landscapeView.pixelScale * this.scale * height;
    }

    public final void advance(float dt) {
        // The displacement is vx times dt. Direction sign only flips the x step, so the wheel spin
        // follows vx alone.
        float vx = this.vx * dt;
        float directionSign = getDirectionSign();
        float screenX = (vx * directionSign) + getScreenX();
        setScreenX(screenX);
        // Both wheels turn by the same angle, proportional to the distance moved.
        float f = vx * this.wheelRotationFactor;
        DisplayObject frontWheel = this.frontWheel;
        if (frontWheel != null) {
            frontWheel.setRotation(frontWheel.getRotation() + f);
        }
        DisplayObject rearWheel = this.rearWheel;
        if (rearWheel != null) {
            rearWheel.setRotation(rearWheel.getRotation() + f);
        }
        updateHeadlightMaskPosition();
        // The vehicle exits only past the margin on the side it is heading toward. Moving right
        // with width 1000 and margin 500, x must exceed 1500.
        if ((directionSign > 0.0f && screenX > landscapeView.scaledWidth + this.offscreenMargin) || (directionSign < 0.0f && screenX < -this.offscreenMargin)) {
            exited();
        }
    }

    /**
     * Steps vx toward the target by acceleration times dt without overshooting. A NaN target, or
     * one already reached, changes nothing.
     */
    public final void approachVelocity(float dt, float vx, float acceleration) {
        if (Float.isNaN(vx)) {
            return;
        }
        float f = this.vx;
        if (f == vx) {
            return;
        }
        // The step is negated when vx must fall.
        if (!(f < vx)) {
            acceleration = -acceleration;
        }
        float f2 = acceleration * dt;
        // The step is taken only if vx stays short of the target, and otherwise vx snaps to it.
        // From 0 toward 1 with acceleration 2 and dt 0.3, vx becomes 0.6 and then 1, not 1.2.
        if ((vx - (f + f2)) * f2 > 0.0f) {
            this.vx = f + f2;
        } else {
            this.vx = vx;
        }
    }

    @Override // unnamed.DisplayChild, unnamed.BaseContent
    public void doDispose() {
        // The ground mask is removed from its parent and the vehicle leaves its lane's area before
        // the base dispose runs.
        GroupActor groundLightMask = this.groundLightMask;
        if (groundLightMask != null) {
            GroupActor parent = groundLightMask.parent;
            if (parent != null) {
                parent.removeChild(groundLightMask);
            }
            this.groundLightMask = null;
        }
        LaneSection lane = this.currentStreet;
        if (lane != null) {
            Area street = lane.anchor;
            // A lane whose area was never set throws through throwUninitialized.
            if (street == null) {
                AppUtilsKt.throwUninitialized("street");
                throw null;
            }
            street.removeActor(this);
            this.currentStreet = null;
        }
        super.doDispose();
    }

    @Override // unnamed.DisplayChild, unnamed.BaseContent
    public void doStageAdded() {
        super.doStageAdded();
        // setupContainer runs only after the base stage-added handling.
        setupContainer(getContainer());
    }

    @Override // unnamed.DisplayChild
    public void applyDefaultSound() {
        String[] names = this.primaryNames;
        String str;
        if (names != null) {
            str = (String) RandomPicks.randomOf(Arrays.copyOf(names, names.length));
            if (str == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
        } else {
            str = null;
        }
        // A null name here falls through to fallbackNames. defaultSpeed is passed as the volume.
        setSoundNameVolume(str, this.defaultSpeed);
    }

    @Override // unnamed.DisplayChild
    public void updateColorTransforms() {
        LandscapeContext landscapeContext = landscapeView.getLandscapeContext();
        // Headlights follow the landscape's light rig and are on only while it reports dark.
        this.headlightsOn = landscapeContext.lightRig.isDark();
        // Depth is divided by the overlay's focal length before it is used in both colour
        // computations.
        float worldZ = getWorldZ() / landscapeView.requireOverlay().focalLength;
        float[] baseTransform = this.baseColorTransform;
        // Two transforms are computed at the same depth: a base one, and one tagged "light" for
        // the lights.
        LandscapeContext.computeColorTransform(landscapeContext, baseTransform, worldZ, null, 12);
        float[] lightTransform = this.lightColorTransform;
        LandscapeContext.computeColorTransform(landscapeContext, lightTransform, worldZ, "light", 8);
        DisplayObject body = this.bodyView;
        if (body != null) {
            body.setColorTransform(baseTransform);
        }
        DisplayObject front = this.frontView;
        if (front != null) {
            front.setColorTransform(baseTransform);
        }
        DisplayObject back = this.backView;
        if (back != null) {
            back.setColorTransform(baseTransform);
        }
        DisplayObject frontWheelCover = this.frontWheelCover;
        if (frontWheelCover != null) {
            frontWheelCover.setColorTransform(baseTransform);
        }
        DisplayObject rearWheelCover = this.rearWheelCover;
        if (rearWheelCover != null) {
            rearWheelCover.setColorTransform(baseTransform);
        }
        float[] buffer = this.colorBuffer;
        DisplayObject colorLayer = this.colorLayerView;
        if (colorLayer != null) {
            // Each colour layer's colour is multiplied by the base transform, so its tint gets the
            // same lighting as the body.
            Constants2.setColorFromArgb(this.colorLayerIndex, buffer);
            Constants2.multiplyRgba(buffer, baseTransform, null);
            colorLayer.setColorTransform(buffer);
        }
        DisplayObject colorLayer2 = this.colorLayer2View;
        if (colorLayer2 != null) {
            Constants2.setColorFromArgb(this.colorLayer2Index, buffer);
            Constants2.multiplyRgba(buffer, baseTransform, null);
            colorLayer2.setColorTransform(buffer);
        }
        // The headlight is shown only in the dark, using the light transform. When hidden it keeps
        // the base transform.
        GroupActor groupActor = this.headLight;
        if (groupActor != null) {
            groupActor.setVisible(this.headlightsOn);
            groupActor.setColorTransform(this.headlightsOn ? lightTransform : baseTransform);
        }
        // The rear light always gets the light transform, even when the headlights are off.
        DisplayObject childByNameOrNull = getContainer().getChildByNameOrNull("rear_light");
        if (childByNameOrNull != null) {
            childByNameOrNull.setColorTransform(lightTransform);
        }
        DisplayObject childByNameOrNull2 = getContainer().getChildByNameOrNull("shadow");
        if (childByNameOrNull2 != null) {
            childByNameOrNull2.setColorTransform(baseTransform);
        }
        // The ground mask is shown and hidden together with the headlights.
        DisplayObject mask = this.groundLightMask;
        if (mask != null) {
            mask.setVisible(this.headlightsOn);
            mask.setColorTransform(lightTransform);
        }
    }
}
