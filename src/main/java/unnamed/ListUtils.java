/*
 * Gathers many small behaviours behind one class. Its instances serve as snapshot mutation
 * policies and as handlers for the single-method interfaces it implements. Static helpers check
 * the engine's main thread through EngineLocator.main(), pick random values through RandomPicks,
 * compute great-circle distance, and convert a datastore PreferenceMap proto to and from
 * EditablePreferences. createInvoker ties a view's composition disposal to its lifecycle owner,
 * and instantiate measures window bounds for a context. Many methods near the end are alternate
 * names that forward to these same helpers.
 */
package unnamed;

import androidx.window.layout.WindowMetricsCalculatorCompat;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import kotlin.KotlinNothingValueException;

/**
 * Each instance carries a mode number. Only equalsByPolicy and toString branch on it, so every
 * interface method below behaves the same for every mode.
 */
public final class ListUtils implements ModifierOwner, Transformer, Listener4, PairPredicate, InvokerFactory, ComponentFactory3, MenuCallback, SharedSingleton, EqualityPolicy, ContextHandler, SourceProvider, ContextKey {
    /**
     * Disposes a composition when its view leaves the window (Compose's
     * ViewCompositionStrategy.DisposeOnDetachedFromWindow).
     */
    public static final androidx.compose.ui.platform.ViewCompositionStrategy DISPOSE_ON_DETACH = androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnDetachedFromWindow.INSTANCE;

    // Never read or written.
    public static Object sharedState;

    /**
     * The served Compose runtime's snapshot mutation policies (structural, referential, never
     * equal), which the states that the composables create carry.
     */
    public static final Object STRUCTURAL = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
    public static final Object REFERENTIAL = androidx.compose.runtime.SnapshotStateKt.referentialEqualityPolicy();
    public static final Object NEVER = androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy();

    /**
     * One shared instance per mode. The named ones are the modes equalsByPolicy and toString
     * recognise: NEVER_EQUAL is 2, NULL_REQUEST_DATA is 5, REFERENTIAL_EQUALITY is 9 and
     * STRUCTURAL_EQUALITY is 14.
     */
    public static final ListUtils MODE_0,
            MODE_1,
            NEVER_EQUAL,
            MODE_3,
            MODE_4,
            NULL_REQUEST_DATA,
            MODE_6,
            MODE_8,
            REFERENTIAL_EQUALITY,
            MODE_12,
            MODE_13,
            STRUCTURAL_EQUALITY,
            MODE_15,
            MODE_16,
            MODE_17,
            MODE_18,
            MODE_19;

    static {
        // Static initialisers run in textual order, so these constants already exist when EMPTY
        // below reads REFERENTIAL_EQUALITY. Moving EMPTY above this block would leave it null.
        MODE_0 = new ListUtils(0);
        MODE_1 = new ListUtils(1);
        NEVER_EQUAL = new ListUtils(2);
        MODE_3 = new ListUtils(3);
        MODE_4 = new ListUtils(4);
        NULL_REQUEST_DATA = new ListUtils(5);
        MODE_6 = new ListUtils(6);
        MODE_8 = new ListUtils(8);
        REFERENTIAL_EQUALITY = new ListUtils(9);
        MODE_12 = new ListUtils(12);
        MODE_13 = new ListUtils(13);
        STRUCTURAL_EQUALITY = new ListUtils(14);
        MODE_15 = new ListUtils(15);
        MODE_16 = new ListUtils(16);
        MODE_17 = new ListUtils(17);
        MODE_18 = new ListUtils(18);
        MODE_19 = new ListUtils(19);
    }

    /**
     * The referential equality policy, under the name a composition context's locals state uses.
     */
    public static final ListUtils EMPTY = REFERENTIAL_EQUALITY;

    /**
     * The key of the animation duration scale in a coroutine context (MotionDurationScale.Key).
     */
    public static final ListUtils KEY = new ListUtils(7);

    /**
     * Mode 26, set by the marker constructor, matches no case and takes the default branches.
     */
    public final int mode;

