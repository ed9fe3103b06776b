/*
 * Static helpers that route logging, crash reporting and small string, random and view tasks to a
 * few back ends. Errors go to MpLoggerKt.severe, warnings to DebugLog, and informational text to
 * MpLoggerKt.p or printWithTag. Reports go to CrashlyticsReporter or CrashReporter as
 * IllegalStateExceptions. Many public methods are alternate names that forward to one helper
 * further down, so changing a shared helper such as startBuilder, logWithFlag or reportError
 * changes every alias. The rest translates fragment visibility codes, looks up and calls a named
 * function on a zzak object, and builds a weight modifier.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.zzal;
import com.google.android.gms.internal.measurement.zzak;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzas;
import com.google.android.gms.internal.measurement.zzbv;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzlm;

import java.util.List;
import java.util.concurrent.ExecutorService;

import rs.core.MpLoggerKt;

public abstract class Diagnostics {
    /** Whether the ad controllers trace their steps to the log. */
    public static boolean trace;
    public static ErrorReporter reporter;
    public static FinishCallback2 current;

    /** Logs an error. */
    public static void log(String message) {
        MpLoggerKt.severe(message);
    }

    /**
     * error, both logError overloads and log all reach MpLoggerKt.severe, with no tag and no crash
     * report.
     */
    public static void error(String message) {
        MpLoggerKt.severe(message);
    }

    public static void logError(String message) {
        MpLoggerKt.severe(message);
    }

    /**
     * String concatenation turns a null value into the text "null", so logError("size=", null)
     * logs "size=null".
     */
    public static void logError(String prefix, Object value) {
        MpLoggerKt.severe(prefix + value);
    }

    public static void errorWithValue(String prefix, Object value) {
        MpLoggerKt.severe(prefix + value);
    }

    /**
     * Both warn overloads go to DebugLog; the two-argument one passes prefix and value separately
     * instead of joining them here.
     */
    public static void warn(String message) {
        DebugLog.warn(message);
    }

    public static void warn(String prefix, Object value) {
        DebugLog.warningWithValue(prefix, value);
    }

    public static void logWarning(String message) {
        DebugLog.warn(message);
    }

    /**
     * Unlike the error helpers, this goes to MpLoggerKt.p: info("count=", 3) prints "count=3".
     */
    public static void info(String prefix, Object value) {
        MpLoggerKt.p(prefix + value);
    }

    /**
     * logFlag and logValue make the same call; each prints the prefix followed by "true" or
     * "false" under the given tag.
     */
    public static void logFlag(String prefix, String tag, boolean flag) {
        logWithFlag(prefix, tag, flag);
    }

    public static void logValue(String prefix, String tag, boolean flag) {
        logWithFlag(prefix, tag, flag);
    }

    /** Reports a problem to the crash reporter without stopping. */
    public static void report(String message) {
        // The message is wrapped in a new IllegalStateException, so the report carries a stack
        // trace taken at this call.
        CrashlyticsReporter.logException(new IllegalStateException(message));
    }

    public static void report(Throwable throwable) {
        CrashlyticsReporter.logException(throwable);
    }

    public static void sendException(String message) {
        report(message);
    }

    /** report(message) under the name most callers use (DebugLog has the same pair). */
    public static void reportError(String message) {
        report(message);
    }

    /**
     * Joins before reporting, so ("id=", 7) reports "id=7".
     */
    public static void reportErrorWith(String prefix, Object value) {
        report(prefix + value);
    }

    /**
     * Logs first, then reports; nothing is thrown, so the caller carries on.
     */
    public static void fail(String message) {
        MpLoggerKt.severe(message);
        report(message);
    }

    /** Sets the crash key, then reports the message. */
    public static void warnWithLabel(String key, String value, String message) {
        reportError(key, value, message);
    }

    /**
     * Same call as warnWithLabel; both use the three-argument reportError, which goes to
     * CrashReporter rather than CrashlyticsReporter.
     */
    public static void warning(String key, String value, String message) {
        reportError(key, value, message);
    }

    /**
     * Passes an Object value straight to CrashlyticsReporter.setCustomKey, whereas reportError
     * sets a String key on CrashReporter.
     */
    public static void putValue(String key, Object value) {
        CrashlyticsReporter.setCustomKey(key, value);
    }

    /**
     * Returns the exception for the caller to throw; String.valueOf turns a null value into the
     * message "null".
     */
    public static IllegalStateException createError(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }

    /**
     * Throws at once with no message.
     */
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /** A random number between the two bounds. */
    public static float randomFloat(RandomSource random, float from, float to) {
        // Interpolates by the random fraction: from 2, to 6 and nextFloat 0.25 give 2 + 4 * 0.25 =
        // 3. With swapped bounds the same formula counts down from from.
        return from + (to - from) * random.nextFloat();
    }

    public static float randomInRange(RandomSource random, float from, float to) {
        return randomFloat(random, from, to);
    }

    /**
     * Same float result, widened to double.
     */
    public static double randomRange(RandomSource random, float from, float to) {
        return randomFloat(random, from, to);
    }

    /**
     * concat and messageWithValue both return the open builder from startBuilder, so callers can
     * keep appending.
     */
    public static StringBuilder concat(long value, String prefix, String postfix) {
        return startBuilder(value, prefix, postfix);
    }

    public static StringBuilder messageWithValue(long value, String prefix, String postfix) {
        return startBuilder(value, prefix, postfix);
    }

    public static String concat(String s1, String s2, String s3) {
        return concat3(s1, s2, s3);
    }

    public static String concat(String s1, String s2, String s3, String s4) {
        return concat4(s1, s2, s3, s4);
    }

    /**
     * String.valueOf guards the first operand so the expression is string concatenation; join(3,
     * ":", 4) gives "3:4".
     */
    public static String join(Object first, String separator, Object second) {
        return String.valueOf(first) + separator + second;
    }

    public static String join(Object first, String separator, Object second, String end) {
        return String.valueOf(first) + separator + second + end;
    }

    /**
     * The value comes first in the arguments but last in the output: prefixed(5, "n=") gives
     * "n=5".
     */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder buildPrefix(Object value, String prefix, String postfix) {
        return new StringBuilder(prefix).append(value).append(postfix);
    }

    /**
     * Appends to the caller's builder in place and returns its whole contents, including anything
     * it held before.
     */
    public static String appendTail(StringBuilder builder, Object first, String separator, Object second, String end) {
        return builder.append(first).append(separator).append(second).append(end).toString();
    }

    public static String p(StringBuilder builder, String s1, String s2, String s3, String s4) {
        return appendAllReturn(builder, s1, s2, s3, s4);
    }

    public static String formatFileSize(long bytes) {
        // Uses the application context from AppContextHolder so the platform formatter can apply
        // its units and locale.
        return android.text.format.Formatter.formatFileSize(AppContextHolder.get(), bytes);
    }


    /**
     * A member with the requested name wins over the built-in hasOwnProperty; a member that is not
     * a zzal (function) is rejected.
     */
    public static zzaq callObjectFunction(zzak obj, zzas fName, zzh fContext, List parameters) {
        if (obj.zzc(fName.zzf())) {
            zzaq member = obj.zza(fName.zzf());
            if (member instanceof zzal) {
                return ((zzal) member).zza(fContext, parameters);
            } else {
                ThrowHelpers.throwIllegalArgument(StringConcat.concatStrings(fName.zzf(), " is not a function"));
                return null;
            }
        } else if ("hasOwnProperty".equals(fName.zzf())) {
            // In this branch only parameters.get(0) is used. zzg.zza is given the name, 1 and the
            // list first, then the argument is evaluated through fContext.zza. The result is
            // zzaq.zzh when obj has a member with that name and zzaq.zzi when it does not.
            zzg.zza("hasOwnProperty", 1, parameters);
            return (obj.zzc(fContext.zza((zzaq) parameters.get(0)).zzf()) ? zzaq.zzh : zzaq.zzi);
        } else {
            ThrowHelpers.throwIllegalArgument(StringConcat.concat2("Object has no function ", fName.zzf()));
            return null;
        }
    }

    public static ViewModel createViewModel(ViewModelFactory2 factory, final KClassRef modelClass, CreationExtras extras) {
        // Unwraps the Kotlin class reference because createWithExtras takes a java.lang.Class.
        Class javaClass = modelClass.getJClass();
        return factory.createWithExtras(javaClass, extras);
    }

    /**
     * If both are BrushStyle, the result takes other's brush value, with base's alpha when other's
     * alpha is NaN. If exactly one is BrushStyle, that one is returned. If neither is, other is
     * kept unless it is unspecified, in which case base is (takeOrElse).
     */
    public static TimedValue2 mergeDimension(TimedValue2 base, TimedValue2 other) {
        if(other instanceof BrushStyle && base instanceof BrushStyle) {
            return new BrushStyle(((BrushStyle)other).value, Float.isNaN(((BrushStyle)other).alpha)?((BrushStyle)base).alpha:((BrushStyle)other).alpha);
        } else if(other instanceof BrushStyle && !(base instanceof BrushStyle)) {
            return other;
        } else {
            return !(other instanceof BrushStyle) && base instanceof BrushStyle?base:other.takeOrElse(new ActionRunner4(base, 1));
        }
    }

    public static final void applyVisibility(final int visibility, final View v) {
        // After toZeroBased, 0 detaches the view from its parent, and 1, 2 and 3 set VISIBLE, GONE
        // and INVISIBLE. Any other value does nothing.
        int newVisibility = MathUtils.toZeroBased(visibility);
        if (newVisibility == 0) {
            ViewGroup parent = (ViewGroup) v.getParent();
            // A view with no parent is left in place.
            if (parent != null) {
                // The messages are built only when FragmentManager logging is enabled at level 2,
                // which is Log.VERBOSE.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + v + " from container "
                            + parent);
                }
                parent.removeView(v);
            }
        } else if (newVisibility == 1) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager",
                        "SpecialEffectsController: Setting view " + v + " to VISIBLE");
            }
            v.setVisibility(View.VISIBLE);
        } else if (newVisibility == 2) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + v + " to GONE");
            }
            v.setVisibility(View.GONE);
        } else if (newVisibility == 3) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager",
                        "SpecialEffectsController: Setting view " + v + " to INVISIBLE");
            }
            v.setVisibility(View.INVISIBLE);
        }
    }

    public static int toVisibilityCode(int visibility) {
        // Maps View constants to the codes visibilityName uses: VISIBLE (0) gives 2, INVISIBLE (4)
        // gives 4 and GONE (8) gives 3. Any other value goes to throwIllegalArgument with "Unknown
        // visibility " and the value.
        if (visibility == 0) {
            return 2;
        } else if (visibility == 4) {
            return 4;
        } else {
            if (visibility == 8) {
                return 3;
            } else {
                ThrowHelpers.throwIllegalArgument(StringConcat.appendInt(visibility, "Unknown visibility "));
                return 0;
            }
        }
    }

    public static int getEffectiveVisibility(View view) {
        // A VISIBLE view with alpha 0 cannot be seen, so it is reported as code 4 (INVISIBLE)
        // rather than 2.
        if (view.getAlpha() == 0f && view.getVisibility() == View.VISIBLE) {
            return 4;
        } else {
            return toVisibilityCode(view.getVisibility());
        }
    }

    public static float scaleOffset(RandomBase randomBase, float range, float mean) {
        // Range 4, mean 1 and nextFloat 0.5 give 0.5 * 4 + 1 = 3.
        return (randomBase.nextFloat() * range) + mean;
    }

    public static int computeHeaderSize(int n, int extra, int i) {
        // Adds the varint size of n to the two other sizes: 300 needs 2 bytes, so
        // computeHeaderSize(300, 1, 3) returns 6.
        return androidx.datastore.preferences.protobuf.CodedOutputStream.computeUInt32SizeNoTag(n) + extra + i;
    }

    public static int mixHash(int seed, int multiplier, String name) {
        // Int arithmetic wraps on overflow. "ab".hashCode() is 3105, so seed 1 and multiplier 31
        // give 3106 * 31 = 96286.
        return (name.hashCode() + seed) * multiplier;
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        // The parcel is recycled before returning, so the caller must not read from it or recycle
        // it again.
        final IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static ClassCastException classCastFailure(Object cast) {
        // getClass() throws NullPointerException when cast is null. Otherwise the new exception is
        // returned for the caller to throw.
        cast.getClass();
        return new ClassCastException();
    }

    public static Object getArgument(zzbv functionType, int size, List arguments, int index) {
        // zzg.zza receives the function's name, the expected size and the list before the element
        // at index is read.
        zzg.zza(functionType.name(), size, arguments);
        return arguments.get(index);
    }

    public static String buildKey(int capactity, int number, String sName) {
        // The capacity only sizes the builder: (16, 3, "row") gives "row3".
        return new StringBuilder(capactity)
                .append(sName)
                .append(number)
                .toString();
    }

    public static String appendUri(Uri uri, String sSuffix) {
        // sSuffix is placed before the URI text: ("see ", uri) gives "see " followed by
        // uri.toString().
        return new StringBuilder(sSuffix)
                .append(uri)
                .toString();
    }

    public static String concat3(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String concat4(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }

    /**
     * Returns everything in the builder, not only the four new strings. appendAll below makes the
     * same appends without building the string.
     */
    public static String appendAllReturn(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        String returned = builder.toString();
        return returned;
    }

    public static StringBuilder startBuilder(long iSettingKey, String prefix, String postfix) {
        // ("id=", ";") around 42 gives a builder holding "id=42;".
        StringBuilder builder =  new StringBuilder(prefix)
                .append(iSettingKey)
                .append(postfix);

        return builder;
    }

    public static void closeResource(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            // Anything thrown by close() propagates to the caller through the throws clause.
            resource.close();
            return;
        }
        if (resource instanceof ExecutorService) {
            ExecutorHelper.shutdown((ExecutorService) resource);
            return;
        }
        if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        }
        if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        }
        if (resource instanceof MediaDrm) {
            ((MediaDrm) resource).release();
            return;
        }
        if (resource instanceof DrmManagerClient) {
            ((DrmManagerClient) resource).release();
            return;
        }
        if (resource instanceof ContentProviderClient) {
            ((ContentProviderClient) resource).release();
            return;
        }
        Checks.throwIllegalArgument();
    }

    public static void reportIllegalState(String message) {
        // Same as report(message) but sent to CrashReporter instead of CrashlyticsReporter.
        CrashReporter.logException(new IllegalStateException(message));
    }

    public static void logSevere(String prefix, String suffix) {
        String toLog = new StringBuilder(prefix).append(suffix).toString();
        MpLoggerKt.severe(toLog);
    }

    public static void reportError(String name, String value, String message) {
        // The custom key is set first so it is already in place when the exception is logged.
        CrashReporter.setCustomKeyString(name, value);
        CrashReporter.logException(new IllegalStateException(message));
    }

    public static void logWithFlag(String prefix, String tag, boolean flag) {
        // ("ready=", "Net", true) prints "ready=true" under tag "Net".
        StringBuilder sb = new StringBuilder(prefix)
                .append(flag);
        MpLoggerKt.printWithTag(tag, sb.toString());
    }

    public static void appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }

    public static String transitionName(int operation) {
        // Codes other than 1, 2 and 3 get the text "null", not a null reference.
        if (operation == 1) {
            return "NONE";
        } else if (operation == 2) {
            return "ADDING";
        } else if (operation != 3) {
            return "null";
        }
        return "REMOVING";
    }

    public static String visibilityName(int visibility) {
        // Codes 2, 3 and 4 match what toVisibilityCode returns, and 1 names the detach case in
        // applyVisibility. Other codes get the text "null".
        if (visibility == 1) {
            return "REMOVED";
        } else if (visibility == 2) {
            return "VISIBLE";
        } else if (visibility == 3) {
            return "GONE";
        } else if (visibility != 4) {
            return "null";
        }
        return "INVISIBLE";
    }

    public static Modifier weightModifier(WeightScope scope, final float weight) {
        float clampedWeight;
        // NaN also fails this comparison, so NaN reaches ComposeChecks.throwIllegalArgument along
        // with zero and negative weights.
        boolean positive = 0.0 < weight ? true : false;
        if(!positive) {
            String message = "invalid weight; must be greater than zero";
            ComposeChecks.throwIllegalArgument(message);
        }

        // Positive infinity is the only float above Float.MAX_VALUE, so an infinite weight is
        // stored as Float.MAX_VALUE.
        if(weight > Float.MAX_VALUE) {
            clampedWeight = Float.MAX_VALUE;
        } else {
            clampedWeight = weight;
        }

        return ((Modifier)(new WeightElement(clampedWeight, true)));
    }
}
