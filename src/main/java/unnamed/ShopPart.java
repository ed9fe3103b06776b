/*
 * A landscape part named "shop" at distance 245. It adds a garland light overlay and, while
 * attached, shows either a ladybug or a heart effect depending on the day's weather type.
 * onAttachShallow finds the ladybug and subscribes eventListener to the host ticker; onDetachHook
 * unsubscribes it and hides the heart. onUpdateHook builds a room with two window listeners and a
 * door. Any call that uses ladybug or door before it is assigned fails through
 * Intrinsics.throwUninitialized.
 */
package unnamed;

public final class ShopPart extends AbstractTimedNode {
    /**
     * Sampled for the room's preferred width in onUpdateHook. The next range is sampled for its
     * height.
     */
    public static final FloatRange MIN_SCALE_RANGE = new FloatRange(8f, 8.1f);
    /**
     * In onUpdateHook, the value drawn from MIN_SCALE_RANGE becomes room.startHour and the value
     * drawn from this range becomes room.endHour, for example 8.05 and 21.4.
     */
    public static final FloatRange MAX_SCALE_RANGE = new FloatRange(21f, 22f);

    /**
     * Null until onUpdateHook assigns it; getDoor throws before then.
     */
    public DoorActor door;
    /**
     * Created on the first show and kept afterwards, so hiding and showing again reuse the same
     * effect.
     */
    public CargoCarHolder heartEffect;
    public DisplayObject ladybug;

    public final float unitScale;

    public final ActionDispatcher3 eventListener;

    public ShopPart() {
        super("shop", 245f);
        this.unitScale = 8.726646E-3f;

        // The garland overlay uses the part's own distance, 245, and joins it as a child.
        LightOverlay lightOverlay = new LightOverlay("garland");
        lightOverlay.setDistance(245f);
        lightOverlay.lightStyle = 2000;
        lightOverlay.lightRadius = 0.1f;
        lightOverlay.lightAlpha = 0.5f;
        lightOverlay.setLightLayer(1);
        addChild2(lightOverlay);

        // Added to the ticker's onTick in onAttachShallow and removed in onDetachHook.
        this.eventListener = new ActionDispatcher3(this, 14);
    }

    @Override
    public final void applyNightColors(float[] colorTransform, float[] colorTransformDay, boolean force) {
        // ladybug is assigned in onAttachShallow. Calling this earlier throws the uninitialized error.
        DisplayObject ladybugObj = ladybug;
        if (ladybugObj == null) {
            Intrinsics.throwUninitialized("ladybug");
            throw null;
        } else {
            RoomsLandscapePart.applyDayNightColors(ladybugObj, colorTransform, colorTransformDay, force);
        }
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags weatherChanges) {
        super.onLandscapeUpdate(weatherChanges);
        // Runs after the base update, so a change of weather type switches between heart and
        // ladybug.
        updateLadybugVisibility();
    }

    public final DoorActor getDoor() {
        DoorActor spec = door;
        if (spec != null) {
            return spec;
        } else {
            Intrinsics.throwUninitialized("door");
            throw null;
        }
    }

    public final void updateLadybugVisibility() {
        // The heart shows only for weather type 2, and the ladybug shows exactly when the heart
        // does not.
        boolean showHeart = getContext().model.day.isWeatherType(2);
        setHeartVisible(showHeart);

        DisplayObject ladybugObj = ladybug;
        if (ladybugObj == null) {
            Intrinsics.throwUninitialized("ladybug");
            throw null;
        } else {
            ladybugObj.setVisible(!showHeart);
        }
    }

