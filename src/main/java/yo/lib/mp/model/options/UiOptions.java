/*
 * Keeps the persisted UI preferences as a tree of singleton JSON nodes: "ui" owns "hud", which
 * owns Inspector, LocationSearchController and LandscapeOrganizer. Each node is attached with
 * addChild in a static initializer. Each node loads its fields in doReadJson through its setters
 * and writes them in doWriteJson. Most fields sit in static LazyImpl delegates, and their getters
 * and setters fetch the delegate and a ReflectedProperty by a fixed index. The private delegate
 * lambdas call invalidate on the owning singleton, and the public on...Changed methods forward to
 * them. Hud visibility is the exception and lives in the GarbageMonitor key-value store.
 */
package yo.lib.mp.model.options;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.ReflectedProperty;
import unnamed.JsonTreeNode;
import unnamed.SharedTileLayer;
import unnamed.KProperty;
import unnamed.UnitCallbackAdapter;
import unnamed.GarbageMonitor;
import unnamed.DeviceQuirks;
import unnamed.JsonUtils;
import unnamed.ValueConverter;
import unnamed.UnitValue;
import unnamed.LazyImpl;
import unnamed.Clock2;

import yo.lib.mp.model.YoModel;

/**
 * The singleton is built first during class initialization, and the delegates and the hud child
 * are only set once the static block near the end of the class has run.
 */
public final class UiOptions extends JsonTreeNode {

    public static final UiOptions INSTANCE = new UiOptions();

    /**
     * Assigned only in the static block, so it is null until that block runs; any getter or setter
     * call before then takes the throw null path and fails with a NullPointerException.
     */
    private static final SharedTileLayer toShowCopyrightBarDelegate;

    /**
     * Holds the timestamp as a boxed Long, which the getter unboxes through Number.longValue.
     */
    private static final SharedTileLayer lastGeoLandscapeBindingRequestTimestampDelegate;

    /**
     * Reading Hud.INSTANCE initializes the Hud class, and with it Hud's three children, before the
     * static block below attaches hud to this node.
     */
    public static final Hud hud = Hud.INSTANCE;

    private UiOptions() {
        super("ui");
    }

    /**
     * Ignores the value, invalidates the whole ui node and returns UnitValue.INSTANCE as the unit
     * result.
     */
    private static final UnitValue lastGeoLandscapeBindingRequestTimestampDelegateLambda(long value) {
        INSTANCE.invalidate();
        return UnitValue.INSTANCE;
    }

    private static final UnitValue toShowCopyrightBarDelegateLambda(boolean value) {
        INSTANCE.invalidate();
        return UnitValue.INSTANCE;
    }

    @Override // unnamed.JsonTreeNode
    public void doReadJson(JsonObject jsonObject) {
        // Both values go through the setters so they land in their delegates; a missing
        // toShowCopyrightBar key reads as true.
        UiOptions uiOptions = INSTANCE;
        uiOptions.setToShowCopyrightBar(JsonUtils.getJsonBoolean(jsonObject, "toShowCopyrightBar", true));
        // The timestamp is stored as a formatted date-time string in JSON and converted back to a
        // long here, so both directions must use the same Clock2 format.
        uiOptions.setLastGeoLandscapeBindingRequestTimestamp(Clock2.parseDateTime(JsonUtils.getJsonString(jsonObject, "lastGeoLandscapeBindingRequestTimestamp")));
    }

    @Override // unnamed.JsonTreeNode
    public void doWriteJson(Map<String, JsonElement> map) {
        UiOptions uiOptions = INSTANCE;
        // The flag is passed together with its true default, while the timestamp on the next line
        // is formatted and written on every save with no default.
        JsonUtils.putBooleanIfChanged(map, "toShowCopyrightBar", uiOptions.getToShowCopyrightBar(), true);
        JsonUtils.putString(map, "lastGeoLandscapeBindingRequestTimestamp", Clock2.formatDateTime(uiOptions.getLastGeoLandscapeBindingRequestTimestamp()));
    }

    /**
     * Takes the delegate and delegatedProperties[1], throws NullPointerException if either is
     * null, and otherwise unboxes the stored value as a long.
     */
    public final long getLastGeoLandscapeBindingRequestTimestamp() {
        SharedTileLayer sharedTileLayer = lastGeoLandscapeBindingRequestTimestampDelegate;
        KProperty kProperty = delegatedProperties[1];
        LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
        if (lazyImpl != null) {
            if (kProperty != null) {
                return ((Number) lazyImpl.value).longValue();
            }
            throw null;
        }
        throw null;
    }

