package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.Closeable;
import java.io.Serializable;
import java.util.Map;

/**
 * Base of small state records (a permission-result filter accepts every grant by default), and
 * the app's shared Android helpers: pending intents that are immutable where the platform asks
 * for it, bundles from maps, quiet closing, connectivity, and resources resolved from themes.
 */
public abstract class AbstractState {

    /**
     * As a permission-result filter: whether the grant results count as granted.
     */
    public boolean accepts(int[] grantResults) {
        return true;
    }

    /**
     * The text colour that a style resolves to.
     */
    public static final class StyleColor {
        public int color;
    }

    /**
     * Runs the suspend block in a new coroutine scope (kotlinx coroutineScope): returns its result
     * once it and its children complete, or COROUTINE_SUSPENDED.
     */
    public static Object runScoped(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    // PendingIntent.FLAG_IMMUTABLE exists from API 23 and is required from API 31.
    /**
     * Whether the landscapes are moved into the storage the user picks (LandscapeOrganizerListener
     * starts the migration task on the storage wizard's result): the scoped storage (SAF) that
     * YoStorage uses from Android 10: migration is on exactly where SAF is available.
     */
    /** Whether the app's context is set, so the startup work can run. */
    public static boolean isReady() {
        return AppContextHolder.context != null;
    }

    public static boolean isMigrationEnabled() {
        return yo.lib.mp.model.storage.YoStorage.isSafAvailable();
    }

    public static int immutableFlags(int flags) {
        if (Build.VERSION.SDK_INT >= 23) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    public static PendingIntent activityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, immutableFlags(flags));
    }