    /**
     * The marker token is ignored. The mode is always 26, which gives null-safe equality and
     * Object's own toString.
     */
    public ListUtils(kotlin.jvm.internal.DefaultConstructorMarker token) {
        this.mode = 26;
    }

    public ListUtils(int i) {
        this.mode = i;
    }

    public static final int randomIndexOfArray(Object[] randomIndexOfArray) {
        return RandomPicks.randomIndexOfArray(randomIndexOfArray);
    }

    /**
     * Runs the same main-thread check as checkThread.
     */
    public static final void awaitWorker() {
        int i = NumberFormats.ZERO;
        EngineLocator.main().checkThread();
    }

    /**
     * Checks that the caller runs on the engine's main thread.
     */
    public static final void checkThread() {
        EngineLocator.main().checkThread();
    }

    public static final void assertNotWorkerThread() {
        int i = NumberFormats.ZERO;
        // Returns quietly when the caller is not on the engine's main thread. The "Not worker
        // thread" message goes to DebugLog.report only when the caller is on it.
        if (!EngineLocator.main().isOnThread()) {
            return;
        }
        DebugLog.report("Not worker thread");
    }

    /**
     * An observable property (LazyImpl kind 12): each changed value is handed to onChange.
     */
    public static LazyImpl observable(Object value, ScopeInitializer onChange) {
        return new LazyImpl(12, value, new UnitCallbackAdapter(0, onChange));
    }

    /**
     * A property (LazyImpl kind 12) that only stores its value.
     */
    public static LazyImpl stored(Object value) {
        return new LazyImpl(12, value, null);
    }

    /**
     * Built the same way as observable: kind 12, with the callback wrapped in a kind-0
     * UnitCallbackAdapter.
     */
    public static LazyImpl wrapInState(Object result, ScopeInitializer lazy) {
        UnitCallbackAdapter adapter = new UnitCallbackAdapter(0, lazy);
        return new LazyImpl(12, result, adapter);
    }

    public static LazyImpl wrapNumber(Number transitionScope) {
        // The callback here is a kind-9 ComposeValueConverter.
        return ListUtils.wrapInState(transitionScope, new ComposeValueConverter(9));
    }

    public static final float nextGaussian() {
        return RandomPicks.nextGaussian();
    }

    /**
     * Haversine formula. The arguments are the first point's latitude and longitude, then the
     * second point's. Each difference and each latitude passes through AnalyticsHolder.toRadians
     * before the trigonometry.
     */
    public static double haversineDistance(double haversineDistance, double d, double d2, double d3) {
        double deltaLat = AnalyticsHolder.toRadians(d2 - haversineDistance);
        double deltaLon = AnalyticsHolder.toRadians(d3 - d);
        double sin = Math.sin(deltaLat / 2);
        double sin2 = Math.sin(deltaLon / 2);
        // chord is sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2). For two points on one meridian
        // 0.017453 rad apart, it is about 7.615e-5.
        double chord = (Math.sin(deltaLon / 2) * (sin2 * (Math.cos(AnalyticsHolder.toRadians(d2)) * Math.cos(AnalyticsHolder.toRadians(haversineDistance))))) + (Math.sin(deltaLat / 2) * sin);
        // The central angle, 2·atan2(√a, √(1−a)), is scaled by 6371 km, Earth's mean radius, and
        // by 1000 to give metres. The example above gives about 111,195 m.
        return Math.atan2(Math.sqrt(chord), Math.sqrt(1 - chord)) * 2 * 6371 * 1000;
    }

    public static final int randomElementOf(int[] randomElementOf) {
        return RandomPicks.randomElementOf(randomElementOf);
    }

    /** A random element of the array (randomElementOf under the name BalloonSpawnerScene calls). */
    public static final int randomIntOf(int[] values) {
        return randomElementOf(values);
    }

    public static final int randomIndexOfList(List randomIndexOfList) {
        return RandomPicks.randomIndexOfList(randomIndexOfList);
    }