    /**
     * Follows the same pattern with index 0; the stored value must be a Boolean, or the cast
     * throws ClassCastException.
     */
    public final boolean getToShowCopyrightBar() {
        SharedTileLayer sharedTileLayer = toShowCopyrightBarDelegate;
        KProperty kProperty = delegatedProperties[0];
        LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
        if (lazyImpl != null) {
            if (kProperty != null) {
                return ((Boolean) lazyImpl.value).booleanValue();
            }
            throw null;
        }
        throw null;
    }

    /**
     * Index 0 is toShowCopyrightBar and index 1 is the timestamp; every accessor hard-codes these
     * indices, so reordering the array changes which ReflectedProperty each setter hands to
     * setValue.
     */
    static final KProperty[] delegatedProperties = {new ReflectedProperty(UiOptions.class, "toShowCopyrightBar", "getToShowCopyrightBar()Z", 0), new ReflectedProperty(UiOptions.class, "lastGeoLandscapeBindingRequestTimestamp", "getLastGeoLandscapeBindingRequestTimestamp()J", 0)};

    /**
     * Public entry to the private timestamp hook; the argument is passed along but never used.
     */
    public static UnitValue onLastGeoLandscapeBindingRequestTimestampChanged(long value) {
        return lastGeoLandscapeBindingRequestTimestampDelegateLambda(value);
    }

    public static UnitValue onToShowCopyrightBarChanged(boolean value) {
        return toShowCopyrightBarDelegateLambda(value);
    }

    static {
        // hud is the only child added here, and Hud's own children were already attached while Hud
        // initialized through the hud field.
        INSTANCE.addChild(UiOptions.hud);
        // The in-memory default matches the read default of true, so the getter returns true
        // before doReadJson runs as well.
        Boolean valueOf = true;
        // Each delegate pairs its default with a UnitCallbackAdapter wrapping its own
        // ValueConverter; no two delegates in this file share a converter id.
        ValueConverter valueConverter = new ValueConverter(12);
        UnitCallbackAdapter unitCallbackAdapter = new UnitCallbackAdapter(0, valueConverter);
        toShowCopyrightBarDelegate = new LazyImpl(12, valueOf, unitCallbackAdapter);
        // The timestamp stays at 0L until doReadJson or the setter replaces it.
        Long defaultValue = 0L;
        ValueConverter converter = new ValueConverter(13);
        UnitCallbackAdapter adapter = new UnitCallbackAdapter(0, converter);
        lastGeoLandscapeBindingRequestTimestampDelegate = new LazyImpl(12, defaultValue, adapter);
    }

