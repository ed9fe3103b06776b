/*
 * Drives a landscape part full of rooms whose lights follow daily wake and sleep hours. On attach
 * it finds the rooms_light and snow layers, binds each room's light controller to its landscape
 * context, attaches the lights and applies colors. Landscape updates re-roll room hours at most
 * once per day. They also recompute a base and a light color transform, which go to the named
 * children awning, neon, nightIllumination, body and snow and to each room light. Detach
 * disconnects the controllers and detaches the lights, and dispose disposes the lights. Subclasses
 * add work through onUpdateHook and applyNightColors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import rs.core.MpLoggerKt;

public class RoomsLandscapePart extends LandscapePart {
    public final ArrayList<CafeRoom> rooms;
    public GroupActor roomsLightLayer;
    public final Cache refreshTask = new Cache(this, 24);
    /**
     * Color transforms that applyColors hands to computeColorTransform to fill, and then passes to
     * children and lights.
     */
    public final float[] baseColorTransform = Constants2.newColorTransform(0.0f, 3);
    public final float[] lightColorTransform = Constants2.newColorTransform(0.0f, 3);
    // The base transform under the name the room layouts read.
    public final float[] sceneColorTransform = baseColorTransform;
    /**
     * Model time of the last room update; 0 makes the next day comparison start from zero.
     */
    public long lastTime;
    public DisplayObject snowView;
    /**
     * Hour ranges for the random sleep and wake times; randomizeRoom wraps them past 24.
     */
    public static final FloatRange EVENING_RANGE = new FloatRange(20.0f, 25.0f);
    public static final FloatRange MORNING_RANGE = new FloatRange(6.0f, 10.0f);

    /**
     * A group with children switches its "day" and "night" children and colors only the visible
     * one. Any other object gets the 8 values of nightColor or dayColor copied into its requested
     * transform, or into a new array when it has none, and the transform is then applied.
     */
    public static void applyDayNightColors(DisplayObject displayObject, float[] dayColor, float[] nightColor, boolean isNight) {
        float[] target;
        if ((displayObject instanceof GroupActor) && ((GroupActor) displayObject).getChildren().size() != 0) {
            DisplayObject childByName = ((GroupActor) displayObject).getChildByName("day");
            childByName.setVisible(!isNight);
            if (childByName.isVisible()) {
                childByName.setColorTransform(dayColor);
            }
            DisplayObject childByName2 = ((GroupActor) displayObject).getChildByName("night");
            childByName2.setVisible(isNight);
            if (childByName2.isVisible()) {
                childByName2.setColorTransform(nightColor);
                return;
            }
            return;
        }
        float[] requested = displayObject.requestColorTransform();
        boolean night = isNight;
        float[] source = night ? nightColor : dayColor;
        if (source == null) {
            // A null source is reported and the object is left as it was.
            DebugLog.report("Required value was null.");
            return;
        }
        if (requested == null) {
            target = Constants2.newColorTransform(0.0f, 3);
        } else {
            target = requested;
        }
        target[0] = source[0];
        target[1] = source[1];
        target[2] = source[2];
        target[3] = source[3];
        target[4] = source[4];
        target[5] = source[5];
        target[6] = source[6];
        target[7] = source[7];
        displayObject.applyColorTransform();
    }

    public RoomsLandscapePart(String name, float distance) {
        super(null, name, null);
        this.rooms = new ArrayList<>();
        setDistance(distance);
    }

    public void randomizeRoom(CafeRoom room) {
        RoomLightController controller = room.lightController;
        float nextFloat = ArrayUtil.randomValue(MORNING_RANGE);
        // Wake falls between 6 and 10, which % 24 leaves unchanged; sleep falls between 20 and 25
        // and wraps, so 24.6 becomes 0.6.
        controller.timeWake = nextFloat % 24.0f;
        float nextFloat2 = ArrayUtil.randomValue(EVENING_RANGE);
        controller.timeSleep = nextFloat2 % 24.0f;
        // Set when the random draw is below 0.05.
        controller.isSleepHour = RandomGenerator.PROVIDER.nextFloat2() < 0.05f;
    }

    @Override
    public void onInitialize() {
        // Initialization only runs the subclass update hook.
        onUpdateHook();
    }

    public void onUpdateHook() {
    }

    public void applyNightColors(float[] color, float[] lightColor, boolean isDark) {
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags event) {
        // A full change updates both the rooms and the colors. Historical data first resets
        // lastTime, so the day comparison in updateRooms starts from zero.
        if (event.allChanged) {
            DataSourceState dataSource = event.momentDelta == null ? null : event.momentDelta.dataSource;
            if (dataSource != null) {
                boolean historical = dataSource.historical;
                if (historical) {
                    lastTime = 0L;
                }
            }
            updateRooms();
            applyColors();
            return;
        }
        if (event.dayChanged) {
            updateRooms();
        }
        if (event.lightChanged) {
            applyColors();
        }
    }

    public final void updateRooms() {
        long now = getContext2().model.season.gmtMillis;
        // Runs only when the model time falls on a different day from the last run, as judged by
        // Clock2.daysBetween.
        if (Clock2.daysBetween(lastTime, now) == 0) {
            return;
        }
        this.lastTime = now;
        MomentWeather momentWeather = getContext2().model.season;
        LocationInfo location = momentWeather.context.location.getLocationInfo();
        // Twilight times are filled in once per season moment; the location's time zone converts
        // the model time before they are built.
        if (location != null && momentWeather.nightInfo == null) {
            long gmtMillis = momentWeather.gmtMillis;
            float offsetF = location.getTimeZone();
            long fix = Clock2.localToUtc(gmtMillis, offsetF);
            momentWeather.nightInfo = new TwilightTimes(location.getEarthPosition(), fix, location.getTimeZone(), "humanDark");
        }
        Iterator<CafeRoom> it = this.rooms.iterator();
        while (it.hasNext()) {
            CafeRoom next = it.next();
            RoomLightController roomLightController = next.lightController;
            int roomType = next.type;
            // Type 1 rooms get random wake and sleep hours. Type 2 rooms keep their own fixed
            // hours. Both get a light-on threshold between 0.4 and 0.7. Any other type is only logged.
            if (roomType != 1) {
                if (roomType == 2) {
                    // The threshold is 0.7 minus 0.3 times the draw, so a draw of 0.5 gives 0.55.
                    roomLightController.threshold = (float) (0.7f - RandomGenerator.PROVIDER.nextFloat2() * 0.3);
                    roomLightController.timeWake = next.startHour;
                    roomLightController.timeSleep = next.endHour;
                } else {
                    MpLoggerKt.severe("Unexpected room type: " + roomType);
                }
            } else {
                roomLightController.threshold = (float) (0.7f - RandomGenerator.PROVIDER.nextFloat2() * 0.3);
                randomizeRoom(next);
            }
        }
    }

    public final void applyColors() {
        LandscapeContext context = getContext2();
        // The base transform has no layer name; the light transform is computed for the "light"
        // layer at the same distance.
        LandscapeContext.computeColorTransform(context, this.baseColorTransform, getDistance2(), null, 12);
        LandscapeContext context2 = getContext2();
        LandscapeContext.computeColorTransform(context2, this.lightColorTransform, getDistance2(), "light", 8);
        boolean isDark = getContext2().lightRig.isDark();
        DisplayObject childByNameOrNull = getContainer2().getChildByNameOrNull("awning");
        if (childByNameOrNull != null) {
            ((GroupActor) childByNameOrNull).setInteractive(false);
            childByNameOrNull.setColorTransform(this.baseColorTransform);
        }
        DisplayObject childByNameOrNull2 = getContainer2().getChildByNameOrNull("neon");
        if (childByNameOrNull2 != null) {
            applyDayNightColors(childByNameOrNull2, this.baseColorTransform, this.lightColorTransform, isDark);
        }
        DisplayObject childByNameOrNull3 = getContainer2().getChildByNameOrNull("nightIllumination");
        if (childByNameOrNull3 != null) {
            // Night illumination shows only in the dark, and then takes the light transform.
            childByNameOrNull3.setVisible(isDark);
            if (isDark) {
                childByNameOrNull3.setColorTransform(this.lightColorTransform);
            }
        }
        float[] color = this.baseColorTransform;
        float[] lightColor = this.lightColorTransform;
        DisplayObject childByNameOrNull4 = getContainer2().getChildByNameOrNull("body");
        // Room lights are refreshed only when a "body" child exists. Each light gets references to
        // this part's two arrays, not copies, and then updates.
        if (childByNameOrNull4 != null) {
            childByNameOrNull4.setColorTransform(color);
            Iterator<CafeRoom> it = this.rooms.iterator();
            while (it.hasNext()) {
                ArrayList<RoomLight> lights = it.next().lights;
                int size = lights.size();
                for (int i = 0; i < size; i++) {
                    RoomLight light = lights.get(i);
                    light.color = color;
                    light.lightColor = lightColor;
                    light.update();
                }
            }
        }
        DisplayObject snow = this.snowView;
        if (snow != null) {
            // Snow shows only when the landscape id is "winter", but its transform is recomputed
            // either way.
            boolean equals = AppUtilsKt.equalsNullSafe(getLandscapeId(), "winter");
            snow.setVisible(equals);
            float[] snowColorTransform = snow.requestColorTransform();
            LandscapeContext.computeColorTransform(getContext2(), snowColorTransform, getDistance2(), "snow", 8);
            snow.applyColorTransform();
        }
        // The subclass hook runs last, after every built-in child is colored.
        applyNightColors(this.baseColorTransform, this.lightColorTransform, isDark);
    }

    @Override
    public final void applyVisibility(boolean visible) {
        super.applyVisibility(visible);
        int size = this.rooms.size();
        int i = 0;
        while (i < size) {
            CafeRoom obj = this.rooms.get(i);
            i++;
            // Rooms follow the part's visibility.
            obj.setVisible(visible);
        }
    }

    @Override
    public void onAttachShallow() {
        GroupActor container = getContainer2();
        // Null when the container has no rooms_light child.
        this.roomsLightLayer = (GroupActor) container.getChildByNameOrNull("rooms_light");
        DisplayObject snowView = container.getChildByNameOrNull("snow");
        if (!AppUtilsKt.equalsNullSafe(this.snowView, snowView)) {
            this.snowView = snowView;
        }
        Iterator<CafeRoom> it = this.rooms.iterator();
        while (it.hasNext()) {
            CafeRoom roomData = it.next();
            RoomLightController lightController = roomData.lightController;
            // Each controller takes the context of its own room's landscape; this is set before
            // subscribe is called.
            LandscapeContext landscapeContext = roomData.part.getLandscape().getContext();
            lightController.landscapeContext = landscapeContext;
            ArrayList<RoomLight> items = roomData.lights;
            int length = items.size();
            int i = 0;
            while (i < length) {
                RoomLight item = items.get(i);
                i++;
                item.attach();
            }
            lightController.subscribe();
        }
        applyColors();
        // Reset after the colors are applied, so the next updateRooms compares against zero.
        this.lastTime = 0L;
    }

    @Override
    public void onDetachHook() {
        this.roomsLightLayer = null;
        for (CafeRoom roomData : this.rooms) {
            RoomLightController lightController = roomData.lightController;
            // The controller is deactivated first. Then a handler for onLandscapeContextChange,
            // built for this controller, is disconnected from the context's onChange signal.
            lightController.isActive = false;
            SignalDispatcher signalDispatcher = lightController.getLandscapeContext().onChange;
            DelegatingFunction2 listener = new DelegatingFunction2(1, lightController, RoomLightController.class, "onLandscapeContextChange", "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V", 0, 19);
            signalDispatcher.getClass();
            signalDispatcher.disconnect(listener);
            for (RoomLight item : roomData.lights) {
                item.detach();
            }
        }
    }

    @Override
    public void onDispose() {
        // Dispose only releases the lights; the rooms stay in the list.
        for (CafeRoom roomData : this.rooms) {
            for (RoomLight item : roomData.lights) {
                item.dispose();
            }
        }
    }

    public final void addRoom(CafeRoom room) {
        // A new room starts visible only when the part has a landscape.
        room.setVisible(super.hasLandscape());
        this.rooms.add(room);
    }

    @Override
    public final boolean hasLandscape() {
        return super.hasLandscape();
    }
}