    public static int weightedIndex(float[] weightedIndex) {
        return RandomPicks.weightedIndex(weightedIndex);
    }

    /**
     * Each range's weight is its width, end minus start. The draw is scaled by the total weight,
     * and the first range whose running sum exceeds it wins. For widths 1 and 3 and a draw of 0.5,
     * the target is 2: the running sum 1 fails, 4 passes, so the second range is returned.
     */
    public static FloatRange pickWeighted(FloatRange[] weighted) {
        weighted.getClass();
        float c = RandomGenerator.PROVIDER.nextFloat();
        float f = 0.0f;
        for (FloatRange floatRange : weighted) {
            f += floatRange.end - floatRange.start;
        }
        float f2 = c * f;
        int length = weighted.length;
        float f3 = 0.0f;
        int i = 0;
        while (i < length) {
            FloatRange floatRange2 = weighted[i];
            f3 += floatRange2.end - floatRange2.start;
            if (f3 > f2) {
                return floatRange2;
            }
            i++;
        }
        // Reached when no running sum exceeds the target, for example with an empty array or with
        // all widths zero (0 > 0 is false).
        return null;
    }

    public static float randomInRange(FloatRange randomInRange) {
        return RandomPicks.randomInRange(randomInRange);
    }

    public static final float lerpRandom(float lerpRandom, float f, float f2) {
        return RandomPicks.lerpRandom(lerpRandom, f, f2);
    }

    public static final int randomIntFromRange(TextRange2 randomIntFromRange) {
        // The upper bound is raised to end + 1 so that, after Math.floor, a draw anywhere in [end,
        // end + 1) still yields end. For start 2 and end 5, floored draws below 6 give 2 through
        // 5.
        return (int) (long) Math.floor(ListUtils.lerpRandom((long) randomIntFromRange.start, (long) randomIntFromRange.end + 1.0F, Float.NaN));
    }

    public static int randomIntBetween(int min, int max) {
        return RandomPicks.randomIntBetween(min, max);
    }