    /**
     * Boxes the timestamp and hands it, with delegatedProperties[1], to LazyImpl.setValue; the
     * null checks mirror the getter's.
     */
    public final void setLastGeoLandscapeBindingRequestTimestamp(long timestamp) {
        SharedTileLayer sharedTileLayer = lastGeoLandscapeBindingRequestTimestampDelegate;
        KProperty kProperty = delegatedProperties[1];
        Long valueOf = Long.valueOf(timestamp);
        LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
        if (lazyImpl != null) {
            if (kProperty != null) {
                lazyImpl.setValue(kProperty, valueOf);
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Same flow as the timestamp setter, but with index 0 and a boxed Boolean.
     */
    public final void setToShowCopyrightBar(boolean value) {
        SharedTileLayer sharedTileLayer = toShowCopyrightBarDelegate;
        KProperty kProperty = delegatedProperties[0];
        Boolean valueOf = Boolean.valueOf(value);
        LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
        if (lazyImpl != null) {
            if (kProperty != null) {
                lazyImpl.setValue(kProperty, valueOf);
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * The middle "hud" node owns the three leaf nodes; its own visibility never goes into its JSON
     * output.
     */
    public static final class Hud extends JsonTreeNode {

        public static final Hud INSTANCE = new Hud();

        /**
         * Equals the true default that both isVisible and doReadJson use for hud visibility.
         */
        public static final boolean VISIBLE = true;

        public static final Inspector inspector = Inspector.INSTANCE;

        public static final LocationSearchController locationSearchController = LocationSearchController.INSTANCE;

        public static final LandscapeOrganizer landscapeOrganizer = LandscapeOrganizer.INSTANCE;

        private Hud() {
            super("hud");
        }

        @Override // unnamed.JsonTreeNode
        public void doReadJson(JsonObject jsonObject) {
            // Overwrites the stored setting only when the JSON carries a visible field, so JSON
            // without that field leaves ui.hud.visible unchanged.
            if (JsonUtils.hasJsonField(jsonObject, "visible")) {
                setVisible(JsonUtils.getJsonBoolean(jsonObject, "visible", true));
            }
        }

        /**
         * Writes nothing, because hud visibility persists through the ui.hud.visible key rather
         * than through this node's JSON.
         */
        @Override // unnamed.JsonTreeNode
        public void doWriteJson(Map<String, JsonElement> map) {
        }

        /**
         * Reads ui.hud.visible from GarbageMonitor and returns true when the key is absent.
         */
        public final boolean isVisible() {
            YoModel.getSettings();
            return GarbageMonitor.getBoolean("ui.hud.visible", true);
        }

        /**
         * Stores the flag under the same key and then invalidates this node, even when the value
         * did not change.
         */
        public final void setVisible(boolean visible) {
            YoModel.getSettings();
            GarbageMonitor.putBoolean("ui.hud.visible", visible);
            invalidate();
        }

        static {
            INSTANCE.addChild(Hud.inspector);
            INSTANCE.addChild(Hud.locationSearchController);
            INSTANCE.addChild(Hud.landscapeOrganizer);
        }

        /**
         * Leaf "inspector" node with two delegated flags; the default for visible depends on the
         * device.
         */
        public static final class Inspector extends JsonTreeNode {

            public static final Inspector INSTANCE = new Inspector();

            private static final SharedTileLayer isPageChangedDelegate;

            private static final SharedTileLayer isVisibleDelegate;

            private Inspector() {
                super("inspector");
            }

            private static final UnitValue isPageChangedDelegateLambda(boolean value) {
                INSTANCE.invalidate();
                return UnitValue.INSTANCE;
            }

            /**
             * A phone counts as tall when its longer side divided by its shorter side exceeds 1.5:
             * 2000 by 1000 gives 2 and qualifies, 1000 by 1000 gives 1 and does not.
             */
            private final boolean isTallPhone() {
                return DeviceQuirks.isPhone() && DeviceQuirks.getLongerSide() / DeviceQuirks.getShorterSide() > 1.5f;
            }

            /**
             * Returns true on tall phones, low-memory devices or old devices, and false otherwise.
             */
            private final boolean isVisibleByDefault() {
                return isTallPhone() || DeviceQuirks.isLowMemoryDevice || DeviceQuirks.isOldDevice;
            }

            private static final UnitValue isVisibleDelegateLambda(boolean value) {
                INSTANCE.invalidate();
                return UnitValue.INSTANCE;
            }

            @Override // unnamed.JsonTreeNode
            public void doReadJson(JsonObject jsonObject) {
                Inspector inspector = INSTANCE;
                // A missing visible key falls back to isVisibleByDefault, evaluated again on each
                // read; a missing pageChanged key reads as false.
                inspector.setVisible(JsonUtils.getJsonBoolean(jsonObject, "visible", inspector.isVisibleByDefault()));
                inspector.setPageChanged(JsonUtils.getJsonBoolean(jsonObject, "pageChanged", false));
            }

            @Override // unnamed.JsonTreeNode
            public void doWriteJson(Map<String, JsonElement> map) {
                Inspector inspector = INSTANCE;
                // visible goes through putBoolean with no default argument on every save, while
                // pageChanged goes through putBooleanIfChanged with false as its default.
                JsonUtils.putBoolean(map, "visible", inspector.isVisible());
                JsonUtils.putBooleanIfChanged(map, "pageChanged", inspector.isPageChanged(), false);
            }

            public final boolean isPageChanged() {
                SharedTileLayer sharedTileLayer = isPageChangedDelegate;
                // Uses index 1 of Inspector's own delegatedProperties, not the UiOptions array.
                KProperty kProperty = Hud.Inspector.delegatedProperties[1];
                LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
                if (lazyImpl != null) {
                    if (kProperty != null) {
                        return ((Boolean) lazyImpl.value).booleanValue();
                    }
                    throw null;
                }
                throw null;
            }

            public final boolean isVisible() {
                SharedTileLayer sharedTileLayer = isVisibleDelegate;
                KProperty kProperty = Hud.Inspector.delegatedProperties[0];
                LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
                if (lazyImpl != null) {
                    if (kProperty != null) {
                        return ((Boolean) lazyImpl.value).booleanValue();
                    }
                    throw null;
                }
                throw null;
            }

            /**
             * Index 0 is isVisible and index 1 is isPageChanged, matching the indices hard-coded
             * in the accessors.
             */
            static final KProperty[] delegatedProperties = {new ReflectedProperty(Inspector.class, "isVisible", "isVisible()Z", 0), new ReflectedProperty(Inspector.class, "isPageChanged", "isPageChanged()Z", 0)};

            public static UnitValue onPageChangedInvalidate(boolean value) {
                return isPageChangedDelegateLambda(value);
            }

            public static UnitValue onVisibleChangedInvalidate(boolean value) {
                return isVisibleDelegateLambda(value);
            }

            static {
                Inspector inspector = INSTANCE;
                // The visible default is evaluated once here, when Inspector initializes, on the
                // INSTANCE that was already created above.
                Boolean valueOf = inspector.isVisibleByDefault();
                ValueConverter valueConverter = new ValueConverter(14);
                UnitCallbackAdapter unitCallbackAdapter = new UnitCallbackAdapter(0, valueConverter);
                isVisibleDelegate = new LazyImpl(12, valueOf, unitCallbackAdapter);
                Boolean valueOf2 = false;
                ValueConverter valueConverter2 = new ValueConverter(15);
                UnitCallbackAdapter adapter2 = new UnitCallbackAdapter(0, valueConverter2);
                isPageChangedDelegate = new LazyImpl(12, valueOf2, adapter2);
            }

            /**
             * Boxes the flag and passes it with index 1 to setValue; it throws
             * NullPointerException if the delegate or property is null.
             */
            public final void setPageChanged(boolean value) {
                SharedTileLayer sharedTileLayer = isPageChangedDelegate;
                KProperty kProperty = Hud.Inspector.delegatedProperties[1];
                Boolean valueOf = Boolean.valueOf(value);
                LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
                if (lazyImpl != null) {
                    if (kProperty != null) {
                        lazyImpl.setValue(kProperty, valueOf);
                        return;
                    }
                    throw null;
                }
                throw null;
            }

            public final void setVisible(boolean value) {
                SharedTileLayer sharedTileLayer = isVisibleDelegate;
                KProperty kProperty = Hud.Inspector.delegatedProperties[0];
                Boolean valueOf = Boolean.valueOf(value);
                LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
                if (lazyImpl != null) {
                    if (kProperty != null) {
                        lazyImpl.setValue(kProperty, valueOf);
                        return;
                    }
                    throw null;
                }
                throw null;
            }
        }

        /**
         * Leaf "landscapeOrganizer" node holding one nullable String id.
         */
        public static final class LandscapeOrganizer extends JsonTreeNode {

            public static final LandscapeOrganizer INSTANCE = new LandscapeOrganizer();

            private static final SharedTileLayer lastGeoLocationCityIdDelegate;

            private LandscapeOrganizer() {
                super("landscapeOrganizer");
            }

            private static final UnitValue lastGeoLocationCityIdDelegateLambda(String str) {
                INSTANCE.invalidate();
                return UnitValue.INSTANCE;
            }

            @Override // unnamed.JsonTreeNode
            public void doReadJson(JsonObject jsonObject) {
                // The JSON key is lastGeoLocationId while the property is lastGeoLocationCityId;
                // read and write share that key, so changing it on only one side loses the stored
                // value.
                INSTANCE.setLastGeoLocationCityId(JsonUtils.getJsonString(jsonObject, "lastGeoLocationId"));
            }

            @Override // unnamed.JsonTreeNode
            public void doWriteJson(Map<String, JsonElement> map) {
                JsonUtils.putString(map, "lastGeoLocationId", INSTANCE.getLastGeoLocationCityId());
            }

            /**
             * Returns null until a value is read or set, because the delegate's default is null;
             * there is no unboxing, unlike the boolean getters.
             */
            public final String getLastGeoLocationCityId() {
                SharedTileLayer sharedTileLayer = lastGeoLocationCityIdDelegate;
                KProperty kProperty = Hud.LandscapeOrganizer.delegatedProperties[0];
                LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
                if (lazyImpl != null) {
                    if (kProperty != null) {
                        return (String) lazyImpl.value;
                    }
                    throw null;
                }
                throw null;
            }

            static final KProperty[] delegatedProperties = {new ReflectedProperty(LandscapeOrganizer.class, "lastGeoLocationCityId", "getLastGeoLocationCityId()Ljava/lang/String;", 0)};

            public static UnitValue onLastGeoLocationCityIdChanged(String value) {
                return lastGeoLocationCityIdDelegateLambda(value);
            }

            static {
                ValueConverter valueConverter = new ValueConverter(16);
                UnitCallbackAdapter unitCallbackAdapter = new UnitCallbackAdapter(0, valueConverter);
                // Uses null as the default, so getLastGeoLocationCityId can return null.
                lastGeoLocationCityIdDelegate = new LazyImpl(12, null, unitCallbackAdapter);
            }

            public final void setLastGeoLocationCityId(String str) {
                SharedTileLayer sharedTileLayer = lastGeoLocationCityIdDelegate;
                KProperty kProperty = Hud.LandscapeOrganizer.delegatedProperties[0];
                LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
                if (lazyImpl != null) {
                    if (kProperty != null) {
                        lazyImpl.setValue(kProperty, str);
                        return;
                    }
                    throw null;
                }
                throw null;
            }
        }

        /**
         * Leaf "locationSearchController" node holding the keyboardVisible flag; KEYBOARD_VISIBLE
         * matches the true default used for it.
         */
        public static final class LocationSearchController extends JsonTreeNode {

            public static final LocationSearchController INSTANCE = new LocationSearchController();

            private static final SharedTileLayer isKeyboardVisibleDelegate;

            public static final boolean KEYBOARD_VISIBLE = true;

            private LocationSearchController() {
                super("locationSearchController");
            }

            private static final UnitValue isKeyboardVisibleDelegateLambda(boolean value) {
                INSTANCE.invalidate();
                return UnitValue.INSTANCE;
            }

            @Override // unnamed.JsonTreeNode
            public void doReadJson(JsonObject jsonObject) {
                // A missing key reads as true, the same value as the delegate default and the
                // default doWriteJson passes to putBooleanIfChanged.
                INSTANCE.setKeyboardVisible(JsonUtils.getJsonBoolean(jsonObject, "keyboardVisible", true));
            }

            @Override // unnamed.JsonTreeNode
            public void doWriteJson(Map<String, JsonElement> map) {
                JsonUtils.putBooleanIfChanged(map, "keyboardVisible", INSTANCE.isKeyboardVisible(), true);
            }

            public final boolean isKeyboardVisible() {
                SharedTileLayer sharedTileLayer = isKeyboardVisibleDelegate;
                KProperty kProperty = Hud.LocationSearchController.delegatedProperties[0];
                LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
                if (lazyImpl != null) {
                    if (kProperty != null) {
                        return ((Boolean) lazyImpl.value).booleanValue();
                    }
                    throw null;
                }
                throw null;
            }

            static final KProperty[] delegatedProperties = {new ReflectedProperty(LocationSearchController.class, "isKeyboardVisible", "isKeyboardVisible()Z", 0)};

            public static UnitValue onKeyboardVisibleChanged(boolean value) {
                return isKeyboardVisibleDelegateLambda(value);
            }

            static {
                Boolean defaultValue = true;
                ValueConverter converter = new ValueConverter(17);
                UnitCallbackAdapter adapter = new UnitCallbackAdapter(0, converter);
                isKeyboardVisibleDelegate = new LazyImpl(12, defaultValue, adapter);
            }

            public final void setKeyboardVisible(boolean value) {
                SharedTileLayer sharedTileLayer = isKeyboardVisibleDelegate;
                KProperty kProperty = Hud.LocationSearchController.delegatedProperties[0];
                Boolean valueOf = Boolean.valueOf(value);
                LazyImpl lazyImpl = (LazyImpl) sharedTileLayer;
                if (lazyImpl != null) {
                    if (kProperty != null) {
                        lazyImpl.setValue(kProperty, valueOf);
                        return;
                    }
                    throw null;
                }
                throw null;
            }
        }
    }
}