    public static PendingIntent broadcastPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, immutableFlags(flags));
    }

    public static PendingIntent createActivityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return activityPendingIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent getActivityIntent(Context context, int requestCode, Intent intent, int flags) {
        return activityPendingIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return activityPendingIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent getPendingActivity(Context context, int requestCode, Intent intent, int flags) {
        return activityPendingIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent pendingActivity(Context context, int requestCode, Intent intent, int flags) {
        return activityPendingIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return broadcastPendingIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent getBroadcastPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return broadcastPendingIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent pendingBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return broadcastPendingIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent createPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return broadcastPendingIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent getPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return broadcastPendingIntent(context, requestCode, intent, flags);
    }

    /**
     * Puts each value under its key with the Bundle method of its type; a null value is stored as
     * a null string.
     */
    public static void writeToBundle(Map map, Bundle bundle) {
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
    }

    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        writeToBundle(map, bundle);
        return bundle;
    }

    public static Bundle bundleOf(Map map) {
        return toBundle(map);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // closing only releases; a failure here changes nothing for the caller
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /**
     * Keeps the second error with the first one, unless it is the same error.
     */
    public static void addSuppressed(Throwable error, Throwable suppressed) {
        if (error != suppressed && suppressed != null) {
            error.addSuppressed(suppressed);
        }
    }

    public static void suppress(Throwable error, Throwable suppressed) {
        addSuppressed(error, suppressed);
    }

    public static String toLogMessage(Throwable error) {
        return Log.getStackTraceString(error);
    }

    public static boolean isOnline() {
        Context context = AppContextHolder.getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A drawable resource as a bitmap; vector drawables are drawn at their intrinsic size. Null
     * when the resource has no drawable.
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The colour of the first attribute in attrs as the style defines it; 0 when it has none.
     */
    public static StyleColor resolveStyleAttributes(Context context, int styleRes, int[] attrs) {
        StyleColor result = new StyleColor();
        TypedArray array = context.obtainStyledAttributes(styleRes, attrs);
        try {
            result.color = array.getColor(0, 0);
        } finally {
            array.recycle();
        }
        return result;
    }

    /**
     * The colours of up to three attributes in attrs as the style defines them, in order (first,
     * second, third); 0 for an attribute it has none for.
     */
    public static IntTriple resolveThemeColors(Context context, int styleRes, int[] attrs) {
        IntTriple result = new IntTriple();
        TypedArray array = context.obtainStyledAttributes(styleRes, attrs);
        try {
            int n = attrs.length;
            result.first = n > 0 ? array.getColor(0, 0) : 0;
            result.second = n > 1 ? array.getColor(1, 0) : 0;
            result.third = n > 2 ? array.getColor(2, 0) : 0;
        } finally {
            array.recycle();
        }
        return result;
    }

    /**
     * Where a content or file URI points: on the device (files, local document and media
     * providers) or at a cloud provider. Null when it is no such URI.
     */
    public static UriInfo inspect(String uriString) {
        Uri uri = Uri.parse(uriString);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return null;
        }
        if (scheme.equals("file")) {
            return new UriInfo(true, false);
        }
        if (!scheme.equals("content")) {
            return null;
        }
        String authority = uri.getAuthority();
        if (authority == null) {
            return null;
        }
        boolean local = authority.equals("media") || authority.startsWith("com.android.")
                || authority.equals(AppContextHolder.getContext().getPackageName() + ".fileprovider")
                || authority.equals("yo.app.fileprovider");
        return new UriInfo(local, !local);
    }

    /**
     * The file type of a picked file by the extension of the uri's last path segment: "yla" is a
     * landscape archive, an extension whose MIME type is an image is an image. Null for any other
     * file.
     */
    public static FileTypeInfo detectFileType(String uriString) {
        String name = Uri.parse(uriString).getLastPathSegment();
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        if (extension.equals("yla")) {
            return new FileTypeInfo(true);
        }
        String mimeType = java.net.URLConnection.guessContentTypeFromName("file." + extension);
        if (mimeType != null && mimeType.startsWith("image/")) {
            return new FileTypeInfo(false);
        }
        return null;
    }

    /**
     * Splits a path or URI string at its last '/': the file name is the rest (the whole string
     * when it has no '/', empty when it ends with one).
     */
    public static PathInfo parsePath(String path) {
        return new PathInfo(path.substring(path.lastIndexOf('/') + 1));
    }

    /**
     * A coroutine scope over the context, with a Job added when the context has none
     * (kotlinx.coroutines CoroutineScope(context)); the comments, sign-in and font loaders launch
     * their work in one.
     */
    public static kotlinx.coroutines.CoroutineScope createScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * The parallelism check of a limited dispatcher (kotlinx.coroutines checkParallelism): a level
     * below 1 is refused (DispatchersIO.limitedParallelism).
     */
    public static void checkLimit(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /**
     * A scope for work on the main thread (kotlinx.coroutines MainScope()): a SupervisorJob and the
     * Main dispatcher, so one failed child does not cancel the others.
     */
    public static kotlinx.coroutines.CoroutineScope getDefault() {
        return kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }

    /**
     * Shares the tree's flow as a StateFlow started in scope (kotlinx.coroutines Flow.stateIn):
     * initialValue is the value until the flow emits, and started tells when the upstream is
     * collected (the animator duration scale observer passes WhileSubscribed).
     */
    public static kotlinx.coroutines.flow.StateFlow stateIn(DataFlow flow, kotlinx.coroutines.CoroutineScope scope,
            kotlinx.coroutines.flow.SharingStarted started, Object initialValue) {
        kotlinx.coroutines.flow.Flow upstream = (collector, continuation) -> {
            // Each value the tree's flow emits goes on to the collector that stateIn gives.
            ValueEmitter emitter = collector instanceof ValueEmitter ? (ValueEmitter) collector : new ValueEmitter() {
                @Override
                public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
                    return ((kotlinx.coroutines.flow.FlowCollector<Object>) collector).emit(value, completion);
                }
            };
            return flow.collect(emitter, BaseContinuation.of(continuation));
        };
        return kotlinx.coroutines.flow.FlowKt.stateIn(upstream, scope, started, initialValue);
    }

    /**
     * Asks for a drawing node to be drawn again (Compose's DrawModifierNode.invalidateDraw), as
     * AndroidUtils.startWhenFlagged does: only an attached node asks its layout node again.
     */
    public static void requestRedraw(ItemKey node) {
        if (node.isAttached()) {
            IndexChecker.requireLayoutNode(node).invalidate();
        }
    }

    /** Asks for a drawing node to be drawn again, under the name PrecipitationLayer calls (requestRedraw). */
    public static void G(ItemKey node) {
        requestRedraw(node);
    }

    /**
     * The main-axis offset of a placed grid item (LinePart.offset): its y in a vertical layout,
     * its x in a horizontal one.
     */
    public static int sizeOf(LinePart item, Orientation orientation) {
        long offset = item.offset;
        return orientation == Orientation.Vertical ? (int) (offset & 0xffffffffL) : (int) (offset >> 32);
    }

    /** Empties a map of state values (a StateModel's values when it is released). */
    public static void clear(Map values) {
        values.clear();
    }
}
