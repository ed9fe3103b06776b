package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.TooltipCompat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

/**
 * The host platform: a readiness gate that activities wait on (isReady, whenReady), the GL
 * capabilities the renderer finds, the engine's thread controllers, and small range, set and
 * check helpers shared across the engine.
 */
public abstract class Platform {
    /**
     * Set by the renderer once the GL context exists: 2 or 3.
     */
    public static int glVersion;
    /**
     * 0 when anisotropic filtering is unsupported, else the supported maximum capped at 8.
     */
    public static int maxAnisotropy;
    public static int maxTextureSize;
    public static boolean supportsHalfFloatColorBuffer;
    public static boolean supportsVertexArrayObjects;
    /**
     * Device performance tier; higher tiers get the costlier landscape effects.
     */
    public static int tier;
    /**
     * Server API version sent with weather requests; 0 leaves the parameter out.
     */
    public static int apiVersion;
    /**
     * Extra parameters sent with every weather request (the server config's ordered map).
     */
    public static final OrderedMap extraParams = ServerConfig2.serverLock;
    public static boolean DEBUG;
    /**
     * True while RootDomainPicker has offered a domain and waits for the request's result.
     */
    public static boolean pickPending;

    public Platform() {
    }

    public Platform(int arity) {
    }

    /**
     * A platform with nothing to load is complete from the start.
     */
    public boolean isComplete() {
        return true;
    }

    /**
     * Runs the action at once; platforms that load first run it when their load finishes.
     */
    public void runWhenFinished(Task2 action) {
        action.run();
    }

    public final boolean isReady() {
        return isComplete();
    }

    public final void whenReady(Task2 action) {
        runWhenFinished(action);
    }

    /** The host's model (YoModel.getModel()). */
    public static HostModel getModel() {
        return yo.lib.mp.model.YoModel.getModel();
    }

    public static ThreadBoundObject getMainThread() {
        return EngineLocator.main();
    }

    public static ThreadBoundObject get() {
        return EngineLocator.main();
    }

    /**
     * The calling thread's controller (the GL thread's for the wallpaper's preload), or null on a
     * thread that has none.
     */
    public static ThreadBoundObject getThreadController() {
        return EngineLocator.current();
    }

    public static ThreadBoundObject currentThreadController() {
        return EngineLocator.current();
    }

    /** Binds a thread controller to its thread, so that engine code on that thread finds it. */
    public static void register(ThreadBoundObject controller, Thread thread) {
        EngineLocator.registerThread(controller, thread);
    }

    public static String serverUrl(String rootDomainId) {
        return ServerConfig2.buildServerUrl(rootDomainId);
    }

    public static String clientId() {
        return ServerConfig2.getClientId();
    }

    public static boolean supportsBilling() {
        return StoreFeatures.isBillingAllowed();
    }

    public static boolean supportsNotifications() {
        return StoreFeatures.isNonSberEnabled();
    }

    public static void setPickPending(boolean pending) {
        pickPending = pending;
    }

    /**
     * Weather cache key for a location, request and provider part; a null part counts as empty,
     * so the same request always gives the same key. The location id goes without its "gn:"
     * prefix, as WeatherLambda (kind 13) keys the entries that it loads from disk.
     */
    public static String joinKey(String locationId, String requestId, String provider) {
        return (locationId == null ? "" : ViewBridge.substringAfterColon(locationId)) + "_" + (requestId == null ? "" : requestId) + "_"
                + (provider == null ? "" : provider);
    }

    public static String buildKey(String locationId, String requestId, String provider) {
        return joinKey(locationId, requestId, provider);
    }

    public static String makeEntryName(String locationId, String requestId, String provider) {
        return joinKey(locationId, requestId, provider);
    }

    public static void setTooltip(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }

    public static ViewParent getParentOf(View view) {
        return view.getParent();
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }

    public static Set defines(String... macros) {
        LinkedHashSet set = new LinkedHashSet();
        Collections.addAll(set, macros);
        return set;
    }

    public static Set defineMacro(String macro) {
        return defines(macro);
    }

    public static Set listOf(String... macros) {
        return defines(macros);
    }

    public static Set setOf(String... macros) {
        return defines(macros);
    }

    public static Set singletonSetOf(Object element) {
        return Collections.singleton(element);
    }

