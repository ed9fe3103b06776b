/*
 * One class plays many unrelated roles, picked by the int kind and the object held in target. Each
 * method casts target to the type its role needs. Roles include building image memory-cache keys
 * and checking cached bitmaps against a request, and loading a native library with a fallback that
 * extracts it from the APK. Others log profile-install results, build notification pending
 * intents, turn raw pointer data into per-pointer changes, upload quad vertices, react to finished
 * tasks and set up the radar screen. The int constructor creates target itself for some kinds; the
 * other constructors take a ready object and fix kind.
 */
package unnamed;

import yo.app.R;
import coil.decode.DataSource;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillManager;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.getkeepsafe.relinker.MissingLibraryException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.YoModel;
import yo.ui.view.EditTextWithBackListener;

public final class QuadRenderer implements ProfileInstallCallback, FinishListener, PendingIntentFactory, MenuCallback2, ListenerCallbacks, Task2 {
    /**
     * Selects the role: the int constructor switches on it to build target, and onFinish switches
     * on it to choose which finished task to handle.
     */
    public final int kind;
    /**
     * The object every method works on; each method casts it to its own type, so calling a method
     * on an instance built for another role ends in a ClassCastException.
     */
    public Object target;

    public QuadRenderer(int i) {
        this.kind = i;
        // Kinds 2, 16, 18, 23 and 25 build their own target, kind 9 leaves it null, and any other
        // kind gets a state holding FALSE.
        switch (i) {
            case 2:
                ManagedValuesStore store = new ManagedValuesStore();
                this.target = store;
                // A store that is already started is left as is; only a store that is not started
                // reaches the check and the release below.
                if (!(!store.started)) {
                    return;
                }
                // A second pass over a store whose flag was set by a previous pass reports the
                // runtime error before releasing again.
                if (store.lastStartFailed) {
                    ComposeChecks.runtimeError("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                }
                store.releaseAll();
                store.lastStartFailed = true;
                return;
            case 9:
                return;
            case 16:
                // The choice depends on the running SDK level: 28 and above get AppHost(28), older
                // devices AppHost(29).
                this.target = Build.VERSION.SDK_INT >= 28 ? new AppHost(28) : new AppHost(29);
                return;
            case 18:
                // This map of pressed pointers keyed by id is the previous-state store read and
                // updated by applyTimelineUpdate.
                this.target = new LongSparseArray2(null);
                return;
            case 23:
                VertexBuffer buffer = new VertexBuffer();
                this.target = buffer;
                // Two attributes of two float components each give four floats per vertex, which
                // matches the interleaving that uploadQuad writes.
                Integer n = 2;
                // 5126 is GL_FLOAT
                Integer glFloat = 5126;
                buffer.attributes.add(new ObjectPair2(n, glFloat));
                buffer.attributes.add(new ObjectPair2(n, glFloat));
                return;
            case 25:
                // Names of native libraries already loaded; loadNativeLibrary checks and fills it
                // so a second call returns early.
                this.target = new HashSet();
                return;
            default:
                this.target = Platform.createState(Boolean.FALSE);
                return;
        }
    }

    public static void formatLog(String str, Object... objArr) {
        String.format(Locale.US, str, objArr);
    }

    public static DrawableItem createDrawableResult(final InterceptorChain chain, final ImageRequest imageRequest, ExtrasKey extrasKey, BitmapValue bitmapValue) {
        Resources resources = imageRequest.context.getResources();
        // Wraps the cached bitmap for display with the request context's resources, so density
        // follows that context.
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmapValue.bitmap);
        Map extras = bitmapValue.extras;
        // Extras of the wrong type are treated as absent: a non-String disk key becomes null, and
        // a missing or non-Boolean sampled flag becomes false.
        Object obj = extras.get("coil#disk_cache_key");
        String str = null;
        if (obj instanceof String) {
            str = (String) obj;
        }
        Object obj2 = extras.get("coil#is_sampled");
        Boolean bool = null;
        if (obj2 instanceof Boolean) {
            bool = (Boolean) obj2;
        }
        boolean booleanValue = bool == null ? false : bool.booleanValue();
        Bitmap.Config[] configs = Errors.SUPPORTED_CONFIGS;
        // With no chain the placeholder flag is false; the result always reports the memory cache
        // as its data source.
        boolean placeholderCached = chain != null && chain.isPlaceholderCached;
        return new DrawableItem(drawable, imageRequest, DataSource.MEMORY_CACHE, extrasKey, str, booleanValue, placeholderCached);
    }

    @Override
    public final PendingIntent createIntent(final int i, final long j, final boolean z) {
        // The target must be a WeatherNotificationBuilder; its state supplies the home location
        // name that every intent carries.
        WeatherNotificationBuilder builder = (WeatherNotificationBuilder) this.target;
        final BitmapBackupManager state = builder.state;
        Context context = builder.context;
        // The true branch opens an activity for the tapped item, and the false branch broadcasts a
        // forecast-item selection to this package only.
        if (z) {
            if (YoModel.INSTANCE.getLicenseManager().isFree()) {
                // Free-license users get the upgrade screen instead of the forecast, under request
                // code 31.
                return AndroidUtils.getActivityPendingIntent(context, 31, CrashReporter.buildUpgradeIntent(context, 2), 134217728);
            }
            String homeName = state.controller.getHomeName();
            String formatDate = Clock2.formatDate(j);
            Intent intent = DebugFlags3.createIntent(context);
            intent.putExtra("locationId", homeName);
            intent.putExtra("date", formatDate);
            // Time is put as an explicit null so the receiving screen gets the key with no time
            // value.
            intent.putExtra("time", (String) null);
            // The request code is the item index plus one, so each item gets its own
            // PendingIntent; equal request codes with filter-equal intents would share one and
            // overwrite its extras.
            return AndroidUtils.getActivityPendingIntent(context, i + 1, intent, 134217728);
        }
        Intent intent2 = new Intent("yo.notification.ACTION_FORECAST_ITEM_SELECTED");
        // Setting the package restricts delivery of the broadcast to receivers inside this app.
        intent2.setPackage(context.getPackageName());
        intent2.putExtra("locationId", state.controller.getHomeName());
        intent2.putExtra("extra_item_id", i);
        intent2.putExtra("date", Clock2.formatDate(j));
        return AndroidUtils.getBroadcastPendingIntent(context, i + 1, intent2, 134217728);
    }

    public final ResourceCloser findCachedLocation() {
        ReferenceHandle snapshot;
        EditorSession editor = (EditorSession) this.target;
        // The editor's counts field holds the cache, and its flags field holds the entry whose key
        // is looked up.
        SessionEditor cache = (SessionEditor) editor.counts;
        // The close and the lookup share one lock on the cache, so other code locking the cache
        // cannot slip in between them.
        synchronized (cache) {
            editor.closeEditor(true);
            snapshot = cache.get(((DiskLruEntry) editor.flags).key);
        }
        // A missing snapshot yields null rather than an empty closer.
        if (snapshot != null) {
            return new ResourceCloser(snapshot);
        }
        return null;
    }

    @Override
    public final void onComplete() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onEvent(int code, Object o) {
        String message;
        // Turns the installer result code into its name; code 9 and any unknown code log an empty
        // message.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with o cast to Throwable, so for these codes o
        // must be a Throwable or null.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) o);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Looks in the strong cache first and then in the weak one, and returns a hit only when it
     * suits this request. The hit is rejected when its hardware config is not allowed or its size
     * does not fit outputSize.
     */
    public final BitmapValue lookupCachedBitmap(ImageRequest imageRequest, ExtrasKey extrasKey, ImageSize outputSize, FitMode fitMode) {
        BitmapValue bitmapValue;
        // When reading from the memory cache is turned off for the request, the cache is never
        // touched.
        if (!imageRequest.memoryCachePolicy.getReadEnabled()) {
            return null;
        }
        PairHolder pair = (PairHolder) ((CoreServices) this.target).memoryCache.getValue();
        if (pair == null) {
            bitmapValue = null;
        } else {
            bitmapValue = pair.first.loadTile(extrasKey);
            // On a strong-cache miss, the weak cache holds a list of entries per key; the first
            // entry whose bitmap reference has not been cleared wins.
            if (bitmapValue == null) {
                PooledBuffer pooledBuffer = pair.second;
                synchronized (pooledBuffer) {
                    // Lookup and count update both run under the lock on the weak cache, so the
                    // cleanup counter and the map stay consistent.
                    List list = (List) ((LinkedHashMap) pooledBuffer.storage).get(extrasKey);
                    if (list != null) {
                        int size = list.size();
                        int i = 0;
                        while (true) {
                            if (i < size) {
                                CachedBitmapEntry entry = (CachedBitmapEntry) list.get(i);
                                Bitmap bitmap = (Bitmap) entry.bitmapRef.get();
                                BitmapValue candidate = bitmap == null ? null : new BitmapValue(bitmap, entry.extras);
                                if (candidate != null) {
                                    bitmapValue = candidate;
                                    break;
                                }
                                i++;
                            } else {
                                bitmapValue = null;
                                break;
                            }
                        }
                        // the count is compared before it is incremented
                        if (pooledBuffer.count++ >= 10) {
                            pooledBuffer.trimCache();
                        }
                    }
                }
            }
        }
        if (bitmapValue == null) {
            return null;
        }
        Bitmap bitmap2 = bitmapValue.bitmap;
        Bitmap.Config config = bitmap2.getConfig();
        // A null config is treated as ARGB_8888, so it never counts as hardware.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        if (InputStreamSource.isHardwareConfig(config) && !imageRequest.allowHardware) {
            return null;
        }
        Object obj = bitmapValue.extras.get("coil#is_sampled");
        Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
        boolean booleanValue = bool == null ? false : bool.booleanValue();
        boolean matches;
        // An ORIGINAL size request accepts only a bitmap that was not sampled down.
        if (Checks.equalsNullSafe(outputSize, ImageSize.ORIGINAL)) {
            matches = !booleanValue;
        } else {
            // A key built with transformations records the size it was made for, and the hit must
            // have been made for exactly this size.
            String str = (String) extrasKey.extras.get("coil#transformation_size");
            if (str != null) {
                matches = str.equals(outputSize.toString());
            } else {
                int width = bitmap2.getWidth();
                int height = bitmap2.getHeight();
                ViewBridge widthDimension = outputSize.width;
                // Any dimension that is not a PixelSize becomes Integer.MAX_VALUE, which the exact
                // check below treats as matching any size.
                int targetWidth = widthDimension instanceof PixelSize ? ((PixelSize) widthDimension).pixels : Integer.MAX_VALUE;
                ViewBridge heightDimension = outputSize.height;
                int targetHeight = heightDimension instanceof PixelSize ? ((PixelSize) heightDimension).pixels : Integer.MAX_VALUE;
                double computeScale = CrashReporter.computeScale(width, height, targetWidth, targetHeight, fitMode);
                boolean inexact = StateChecks.isPlayable(imageRequest);
                if (inexact) {
                    // Inexact requests cap the scale at 1.0, and one matching side within one
                    // pixel is enough. If computeScale returned 0.5 for a 200x100 bitmap and
                    // target 100x100, then 200 * 0.5 = 100 on the width, and the hit matches.
                    double multiplier = computeScale > 1.0 ? 1.0 : computeScale;
                    matches = Math.abs(targetWidth - width * multiplier) <= 1.0 || Math.abs(targetHeight - multiplier * height) <= 1.0;
                } else {
                    // Exact requests need both sides within one pixel unless that side is
                    // unbounded. A 101-pixel width against target 100 gives |100 - 101| = 1 and
                    // passes.
                    matches = (targetWidth == Integer.MIN_VALUE || targetWidth == Integer.MAX_VALUE || Math.abs(targetWidth - width) <= 1)
                            && (targetHeight == Integer.MIN_VALUE || targetHeight == Integer.MAX_VALUE || Math.abs(targetHeight - height) <= 1);
                }
                if (!matches) {
                    // Fallback: the scale must be exactly 1.0 or the request inexact, and a
                    // sampled bitmap is refused when it would have to be scaled up (scale above
                    // 1.0).
                    matches = (computeScale == 1.0 || inexact) && (!(computeScale > 1.0) || !booleanValue);
                }
            }
        }
        if (matches) {
            return bitmapValue;
        }
        return null;
    }

    public final EditTextWithBackListener findSearchField() {
        // findViewById gives null when no search view exists, and the cast fails if the view is of
        // another type.
        View view = ((ViewGroup) this.target).findViewById(R.id.search);
        return (EditTextWithBackListener) view;
    }

    public final File getLibraryFile(YoWindowApplication application) {
        // On Android, mapLibraryName adds the platform prefix and suffix, and the file lives in
        // the app-private "lib" directory. This is the same path the loader extracts to and then
        // loads.
        String fileName = System.mapLibraryName("rslibMp");
        File libraryDirectory = new File(application.getDir("lib", 0), fileName);
        return libraryDirectory;
    }

    public final void loadNativeLibrary(YoWindowApplication application) {
        // The set comes from the kind-25 constructor and records every successful load by name.
        HashSet loaded = (HashSet) this.target;

        if (loaded.contains("rslibMp")) {
            formatLog("%s already loaded previously!", "rslibMp");
            return;
        }

        try {
            // Tries the regular loader first; the extraction below is reached only when it throws
            // UnsatisfiedLinkError.
            System.loadLibrary("rslibMp");
            loaded.add("rslibMp");

            formatLog("%s (%s) was loaded normally!", "rslibMp", null);
            return;
        } catch (UnsatisfiedLinkError uns) {
            final String trace = Log.getStackTraceString(uns);
            formatLog("Loading the library normally failed: %s", trace);
        }

        formatLog("%s (%s) was not loaded normally, re-linking...", "rslibMp", null);
        File libraryFile = getLibraryFile(application);

        // An extracted file already present is loaded as it is; extraction only happens when the
        // file is missing.
        if (!libraryFile.exists()) {
            File dir = application.getDir("lib", 0);
            File libraryFile2 = getLibraryFile(application);

            String name = System.mapLibraryName("rslibMp");
            // Deletes every file in the directory that the prefix filter accepts for this name,
            // except the target path itself.
            File[] files = dir.listFiles(new PrefixFilenameFilter(name));
            if (files != null) {
                for (File f : files) {
                    if (!f.getAbsolutePath().equals(libraryFile2.getAbsolutePath())) {
                        f.delete();
                    }
                }
            }

            // Prefers the SUPPORTED_ABIS list; otherwise falls back to CPU_ABI, plus CPU_ABI2 when
            // it is set and not empty.
            String[] abis = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS : (Build.CPU_ABI2 == null || Build.CPU_ABI2.length() == 0) ? new String[]{Build.CPU_ABI} : new String[]{Build.CPU_ABI, Build.CPU_ABI2};

            String mapLibraryName = System.mapLibraryName("rslibMp");

            ApkLibraryEntry zipFileInputStreamPair = null;
            try {
                zipFileInputStreamPair = MultiModeAdapter.findNativeLibrary(application, abis, mapLibraryName);
                // When no matching APK entry exists, the exception lists the library entries found
                // per ABI. If even that listing fails, the exception carries the error text
                // instead.
                if (zipFileInputStreamPair == null) {
                    String[] names;
                    try {
                        names = MultiModeAdapter.listLibAbis(application, mapLibraryName);
                    } catch (Exception e) {
                        names = new String[]{e.toString()};
                    }
                    throw new MissingLibraryException(mapLibraryName, abis, names);
                }
                ZipFile zipFile = zipFileInputStreamPair.zipFile;
                // up to five extraction attempts; a failed attempt moves on to the next one
                for (int attempt = 0; attempt < 5; attempt++) {
                    formatLog("Found %s! Extracting...", mapLibraryName);
                    try {
                        // An attempt is skipped when the target file can neither be found nor
                        // created.
                        if (!libraryFile.exists() && !libraryFile.createNewFile()) {
                            continue;
                        }
                    } catch (IOException e) {
                        continue;
                    }
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    boolean extracted = false;
                    try {
                        inputStream = zipFile.getInputStream(zipFileInputStreamPair.entry);
                        fileOutputStream = new FileOutputStream(libraryFile);
                        byte[] bArr = new byte[4096];

                        long j = 0;
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(bArr, 0, read);
                            j += (long) read;
                        }
                        fileOutputStream.flush();
                        // Syncing the descriptor pushes the bytes to storage before the length
                        // check reads the file size.
                        fileOutputStream.getFD().sync();
                        // An attempt counts as done only when the bytes copied equal the file
                        // length on disk.
                        extracted = j == libraryFile.length();
                    } catch (IOException e) {
                        // the next attempt retries the extraction
                    } finally {
                        MultiModeAdapter.closeQuietly(inputStream);
                        MultiModeAdapter.closeQuietly(fileOutputStream);
                    }
                    if (extracted) {
                        // The file is made readable and executable for all, and writable only for
                        // the owner.
                        libraryFile.setReadable(true, false);
                        libraryFile.setExecutable(true, false);
                        libraryFile.setWritable(true);
                        break;
                    }
                }
            } finally {
                // The APK zip is closed on every path out of the block, including the
                // MissingLibraryException thrown above.
                if (zipFileInputStreamPair != null) {
                    try {
                        zipFileInputStreamPair.zipFile.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        // Loads by absolute path from the private directory and then records the name, so later
        // calls return early.
        System.load(libraryFile.getAbsolutePath());
        loaded.add("rslibMp");
        formatLog("%s (%s) was re-linked!", "rslibMp", null);
    }

    /**
     * Builds the memory-cache key: a base string from the first keyer that fits the data object,
     * plus extras for each transformation. Returns null when no keyer fits.
     */
    public final ExtrasKey buildCacheKey(ImageRequest imageRequest, Object obj, ImageOptions2 options, coil.EventListener logger) {
        List<coil.transform.Transformation> list = imageRequest.transformations;
        List list2 = ((CoreServices) this.target).components.keyers;
        int size = list2.size();
        int i = 0;
        String str = null;
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                str = null;
                break;
            }
            ObjectPair2 pair = (ObjectPair2) list2.get(i2);
            ImageKeyer keyer = (ImageKeyer) pair.first;
            Class<?> cls = (Class) pair.second;
            // Keyers are tried in list order; the first one whose class accepts the data object
            // and gives a non-null string wins.
            if (cls.isAssignableFrom(obj.getClass())) {
                switch (keyer.type) {
                    case 0:
                        File file = (File) obj;
                        // A file's key includes its modification time, so an edited file gets a
                        // new key. For example, path /a.png modified at 1000 gives "/a.png:1000".
                        str = file.getPath() + ':' + file.lastModified();
                        break;
                    default:
                        Uri u = (Uri) obj;
                        // Resource URIs add the uiMode bits masked by 48 after a dash, so the same
                        // resource gets a different key when those configuration bits change.
                        // Other URIs key on their full string.
                        if (AppUtilsKt.equalsNullSafe(u.getScheme(), "android.resource")) {
                            String str2 = String.valueOf(u);
                            Configuration configuration = options.context.getResources().getConfiguration();
                            Bitmap.Config[] configArr = Errors.SUPPORTED_CONFIGS;
                            str = str2 + '-' + (configuration.uiMode & 48);
                        } else {
                            str = u.toString();
                        }
                        break;
                }
                if (str != null) {
                    break;
                }
            }
            i2++;
        }
        if (str == null) {
            return null;
        }
        Map parameterMap = imageRequest.parameters.tags;
        Map emptyMap = EmptyMapHolder.INSTANCE;
        Map map;
        // An empty tag map uses the shared empty map; a non-empty one is handed to
        // ParameterErrors.unsupported and the method yields null.
        if (parameterMap.isEmpty()) {
            map = emptyMap;
        } else {
            map = new LinkedHashMap();
            Iterator iterator = parameterMap.entrySet().iterator();
            if (iterator.hasNext()) {
                iterator.next();
                ParameterErrors.unsupported();
                return null;
            }
        }
        // With neither transformations nor extras, the key is the base string alone with the
        // shared empty map.
        if (list.isEmpty() && map.isEmpty()) {
            return new ExtrasKey(str, emptyMap);
        }
        Map<String, String> linkedHashMap2 = new LinkedHashMap<>(map);
        if (!list.isEmpty()) {
            int size2 = list.size();
            // Each transformation's cache key is stored under an indexed name, in list order, so
            // the same transformations in another order give a different key.
            while (i < size2) {
                coil.transform.Transformation transformation = list.get(i);
                linkedHashMap2.put(StringHelpers.withIndex(i, "coil#transformation_"), transformation.getCacheKey());
                i++;
            }
            // The size is stored only when there are transformations; lookupCachedBitmap compares
            // against this entry.
            linkedHashMap2.put("coil#transformation_size", options.resolver.toString());
        }
        return new ExtrasKey(str, linkedHashMap2);
    }

    /** Tells the autofill manager that a virtual view appeared or went away (notifyAutofillVisibility). */
    public final void notifyChanged(View view, int virtualId, boolean visible) {
        notifyAutofillVisibility(view, virtualId, visible);
    }

    public final void notifyAutofillVisibility(View view, int i, boolean z) {
        // On SDK levels below 27 the call does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            ((AutofillManager) this.target).notifyViewVisibilityChanged(view, i, z);
        }
    }

    /**
     * There is only a positive button; its clicks go to OpenClickListener kind 12.
     */
    public final void showNotificationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder((androidx.fragment.app.FragmentActivity) this.target);
        String translate = LocaleManager.translate("YoWindow was not allowed to post notifications.");
        String translate2 = LocaleManager.translate("Enable notifications in YoWindow system settings.");
        // The two translated sentences are joined with one space into a single message.
        builder.setMessage(new StringBuilder(translate).append(" ").append(translate2).toString());
        builder.setPositiveButton(LocaleManager.format("Open {0}", LocaleManager.getSettingsText()), new OpenClickListener((androidx.fragment.app.FragmentActivity) this.target, 12));
        builder.create().show();
    }

