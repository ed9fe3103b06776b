/*
 * Holds static helpers in four groups: weather readings turned into display strings, conversions
 * between latitude/longitude and map tiles, astronomy and progression arithmetic, and platform
 * adapters for TextView, RecyclerView, View, Compose and coroutines. The weather formatters share
 * one pattern: each reads a value and its error field from WeatherInfo2, checks the info's hasData
 * flag, returns a "?" placeholder when the reading is unusable, and otherwise formats through
 * TemperatureFormatter and LocaleManager. Static fields cache reflective lookups, outline
 * providers and the manifest list between calls, and a done flag stops a failed lookup from being
 * retried. tileCoordinates feeds both tile-range methods, and elapsedSecondsSince feeds
 * formatRelativeTime and the relative getUpdatedText. takeNestedSnapshot and applyReusedSnapshot
 * work as a pair around one reused snapshot.
 */
package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.recyclerview.widget.OrientationHelper;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.TimeoutCancellationException;

import rs.core.MpLoggerKt;

public abstract class WeatherUtils {
    public static Field cachedField;
    public static boolean cachedFlag;
    /**
     * Class found by flushThemedResourceCache, or null when Class.forName failed; it is only
     * meaningful once themedResourceCacheLookupDone is true.
     */
    public static Class themedResourceCacheClass;
    /**
     * Set after the first class lookup, whether or not it succeeded, so a missing class is logged
     * only once.
     */
    public static boolean themedResourceCacheLookupDone;
    /**
     * Accessible handle to the cache's unthemed-entries field, or null when it could not be found;
     * read only after unthemedEntriesLookupDone is set.
     */
    public static Field unthemedEntriesField;
    public static boolean unthemedEntriesLookupDone;
    public static Field cachedFieldTwo;
    public static boolean reflectionLookupFailed;
    /**
     * Created lazily by applyCachedOutline and keyed by elevation, so views with the same
     * elevation share one provider; it holds at most 32 entries.
     */
    public static SparseArray outlineProviders;
    /**
     * Filled on the first loadManifests call; later calls reuse it instead of iterating again.
     */
    public static volatile CountList manifests;
    /**
     * Starts true and turns false after the first NoSuchMethodError from either transition-alpha
     * call, so every later call on any instance goes straight to plain alpha.
     */
    public static boolean transitionAlphaSupported = true;
    public static Field reflectedField;
    public static boolean reflectedFieldFlag;

    /**
     * Builds the wind line from the magnitude of wind.speed, optionally widened to a "speed-gust"
     * range, plus the unit postfix. For example, a speed of 5 and gusts of 9 give "5-9" followed
     * by the postfix. It returns "?" when the info has no data, is marked ready, or carries an
     * error on the wind or the speed. A NaN speed with no error is reported with the info and wind
     * as custom keys, and "?" is returned.
     */
    public static final String getWindDescription(WeatherInfo2 info) {
        info.getClass();
        WindState wind = info.wind;
        WindComponent speed = wind.speed;
        float value = speed.value;
        boolean available = info.hasData;
        String result = "?";
        // All four conditions must hold for a number to be shown; if any fails, result keeps its
        // "?" default and is returned at the end.
        if (available && !info.ready && wind.error == null && speed.error == null) {
            if (Float.isNaN(value)) {
                CrashlyticsReporter logger = Registry.sharedInstance;
                CrashlyticsReporter.setCustomKey("weather", info.toString());
                CrashlyticsReporter.setCustomKey("wind", wind.toString());
                CrashlyticsReporter.logException(new IllegalStateException("wind.speed.value is NaN, but no error"));
                return "?";
            }
            // A speed marked special is shown as the translated word "Calm" and never as a number.
            if (speed.special) {
                return LocaleManager.translate("Calm");
            }
            // Only the magnitude is formatted, so a speed of -3 shows the same as 3.
            float abs = Math.abs(value);
            result = null;
            String text = TemperatureFormatter.formatValue("wind_speed", abs, false, null);
            float gust = wind.gusts.value;
            // Gusts are added only when they are present and differ from the speed by more than
            // 0.01, so a gust equal to the speed yields a single number.
            if (!Float.isNaN(gust) && Math.abs(Math.abs(value) - Math.abs(gust)) > 0.01) {
                String gustText = TemperatureFormatter.formatValue("wind_speed", Math.abs(gust), false, null);
                // Two close values can still format to the same text; comparing the strings avoids
                // output such as "5-5".
                if (!Objects.equals(gustText, text)) {
                    text = Strings.concat(text, "-", gustText);
                }
            }
            // The unit is looked up only after the numbers are built; a missing wind-speed unit
            // ends in throwIllegalState instead of a string without a unit.
            String unit = TemperatureFormatter.getUnits().getUnit("wind_speed");
            if (unit != null) {
                return Strings.concat(text, " ", UnitPostfixes.getPostfix(unit));
            }
            Checks.throwIllegalState("Required value was null.");
        }
        return result;
    }

    /**
     * Returns the snapshot stored for the calling thread; runInSnapshot treats null as having no
     * enclosing snapshot.
     */
    public static StateSnapshot currentSnapshot() {
        return (StateSnapshot) GlobalRegistry.threadSnapshot.get();
    }

    /**
     * The shared factory of LandscapeOrganizerViewModel; getMainModel and getFactory are the same.
     */
    public static androidx.lifecycle.ViewModelProvider.Factory getFontFamilyResolver() {
        return ViewModelFactories.defaultFactory();
    }

    public static androidx.lifecycle.ViewModelProvider.Factory getMainModel() {
        return ViewModelFactories.defaultFactory();
    }

    public static androidx.lifecycle.ViewModelProvider.Factory getFactory() {
        return ViewModelFactories.defaultFactory();
    }

    public static SharedInstance getSharedInstance() {
        return (SharedInstance) SharedInstance.instance.getValue();
    }

    /**
     * Maps the three weight words to 1, 2 and 3. Null and any other text, including a different
     * case such as "Light", give 0.
     */
    public static final int fontWeightToInt(String weightToConvert) {
        if (weightToConvert != null) {
            switch (weightToConvert) {
                case "light":
                    return 1;
                case "regular":
                    return 2;
                case "heavy":
                    return 3;
            }
        }
        return 0;
    }