    /**
     * A new empty MutableScatterMap (androidx.collection mutableScatterMapOf(); ChunkArrays is the
     * tree's copy), with put/remove below as its set/remove; EventBatcher keeps its pool so.
     */
    public static ChunkArrays newMap() {
        return new ChunkArrays();
    }

    public static void put(ChunkArrays map, Object key, Object value) {
        map.put(key, value);
    }

    public static void remove(ChunkArrays map, Object key) {
        map.remove(key);
    }

    public static List toReadOnly(List list) {
        return Collections.unmodifiableList(list);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static double clampRange(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : (value > max ? max : value);
    }

    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * The integers from start up to end, end excluded.
     */
    public static IntRange until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return IntRange.EMPTY_RANGE;
        }
        return new IntRange(start, end - 1, 1);
    }

    public static IntRange range(int start, int end) {
        return until(start, end);
    }

    public static IntRange rangeOf(int start, int end) {
        return until(start, end);
    }

    /**
     * Packs two ints into one long: the first in the high 32 bits, the second in the low 32 bits.
     */
    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    public static long packRange(int start, Integer end) {
        return pack(start, end.intValue());
    }

    /**
     * The 5-bit slot of index at the given shift in a 32-way trie.
     */
    public static int indexSegment(int index, int shift) {
        return (index >> shift) & 31;
    }

    public static int indexAt(int index, int shift) {
        return indexSegment(index, shift);
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static int checkArgumentNonnegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Sets a property of the node a composer has just emitted (Compose's Updater.set): on insert,
     * or when the value differs from the one remembered for it, the composer applies the setter.
     */
    public static void set(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void applySetter(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void updateNode(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void updateValue(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void applyUpdate(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void update(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /**
     * Updater.set for an int value (the composite key hash).
     */
    public static void setInt(Composer composer, int value, Function2 setter) {
        NodeUpdater.set(setter, composer, Integer.valueOf(value));
    }

    /**
     * Runs block on the current node on every composition (Compose's Updater.reconcile).
     */
    public static void reconcile(Composer composer, ScopeInitializer block) {
        composer.apply(kotlin.Unit.INSTANCE, (Function2) (node, unit) -> block.invoke(node));
    }

    /** A random delay from the range. */
    public static long sample(DelayRange range) {
        return range.random(RandomSource2.PROVIDER);
    }

    /**
     * A snapshot state holding the value (Compose's mutableStateOf with structural equality):
     * compositions that read it recompose when a different value is written.
     */
    public static MutableState createState(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * createState under the name most callers use.
     */
    public static MutableState mutableStateOf(Object value) {
        return createState(value);
    }

    /**
     * createState under the name the scrollable state's flags use.
     */
    public static MutableState stateOf(Object value) {
        return createState(value);
    }

    /**
     * A snapshot state holding the value, as the tree's MutableValue (Compose's mutableStateOf).
     */
    public static MutableValue newState(Object value) {
        return new SnapshotValue(value);
    }

    /**
     * A state remembered in the composition that always holds the value of the latest
     * composition (Compose's rememberUpdatedState): made once, then given the new value on every
     * call.
     */
    public static MutableValue rememberUpdatedState(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == SharedConstants.instance) {
            state = newState(value);
            composer.updateRememberedValue(state);
        }
        MutableValue holder = (MutableValue) state;
        holder.setValue(value);
        return holder;
    }

    /**
     * rememberUpdatedState under the name the compose block of the view bridge uses.
     */
    public static MutableValue rememberHolder(Object value, Composer composer) {
        return rememberUpdatedState(value, composer);
    }

    /**
     * The value a node's semantics properties hold under key, or null when the node has no
     * properties or none under that key (Compose's SemanticsConfiguration.getOrNull).
     */
    public static Object readAttribute(SemanticsPropsHolder config, AccessibilityKey key) {
        if (config == null) {
            return null;
        }
        return config.attributes.get(key);
    }

    /**
     * The view's autofill id wrapped for callers, or null where the platform has none (before
     * Android 8.0, as androidx.core's ViewCompat.getAutofillId answers).
     */
    public static OptionalValue autofillIdOf(View view) {
        androidx.core.view.autofill.AutofillIdCompat id = androidx.core.view.ViewCompat.getAutofillId(view);
        if (id == null) {
            return null;
        }
        return new OptionalValue(id.toAutofillId());
    }
}