    public final void setHeartVisible(boolean visible) {
        CargoCarHolder current = heartEffect;
        // The effect counts as shown only when its container has a parent; a missing effect counts
        // as hidden.
        boolean isShown = (current != null ? current.getContainer().parent : null) != null;

        // Returns early when the wanted state already holds, so repeated calls neither add the
        // refresh listener twice nor attach the container again.
        if (isShown == visible) {
            return;
        }
        if (visible) {
            CargoCarHolder effect = current;
            if (current == null) {
                effect = new CargoCarHolder(getContext(), getDistance());
                heartEffect = effect;
            }

            // The ValentineHeartSymbol group must exist and be a GroupActor. Its children
            // light_on, light_off and glow become the effect's views each time it is shown.
            GroupActor symbol = (GroupActor) findDob("ValentineHeartSymbol");
            effect.container = symbol;
            effect.bodyView = symbol.getChildByName("light_on");
            effect.topView = symbol.getChildByName("light_off");
            effect.labelView = symbol.getChildByName("glow");
            // This listener is paired with the removeListener call in the hide branch.
            effect.owner.onChange.add(effect.refreshTask);

            DisplayObject effectView = effect.getContainer();
            DisplayObject ladybugObj = ladybug;
            if (ladybugObj == null) {
                Intrinsics.throwUninitialized("ladybug");
                throw null;
            } else {
                // Offsets the effect from the ladybug by (2, 8) times vectorScale; with
                // vectorScale 2 the offset is (4, 16). It is then drawn at 0.75 scale in the
                // content container.
                effectView.setX(ladybugObj.getX() + 2f * getView().vectorScale);
                effectView = effect.getContainer();
                ladybugObj = ladybug;
                if (ladybugObj == null) {
                    Intrinsics.throwUninitialized("ladybug");
                    throw null;
                } else {
                    effectView.setY(ladybugObj.getY() + 8f * getView().vectorScale);
                    effect.getContainer().setScaleX(0.75f);
                    effect.getContainer().setScaleY(0.75f);
                    getContainer2().addChild(effect.getContainer());
                }
            }
        } else {
            CargoCarHolder effect = current;
            if (current != null) {
                // The container is detached only if it has a parent. The effect object stays in
                // heartEffect for reuse.
                GroupActor parent = effect.getContainer().parent;
                if (parent != null) {
                    parent.removeChild(effect.getContainer());
                }

                SignalDispatcher signal = effect.owner.onChange;
                DispatchListener listener = effect.refreshTask;
                signal.getClass();
                signal.removeListener(listener);
            }
        }
    }

    @Override
    public final void onAttachShallow() {
        // Looked up before super.onAttachShallow and updateLadybugVisibility, both of which may use it.
        this.ladybug = this.getContainer2().getChildByName("ladybug");
        super.onAttachShallow();
        // Subscribed after super.onAttachShallow; the visibility update that follows needs ladybug
        // to be set.
        this.getContext().host.ticker.onTick.add(this.eventListener);
        this.updateLadybugVisibility();
    }

    @Override
    public final void onDetachHook() {
        // The listener is removed and the heart hidden before super.onDetachHook, so no effect stays
        // in the content container.
        this.getContext().host.ticker.onTick.remove(this.eventListener);
        this.setHeartVisible(false);
        super.onDetachHook();
    }

    @Override
    public final void onUpdateHook() {
        // Each call builds a new room and replaces door.
        CafeRoom room = new CafeRoom(this, 2);
        room.startHour = RandomPicks.randomInRange(MIN_SCALE_RANGE);
        room.endHour = RandomPicks.randomInRange(MAX_SCALE_RANGE);
        room.addListener(new NightWindowsPart(room, "w1"));
        room.addListener(new NightWindowsPart(room, "w2"));
        this.door = new DoorActor(room, "door");
        this.getDoor().openSound = "door_open-01";
        this.getDoor().closeSound = "door_close-01";
        // The door sits at (496, 1119) times vectorScale; a scale of 0.5 gives (248, 559.5).
        this.getDoor().position = new Vector2(496 * this.getView().vectorScale, 1119 * this.getView().vectorScale);
        this.getDoor().openMotion.setSpeed(120f);
        this.getDoor().openMotion.setCount(1);
        room.addListener(this.getDoor());
    }
}