    public final MultiRoleAdapter applyTimelineUpdate(final LazyImpl event, final PositionConverter converter) {
        // Previous state per pointer id comes from the kind-18 constructor's map and is updated as
        // each pointer is processed.
        LongSparseArray2 previous = (LongSparseArray2) this.target;
        ArrayList pointers = (ArrayList) event.primary;
        LongSparseArray2 changes = new LongSparseArray2(pointers.size());
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            PointerInputEventData data = (PointerInputEventData) pointers.get(i);
            long id = data.id;
            TimeRange last = (TimeRange) previous.get(id);
            long previousTime;
            long previousPosition;
            boolean previousDown;
            // A pointer seen for the first time reports its current time and position as its
            // previous ones, with previous-down false.
            if (last == null) {
                previousTime = data.uptime;
                previousPosition = data.position;
                previousDown = false;
            } else {
                previousTime = last.startTime;
                previousDown = last.valid;
                // The stored screen position is changed into local coordinates by the converter
                // for the previous position.
                previousPosition = converter.toLocal(last.endTime);
            }
            // Each change pairs current data with the previous state. For example, a pointer first
            // down at uptime 100 gives previous time 100 and previous-down false. Its next event
            // at uptime 116 gets previous time 100 and previous-down true.
            changes.insert(id, new PointerChange(id, data.uptime, data.position, data.down, data.pressure, previousTime, previousPosition, previousDown, data.type, data.historical, data.scrollDelta, data.scaleGestureFactor, data.panGestureOffset, data.originalEventPosition));
            // keep the state of pressed pointers for the next event
            if (data.down) {
                previous.insert(id, new TimeRange(data.uptime, data.positionOnScreen, data.down));
            } else {
                // Released pointers are dropped, so a later press with the same id starts fresh.
                previous.remove(id);
            }
        }
        return new MultiRoleAdapter(5, changes, event);
    }

    public final void uploadQuad(FloatRect first, FloatRect second) {
        // Four vertices of four floats each: the first rect's (x, y) then the second's. The corner
        // order is (x2, y2), (right, y2), (x2, bottom), (right, bottom).
        float[] fArr = {first.getX2(), first.getY2(), second.getX2(), second.getY2(), first.getRight(), first.getY2(), second.getRight(), second.getY2(), first.getX2(), first.getBottom(), second.getX2(), second.getBottom(), first.getRight(), first.getBottom(), second.getRight(), second.getBottom()};
        VertexBuffer.drawArrays((VertexBuffer) this.target, fArr, 4);
    }

    @Override
    public final void onFinish(PendingResponse rc) {
        // Kinds 3, 5 and 14 handle their own task type, and every other kind treats target as an
        // EditorPreviewFragment.
        switch (this.kind) {
            case 3:
                LightningLayer layer = (LightningLayer) this.target;
                TextureAtlasLoadTask task = layer.skyTask;
                if (task != null) {
                    // A successful load stores the texture as the layer's atlas; an error is only
                    // logged, and the atlas keeps its old value.
                    if (task.getError() == null) {
                        layer.atlas = task.getTexture();
                    } else {
                        MpLoggerKt.severe("LighteningBox texture load error...\n" + task.getError());
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return;
            case 5:
                ServerLoadTask loadTask = (ServerLoadTask) rc.requireTarget();
                LocationInfoLoadTask infoTask = (LocationInfoLoadTask) this.target;
                // The primary task is marked finished first, so it is recorded even when the load
                // failed and nothing else happens.
                infoTask.primaryTaskFinished = true;
                if (loadTask.isSuccess() || loadTask.isCancelled()) {
                    // A null json on success is reported unless the info task is cancelled;
                    // processing then goes on, and the null json leads to errorFinish below.
                    if (loadTask.getJson() == null) {
                        if (infoTask.isCancelled()) {
                            return;
                        }
                        CrashlyticsReporter.setCustomKey("task.isCancelled()", loadTask.isCancelled());
                        CrashlyticsReporter.setCustomKey("task.getUri()", loadTask.getUrl());
                        CrashlyticsReporter.logException(new IllegalStateException("task.getJson() is null, though task is success"));
                    }
                    kotlinx.serialization.json.JsonElement json = loadTask.getJson();
                    if (!(json instanceof kotlinx.serialization.json.JsonObject)) {
                        infoTask.errorFinish(new RsError("error", LocaleManager.translate("Error"), "Not a json object"));
                    } else {
                        final kotlinx.serialization.json.JsonObject root = JsonElements.asJsonObject(json);
                        kotlinx.serialization.json.JsonObject locationNode = JsonUtils.getJsonObject(root, "l");
                        // The location node's id must pass ensureGnPrefixOrNull; otherwise the URL
                        // is recorded and an IllegalStateException with the node and root JSON is
                        // thrown.
                        if (ViewBridge.ensureGnPrefixOrNull(JsonUtils.getJsonString(locationNode, "id")) != null) {
                            infoTask.districtNode = locationNode;
                            final String city = JsonUtils.getJsonString(locationNode, "city");
                            // Without a city, landscapes are downloaded right away; with a cached
                            // city, it finishes at once; otherwise a child task loads the city and
                            // reports to onCityDbLoadFinish.
                            if (city == null) {
                                infoTask.downloadLandscapes();
                            } else {
                                LocationInfo cachedInfo = LocationInfoCache.get(city);
                                if (cachedInfo != null) {
                                    infoTask.onPrimaryTaskSuccess(cachedInfo);
                                } else {
                                    Task4 cityTask = new LoadTask(city);
                                    Signal onFinishSignal = cityTask.onFinishSignal;
                                    CallbackReference callback = new CallbackReference(1, infoTask, LocationInfoLoadTask.class, "onCityDbLoadFinish", "onCityDbLoadFinish(Lrs/core/task/TaskEvent;)V", 0, 29);
                                    onFinishSignal.add(callback);
                                    infoTask.add(cityTask);
                                }
                            }
                        } else {
                            CrashlyticsReporter.setCustomKey("url", loadTask.getUrl());
                            ThrowHelpers.throwIllegalState(StringMargins.trimMarginIndent("\n    id is null\n    locationNode...\n    " + JsonUtils.jsonToString(locationNode) + ", json...\n    " + root + "\n    "));
                        }
                    }
                }
                return;
            case 14:
                OpenLandscapeTask openTask = (OpenLandscapeTask) this.target;
                LandscapePresenter presenter = openTask.context;
                LandscapeLoader landscapeTask = openTask.loadTask;
                // A missing load task is reported with the landscape id; a cancelled one is just
                // cleared.
                if (landscapeTask == null) {
                    DebugLog.reportError("landscapeId", openTask.landscapeId, "landscapeLoadTask is null");
                } else if (landscapeTask.isCancelled()) {
                    openTask.loadTask = null;
                } else {
                    LandscapeContext model = presenter.landscapeContext;
                    // The landscape is applied with the model unpaused, the task reference is
                    // cleared, and then the host's queued callbacks are flushed.
                    model.paused = false;
                    presenter.setLandscape(landscapeTask.getLandscape());
                    openTask.loadTask = null;
                    ((DelayedCallbackQueue) model.host.getThreadController()).handler.flush();
                }
                return;
            default:
                EditorPreviewFragment fragment = (EditorPreviewFragment) this.target;
                // Work is posted to the GL view's renderer thread only while the view exists; an
                // uninitialized glView throws.
                if (!fragment.viewDestroyed) {
                    SkyEraserView glView = fragment.glView;
                    if (glView == null) {
                        AppUtilsKt.throwUninitialized("glView");
                        throw null;
                    }
                    ((GlSurfaceEventQueue) glView.getRenderer().getThreadController()).enqueue(new PreviewFragmentLambda(9, fragment));
                }
                return;
        }
    }

    @Override
    public final boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem) {
        // Delegates to the click listener held by the controller; true means the item was handled,
        // and false means no listener is set.
        MenuItem.OnMenuItemClickListener listener = (MenuItem.OnMenuItemClickListener) ((MultiPanelController) this.target).target;
        if (listener == null) {
            return false;
        }
        listener.onMenuItemClick(menuItem);
        return true;
    }

    @Override
    public final void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
    }

    public final ArrayList fetchItems(int i) {
        final ListItemPlaceable provider;
        ArrayList arrayList = new ArrayList();
        // The nested snapshot is taken before the provider is read, and the finally block restores
        // the outer snapshot and read observer even when a call throws.
        GridPrefetchState state = (GridPrefetchState) this.target;
        StateSnapshot snapshot = WeatherUtils.currentSnapshot();
        ScopeInitializer observer = null;
        if (snapshot != null) {
            observer = snapshot.getReadObserver();
        }
        StateSnapshot nestedSnapshot = WeatherUtils.takeNestedSnapshot(snapshot);
        try {
            // A fixed provider takes priority over the state-held one; with no provider the list
            // comes back empty.
            if (state.hasFixedValue) {
                provider = state.fixedValue;
            } else {
                provider = (ListItemPlaceable) state.valueState.getValue();
            }
            if (provider != null) {
                IntBox box = new IntBox();
                box.value = 1;
                // The key provider maps the index to pairs of (item index, packed value); each
                // pair is scheduled for prefetch, and the handles are returned in order.
                final List dep = (List) provider.keyProvider.invoke(Integer.valueOf(i));
                int size = dep.size();
                for (int i3 = 0; i3 < size; i3++) {
                    ObjectPair2 pair = (ObjectPair2) dep.get(i3);
                    // Every callback shares the same box, which starts at 1.
                    arrayList.add(state.itemFactory.schedulePrefetch(((Number) pair.first).intValue(), ((PackedValue) pair.second).packed, new WeatherLambda(null, box, dep, i, provider)));
                }
            }
            return arrayList;
        } finally {
            WeatherUtils.applyReusedSnapshot(snapshot, nestedSnapshot, observer);
        }
    }

    @Override
    public final void run() {
        RadarFragment fragment = (RadarFragment) this.target;
        // A fresh view model is created on each run, replacing any earlier one.
        fragment.viewModel = new RadarSource();
        BaseBundle arguments = fragment.getArguments();
        if (arguments != null) {
            RadarSource source = fragment.viewModel;
            if (source == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            // With arguments present, a location is always set, using the default coordinates when
            // the keys are absent. The lookup from the label further down therefore runs only
            // without arguments.
            source.location = new GeoPoint(arguments.getDouble("extra_lat", 40.705311d), arguments.getDouble("extra_long", -74.2581954d));

            String string = arguments.getString("extra_resolved_location_id");
            if (string != null) {
                RadarSource resolvedSource = fragment.viewModel;
                if (resolvedSource == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                resolvedSource.label = string;
            }
        }
        RadarSource viewModel = fragment.viewModel;
        if (viewModel == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        YoModel model = YoModel.INSTANCE;
        LocationManager2 locationManager = model.getLocationManager();
        String str = viewModel.label;
        // Without a resolved id, the label falls back to the home location id.
        if (str == null) {
            LocationManager2.ensureReady();
            str = locationManager.homeLocationId;
            viewModel.label = str;
        }
        if (viewModel.location == null) {
            double latitude = Double.NaN;
            double longitude = Double.NaN;
            if (str != null) {
                LocationInfo info = LocationInfoCache.get(str);
                if (info != null) {
                    SkyPosition position = info.getLocationData().getEarthPosition();
                    latitude = position.latitude;
                    longitude = position.longitude;
                    UnitValue unit = UnitValue.INSTANCE;
                }
            }
            // Latitude stays NaN when the label has no cached info, and then the home location's
            // position is used.
            if (Double.isNaN(latitude)) {
                SkyPosition position = RadarSource.findHomeInfo().getEarthPosition();
                latitude = position.latitude;
                longitude = position.longitude;
            }
            viewModel.location = new GeoPoint(latitude, longitude);
        }
        String str2 = viewModel.label;
        if (str2 != null) {
            LocationInfo info = LocationInfoCache.get(str2);
            // A label with no cached info is reported with both ids attached, and the home info is
            // used instead.
            if (info == null) {
                String str3 = viewModel.label;
                if (str3 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                CrashlyticsReporter.setCustomKey("EXTRA_RESOLVED_LOCATION_ID", str3);

                String str4 = viewModel.label;
                if (str4 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                CrashlyticsReporter.setCustomKey("resolvedLocationId", str4);
                CrashReporter.logException(new IllegalStateException("location not found"));
                info = RadarSource.findHomeInfo();
            }
            String key = info.getLocationKey();
            // Special locations count as United States first; then come EU members by key, two
            // fixed keys for their regions, and OTHER for the rest.
            LocationCategory region = info.isSpecialLocationC() ? LocationCategory.UNITED_STATES : CollectionUtils.contains((HashSet) RadarRegions.euCountryIds.getValue(), key) ? LocationCategory.EU : key.equals("1861060") ? LocationCategory.EASTERN_ASIA : "2077456".equals(key) ? LocationCategory.AUSTRALIA : LocationCategory.OTHER;
            viewModel.locationCategory = region;
            // Mode 0 is chosen only for United States locations when the remote flag is off; every
            // other case gets mode 1.
            viewModel.mode = viewModel.getLocationCategory() == LocationCategory.UNITED_STATES && !model.getRemoteConfig().getBoolean("foreca_radar_us_enabled") ? 0 : 1;
            // The first moment is the current local time; it starts the history and is both the
            // current and next moment.
            TimeValue moment = new TimeValue(Clock2.getCurrentLocalTime(), viewModel.getRadarType(), false);
            viewModel.history.add(moment);
            viewModel.currentMoment = moment;
            viewModel.nextMoment = moment;
            return;
        }
        // Reached only when the label is still null after the home fallback.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public QuadRenderer(LocationSearchFragment fragment, androidx.fragment.app.FragmentActivity activity) {
        this.kind = 6;
        this.target = fragment;
    }

    public QuadRenderer(CoreServices source, LazyImpl lazy) {
        this.kind = 7;
        this.target = source;
    }

    public QuadRenderer(Object obj, int kindOverride) {
        this.kind = kindOverride;
        this.target = obj;
    }

    public QuadRenderer(PresenterOwner owner, PresenterState presenterState) {
        this.kind = 4;
        this.target = presenterState;
    }

    public QuadRenderer(androidx.fragment.app.Fragment fragment) {
        this.kind = 29;
        // A null fragment throws at once, so target is never null for kind 29.
        if (fragment == null) {
            ThrowHelpers.throwIllegalArgument("Fragment can't be null");
            throw null;
        }
        this.target = fragment;
    }
}