    /**
     * Parses a PreferenceMap proto from the source and converts each entry, by its value case,
     * into a typed value keyed by a LandscapeId in a working EditablePreferences made with false.
     * It returns a new EditablePreferences made with true over a LinkedHashMap copy of the working
     * map. Any throwable, including the checked CorruptionException, is rethrown unchanged through
     * sneakyThrow.
     */
    public static EditablePreferences readPreferences(RealSource readPreferences) {
        try {
            SourceInputStream sourceInputStream = new SourceInputStream(readPreferences, 1);
            androidx.datastore.preferences.PreferencesProto.PreferenceMap two;
            try {
                // lets the compiler accept the catch below
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                two = androidx.datastore.preferences.PreferencesProto.PreferenceMap.parseFrom(sourceInputStream);
            } catch (InvalidProtocolBufferException e) {
                // A parse failure is reported as corruption, with the protobuf exception kept as
                // the cause.
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
            androidx.datastore.preferences.core.Preferences.Pair[] emptyExtensions = new androidx.datastore.preferences.core.Preferences.Pair[0];
            EditablePreferences prefs = new EditablePreferences(false);
            androidx.datastore.preferences.core.Preferences.Pair[] copyOf = Arrays.copyOf(emptyExtensions, 0);
            prefs.ensureNotFrozen();
            if (copyOf.length > 0) {
                androidx.datastore.preferences.core.Preferences.Pair one = copyOf[0];
                throw null;
            }
            Map entries = two.getPreferencesMap();
            entries.getClass();
            Iterator it = entries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry one2 = (Map.Entry) it.next();
                String two2 = (String) one2.getKey();
                androidx.datastore.preferences.PreferencesProto.Value three = (androidx.datastore.preferences.PreferencesProto.Value) one2.getValue();
                two2.getClass();
                three.getClass();
                int valueCase = three.getValueCase().getNumber();
                // Value case number 0 becomes -1 and fails below as corrupt. Any other number goes
                // through OrdinalMap.ORDINAL_MAP to choose the branch.
                int one3 = valueCase == 0 ? -1 : OrdinalMap.ORDINAL_MAP[MathUtils.toZeroBased(valueCase)];
                switch (one3) {
                    case -1:
                        throw new CorruptionException("Value case is null.", null);
                    case 1:
                        prefs.putValue(new LandscapeId(two2), Boolean.valueOf(three.getBoolean()));
                        continue;
                    case 2:
                        prefs.putValue(new LandscapeId(two2), Float.valueOf(three.getFloat()));
                        continue;
                    case 3:
                        prefs.putValue(new LandscapeId(two2), Double.valueOf(three.getDouble()));
                        continue;
                    case 4:
                        prefs.putValue(new LandscapeId(two2), Integer.valueOf(three.getInteger()));
                        continue;
                    case 5:
                        prefs.putValue(new LandscapeId(two2), Long.valueOf(three.getLong()));
                        continue;
                    case 6:
                        LandscapeId four = new LandscapeId(two2);
                        String value = three.getString();
                        value.getClass();
                        prefs.putValue(four, value);
                        // break leaves only the switch, so the loop goes on exactly as with
                        // continue in the other cases.
                        break;
                    case 7:
                        LandscapeId four2 = new LandscapeId(two2);
                        List list = three.getStringSet().getStringsList();
                        list.getClass();
                        prefs.putValue(four2, CollectionUtils.toSet(list));
                        continue;
                    case 8:
                        LandscapeId four3 = new LandscapeId(two2);
                        androidx.datastore.preferences.protobuf.ByteString m = three.getBytes();
                        int size = m.size();
                        byte[] bArr;
                        // An empty ByteString maps to the shared ProtoUtil.EMPTY_BYTES. A
                        // non-empty one is copied into a new array.
                        if (size == 0) {
                            bArr = ProtoUtil.EMPTY_BYTES;
                        } else {
                            bArr = new byte[size];
                            m.copyTo(bArr, 0);
                        }
                        bArr.getClass();
                        prefs.putValue(four3, bArr);
                        continue;
                    case 9:
                        throw new CorruptionException("Value not set.", null);
                    default:
                        // Any other branch number fails here. The return is reached only if
                        // throwNoWhenBranch returns.
                        ThrowHelpers.throwNoWhenBranch();
                        return null;
                }
            }
            Map a = prefs.asMap();
            // The LinkedHashMap keeps asMap's iteration order in the returned preferences.
            return new EditablePreferences(new LinkedHashMap(a), true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object randomElementOfVarargs(Object... randomElementOf) {
        return RandomPicks.randomElementOfVarargs(randomElementOf);
    }

    /**
     * The reverse of readPreferences. Each value's runtime type picks the matching proto field,
     * the key's string value becomes the map key, and the finished PreferenceMap is written to the
     * sink. Nothing is written until every entry has been converted.
     */
    public static void writePreferences(Object writePreferences, BufferedSink2 sink) {
        androidx.datastore.preferences.PreferencesProto.Value of;
        Map values = ((ValueHolder5) writePreferences).getValues();
        // The served datastore proto classes (as readPreferences reads them).
        androidx.datastore.preferences.PreferencesProto.PreferenceMap.Builder builder = androidx.datastore.preferences.PreferencesProto.PreferenceMap.newBuilder();
        Iterator it = values.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry one = (Map.Entry) it.next();
            LandscapeId key = (LandscapeId) one.getKey();
            Object value = one.getValue();
            String str = key.value;
            if (value instanceof Boolean) {
                boolean booleanValue = ((Boolean) value).booleanValue();
                of = androidx.datastore.preferences.PreferencesProto.Value.newBuilder().setBoolean(booleanValue).build();
            } else if (value instanceof Float) {
                float floatValue = ((Number) value).floatValue();
                of = androidx.datastore.preferences.PreferencesProto.Value.newBuilder().setFloat(floatValue).build();
            } else if (value instanceof Double) {
                double doubleValue = ((Number) value).doubleValue();
                of = androidx.datastore.preferences.PreferencesProto.Value.newBuilder().setDouble(doubleValue).build();
            } else if (value instanceof Integer) {
                int intValue = ((Number) value).intValue();
                of = androidx.datastore.preferences.PreferencesProto.Value.newBuilder().setInteger(intValue).build();
            } else if (value instanceof Long) {
                long longValue = ((Number) value).longValue();
                of = androidx.datastore.preferences.PreferencesProto.Value.newBuilder().setLong(longValue).build();
            } else if (value instanceof String) {
                String str2 = (String) value;
                of = androidx.datastore.preferences.PreferencesProto.Value.newBuilder().setString(str2).build();
            } else if (value instanceof Set) {
                Set set = (Set) value;
                androidx.datastore.preferences.PreferencesProto.StringSet strings = androidx.datastore.preferences.PreferencesProto.StringSet.newBuilder().addAllStrings(set).build();
                of = androidx.datastore.preferences.PreferencesProto.Value.newBuilder().setStringSet(strings).build();
            } else if (value instanceof byte[]) {
                byte[] bArr = (byte[]) value;
                androidx.datastore.preferences.protobuf.ByteString d = androidx.datastore.preferences.protobuf.ByteString.copyFrom(bArr, 0, bArr.length);
                of = androidx.datastore.preferences.PreferencesProto.Value.newBuilder().setBytes(d).build();
            } else {
                // A value of any other type, or a null value (which fails every instanceof test
                // and throws at value.getClass()), stops the method before the message reaches the
                // sink.
                ThrowHelpers.throwIllegalState("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                return;
            }
            builder.getClass();
            str.getClass();
            builder.putPreferences(str, of);
        }
        androidx.datastore.preferences.PreferencesProto.PreferenceMap message = builder.build();
        SwitchableOutputStream a = new SwitchableOutputStream(sink, 1);
        // writeTo buffers at most 4096 bytes (the smaller of that and the message size) and
        // flushes the rest to the sink at the end.
        try {
            message.writeTo(a);
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so this method declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onEvent(ListenerEvent event) {
        event.fire();
    }

    @Override
    public void reset(ChunkSourceWrapper reset) {
        reset.clear();
    }


    @Override
    public NoArgAction createInvoker(HostView createInvoker) {
        if (createInvoker.isAttachedToWindow()) {
            DialogContent k = AngleMath.findTaggedHolder(createInvoker);
            if (k != null) {
                return AngleMath.attachDisposer(createInvoker, k.getLifecycle());
            }
            // The throw ensures the method cannot fall through when no lifecycle owner is found.
            Check.error("View tree for " + createInvoker + " has no ViewTreeLifecycleOwner");
            throw new KotlinNothingValueException();
        }
        // For a detached view, holder is filled only after the listener exists, because the stored
        // action needs that listener.
        // Below: the attach listener, its removal and the returned disposer.
        ValueHolder3 holder = new ValueHolder3();
        android.view.View.OnAttachStateChangeListener manuallyDisposeOnDetachOrReplace = new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
                DialogContent owner = AngleMath.findTaggedHolder(createInvoker);
                if (owner == null) {
                    Check.error("View tree for " + createInvoker + " has no ViewTreeLifecycleOwner");
                    throw new KotlinNothingValueException();
                }
                // From here on, the returned action runs the lifecycle disposer instead of
                // removing the listener.
                holder.value = AngleMath.attachDisposer(createInvoker, owner.getLifecycle());
                createInvoker.removeOnAttachStateChangeListener(this);
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {
            }
        };
        createInvoker.addOnAttachStateChangeListener(manuallyDisposeOnDetachOrReplace);
        holder.value = (NoArgAction) () -> {
            createInvoker.removeOnAttachStateChangeListener(manuallyDisposeOnDetachOrReplace);
            return UnitValue.INSTANCE;
        };
        // holder is read each time the action runs, so it picks up whichever action was stored
        // last.
        return () -> ((NoArgAction) holder.value).invoke();
    }

    @Override
    public boolean neverEquals(Object neverEquals, Object f) {
        return false;
    }


    @Override
    public WindowMetricsInfo instantiate(ContextWrapper instantiate, DisplayScaleProvider f) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Context BaseApp = instantiate;
        while (true) {
            if (!(BaseApp instanceof ContextWrapper)) {
                BaseApp = instantiate;
                break;
            }
            if (BaseApp instanceof Activity || (BaseApp instanceof InputMethodService)) {
                break;
            }
            ContextWrapper uiContext = (ContextWrapper) BaseApp;
            if (uiContext.getBaseContext() == null) {
                break;
            }
            BaseApp = uiContext.getBaseContext();
            Context valobjtype = BaseApp;
            valobjtype.getClass();
        }
        if (BaseApp instanceof Activity) {
            Activity activity = (Activity) BaseApp;
            WindowRectProvider.DEFAULT_PROVIDER.getClass();
            int sdk = Build.VERSION.SDK_INT;
            // Window bounds come from a different helper for API 30 and up, 29, 28, 24 to 27, and
            // below 24. The result is copied into a new Rect.
            Rect window = sdk >= 30 ? WindowBoundsHelper.activityInstance.getWindowRect(activity)
                    : sdk >= 29 ? WindowMetricsCalculatorCompat.INSTANCE.computeWindowBoundsQ$window_release(activity)
                    : sdk >= 28 ? WindowMetricsCalculatorCompat.INSTANCE.computeWindowBoundsP$window_release(activity)
                    : sdk >= 24 ? WindowMetricsCalculatorCompat.INSTANCE.computeWindowBoundsN$window_release(activity)
                    : WindowMetricsCalculatorCompat.INSTANCE.computeWindowBoundsIceCreamSandwich$window_release(activity);
            Rect bounds = new Rect(window);
            return new WindowMetricsInfo(bounds, f.getScale(activity));
        } else if ((!(BaseApp instanceof InputMethodService)) && (!(BaseApp instanceof Application))) {
            ThrowHelpers.throwIllegalArgument("Must provide a UiContext or Application Context");
            return null;
        } else {
            // This branch queries the original context, not the unwrapped one. The bounds are the
            // default display's full real size, starting at the origin.
            Object systemService = instantiate.getSystemService("window");
            systemService.getClass();
            Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
            defaultDisplay.getClass();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            int i = point.x;
            int i2 = point.y;
            Rect rect = new Rect(0, 0, i, i2);
            return new WindowMetricsInfo(rect, f.getScale(instantiate));
        }
    }

    public static final PlaceholderValue EMPTY_HOLDER = new PlaceholderValue();

    /**
     * Mode 2 is never equal, even for the same object, and mode 9 compares identity. So two
     * distinct but equal strings are unequal under mode 9, and under any other mode they go to
     * AppUtilsKt.equalsNullSafe.
     */
    public boolean equalsByPolicy(Object equalsByPolicy, Object f) {
        switch (this.mode) {
            case 2:
                return false;
            case 9:
                return equalsByPolicy == f;
            default:
                return AppUtilsKt.equalsNullSafe(equalsByPolicy, f);
        }
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder onCloseMenu, boolean h) {
    }

    @Override
    public LocaleSet getSource() {
        return LocaleSet.of(Locale.getDefault());
    }

    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder s) {
        return false;
    }
    @Override
    public String toString() {
        // The four named modes print their policy or class name. Every other mode prints Object's
        // default class name and hash.
        switch (this.mode) {
            case 2:
                return "NeverEqualPolicy";
            case 5:
                return "coil.request.NullRequestData";
            case 9:
                return "ReferentialEqualityPolicy";
            case 14:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /*
     * The thread checks and random helpers under the other names compiled callers use.
     */

    public static final void ensureInitialized() {
        checkThread();
    }

    public static final void assertMainThread() {
        checkThread();
    }

    public static final void checkMainThread() {
        checkThread();
    }

    public static final void checkConfined() {
        checkThread();
    }

    public static final float randomFloat(float min, float max, float fraction) {
        return lerpRandom(min, max, fraction);
    }

    public static final float randomRange(float min, float max, float fraction) {
        return lerpRandom(min, max, fraction);
    }

    public static final float pickInRange(float min, float max, float fraction) {
        return lerpRandom(min, max, fraction);
    }

    public static final float randomIn(FloatRange range) {
        return randomInRange(range);
    }

    public static final float pickInRange(FloatRange range) {
        return randomInRange(range);
    }

    /**
     * A random int from min to max, both included.
     */
    public static final int randomInt(int min, int max) {
        return randomIntBetween(min, max);
    }

    public static final int randomRange(int min, int max) {
        return randomIntBetween(min, max);
    }

    public static final int randomItem(int[] values) {
        return randomElementOf(values);
    }

    public static final Object pickRandom(Object[] values) {
        // The index drawn for the array is used directly to read from it.
        return values[randomIndexOfArray(values)];
    }

    public static final Object randomOf(Object[] values) {
        return values[randomIndexOfArray(values)];
    }

    /**
     * Returns lerpRandom(min, max, fraction) unchanged, like lerp and randomFloat.
     */
    public static final float clamp(float min, float max, float fraction) {
        return lerpRandom(min, max, fraction);
    }

    public static final float lerp(float min, float max, float fraction) {
        return lerpRandom(min, max, fraction);
    }

    public static final float randomFrom(FloatRange range) {
        return randomInRange(range);
    }

    public static final int randomIndex(Object[] values) {
        return randomIndexOfArray(values);
    }

    public static final int randomIndex(List values) {
        return randomIndexOfList(values);
    }

    public static final Object randomElement(Object[] values) {
        return values[randomIndexOfArray(values)];
    }

    public static final int randomElement(int[] values) {
        return randomElementOf(values);
    }

    public static final List singletonList(Object value) {
        return java.util.Collections.singletonList(value);
    }

    /**
     * The index of the last element, -1 for an empty list.
     */
    public static final int lastIndex(List list) {
        return list.size() - 1;
    }

    public static final Object firstOrNull(Object[] values) {
        // A null first element also gives null, so the result alone cannot tell that case from an
        // empty array.
        return values.length == 0 ? null : values[0];
    }

    /**
     * Blocking work must not run on the Android main thread.
     */
    public static final void checkWorkerThread() {
        ArrayUtil.checkWorkerThread();
    }

    /**
     * The distance in metres between two points given as latitude and longitude in degrees
     * (haversineDistance).
     */
    public static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        return haversineDistance(latitude1, longitude1, latitude2, longitude2);
    }

    /**
     * Checks that the caller runs on the engine's main thread before UI work (the same
     * check as ensureInitialized).
     */
    public static final void prepare() {
        checkThread();
    }

    /**
     * Kotlin's last(): the last element; an empty list fails.
     */
    public static final Object last(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static final int indexOf(List list, Object element) {
        return list.indexOf(element);
    }

    /**
     * Kotlin's collection + element: a new list with the element appended.
     */
    public static final List plus(java.util.Collection collection, Object element) {
        // The capacity has room for the appended element, and the input collection is left
        // unmodified.
        java.util.ArrayList result = new java.util.ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }
    /** A copy of the iterable's elements as a list (SlideTransitionContent counts its items); CollectionUtils.toList's. */
    public static java.util.List toList(Iterable iterable) {
        return CollectionUtils.toList(iterable);
    }

    /** The middle of the range: half-way between min and max (UfoAbductionScript's release x). */
    public static float midpoint(FloatRange range) {
        // For min 2 and max 6, the result is 4.
        return (range.min + range.max) / 2.0f;
    }
    /** Whether the policy holds the two values equal (Compose's SnapshotMutationPolicy.equivalent; DerivedSnapshotState): equalsByPolicy. */
    public boolean equivalent(Object a, Object b) {
        return equalsByPolicy(a, b);
    }
}