    // Last element of the progression start..end with the given step.
    public static final int progressionLastElement(int start, int end, int step) {
        // Positive step: the last element is end minus the gap between end and the last reachable
        // value. For start 1, end 10, step 4, end mod 4 is 2 and start mod 4 is 1, so the gap is 1
        // and the result is 9 (1, 5, 9).
        if (step > 0) {
            if (start < end) {
                // Java's % keeps the sign of the dividend, so each negative remainder is shifted
                // up by step to get a true modulus in 0..step-1.
                int endRemainder = end % step;
                int endMod = endRemainder < 0 ? endRemainder + step : endRemainder;
                int startRemainder = start % step;
                int diff = (endMod - (startRemainder < 0 ? startRemainder + step : startRemainder)) % step;
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            // Only a zero step reaches this point, because the outer branch already handled step >
            // 0.
            if (step >= 0) {
                Checks.throwIllegalArgument("Step is zero.");
                return 0;
            }
            // Negative step: the same arithmetic on the negated step, with the gap added to end.
            // For start 10, end 1, step -4, start mod 4 is 2 and end mod 4 is 1, so the gap is 1
            // and the result is 2 (10, 6, 2).
            if (start > end) {
                int negatedStep = -step;
                int startRemainder = start % negatedStep;
                int startMod = startRemainder < 0 ? startRemainder + negatedStep : startRemainder;
                int endRemainder = end % negatedStep;
                int diff = (startMod - (endRemainder < 0 ? endRemainder + negatedStep : endRemainder)) % negatedStep;
                return (diff < 0 ? diff + negatedStep : diff) + end;
            }
        }
        // An empty or single-point progression (start >= end for a positive step, start <= end for
        // a negative one) returns end unchanged.
        return end;
    }

    /**
     * Collects the paint, text direction heuristic, break strategy and hyphenation frequency that
     * describe how the view lays out text. On API 28 and later the platform supplies them
     * directly; below that they are rebuilt from the view's own settings.
     */
    public static TextMetricsParams getTextMetricsParams(TextView textView) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            return new TextMetricsParams(AndroidApiCompat.getTextMetricsParams(textView));
        }
        // The paint is copied, so the returned parameters do not follow later changes to the
        // view's paint.
        TextPaint paint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields always lay out left to right, whatever the view's direction settings
        // say.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR;
        } else {
            int isRtl = 1;
            if (sdkInt >= 28 && (textView.getInputType() & 0xf) == 3) {
                byte directionality = Character.getDirectionality(AndroidApiCompat.getDigitStrings(PlatformCompat.getDecimalFormatSymbols(textView.getTextLocale()))[0].codePointAt(0));
                heuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                        : TextDirectionHeuristics.RTL;
            } else {
                // 1 is View.LAYOUT_DIRECTION_RTL; any other resolved layout direction leaves isRtl
                // at 0.
                if (textView.getLayoutDirection() != 1) {
                    isRtl = 0;
                }
                // The cases follow View's TEXT_DIRECTION constants: 2 any-RTL, 3 LTR, 4 RTL, 5
                // locale, 6 first-strong-LTR (the default already set), 7 first-strong-RTL.
                switch (textView.getTextDirection()) {
                    case 2:
                        heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        heuristic = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        heuristic = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        heuristic = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        break;
                    case 7:
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    // Inherit and plain first-strong fall back to the layout direction:
                    // first-strong-RTL for an RTL layout, otherwise the first-strong-LTR default.
                    default:
                        if (isRtl != 0) {
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        }
                        break;
                }
            }
        }
        return new TextMetricsParams(paint, heuristic, breakStrategy, hyphenationFrequency);
    }

    /**
     * Converts a latitude/longitude to the index of the Web Mercator tile that contains it at the
     * given zoom. At zoom 1 there are 2 tiles per side; latitude 0 and longitude 0 give x =
     * floor(180/360*2) = 1 and y = floor((1 - ln(1)/pi)/2*2) = 1, so the result is tile (1, 1).
     */
    public static ViewportPosition tileCoordinates(int zoom, double latitude, double longitude) {
        // The grid has 2^zoom tiles along each axis; valid indexes run from 0 to tileCount-1.
        int tileCount = 1 << zoom;
        double scale = tileCount;
        int x = (int) Math.floor((longitude + 180.0) / 360.0 * scale);
        double tan = Math.tan(Math.toRadians(latitude));
        // Mercator row formula: y grows southward, so the north edge of the map is row 0.
        int y = (int) Math.floor((1.0 - Math.log(1.0 / Math.cos(Math.toRadians(latitude)) + tan) / 3.141592653589793) / 2.0 * scale);
        // Clamping keeps edge inputs inside the grid. Longitude 180 would give x = tileCount and
        // latitudes beyond the Mercator limit would give rows outside the range; they are pinned
        // to the nearest valid tile.
        if (x < 0) {
            x = 0;
        }
        if (x >= tileCount) {
            x = tileCount - 1;
        }
        if (y < 0) {
            y = 0;
        }
        int clampedY = y >= tileCount ? tileCount - 1 : y;
        return new ViewportPosition(x, clampedY, zoom);
    }

    /**
     * Converts both corners of the bounds to tiles at one zoom and packs them, second corner
     * first, into the returned object. getTileRange repeats the same steps for a Pair4.
     */
    public static final LazyImpl tileRange(GeoBounds coordinateRange, int zoom) {
        coordinateRange.getClass();
        LatLon second = coordinateRange.second;
        LatLon first = coordinateRange.first;
        ViewportPosition tileCoordinates = tileCoordinates(zoom, second.latitude, second.longitude);
        ViewportPosition tileCoordinates2 = tileCoordinates(zoom, first.latitude, first.longitude);
        return new LazyImpl(24, tileCoordinates, tileCoordinates2);
    }

    /**
     * tileRange for the map's visible bounds (YoVisibleRegion.bounds): the same corners in the
     * same order.
     */
    public static final LazyImpl getTileRange(Pair4 bounds, int zoom) {
        ViewportPosition tileCoordinates = tileCoordinates(zoom, bounds.second.latitude, bounds.second.longitude);
        ViewportPosition tileCoordinates2 = tileCoordinates(zoom, bounds.first.latitude, bounds.first.longitude);
        return new LazyImpl(24, tileCoordinates, tileCoordinates2);
    }

    /**
     * Whole seconds since a millisecond timestamp read against Clock2.now(). 90,500 ms ago gives
     * 90; a timestamp in the future gives a negative difference, which is clamped to 0.
     */
    public static final long elapsedSecondsSince(long time) {
        long jFloor = (long) Math.floor((Clock2.now() - time) / 1000.0F);
        if (jFloor < 0L) {
            return 0L;
        }
        return jFloor;
    }

    // Greenwich mean sidereal time in radians for a modified Julian date.
    public static double siderealTime(double mjd) {
        double dayStart = Math.floor(mjd);
        // Julian centuries since J2000.0, used for the quadratic and cubic correction terms.
        double centuries = (mjd - 51544.5) / 36525.0;
        // Sidereal seconds: 24110.54841 s plus the whole-day term, plus the elapsed part of the
        // day scaled by 1.0027379093 (sidereal seconds per solar second), plus the small T^2 and
        // T^3 terms. Dividing by 86400 gives sidereal days.
        double days = ((0.093104 - 6.2e-06 * centuries) * centuries * centuries + ((mjd - dayStart) * 86400.0 * 1.0027379093
                + ((dayStart - 51544.5) / 36525.0 * 8.640184812866E06 + 24110.54841))) / 86400.0;
        // Keeps only the fractional day, then turns it into radians (86400 s times 2*pi/86400).
        // Because truncation goes toward zero, a negative day count gives a negative angle above
        // -2*pi instead of one wrapped into 0..2*pi.
        return (days - truncateTowardZero(days)) * 86400.0 * 7.27220521664304e-05;
    }

    /**
     * Drops the fractional part toward zero: 2.7 gives 2.0 and -2.7 gives -2.0, where a plain
     * floor would give -3.0.
     */
    public static double truncateTowardZero(double d2) {
        if (d2 < 0.0) {
            return Math.ceil(d2);
        }
        return Math.floor(d2);
    }

    /**
     * Creates a coroutine object and stores the continuation built by JsonErrors.createCoroutine
     * in startContinuation. The new coroutine is passed as both of that call's first two
     * arguments, and the stored continuation starts the block later.
     */
    public static BlockCoroutine newProducerScope(BinaryFunction block) {
        BlockCoroutine coroutine = new BlockCoroutine();
        coroutine.startContinuation = JsonErrors.createCoroutine(coroutine, coroutine, block);
        return coroutine;
    }

    /**
     * Makes a snapshot current for the calling thread and returns it; applyReusedSnapshot must
     * later receive the same argument and this result. When the argument is a transparent snapshot
     * created on this thread, it is reused as it is, and its read observer is cleared for the
     * duration.
     */
    public static StateSnapshot takeNestedSnapshot(StateSnapshot transition2) {
        // A thread-owned transparent snapshot needs no new wrapper; applyReusedSnapshot restores
        // its observer afterwards.
        if (transition2 instanceof DelegatingTimeline) {
            DelegatingTimeline delegatingTimeline = (DelegatingTimeline) transition2;
            if (delegatingTimeline.creationTime == Threads.currentThreadId()) {
                delegatingTimeline.startBound = null;
                return transition2;
            }
        }
        if (transition2 instanceof CompositeTransition) {
            CompositeTransition compositeTransition = (CompositeTransition) transition2;
            if (compositeTransition.startTime == Threads.currentThreadId()) {
                compositeTransition._origin = null;
                return transition2;
            }
        }
        // Every other case wraps the argument in a fresh transparent snapshot with no observer and
        // enters it, so applyReusedSnapshot sees a different object and disposes it.
        StateSnapshot transition2E = BaseSnapshot.createTransparentSnapshot(transition2, null, false);
        transition2E.reuse();
        return transition2E;
    }

    /**
     * Runs action with block added as a read observer and returns the action's result. It uses the
     * fastest way the current thread state allows: when the thread's own transparent snapshot is
     * already active, the observer is merged into it for the call; otherwise a nested snapshot is
     * created, entered and disposed around the action.
     */
    public static Object runInSnapshot(ScopeInitializer block, NoArgAction action) {
        StateSnapshot current = (StateSnapshot) GlobalRegistry.threadSnapshot.get();
        // A transparent snapshot is reused only on the thread that created it; one created on
        // another thread goes down the nested path instead.
        if (current instanceof DelegatingTimeline) {
            DelegatingTimeline delegatingTimeline = (DelegatingTimeline) current;
            if (delegatingTimeline.creationTime == Threads.currentThreadId()) {
                // Both bounds are saved first so the finally block can restore them. Nested calls
                // therefore stack their observers and unwind them in reverse order, even when the
                // action throws.
                ScopeInitializer scopeInitializer = delegatingTimeline.startBound;
                ScopeInitializer scopeInitializer2 = delegatingTimeline.endBound;
                try {
                    ((DelegatingTimeline) current).startBound = GlobalRegistry.mergedReadObserver(block, scopeInitializer, true);
                    ((DelegatingTimeline) current).endBound = scopeInitializer2;
                    return action.invoke();
                } finally {
                    delegatingTimeline.startBound = scopeInitializer;
                    delegatingTimeline.endBound = scopeInitializer2;
                }
            }
        }
        StateSnapshot transition2U;
        // A non-base snapshot can create its own nested child; when the current snapshot is a base
        // snapshot or null, a new transparent snapshot is built over it.
        if (current != null && !(current instanceof BaseSnapshot)) {
            transition2U = current.createNested(block);
        } else {
            transition2U = new DelegatingTimeline(current instanceof BaseSnapshot ? (BaseSnapshot) current : null, block, null, true, false);
        }
        Object result;
        try {
            // reuse makes the nested snapshot current and returns the one it replaced; recycle
            // puts that one back before dispose, so the thread never keeps a disposed snapshot as
            // current.
            StateSnapshot transition2J = transition2U.reuse();
            try {
                result = action.invoke();
            } finally {
                StateSnapshot.recycle(transition2J);
            }
        } finally {
            transition2U.dispose();
        }
        return result;
    }

    /**
     * Adds an apply observer and returns a handle built around it. The global snapshot is advanced
     * first so that changes made before registration are not delivered to the new observer.
     */
    public static MultiCallback registerObserver(DispatchingLambda2 observer) {
        GlobalStateSnapshot.advanceGlobalSnapshot(GlobalStateSnapshot.emptyLambda);
        // The entries field is replaced with the list returned by CollectionUtils.plus while
        // holding the registry lock, so concurrent registrations each keep the other's observer.
        synchronized (GlobalRegistry.lock) {
            GlobalRegistry.entries = CollectionUtils.plus((Collection) GlobalRegistry.entries, observer);
        }
        return new MultiCallback(observer, 27);
    }

    /**
     * Completes a takeNestedSnapshot call. When the same snapshot came back, its observer is set
     * back to callback. When a wrapper was created, the previous snapshot is made current again
     * and the wrapper is disposed.
     */
    public static void applyReusedSnapshot(StateSnapshot snapshot, StateSnapshot nestedSnapshot, ScopeInitializer callback) {
        // Only the two transparent types can be handed back unchanged; any other reused type is
        // reported through throwIllegalStateWithMessage.
        if (snapshot == nestedSnapshot) {
            if (snapshot instanceof DelegatingTimeline) {
                ((DelegatingTimeline) snapshot).startBound = callback;
                return;
            }
            if (snapshot instanceof CompositeTransition) {
                ((CompositeTransition) snapshot)._origin = callback;
                return;
            }
            Checks.throwIllegalStateWithMessage(snapshot, "Non-transparent snapshot was reused: ");
            return;
        }
        // Throws NullPointerException for a null nestedSnapshot before the current snapshot is
        // changed.
        nestedSnapshot.getClass();
        StateSnapshot.recycle(snapshot);
        nestedSnapshot.dispose();
    }

    public static void sendApplyNotifications() {
        // The global snapshot lives in the served Compose runtime (the app's Kotlin state is made
        // with its mutableStateOf): under its lock it checks whether the global snapshot has
        // modified states and, if so, advances it outside the lock, which notifies the apply
        // observers.
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
    }

    /**
     * Clips the view to an outline provider for the given elevation, creating the cache and the
     * provider on first use.
     */
    public static void applyCachedOutline(int elevation, View view) {
        SparseArray providers = outlineProviders;
        if (providers == null) {
            providers = new SparseArray<>();
            outlineProviders = providers;
        }
        // Providers are shared between views with the same elevation, so one provider object is
        // never tied to a single view.
        ViewOutlineProvider provider = (ViewOutlineProvider) providers.get(elevation);
        if (provider == null) {
            ElevationOutlineProvider outlineProvider = new ElevationOutlineProvider();
            provider = outlineProvider;
            outlineProvider.elevation = elevation;
            // The cache stops growing at 32 elevations; beyond that each call builds a fresh
            // provider that is used once and not stored.
            if (outlineProviders.size() < 32) {
                outlineProviders.put(elevation, provider);
            }
        }
        view.setOutlineProvider(provider);
        view.setClipToOutline(true);
    }

    /**
     * Sets the distance from the view's top to the first baseline. Below API 28 it is emulated
     * with top padding: with a top metric of -20 and a requested height of 32, the padding becomes
     * 12.
     */
    public static void setFirstBaselineToTopHeight(TextView view, int height) {
        Platform.checkArgumentNonnegative(height);
        if (Build.VERSION.SDK_INT >= 28) {
            AndroidApiCompat.setFirstBaselineToTopHeight(view, height);
            return;
        }
        // top and ascent are negative offsets above the baseline, so height + top is the gap that
        // padding must add.
        Paint.FontMetricsInt fontMetricsInt = view.getPaint().getFontMetricsInt();
        int top;
        // With font padding included, the line starts at the font's top metric; without it the
        // line starts at the ascent.
        if (view.getIncludeFontPadding()) {
            top = fontMetricsInt.top;
        } else {
            top = fontMetricsInt.ascent;
        }
        // A height that is not larger than the font's own top distance leaves the padding
        // unchanged, because padding cannot be negative.
        if (height > Math.abs(top)) {
            view.setPadding(view.getPaddingLeft(), height + top, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Emulates a distance from the last baseline to the view's bottom with bottom padding; no
     * platform shortcut is taken. A bottom metric of 6 and a height of 16 give padding 10.
     */
    public static void setLastBaselineToBottomHeight(TextView view, int height) {
        Platform.checkArgumentNonnegative(height);
        Paint.FontMetricsInt fontMetricsInt = view.getPaint().getFontMetricsInt();
        int bottom;
        // bottom and descent are positive offsets below the baseline; font padding decides which
        // one the line ends at.
        if (view.getIncludeFontPadding()) {
            bottom = fontMetricsInt.bottom;
        } else {
            bottom = fontMetricsInt.descent;
        }
        // Heights not above the font's own descent leave the padding unchanged.
        if (height > Math.abs(bottom)) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), height - bottom);
        }
    }

    public static void setLineHeight(TextView view, int lineHeight) {
        Platform.checkArgumentNonnegative(lineHeight);
        // With a null argument, getFontMetricsInt returns the font's recommended line spacing in
        // pixels.
        int fontHeight = view.getPaint().getFontMetricsInt(null);
        // The gap between the requested height and the font spacing is added as extra spacing with
        // multiplier 1. A spacing of 19 and a request of 24 add 5; an equal value leaves the
        // current spacing untouched.
        if (lineHeight != fontHeight) {
            view.setLineSpacing(lineHeight - fontHeight, 1.0F);
        }
    }

    /**
     * Runs the block on the calling thread before any dispatch and settles the coroutine from its
     * outcome. It returns COROUTINE_SUSPENDED when the block suspends or the coroutine is still
     * waiting for children. Otherwise it returns the unboxed final state or throws the final
     * exception. When alwaysThrow is false, a timeout raised by this same coroutine gives back the
     * block's own result instead of the timeout.
     */
    public static final Object startUndispatched(CoroutineImpl coroutine, boolean alwaysThrow, CoroutineImpl receiver, BinaryFunction block) {
        try {
            Object result;
            try {
                if (false) {
                    throw (DispatchException) null;
                }
                // Lambdas that are not compiled continuation classes go through a wrapper;
                // compiled ones are called directly after their arity is checked to be 2.
                if (!(block instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl)) {
                    result = JsonErrors.invokeWrapped(block, receiver, coroutine);
                } else {
                    RuntimeHelpers.checkFunctionArity(2, block);
                    result = block.invoke(receiver, coroutine);
                }
            } catch (DispatchException e) {
                // A dispatch failure completes the coroutine with its cause and rethrows that
                // cause, so it is never handled like an ordinary result.
                Throwable cause;
                coroutine.makeCompleting(new kotlinx.coroutines.CompletedExceptionally(cause = e.getCause(), false));
                throw cause;
            } catch (Throwable e) {
                // Any other exception from the block becomes an exceptional result and moves
                // through the same completion path as a normal value.
                result = new kotlinx.coroutines.CompletedExceptionally(e, false);
            }
            Object suspended = SuspendState.COROUTINE_SUSPENDED;
            if (result != suspended) {
                // makeCompletingOnce decides the final state; it can differ from the block's
                // result, for example when the job was cancelled in the meantime.
                Object state = coroutine.makeCompletingOnce(result);
                // Waiting for children means the coroutine is not finished, so the caller receives
                // the suspended marker.
                if (state != kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    coroutine.onCancelled();
                    if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
                        if (!alwaysThrow) {
                            Throwable cause = ((kotlinx.coroutines.CompletedExceptionally) state).cause;
                            // Only a timeout whose coroutine field is this coroutine is treated as
                            // the coroutine's own timeout; a timeout from any other coroutine is
                            // thrown like other exceptions.
                            if (cause instanceof TimeoutCancellationException && ((TimeoutCancellationException) cause).coroutine == coroutine) {
                                if (result instanceof kotlinx.coroutines.CompletedExceptionally) {
                                    throw ((kotlinx.coroutines.CompletedExceptionally) result).cause;
                                }
                                return result;
                            }
                        }
                        throw ((kotlinx.coroutines.CompletedExceptionally) state).cause;
                    }
                    // A non-exceptional state may carry a boxed value, which is unwrapped before
                    // it is returned.
                    result = AnimatableOps.unboxState(state);
                    return result;
                }
            }
            return suspended;
        } catch (Throwable thrown) {
            // Exceptions, including checked ones, leave unchanged; sneakyThrow never returns, so
            // the throw here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inverse of tileCoordinates: returns the latitude and longitude edges of tile (x, y) at the
     * given zoom. At zoom 1, tile (1, 0) spans longitudes 0 to 180, with top about 85.0511 and
     * bottom 0.
     */
    public static final DoubleRect tileBounds(int x, int y, int zoom) {
        DoubleRect rect = new DoubleRect();
        // Row y gives the north edge and row y+1 the south edge, because rows grow southward.
        rect.top = tileLatitude(y, zoom);
        rect.bottom = tileLatitude(y + 1, zoom);
        double zoomValue = zoom;
        // Longitude is linear in x: each of the 2^zoom columns covers 360/2^zoom degrees, starting
        // at -180.
        rect.left = x / Math.pow(2.0, zoomValue) * 360.0 - 180.0;
        rect.right = (x + 1) / Math.pow(2.0, zoomValue) * 360.0 - 180.0;
        return rect;
    }

    /**
     * Latitude in degrees of the north edge of a tile row; the first argument is the row and the
     * second the zoom. Row 0 gives atan(sinh(pi)), about 85.0511, and the middle row gives 0.
     */
    public static double tileLatitude(int i, int i2) {
        return Math.atan(Math.sinh(3.141592653589793 - i * 6.283185307179586 / Math.pow(2.0, i2))) * 180.0
                / 3.141592653589793;
    }

    /**
     * Shows an image for obj inside two replace groups, which end in reverse order. The image
     * loader comes from the composition local; when none is provided, one shared loader is built
     * for the whole process.
     */
    public static final void wrapWithContext(Object obj, Modifier modifier, Composer composerImpl, int i) {
        ScopeInitializer transform = ImageDefaults.defaultTransform;
        composerImpl.startReplaceGroup(1451072229);
        ImageScale scale = ImageScale.DEFAULT;
        BiasAlignment alignment = Constants2.ALIGN_CENTER;
        Providers comparator = ConstantsBase.DEFAULTS;
        coil.ImageLoader imageLoader = (coil.ImageLoader) composerImpl.consume(ImageLocals.localImageLoader);
        resolveLoader: {
            // The holder is read once without the lock and again under it, so two threads that
            // miss the cache together still create only one loader.
            if (imageLoader == null) {
                Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                coil.ImageLoader instance = ImageLoaderHolder.instance;
                if (instance == null) {
                    synchronized (ImageLoaderHolder.lock) {
                        instance = ImageLoaderHolder.instance;
                        if (instance == null) {
                            context.getApplicationContext();
                            coil.ImageLoader created = new coil.ImageLoader.Builder(context).build();
                            imageLoader = created;
                            ImageLoaderHolder.instance = created;
                            break resolveLoader;
                        }
                    }
                }
                // Reached when a loader already existed, either on the first read or on the
                // re-read under the lock.
                imageLoader = instance;
            }
        }
        // The flags passed to ImageContent are derived from the caller's i by shifting and
        // masking, with fixed bits set.
        int flags = i << 3 & 0x1c00 | 0xc00238;
        composerImpl.startReplaceGroup(2032051394);
        InputStreamSource.ImageContent(new WeatherCacheKey(obj, comparator, imageLoader), modifier, transform, alignment, scale, composerImpl, flags >> 3 & 0x380 | 0x180030, 0);
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
    }

    public static final Rect toAndroidRect(IntBounds bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Emits one layout node in the same order Compose's Layout uses: node creation or reuse, then
     * the measure policy, locals, deactivation hook, materialized modifier and composite key hash,
     * all set between startReusableNode and endNode.
     */
    public static final void emitLayoutNode(Composer composer, Modifier modifier) {
        MaxSizeMeasurePolicy measurePolicy = MaxSizeMeasurePolicy.INSTANCE;
        Composer composerImpl = composer;
        long keyHash = composerImpl.getCompoundKeyHash();
        // Folds the 64-bit key hash into 32 bits by XOR-ing its halves; a hash of
        // 0x0000000100000002 becomes 3.
        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
        Modifier modifierB = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        NodeConstructor constructor = NodeSetters.constructor;
        Composer composerImpl2 = composer;
        composerImpl2.startReusableNode();
        // A new node is created only during insertion; on recomposition the existing node is
        // reused and only the setters run.
        if (composerImpl2.getInserting()) {
            composerImpl2.createNode(constructor::invoke);
        } else {
            composerImpl2.useNode();
        }
        Platform.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
        Platform.set(NodeSetters.setLocalMap, composer, localMap);
        Platform.reconcile(composer, NodeSetters.onDeactivated);
        Platform.set(NodeSetters.setModifier, composer, modifierB);
        Platform.setInt(composer, compositeKeyHash, NodeSetters.setCompositeKeyHash);
        composerImpl2.endNode();
    }

    /**
     * Walks from this modifier node toward the root, through the rest of its own chain and then
     * through each parent layout node's chain from the tail. Every ValueProvider whose
     * provideValue() equals obj is passed to invoke, and a false answer stops the whole walk.
     */
    public static final void visitAncestors(ItemKey itemKey, Object obj, ScopeInitializer invoke) {
        // Calling this on a detached node fails at once, because the parent links it follows are
        // not meaningful there.
        if (!itemKey.node.attached) {
            Check.fail("visitAncestors called on an unattached node");
        }
        ItemKey itemKey2 = itemKey.node.parent;
        LayoutHostNode treeNode = IndexChecker.requireLayoutNode(itemKey);
        while (treeNode != null) {
            // The head's aggregate kind set covers the whole chain, so a layout node without the
            // 0x40000 bit anywhere in it is skipped without visiting its nodes.
            if ((treeNode.nodes.head.aggregateChildKindSet & 0x40000) != 0) {
                // Follows parent links toward the head of the chain, looking only at nodes whose
                // own kind set has the 0x40000 bit.
                for (; itemKey2 != null; itemKey2 = itemKey2.parent) {
                    if ((itemKey2.kindSet & 0x40000) != 0) {
                        ItemKey itemKey3 = itemKey2;
                        ObjectArrayList2 objectArrayList2 = null;
                        while (itemKey3 != null) {
                            boolean isProvider = itemKey3 instanceof ValueProvider;
                            boolean proceed = true;
                            if (isProvider) {
                                ValueProvider valueProvider = (ValueProvider) itemKey3;
                                if (obj.equals(valueProvider.provideValue())) {
                                    proceed = (Boolean) invoke.invoke(valueProvider);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((itemKey3.kindSet & 0x40000) != 0 && itemKey3 instanceof LayoutNode2) {
                                ItemKey itemKey4 = ((LayoutNode2) itemKey3).delegateHead;
                                int count = 0;
                                for (; itemKey4 != null; itemKey4 = itemKey4.child) {
                                    if ((itemKey4.kindSet & 0x40000) != 0) {
                                        if (++count == 1) {
                                            itemKey3 = itemKey4;
                                        } else {
                                            if (objectArrayList2 == null) {
                                                objectArrayList2 = new ObjectArrayList2(new ItemKey[16]);
                                            }
                                            if (itemKey3 != null) {
                                                objectArrayList2.add(itemKey3);
                                                itemKey3 = null;
                                            }
                                            objectArrayList2.add(itemKey4);
                                        }
                                    }
                                }
                                // A single delegate has already replaced itemKey3, so the loop
                                // repeats on it without popping the stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending delegate through IndexChecker.popNode; the
                            // inner loop ends when it yields null.
                            itemKey3 = IndexChecker.popNode(objectArrayList2);
                        }
                    }
                }
            }
            // After a chain is done, the walk moves to the parent layout node and starts at that
            // chain's tail; past the root, itemKey2 becomes null and the outer loop ends.
            treeNode = treeNode.getParentNode();
            if (treeNode != null) {
                ModifierChain nodeChain = treeNode.nodes;
                if (nodeChain != null) {
                    itemKey2 = nodeChain.tail;
                    continue;
                }
            }
            itemKey2 = null;
        }
    }

    public static NullableBox createEmpty() {
        return new NullableBox(null);
    }

    /**
     * Depth-first walk over the descendants of this node, using an explicit stack so that deep
     * trees do not recurse. Each ValueProvider whose provideValue() equals str is passed to
     * invoke, and its answer steers the walk: cancel stops everything and skip-subtree leaves out
     * the popped node's children.
     */
    public static final void visitSubtreeByKey(ItemKey itemKey, String str, ScopeInitializer invoke) {
        if (!itemKey.node.attached) {
            Check.fail("visitSubtreeIf called on an unattached node");
        }
        ObjectArrayList2 objectArrayList2 = new ObjectArrayList2(new ItemKey[16]);
        ItemKey itemKey2 = itemKey.node;
        ItemKey itemKey3 = itemKey2.child;
        // With no child in its own chain, the node's children are pushed instead; otherwise the
        // walk starts with the next node in the chain.
        if (itemKey3 == null) {
            IndexChecker.addChildren(objectArrayList2, itemKey2);
        } else {
            objectArrayList2.add(itemKey3);
        }
        loop0: while (true) {
            int size = objectArrayList2.size;
            if (size == 0) {
                return;
            }
            size--;
            ItemKey itemKey4 = (ItemKey) objectArrayList2.removeAt(size);
            // A popped node whose aggregate kind set lacks the 0x40000 bit has no match in its
            // chain, so only its children are pushed.
            if ((itemKey4.aggregateChildKindSet & 0x40000) != 0) {
                // The chain is scanned only while its nodes stay attached, because invoke may
                // detach nodes during the walk.
                for (ItemKey current = itemKey4; current != null && current.attached; current = current.child) {
                    if ((current.kindSet & 0x40000) != 0) {
                        ItemKey itemKey5 = current;
                        ObjectArrayList2 objectArrayList22 = null;
                        while (itemKey5 != null) {
                            if (itemKey5 instanceof ValueProvider) {
                                ValueProvider valueProvider = (ValueProvider) itemKey5;
                                TraverseDescendantsAction traversalResult;
                                if (str.equals(valueProvider.provideValue())) {
                                    traversalResult = (TraverseDescendantsAction) invoke.invoke(valueProvider);
                                } else {
                                    traversalResult = TraverseDescendantsAction.ContinueTraversal;
                                }
                                if (traversalResult == TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                if (traversalResult == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    // Jumping to the outer loop skips the addChildren call below,
                                    // so the popped node's children are never visited.
                                    continue loop0;
                                }
                            } else if ((itemKey5.kindSet & 0x40000) != 0 && itemKey5 instanceof LayoutNode2) {
                                ItemKey itemKey6 = ((LayoutNode2) itemKey5).delegateHead;
                                int count = 0;
                                for (; itemKey6 != null; itemKey6 = itemKey6.child) {
                                    if ((itemKey6.kindSet & 0x40000) != 0) {
                                        if (++count == 1) {
                                            itemKey5 = itemKey6;
                                        } else {
                                            if (objectArrayList22 == null) {
                                                objectArrayList22 = new ObjectArrayList2(new ItemKey[16]);
                                            }
                                            if (itemKey5 != null) {
                                                objectArrayList22.add(itemKey5);
                                                itemKey5 = null;
                                            }
                                            objectArrayList22.add(itemKey6);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            itemKey5 = IndexChecker.popNode(objectArrayList22);
                        }
                    }
                }
            }
            // Children are pushed only after the whole chain has been scanned without a skip or
            // cancel result.
            IndexChecker.addChildren(objectArrayList2, itemKey4);
        }
    }

    /**
     * Packs two floats into one long, the first in the high 32 bits and the second in the low 32.
     * For 1.0f and 2.0f the result is 0x3F80000040000000.
     */
    public static final long packFloats(float f, float f2) {
        long high = Float.floatToRawIntBits(f);
        // The mask stops the sign bit of a negative float's bits from spreading into the high half
        // when the int is widened to long.
        return Float.floatToRawIntBits(f2) & 0xffffffffL | high << 32;
    }

    /**
     * Same depth-first walk as visitSubtreeByKey, starting below the given provider's node. A
     * descendant matches only if its provideValue() equals the given provider's, null included,
     * and it has exactly the same runtime class.
     */
    public static final void visitSubtreeByModifier(ValueProvider valueProvider, ScopeInitializer invoke) {
        ItemKey itemKey = (ItemKey) valueProvider;
        if (!itemKey.node.attached) {
            Check.fail("visitSubtreeIf called on an unattached node");
        }
        ObjectArrayList2 objectArrayList2 = new ObjectArrayList2(new ItemKey[16]);
        ItemKey itemKey2 = itemKey.node;
        ItemKey itemKey3 = itemKey2.child;
        if (itemKey3 == null) {
            IndexChecker.addChildren(objectArrayList2, itemKey2);
        } else {
            objectArrayList2.add(itemKey3);
        }
        loop0: while (true) {
            int size = objectArrayList2.size;
            if (size == 0) {
                return;
            }
            size--;
            ItemKey itemKey4 = (ItemKey) objectArrayList2.removeAt(size);
            if ((itemKey4.aggregateChildKindSet & 0x40000) != 0) {
                for (ItemKey current = itemKey4; current != null && current.attached; current = current.child) {
                    if ((current.kindSet & 0x40000) != 0) {
                        ItemKey itemKey5 = current;
                        ObjectArrayList2 objectArrayList22 = null;
                        while (itemKey5 != null) {
                            if (itemKey5 instanceof ValueProvider) {
                                ValueProvider valueProvider2 = (ValueProvider) itemKey5;
                                TraverseDescendantsAction traversalResult;
                                // Checking the class too keeps providers of different types apart
                                // even when they provide equal values.
                                if (ObjectChecks.areEqual(valueProvider.provideValue(), valueProvider2.provideValue()) && valueProvider.getClass() == valueProvider2.getClass()) {
                                    traversalResult = (TraverseDescendantsAction) invoke.invoke(valueProvider2);
                                } else {
                                    traversalResult = TraverseDescendantsAction.ContinueTraversal;
                                }
                                if (traversalResult == TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                if (traversalResult == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    continue loop0;
                                }
                            } else if ((itemKey5.kindSet & 0x40000) != 0 && itemKey5 instanceof LayoutNode2) {
                                ItemKey itemKey6 = ((LayoutNode2) itemKey5).delegateHead;
                                int count = 0;
                                for (; itemKey6 != null; itemKey6 = itemKey6.child) {
                                    if ((itemKey6.kindSet & 0x40000) != 0) {
                                        if (++count == 1) {
                                            itemKey5 = itemKey6;
                                        } else {
                                            if (objectArrayList22 == null) {
                                                objectArrayList22 = new ObjectArrayList2(new ItemKey[16]);
                                            }
                                            if (itemKey5 != null) {
                                                objectArrayList22.add(itemKey5);
                                                itemKey5 = null;
                                            }
                                            objectArrayList22.add(itemKey6);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            itemKey5 = IndexChecker.popNode(objectArrayList22);
                        }
                    }
                }
            }
            IndexChecker.addChildren(objectArrayList2, itemKey4);
        }
    }

    /**
     * Builds the station-list request URL for a point and appends every entry of
     * ServerConfig2.serverLock as a query parameter, in the order of its key list.
     */
    public static String buildStationListUrl(double d2, double d3) {
        StringBuilder sb = new StringBuilder(ServerConfig2.buildServerUrl(null).concat("/cgi-bin/wimo/server/index.pl"));
        sb.append("?request=station_list");
        // Coordinates are formatted with five decimals. A NaN coordinate concatenates a null,
        // which Java renders as the text "null", so the parameter becomes "&lat=null".
        sb.append("&lat=" + (Double.isNaN(d2) ? null : NumberFormats.formatWithLocale("%.5f", d2)));
        sb.append("&lon=" + (!Double.isNaN(d3) ? NumberFormats.formatWithLocale("%.5f", d3) : null));
        sb.append("&output=json&format=2&cid=");
        sb.append(ServerConfig2.getClientId());
        OrderedMap params = ServerConfig2.serverLock;
        ArrayList keys = params.keys;
        int size = keys.size();
        int index = 0;
        while (index < size) {
            Object item = keys.get(index);
            index++;
            String key = (String) item;
            String value = (String) params.map.get(key);
            // A key with a null value is appended as a bare "&key" with no "=".
            if (value != null) {
                StringBuilders.append(sb, "&", key, "=", value);
                continue;
            }
            sb.append("&");
            sb.append(key);
        }
        return sb.toString();
    }

    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
        return androidx.core.widget.TextViewCompat.unwrapCustomSelectionActionModeCallback(callback);
    }

    /**
     * Rounds up to the next whole number: 2.1 gives 3 and -2.1 gives -2.
     */
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }

    /**
     * The callback is wrapped only on API 26 and 27 and only when it is non-null; on every other
     * version it is returned as it is, and unwrapActionModeCallback takes the wrapper off again.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView view) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26 && sdkInt <= 27 && callback != null) {
            return androidx.core.widget.TextViewCompat.wrapCustomSelectionActionModeCallback(view, callback);
        }
        return callback;
    }

    /**
     * Scrollbar thumb size for a RecyclerView: view is the first visible child and view2 the last.
     * Without smooth scrolling it is the count of visible items, so positions 3 and 7 give 5. With
     * smooth scrolling it is their pixel span, capped at the available space. Any missing child or
     * empty list gives 0.
     */
    public static int computeScrollExtent(androidx.recyclerview.widget.RecyclerView.State recyclerState, OrientationHelper helper, View view, View view2, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() != 0 && recyclerState.getItemCount() != 0 && view != null && view2 != null) {
            if (!smoothScrollbarEnabled) {
                return Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1;
            }
            int extent = helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view);
            return Math.min(helper.getTotalSpace(), extent);
        }
        return 0;
    }

    /**
     * Scrollbar position: the number of items before the first visible one, or after the last one
     * for a reverse layout. With 100 items and 10 to 19 visible in reverse, that gives 100 - 19 -
     * 1 = 80.
     */
    public static int computeScrollOffset(androidx.recyclerview.widget.RecyclerView.State recyclerState, OrientationHelper helper, View view, View view2, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (layoutManager.getChildCount() != 0 && recyclerState.getItemCount() != 0 && view != null && view2 != null) {
            int iMin = Math.min(layoutManager.getPosition(view), layoutManager.getPosition(view2));
            int iMax = Math.max(layoutManager.getPosition(view), layoutManager.getPosition(view2));
            int iMax2;
            if (reverseLayout) {
                // max with 0 keeps the offset non-negative if positions and item count disagree.
                iMax2 = Math.max(0, recyclerState.getItemCount() - iMax - 1);
            } else {
                iMax2 = Math.max(0, iMin);
            }
            if (!smoothScrollbarEnabled) {
                return iMax2;
            }
            // The smooth offset is items-before times average item size, plus how far the first
            // child has scrolled past the start padding. For 10 items spanning 500 px, 10 items
            // before it and a first child at -20 with zero padding: 10 * 50 + 20 = 520.
            return Math.round(iMax2 * ((float) Math.abs(helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view))
                    / (Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1)) + (helper.getStartAfterPadding() - helper.getDecoratedStart(view)));
        }
        return 0;
    }

    /**
     * Scrollbar range: the item count without smooth scrolling; otherwise average visible item
     * size times item count, so 50 px items and 100 items give 5000.
     */
    public static int computeScrollRange(androidx.recyclerview.widget.RecyclerView.State recyclerState, OrientationHelper helper, View view, View view2, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() != 0 && recyclerState.getItemCount() != 0 && view != null && view2 != null) {
            if (!smoothScrollbarEnabled) {
                return recyclerState.getItemCount();
            }
            return (int) ((float) (helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view))
                    / (Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1) * recyclerState.getItemCount());
        }
        return 0;
    }

    /**
     * Builds the intent that opens the full-version offer. Its category depends on a boolean
     * resource, and the page, mode and reminder values are added as extras.
     */
    public static final Intent createFullVersionOfferIntent(Context context, int pageIndex, int mode, boolean reminder) {
        // Throws NullPointerException for a null context before the intent is built.
        context.getClass();
        Intent intent = new Intent("yo.lib.mp.ui.ACTION_SHOW_FULL_VERSION_OFFER");
        if (context.getResources().getBoolean(2131034125)) {
            intent.addCategory("yo.lib.mp.ui.category.LARGE_SCREEN");
        } else {
            intent.addCategory("yo.lib.mp.ui.category.NORMAL_SCREEN");
        }
        intent.putExtra("pageIndex", pageIndex);
        intent.putExtra("mode", mode);
        intent.putExtra("reminder", reminder);
        return intent;
    }

    /**
     * Turns one station JSON object into a StationItem. A missing id, name or type becomes an
     * empty string, and a missing provider becomes "metar".
     */
    public static StationItem parseStation(kotlinx.serialization.json.JsonObject json) {
        String jsonString = JsonUtils.getJsonString(json, "id");
        String type = "";
        if (jsonString == null) {
            jsonString = "";
        }
        String jsonString2 = JsonUtils.getJsonString(json, "name");
        if (jsonString2 == null) {
            jsonString2 = "";
        }
        String jsonString3 = JsonUtils.getJsonString(json, "type");
        if (jsonString3 != null) {
            type = jsonString3;
        }
        float jsonFloat = JsonUtils.getJsonFloat(json, "distance");
        String jsonString4 = JsonUtils.getJsonString(json, "provider");
        // Types "pws" and "madis" make the station non-official; any other type, including an
        // empty one, is official.
        boolean isPersonal = type.equals("pws") || type.equals("madis");
        double jsonDouble = JsonUtils.getJsonDouble(json, "latitude");
        double jsonDouble2 = JsonUtils.getJsonDouble(json, "longitude");
        String name = IdFormatter.format(jsonString2);
        StationItem station = new StationItem(jsonString, name, jsonString4 == null ? "metar" : jsonString4, null);
        String normalizedId = IdFormatter.format(jsonString);
        // The label is set only when the formatted name and formatted id differ, so a station
        // named by its own id shows no separate label.
        if (!name.equals(normalizedId)) {
            station.label = normalizedId;
        }
        station.normalizedId = normalizedId;
        station.isOfficial = !isPersonal;
        station.distance = jsonFloat;
        station.latitude = jsonDouble;
        station.longitude = jsonDouble2;
        return station;
    }

    /**
     * Finds the library manifests on the first call and keeps them in manifests. It then
     * initializes Manifests when exactly one is present, does nothing for none, and reports an
     * error listing all of them when there are several.
     */
    public static final void loadManifests(String name) {
        CountList list = manifests;
        if (list == null) {
            CountList builder = CollectionUtils2.newList();
            Iterator iterator;
            try {
                iterator = Arrays.asList(new LibraryManifest[0]).iterator();
            } catch (Throwable e) {
                // Any failure while getting the iterator is turned into ServiceConfigurationError,
                // the exception used for service-loading problems.
                throw new ServiceConfigurationError(e.getMessage(), e);
            }
            iterator.getClass();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                item.getClass();
                builder.add(item);
            }
            manifests = builder;
            list = CollectionUtils2.buildList(builder);
        }
        // Count 0 returns quietly, count 1 initializes, and any higher count falls through to the
        // error report.
        if (list.count() <= 1) {
            if (list.count() != 1) {
                return;
            }
            list.get(0).getClass();
            Manifests.init();
            return;
        }
        Diagnostics.reportError("More then one manifest found: ".concat(CollectionUtils.joinToString(list, null, null, null, (ScopeInitializer) manifest -> String.valueOf(manifest), 31)));
    }

    /**
     * Clears the unthemed entries of a platform ThemedResourceCache instance through reflection.
     * The class and field are looked up once each and cached in static fields.
     */
    public static void flushThemedResourceCache(Object themedCache) {
        if (!themedResourceCacheLookupDone) {
            try {
                // A missing class is logged and left null; the done flag is still set below, so
                // the lookup is not repeated on later calls.
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            themedResourceCacheLookupDone = true;
        }
        Class cls = themedResourceCacheClass;
        if (cls != null) {
            if (!unthemedEntriesLookupDone) {
                try {
                    Field declaredField = cls.getDeclaredField("mUnthemedEntries");
                    unthemedEntriesField = declaredField;
                    // The field is private to the platform class, so it must be made accessible
                    // before it can be read.
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException e3) {
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e3);
                }
                unthemedEntriesLookupDone = true;
            }
            Field field = unthemedEntriesField;
            if (field != null) {
                LongSparseArray longSparseArray;
                try {
                    // Reading the field from the given object returns the cache's sparse array; a
                    // failed read is logged and nothing is cleared.
                    longSparseArray = (LongSparseArray) field.get(themedCache);
                } catch (IllegalAccessException e2) {
                    Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e2);
                    longSparseArray = null;
                }
                if (longSparseArray != null) {
                    longSparseArray.clear();
                }
            }
        }
    }

    /**
     * Returns the sky description, translated unless its noTranslate flag is set. Missing data or
     * an error gives the translated word "Description" followed by " ?".
     */
    public static final String getDescriptionText(WeatherInfo2 info) {
        info.getClass();
        NoTranslateParams stringParam = info.sky.description;
        if (stringParam.error == null && info.hasData) {
            // A null value with no error is logged as severe first, then throwIllegalState is
            // called below.
            if ((String) stringParam.value == null) {
                MpLoggerKt.severe("param.value is null");
            }
            String str = (String) stringParam.value;
            if (str != null) {
                return !stringParam.noTranslate ? WeatherTextTranslator.translate(str) : str;
            }
            Checks.throwIllegalState("param.value is null");
            return null;
        }
        return LocaleManager.translate("Description").concat(" ?");
    }

    /**
     * Returns the translated label followed by the temperature and a degree sign, for example "Dew
     * point 12°". An error, missing data or the ready flag gives the label with " ?".
     */
    public static final String getDewPointText(WeatherInfo2 info) {
        info.getClass();
        PairedLayout pairedLayout = info.dewPoint;
        String s = LocaleManager.translate("Dew point");
        if (pairedLayout.error == null && info.hasData && !info.ready) {
            return Strings.concat(s, " ", TemperatureFormatter.formatValue("temperature", pairedLayout.value, false, null).concat("\u00b0"));
        }
        return s.concat(" ?");
    }

    /**
     * Returns "Feels like" followed by the temperature, or "?" when there is an error, no data, or
     * a NaN value.
     */
    public static final String getFeelsLikeText(WeatherInfo2 info) {
        info.getClass();
        String s = LocaleManager.translate("Feels like").concat(" ");
        FeelsLikeValue feelsLike = info.feelsLike;
        String text;
        if (feelsLike.error == null && info.hasData && !Float.isNaN(feelsLike.value)) {
            // The degree sign is left out when the user's units hide it.
            String strC = TemperatureFormatter.getUnits().isDegreeSignHidden() ? "" : "\u00b0";
            text = TemperatureFormatter.formatValue("temperature", feelsLike.value, false, null).concat(strC);
        } else {
            text = "?";
        }
        return s.concat(text);
    }

    /**
     * Maps four known forecast source codes to a translated "Forecast from {0}" line with that
     * source's display name. Null and unknown codes return an empty string; the equals calls are
     * made on the literals, so null causes no exception.
     */
    public static final String getForecastSourceText(String str) {
        String s = "yrno".equals(str) ? LocaleManager.format("Forecast from {0}", "MET Norway") : "";
        if ("nws".equals(str)) {
            s = LocaleManager.format("Forecast from {0}", "NWS");
        }
        if ("owm".equals(str)) {
            s = LocaleManager.format("Forecast from {0}", "OWM");
        }
        if ("foreca".equals(str)) {
            return LocaleManager.format("Forecast from {0}", "Foreca");
        }
        return s;
    }

    /**
     * Shows humidity as a whole percentage of a 0..1 fraction: 0.634 becomes "63%", giving
     * "Humidity 63%". An error or missing data shows "?".
     */
    public static final String getHumidityText(WeatherInfo2 info) {
        info.getClass();
        String s = LocaleManager.translate("Humidity").concat(" ");
        ErrorableFloatValue errorableFloatValue = info.humidity;
        String error = errorableFloatValue.error;
        String text = "?";
        if (error == null && info.hasData) {
            // A NaN value with no error is reported with the info attached, and the "?"
            // placeholder is kept.
            if (Float.isNaN(errorableFloatValue.value)) {
                CrashlyticsReporter logger = Registry.sharedInstance;
                CrashlyticsReporter.setCustomKey("weather", info.toString());
                CrashlyticsReporter.logException(new IllegalStateException("Humidity is null"));
            } else {
                text = CollectionUtils.roundToInt(errorableFloatValue.value * 100.0F) + "%";
            }
        }
        return s.concat(text);
    }

    /**
     * Formats pressure, using the sea-level value when the user's pressure level setting is "sea".
     * It returns "?" on an error, missing data, or a NaN value.
     */
    public static final String getPressureText(WeatherInfo2 info) {
        info.getClass();
        PressureValue pressure = info.pressure;
        float f = pressure.value;
        if (pressure.error != null || !info.hasData) {
            return "?";
        }
        if (Float.isNaN(f)) {
            CrashlyticsReporter logger = Registry.sharedInstance;
            CrashlyticsReporter.setCustomKey("weather", info.toString());
            CrashlyticsReporter.setCustomKey("wind", pressure.toString());
            CrashlyticsReporter.logException(new IllegalStateException("pressure.value is NaN, but no error"));
            return "?";
        }
        // The sea-level value can be missing when the station value exists; a NaN there gives "?"
        // instead of falling back to the station value.
        if (ObjectChecks.areEqual(TemperatureFormatter.getUnits().pressureLevel, "sea")) {
            f = pressure.seaLevelValue;
            if (Float.isNaN(f)) {
                return "?";
            }
        }
        return TemperatureFormatter.formatValue("pressure", f, true, null);
    }

    /**
     * Formats a temperature with a suffix. By default the suffix is a degree sign, or nothing when
     * the units hide it and skipPostfix is false; with skipPostfix true the degree sign is kept.
     * When centigrade is true, the unit postfix replaces it, and a missing temperature unit ends
     * in throwIllegalState.
     */
    public static final String formatTemperature(float f, boolean centigrade, boolean skipPostfix) {
        String strE = !skipPostfix && TemperatureFormatter.getUnits().isDegreeSignHidden() ? "" : "\u00b0";
        if (centigrade) {
            String strC = TemperatureFormatter.getUnits().getUnit("temperature");
            if (strC == null) {
                Checks.throwIllegalState("Required value was null.");
                return null;
            }
            strE = UnitPostfixes.getPostfix(strC);
        }
        return TemperatureFormatter.formatValue("temperature", f, false, null).concat(strE);
    }

    public static final String getTemperatureText(WeatherInfo2 info) {
        info.getClass();
        // Formats the main temperature with the degree-sign suffix, never the unit postfix.
        return formatTemperatureValue(info, info.temperature, false, false);
    }

    /**
     * Shows the value only when the info has data, is not marked ready, and the value has no
     * error; otherwise "?". A NaN value is passed on to the formatter unchanged.
     */
    public static final String formatTemperatureValue(WeatherInfo2 info2, ErrorableFloatValue value, boolean includeCelsius, boolean skipPostfix) {
        info2.getClass();
        value.getClass();
        if (info2.hasData && !info2.ready && value.error == null) {
            return formatTemperature(value.value, includeCelsius, skipPostfix);
        }
        return "?";
    }

    /**
     * Builds a line such as "Updated 5 min ago" or "Updated: Just now", choosing the label from
     * requestId. Current readings with a station show "Observed" unless the info is marked ready.
     * Forecasts show "Forecast issued", and everything else shows "Updated".
     */
    public static final String getUpdatedText(WeatherInfo2 info, boolean forecastOfNowcast) {
        info.getClass();
        String str = info.requestId;
        String updated;
        if (ObjectChecks.areEqual(str, "current")) {
            updated = LocaleManager.translate("Observed");
            if (info.stationId == null || info.ready) {
                updated = LocaleManager.translate("Updated");
            }
        } else if (ObjectChecks.areEqual(str, "nowcasting") && forecastOfNowcast) {
            updated = LocaleManager.translate("Updated");
        } else if (ObjectChecks.areEqual(str, "forecast")) {
            updated = LocaleManager.translate("Forecast issued");
        } else {
            updated = LocaleManager.translate("Updated");
        }
        long timestamp = info.fetchState.timestamp;
        String relativeTime = formatRelativeTime(timestamp);
        // Within the first minute the relative text is "Just now", so a colon is used ("Updated:
        // Just now"); older times get a space ("Updated 5 min ago").
        if (elapsedSecondsSince(timestamp) <= 60L) {
            return Strings.concat(updated, ": ", relativeTime);
        }
        return Strings.concat(updated, " ", relativeTime);
    }

    /**
     * The update line of a home-screen widget (InspectorWidgetController), which is redrawn only
     * now and then, so the relative "5 min ago" of getUpdatedText(info, flag) would go stale: the
     * same label ("Observed", "Updated", "Forecast issued") followed by the clock time of the
     * fetch at the location, shifted by timeZone (its offset in hours; NaN uses the device zone).
     * A missing fetch time shows "?".
     */
    public static final String getUpdatedText(WeatherInfo2 info, float timeZone) {
        String str = info.requestId;
        String updated;
        if (ObjectChecks.areEqual(str, "current")) {
            updated = LocaleManager.translate("Observed");
            if (info.stationId == null || info.ready) {
                updated = LocaleManager.translate("Updated");
            }
        } else if (ObjectChecks.areEqual(str, "forecast")) {
            updated = LocaleManager.translate("Forecast issued");
        } else {
            updated = LocaleManager.translate("Updated");
        }
        long timestamp = info.fetchState.timestamp;
        String time = Clock2.isNullTime(timestamp) ? "?"
                : HourMinuteFormat.formatTime(FormatterProvider.getTimeFormat(), Clock2.applyTimeOffset(timestamp, timeZone), true);
        return Strings.concat(updated, " ", time);
    }

    /**
     * Relative age of a timestamp. A null time gives "?", an age of 60 seconds or less gives the
     * translated "Just now", and older times use formatTimeAgo.
     */
    public static final String formatRelativeTime(long stamp) {
        long jElapsedSecondsSince = elapsedSecondsSince(stamp);
        if (!Clock2.isNullTime(stamp) && jElapsedSecondsSince != -1L) {
            String timeAgo = TimeFormatUtils.formatTimeAgo(jElapsedSecondsSince);
            // Future timestamps are clamped to 0 seconds by elapsedSecondsSince, so they also show
            // "Just now".
            if (elapsedSecondsSince(stamp) <= 60L) {
                return LocaleManager.translate("Just now");
            }
            return timeAgo;
        }
        return "?";
    }

    /**
     * Returns the visibility line: "Unlimited" when flagged, otherwise the distance in the user's
     * unit. An error or missing data gives the label with " ?".
     */
    public static final String getVisibilityText(WeatherInfo2 info) {
        info.getClass();
        LimitValue limitValue = info.visibility;
        String s = LocaleManager.translate("Visibility");
        if (limitValue.error == null && info.hasData) {
            String text;
            if (limitValue.unlimited) {
                text = LocaleManager.translate("Unlimited");
            } else {
                float distance = limitValue.value;
                String unit = TemperatureFormatter.getUnits().getUnit("distance");
                // Values under 2000 switch a mile unit to foot and a km unit to m, so short
                // distances appear in the smaller unit; other units are kept.
                if (distance < 2000.0F) {
                    if (ObjectChecks.areEqual(unit, "mile")) {
                        unit = "foot";
                    } else if (ObjectChecks.areEqual(unit, "km")) {
                        unit = "m";
                    }
                }
                text = TemperatureFormatter.formatValue("distance", distance, true, unit);
            }
            return Strings.concat(s, " ", text);
        }
        return s.concat(" ?");
    }

    /**
     * Returns a one- or two-letter compass abbreviation for an angle in degrees, built from the
     * first letters of the translated direction words. In English, 45 gives "NE" and 180 gives
     * "S". NaN returns an empty string, and a null current locale ends in throwIllegalState.
     */
    public static final String getCompassDirection(float windAngle) {
        if (Float.isNaN(windAngle)) {
            return "";
        }
        String locale = LocaleManager.locale;
        if (locale != null) {
            String languageCode = LocaleManager.getLanguageCode(locale);
            // Some languages override the first letter with fixed text: Polish uses the Latin
            // letters N, S, W and E, Ukrainian uses two-letter forms for north and south, and
            // Hungarian uses "NY" for west.
            String north = LocaleManager.translate("North").substring(0, 1);
            if ("pl".equals(languageCode)) {
                north = "N";
            } else if ("uk".equals(languageCode)) {
                north = "\u041f\u043d";
            }
            String south = LocaleManager.translate("South").substring(0, 1);
            if ("pl".equals(languageCode)) {
                south = "S";
            } else if ("uk".equals(languageCode)) {
                south = "\u041f\u0434";
            }
            String west = LocaleManager.translate("West").substring(0, 1);
            if ("pl".equals(languageCode)) {
                west = "W";
            } else if ("hu".equals(languageCode)) {
                west = "NY";
            }
            String eastWord = LocaleManager.translate("East");
            String east = ("pl".equals(languageCode) ? "E" : eastWord).substring(0, 1);
            // Sixteen 22.5-degree sectors are merged into eight, each centered on its direction;
            // below 22.5 or above 337.5 is north.
            if (!(windAngle < 22.5F) && !(windAngle > 337.5F)) {
                if (windAngle < 67.5F) {
                    return Strings.concat(north, "", east);
                }
                if (windAngle < 112.5F) {
                    return east;
                }
                if (windAngle < 157.5F) {
                    return Strings.concat(south, "", east);
                }
                if (windAngle < 202.5F) {
                    return south;
                }
                if (windAngle < 247.5F) {
                    return Strings.concat(south, "", west);
                }
                if (windAngle < 292.5F) {
                    return west;
                }
                if (windAngle < 337.5F) {
                    return Strings.concat(north, "", west);
                }
                // Angles from 337.5 up to 371.25 also map to north; larger ones log and return
                // empty.
                if (!(windAngle < 371.25F)) {
                    MpLoggerKt.severe("WindArrow, text not found for direction");
                    return "";
                }
            }
            return north;
        }
        Checks.throwIllegalState("Required value was null.");
        return null;
    }

    /**
     * Reads the transition alpha where the platform method exists and falls back to plain alpha
     * elsewhere. After one NoSuchMethodError the shared flag makes every later call skip the
     * attempt.
     */
    public float getTransitionAlphaCompat(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Sets transition alpha, or plain alpha once the platform has been found to lack the method;
     * the shared flag is the same one the getter uses.
     */
    public void setTransitionAlphaCompat(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError unused) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    public abstract String format(float val);

    /**
     * Generic erasure turns the cast into a no-op, so any Throwable, checked or not, is thrown
     * without wrapping. The RuntimeException return type lets callers write "throw
     * sneakyThrow(t)", although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A new supervisor job for a lifecycle's coroutine scope (CoverLoadAction pairs it with the
     * main dispatcher): a failed child does not cancel the scope or its other children.
     */
    public static kotlinx.coroutines.CompletableJob createEmptyTracker() {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }
}
