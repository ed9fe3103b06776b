/*
 * Packs many small roles into one class: an int kind picks the role, and two untyped slots,
 * primary and secondary, hold that role's state. Each method casts the slots to the types its role
 * expects, so it only works on an instance built for that role; onFinish, run and toString switch
 * on kind instead. Roles include a tile bitmap memory cache that hands oversized bitmaps to a
 * pooled buffer, an index array with range insert and remove, a min/max sample tracker, a
 * start/end vector, an observable property with a change callback, radar sign-in with a cached
 * token, and image option building.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import coil.request.CachePolicy;
import coil.request.NullRequestDataException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import rs.core.RsError;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.radar.AuthenticationData;

public final class LazyImpl implements FinishCallback2, FinishListener, Preference.OnPreferenceClickListener, TileRenderer, Task2, SharedTileLayer, Mapper, ActionSource, TaskBuilder, LongTransform {
    /**
     * Fixed at construction; onFinish, run and toString branch on it, while other methods assume
     * the slots already hold their role's types.
     */
    public final int kind;
    /**
     * State whose type depends on kind, for example the pooled buffer for kind 6, the int index
     * array, the minimum TimedValue for kind 22 or the start Vector2 for kind 9.
     */
    public Object primary;
    /**
     * Second slot, for example the SizedLruCache for kind 6, the list of tracked IntArrayState
     * entries, the maximum TimedValue, the end Vector2 or the cached radar AuthenticationData.
     */
    public Object secondary;

    /**
     * Kinds 8 and 23 get two empty maps, with kind 8 keeping insertion order; kind 27 gets a
     * helper and an LruCache of 16 entries; any other kind gets a random generator and an empty
     * list, which nextUniqueRandom uses.
     */
    public LazyImpl(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.primary = new LinkedHashMap();
                this.secondary = new LinkedHashMap();
                break;
            case 23:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
            case 27:
                this.primary = new ProfileInstallerCallback(25);
                this.secondary = new android.util.LruCache(16);
                break;
            default:
                int token = CompilerDirectives.token;
                // The seed adds this object's hash code to the clock, so two instances made in the
                // same millisecond still tend to get different sequences.
                this.primary = FlowBuilder.newXorShiftRandom(System.currentTimeMillis() + ((long) hashCode()));
                this.secondary = new ArrayList();
                break;
        }
    }

    /**
     * Sets only the kind; both slots and value stay null until the caller fills them, and the
     * boolean is not read.
     */
    public LazyImpl(int kind, boolean context) {
        this.kind = kind;
    }

    /**
     * Produces a result with no drawable that carries the request and the throwable. Both branches
     * only require the request and its extras to be non-null, so every throwable ends in the same
     * result.
     */
    public static DrawableLoadResult toErrorResult(ImageRequest request, Throwable th) {
        if (th instanceof NullRequestDataException) {
            request.getClass();
            ImageOptions extras = request.extras;
            extras.getClass();
            ImageOptions helper = StateChecks.DEFAULT_OPTIONS;
            extras.getClass();
        } else {
            request.extras.getClass();
            ImageOptions helper = StateChecks.DEFAULT_OPTIONS;
        }
        return new DrawableLoadResult(null, request, th);
    }

    @Override
    public Object apply(Object obj) {
        return ((ScopeInitializer) this.secondary).invoke(obj);
    }

    @Override
    public Object applyWith(ScriptState scriptState, Object obj) {
        return ((BinaryFunction) this.primary).invoke(scriptState, obj);
    }

    @Override
    public Task4 build() {
        SpriteTreeDownloadTask spriteTreeDownloadTask = (SpriteTreeDownloadTask) this.primary;
        HashMap hashMap = SpriteTreeDownloadTask.runningTasks;
        Renderer2 renderer2 = spriteTreeDownloadTask.dataSource;
        LandscapeAppdataTask landscapeAppdataTask = (LandscapeAppdataTask) this.secondary;
        SpriteTreeDiskLoadTask spriteTreeDiskLoadTask = new SpriteTreeDiskLoadTask(renderer2, StringUtils.join(landscapeAppdataTask.getTaskLocation().path, "/", landscapeAppdataTask.baseName), spriteTreeDownloadTask.state);
        spriteTreeDiskLoadTask.sharedFlag = spriteTreeDownloadTask.sharedFlag;
        return spriteTreeDiskLoadTask;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The expand button shows every child of the group; the adapter then re-syncs its list
        // (it posts its sync runnable again).
        ((PreferenceGroup) this.primary).setInitialExpandedChildrenCount(Integer.MAX_VALUE);
        androidx.preference.PreferenceGroupAdapter adapter = (androidx.preference.PreferenceGroupAdapter) this.secondary;
        adapter.onPreferenceHierarchyChange(preference);
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void drawTile(ExtrasKey id, Bitmap bitmap, Map metaData) {
        int bitmapSize = InputStreamSource.getBitmapSize(bitmap);
        android.util.LruCache cache = (SizedLruCache) this.secondary;
        if (bitmapSize <= cache.maxSize()) {
            cache.put(id, new CachedBitmap(bitmap, metaData, bitmapSize));
            return;
        }
        // Drops any older cached copy for this id, so loadTile cannot return a stale bitmap once
        // the new one lives only in the pool.
        cache.remove(id);
        ((PooledBuffer) this.primary).putBitmap(id, bitmap, metaData, bitmapSize);
    }

    @Override
    public long transform(long j) {
        Long l = (Long) ((LongSparseArray2) this.primary).get(j);
        if (l != null) {
            return l.longValue();
        }
        // The old counter value is the id; it is read before the increment so ids start at the
        // counter's current value.
        long j2 = ((StateHolderFactory) this.secondary).lastTime;
        ((StateHolderFactory) this.secondary).lastTime++;
        ((LongSparseArray2) this.primary).insert(j, Long.valueOf(j2));
        return j2;
    }

    @Override
    public String getLabel() {
        return (String) this.primary;
    }

    @Override
    public BitmapValue loadTile(ExtrasKey id) {
        CachedBitmap cachedBitmap = (CachedBitmap) ((SizedLruCache) this.secondary).get(id);
        if (cachedBitmap != null) {
            return new BitmapValue(cachedBitmap.bitmap, cachedBitmap.metadata);
        }
        return null;
    }

    @Override
    public Object loadResource(Context context, PropertyRef propertyRef) {
        propertyRef.getClass();
        return this.primary;
    }

    /**
     * Marks every index slot empty with -1 but keeps the array's length, and forgets the tracked
     * entry list. A null array is left as is.
     */
    public void clearIndices() {
        int[] iArr = (int[]) this.primary;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        this.secondary = null;
    }

    /**
     * Makes index i addressable. A new array gets max(i, 10) + 1 slots; an existing one doubles
     * until its length exceeds i, e.g. length 11 with i = 30 becomes 22 and then 44.
     */
    public void ensureCapacity(int i) {
        int[] iArr = (int[]) this.primary;
        if (iArr == null) {
            iArr = new int[(Math.max(i, 10) + 1)];
            this.primary = iArr;
            Arrays.fill(iArr, -1);
        } else if (i >= iArr.length) {
            int length = iArr.length;
            while (length <= i) {
                length *= 2;
            }
            int[] iArr2 = (int[]) this.primary;
            int[] grown = new int[length];
            System.arraycopy(iArr2, 0, grown, 0, iArr2.length);
            this.primary = grown;
            int[] iArr3 = (int[]) this.primary;
            // Only the added tail is set to -1, so the copied values keep their positions.
            Arrays.fill(iArr3, iArr2.length, iArr3.length, -1);
        }
    }

    /**
     * Opens i2 empty slots at index i: later values move up, the gap becomes -1, and tracked
     * entries at or after i shift by i2. Values pushed past the length are dropped, e.g. [a,b,c,d]
     * with i = 1, i2 = 2 becomes [a,-1,-1,b]. A null array or i at or past the length does
     * nothing.
     */
    public void insertRange(int i, int i2) {
        int[] iArr = (int[]) this.primary;
        if (iArr != null) {
            int length = iArr.length;
            if (i < length) {
                int i3 = i + i2;
                ensureCapacity(i3);
                int[] iArr2 = (int[]) this.primary;
                System.arraycopy(iArr2, i, iArr2, i3, (iArr2.length - i) - i2);
                Arrays.fill((int[]) this.primary, i, i3, -1);
                List list = (ArrayList) this.secondary;
                if (list != null) {
                    int size = list.size() - 1;
                    while (0 <= size) {
                        IntArrayState intArrayState = (IntArrayState) ((ArrayList) this.secondary).get(size);
                        int i4 = intArrayState.first;
                        if (i4 >= i) {
                            intArrayState.first = i4 + i2;
                        }
                        size--;
                    }
                }
            }
        }
    }

    public void recordSample(long timestamp, float value) {
        // Keeps the smallest and largest sample with the time each was first reached; NaN samples
        // are ignored. Only strictly smaller or larger values replace, so samples 3 at t=1, 1 at
        // t=2 and 1 at t=3 leave min (t=2, 1) and max (t=1, 3).
        if (!Float.isNaN(value)) {
            TimedValue min = (TimedValue) this.primary;
            if (min != null) {
                if (value < min.number) {
                    min.time = timestamp;
                    min.number = value;
                }
            } else {
                // The first sample creates separate min and max objects, so updating one never
                // changes the other.
                this.primary = new TimedValue(timestamp, value);
            }
            TimedValue max = (TimedValue) this.secondary;
            if (max == null) {
                this.secondary = new TimedValue(timestamp, value);
                return;
            }
            if (value > max.number) {
                max.time = timestamp;
                max.number = value;
            }
        }
    }

    @Override
    public void onFinish(PendingResponse pendingResponse) {
        switch (this.kind) {
            case 0:
                ((PlaneLayer) this.primary).assetLibrary = ((SpriteTreeDiskLoadTask) this.secondary).spriteTree;
                return;
            case 18:
                SpriteTreeDownloadTask spriteTreeDownloadTask = (SpriteTreeDownloadTask) this.primary;
                LoadSpriteTreeTask loadSpriteTreeTask = (LoadSpriteTreeTask) this.secondary;
                LandscapeAppdataTask landscapeAppdataTask = (LandscapeAppdataTask) pendingResponse.requireTarget();
                if (landscapeAppdataTask.isSuccess()) {
                    HashMap hashMap = SpriteTreeDownloadTask.runningTasks;
                    Renderer2 renderer2 = spriteTreeDownloadTask.dataSource;
                    if (renderer2.disposed) {
                        loadSpriteTreeTask.errorFinish(new RsError("error", "Error", (String) null));
                        return;
                    }
                    CallbackScheduler scheduler = renderer2.getThreadController();
                    // The kind 17 instance holds the download and target tasks in the slots that
                    // build reads when the thread switch runs.
                    ThreadSwitchTask threadSwitchTask = new ThreadSwitchTask(scheduler, new LazyImpl(17, spriteTreeDownloadTask, landscapeAppdataTask));
                    loadSpriteTreeTask.add(threadSwitchTask);
                    loadSpriteTreeTask.threadSwitchTask = threadSwitchTask;
                    return;
                }
                // A failed download adds nothing here, so the load task gets no follow-up step.
                return;
            case 19:
                Task4 task4 = (SpriteTreeDownloadTask) this.primary;
                if (!task4.isCancelled() && ((ThreadSwitchTask) this.secondary).isCancelled()) {
                    task4.cancel();
                    return;
                }
                return;
            default:
                ((OpenLandscapeTask) this.primary).dispose();
                ((WallpaperController) this.secondary).pendingLoader = null;
                return;
        }
    }

    /**
     * Deletes i2 slots at index i: later values move down, the last i2 slots become -1, tracked
     * entries inside the range are removed, and those after it shift down by i2. For example,
     * [a,b,c,d,e] with i = 1, i2 = 2 becomes [a,d,e,-1,-1].
     */
    public void removeRange(int i, int i2) {
        int[] iArr = (int[]) this.primary;
        if (iArr != null) {
            int length = iArr.length;
            if (i < length) {
                int i3 = i + i2;
                // Grows the array first when the range runs past its end, so the copy stays in
                // bounds.
                ensureCapacity(i3);
                int[] iArr2 = (int[]) this.primary;
                System.arraycopy(iArr2, i3, iArr2, i, (iArr2.length - i) - i2);
                int[] iArr3 = (int[]) this.primary;
                Arrays.fill(iArr3, iArr3.length - i2, iArr3.length, -1);
                List list = (ArrayList) this.secondary;
                if (list != null) {
                    // Walks the list backwards so removing an entry by index does not shift
                    // entries that have not been visited yet.
                    int size = list.size() - 1;
                    while (0 <= size) {
                        IntArrayState intArrayState = (IntArrayState) ((ArrayList) this.secondary).get(size);
                        int i4 = intArrayState.first;
                        if (i4 >= i) {
                            if (i4 < i3) {
                                ((ArrayList) this.secondary).remove(size);
                            } else {
                                intArrayState.first = i4 - i2;
                            }
                        }
                        size--;
                    }
                }
            }
        }
    }

    @Override
    public void setListener(DataWriter dataWriter) {
        ViewUtils2.bindArguments(dataWriter, (Object[]) this.secondary);
    }

    @Override
    public void setZoomLevel(int i) {
        android.util.LruCache cache = (SizedLruCache) this.secondary;
        if (i >= 40) {
            cache.evictAll();
        } else if (10 <= i && i < 20) {
            cache.trimToSize(cache.size() / 2);
        }
    }

    /**
     * Moves the min's time by the offset, then the max's time as well, unless the max's time
     * equals the min's already shifted time.
     */
    public void shiftRange(float f) {
        TimedValue timedValue = (TimedValue) this.primary;
        if (timedValue != null) {
            timedValue.time = Clock2.applyTimeOffset(timedValue.time, f);
        }
        TimedValue timedValue2 = (TimedValue) this.primary;
        Long l = timedValue2 != null ? Long.valueOf(timedValue2.time) : null;
        TimedValue timedValue3 = (TimedValue) this.secondary;
        if (!Checks.equalsNullSafe(l, timedValue3 != null ? Long.valueOf(timedValue3.time) : null)) {
            TimedValue timedValue4 = (TimedValue) this.secondary;
            if (timedValue4 != null) {
                timedValue4.time = Clock2.applyTimeOffset(timedValue4.time, f);
            }
        }
    }

    public LazyImpl(float f, float f2, float f3, float f4) {
        this.kind = 9;
        // NaN coordinates become 0, so the deltas and getDistance never turn NaN because of a
        // missing input.
        f = Float.isNaN(f) ? 0.0f : f;
        f2 = Float.isNaN(f2) ? 0.0f : f2;
        f3 = Float.isNaN(f3) ? 0.0f : f3;
        f4 = Float.isNaN(f4) ? 0.0f : f4;
        this.primary = new Vector2(f, f2);
        this.secondary = new Vector2(f3, f4);
    }

    public float getDeltaX() {
        // End minus start, so a leftward move gives a negative value.
        return ((Vector2) this.secondary).components[0] - ((Vector2) this.primary).components[0];
    }

    public float getDeltaY() {
        return ((Vector2) this.secondary).components[1] - ((Vector2) this.primary).components[1];
    }

    /**
     * Straight-line length of the start-to-end vector, e.g. start (0,0) and end (3,4) give 5.
     */
    public float getDistance() {
        float deltaX = getDeltaX();
        float deltaY = getDeltaY();
        return (float) Math.sqrt((double) ((deltaY * deltaY) + (deltaX * deltaX)));
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 10:
                Task4 task4 = (Task4) this.secondary;
                if (!((PendingResponse) this.primary).isPending && task4.isRunning()) {
                    task4.finish();
                    return;
                }
                return;
            case 11:
                PendingResponse pendingResponse = (PendingResponse) this.secondary;
                if (((PendingResponse) this.primary).isPending) {
                    pendingResponse.isPending = true;
                }
                pendingResponse.onResponseDone();
                return;
            default:
                Task4 task42 = (CompositeTask) this.primary;
                if (!task42.isFinished()) {
                    ((TargetInfo) this.secondary).execute(task42, true);
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                String str = "[ ";
                if (((SolverVariable) this.primary) != null) {
                    for (int i = 0; i < 9; i++) {
                        StringBuilder r2 = new StringBuilder(str);
                        r2.append(((SolverVariable) this.primary).scratch[i]);
                        r2.append(" ");
                        str = r2.toString();
                    }
                }
                StringBuilder newBuilderWithSuffix = CommonUtils.newBuilderWithSuffix(str, "] ");
                newBuilderWithSuffix.append((SolverVariable) this.primary);
                return newBuilderWithSuffix.toString();
            case 9:
                Vector2 vector2 = (Vector2) this.primary;
                Vector2 vector22 = (Vector2) this.secondary;
                StringBuilder sb = new StringBuilder();
                sb.append("start=");
                sb.append(vector2);
                sb.append(", end=");
                sb.append(vector22);
                return sb.toString();
            case 22:
                TimedValue timedValue = (TimedValue) this.primary;
                TimedValue timedValue2 = (TimedValue) this.secondary;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("min...\n");
                sb2.append(timedValue);
                sb2.append("\n");
                sb2.append("max....\n");
                sb2.append(timedValue2);
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    public LazyImpl(Context context) {
        this.kind = 25;
        this.primary = context;
        // The connectivity service of the context, looked up on first use (the tracer's
        // network info reads it).
        this.secondary = new LazyValue(() -> context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * value starts equal to primary, so a property reads the same initial value through either
     * field.
     */
    public LazyImpl(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.value = obj;
    }

    /**
     * Kind 12's current value under the name its readers use; it is kept equal to primary.
     */
    public Object value;

    /**
     * Stores a changed value; a kind 12 property with an observer hands it the old and the new
     * value.
     */
    public void setValue(Object property, Object obj) {
        // An equal value, compared null-safely, is a no-op, so the observer runs only on a real
        // change, receiving the old value and then the new one.
        if (!Checks.equalsNullSafe(this.primary, obj)) {
            Object obj2 = this.primary;
            this.primary = obj;
            this.value = obj;
            if (this.secondary != null) {
                ((kotlin.jvm.functions.Function2) this.secondary).invoke(obj2, obj);
            }
        }
    }

    /** setValue under the names some delegating properties use. */
    public final void set(Object property, Object value) {
        setValue(property, value);
    }

    public final void setProperty(Object property, Object value) {
        setValue(property, value);
    }

    /**
     * A hardware config becomes ARGB_8888 unless the filter is active, and a readable policy
     * becomes DISABLED while the monitor reports offline. If neither change applies, the same
     * object is returned; otherwise a copy is built with the new config and policy and every other
     * field unchanged.
     */
    public ImageOptions2 processOptions(ImageOptions2 imageOptions2) {
        CachePolicy resultPolicy;
        boolean z;
        Bitmap.Config config = imageOptions2.config;
        CachePolicy policy = imageOptions2.fallback;
        int i = 0;
        if (!InputStreamSource.isHardwareConfig(config) || ((ItemFilter2) this.secondary).isActive()) {
            resultPolicy = policy;
        } else {
            i = 1;
            resultPolicy = policy;
            config = Bitmap.Config.ARGB_8888;
        }
        if (!(imageOptions2.fallback.getReadEnabled())) {
            resultPolicy = policy;
            z = false;
        } else {
            MemoryTrimListener memoryTrimListener = (MemoryTrimListener) this.primary;
            // ensureNetworkMonitor runs and isOnline is read under the monitor's lock, so the read
            // sees the monitor's current state.
            synchronized (memoryTrimListener) {
                memoryTrimListener.ensureNetworkMonitor();
                z = memoryTrimListener.isOnline;
            }
            if (!z) {
                i = 1;
                resultPolicy = CachePolicy.DISABLED;
                z = false;
            }
        }
        // i is the changed flag, set by either rule above.
        if (i == 0) {
            return imageOptions2;
        }
        Context context2 = imageOptions2.context;
        ColorSpace colorSpace = imageOptions2.colorSpace;
        ImageSize imageSize = imageOptions2.resolver;
        FitMode fitMode2 = imageOptions2.fitMode;
        boolean z2 = imageOptions2.allowInexact;
        boolean z3 = imageOptions2.allowConversion;
        boolean z4 = imageOptions2.requireExact;
        String str2 = imageOptions2.key;
        Headers headers = imageOptions2.headers;
        Tags transformation = imageOptions2.transformation;
        ParametersMap memoryPolicy = imageOptions2.memoryPolicy;
        CachePolicy diskPolicy = imageOptions2.placeholder;
        CachePolicy networkPolicy = imageOptions2.error;
        return new ImageOptions2(context2, config, colorSpace, imageSize, fitMode2, z2, z3, z4, str2, headers, transformation, memoryPolicy, diskPolicy, networkPolicy, resultPolicy);
    }

    /**
     * secondary stays null until ensureAuthenticated stores a token.
     */
    public LazyImpl(ForecaTileClient forecaTileClient) {
        this.kind = 4;
        this.primary = forecaTileClient;
    }

    /**
     * Picks the hardware-bitmap filter: below API 26, or when the quirk flag is set, it is always
     * false; API 26 and 27 use a helper object; 28 and above are always true.
     */
    public LazyImpl(CoreServices imageLoader, MemoryTrimListener memoryTrimListener) {
        this.kind = 7;
        this.primary = memoryTrimListener;
        int sdkInt = Build.VERSION.SDK_INT;
        Object filter;
        if (sdkInt >= 26) {
            if (!DeviceQuirks.restricted) {
                filter = sdkInt != 26 && sdkInt != 27 ? new ConstantBoolean(true) : new AppHost(12);
                this.secondary = filter;
                return;
            }
        } else {
            boolean restricted = DeviceQuirks.restricted;
        }
        filter = new ConstantBoolean(false);
        this.secondary = filter;
    }

    public LazyImpl(LinkedVariableGoal linkedVariableGoal) {
        this.kind = 3;
        this.secondary = linkedVariableGoal;
    }

    public LazyImpl(int maxSize, PooledBuffer pooledBuffer) {
        this.kind = 6;
        this.primary = pooledBuffer;
        // The cache is bounded by maxSize, and bitmaps too large for it go to the pooled buffer.
        this.secondary = new SizedLruCache(maxSize, this);
    }

    public LazyImpl(StateHolderFactory stateHolderFactory) {
        this.kind = 20;
        this.secondary = stateHolderFactory;
        this.primary = new LongSparseArray2(null);
    }

    public LazyImpl(androidx.preference.PreferenceGroupAdapter adapter, PreferenceGroup group) {
        this.kind = 2;
        this.secondary = adapter;
        this.primary = group;
    }

    /**
     * Keeps drawing until the value is absent from the recent list, then records it and keeps only
     * the last two. A result therefore never repeats either of the two before it: with possible
     * values 0, 1 and 2, after 0 and 2 the next must be 1.
     */
    public int nextUniqueRandom(int i) {
        int i2;
        do {
            i2 = ((XorShiftRandom) this.primary).nextInt(0, i);
        } while (((ArrayList) this.secondary).contains(Integer.valueOf(i2)));
        ((ArrayList) this.secondary).add(Integer.valueOf(i2));
        if (((ArrayList) this.secondary).size() > 2) {
            ((ArrayList) this.secondary).remove(0);
        }
        return i2;
    }

    /**
     * ARGB_8888 replaces a config that transformations cannot use, or a hardware config that the
     * request disallows or the filter rejects for this size. Fit mode becomes FIT when either
     * dimension is undefined, and RGB565 is allowed only with no transformations and a config
     * other than ALPHA_8.
     */
    public ImageOptions2 buildOptions(ImageRequest imageRequest, ImageSize size) {
        List list = imageRequest.transformations;
        Bitmap.Config config = imageRequest.bitmapConfig;
        if (!list.isEmpty() && !ArrayUtil2.contains(Errors.SUPPORTED_CONFIGS, config) || InputStreamSource.isHardwareConfig(config) && (InputStreamSource.isHardwareConfig(config) && !imageRequest.allowHardware || !((ItemFilter2) this.secondary).matches(size))) {
            config = Bitmap.Config.ARGB_8888;
        }
        FitMode fitMode = !size.width.equals(UndefinedDimension.INSTANCE) && !size.height.equals(UndefinedDimension.INSTANCE) ? imageRequest.scale : FitMode.FIT;
        return new ImageOptions2(imageRequest.context, config, null, size, fitMode, StateChecks.isPlayable(imageRequest), imageRequest.allowRgb565 && imageRequest.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8, true, null, imageRequest.headers, imageRequest.parameters, imageRequest.defaults, imageRequest.memoryCachePolicy, imageRequest.diskCachePolicy, imageRequest.networkCachePolicy);
    }

    /**
     * Groups listeners under the formatted location key and ignores a listener already present.
     * The descriptor map keeps the descriptor from the latest registration that added a listener.
     */
    public void registerListener(LayerDescriptor descriptor, LayerDescriptor listener) {
        String location = AngleMath.formatLocation(descriptor);
        HashMap hashMap = (HashMap) this.primary;
        ArrayList arrayList = (ArrayList) hashMap.get(location);
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        if (arrayList.contains(listener)) {
            return;
        }
        arrayList.add(listener);
        hashMap.put(location, arrayList);
        ((HashMap) this.secondary).put(location, descriptor);
    }

    /**
     * Returns true at once while the cached token is younger than expiresIn seconds: one taken
     * 3,599,000 ms ago with expiresIn 3600 is kept, while at 3,600,000 ms it is renewed. Otherwise
     * it signs in through a blocking Retrofit execute, so it cannot run on the main thread.
     */
    public boolean ensureAuthenticated() throws IOException {
        AuthenticationData authenticationData = (AuthenticationData) this.secondary;
        boolean z = false;
        if (authenticationData != null) {
            int token = CompilerDirectives.token;
            z = ((System.currentTimeMillis() - authenticationData.timestamp) / 1000) < ((long) authenticationData.expiresIn);
        }
        if (z) {
            return true;
        }
        // Clearing first means a failed sign-in leaves no expired token behind.
        this.secondary = null;
        ForecaTileClient forecaTileClient = (ForecaTileClient) this.primary;
        YoModel companion = YoModel.INSTANCE;
        String serverLogin = companion.getRadar().getServerLogin();
        String serverPassword = companion.getRadar().getServerPassword();
        // Login and password must be non-null, or the sign-in stops with a NullPointerException.
        serverLogin.getClass();
        serverPassword.getClass();
        RemoteApi forecaRetrofitApi = forecaTileClient.api;
        Call<ResponseBody> call = forecaRetrofitApi.authorize(serverLogin, serverPassword);
        if (call != null) {
            AuthenticationData authenticationData2 = null;
            Response<ResponseBody> execute = call.execute();
            ViewBridge.logDebug("ForecaRetrofitWebClient", StringConcat.appendInt(execute.code(), "authenticate: resp code="));
            ResponseBody responseBody = execute.body();
            // The body is decoded as UTF-8; a missing body, unparsable JSON or a parse error each
            // end with no token, and a parse error is also reported.
            String str = responseBody != null ? new String(responseBody.bytes(), Charset.forName("utf-8")) : null;
            if (str != null) {
                TaggedResult parseJsonResult = JsonUtils.tryParseJson(str);
                if (parseJsonResult != null) {
                    kotlinx.serialization.json.JsonElement bVar = parseJsonResult.value;
                    if (bVar != null) {
                        authenticationData2 = AuthenticationData.Companion.parseJson(bVar);
                    } else {
                        Exception exc = (Exception) parseJsonResult.error;
                        if (exc != null) {
                            CrashlyticsReporter.logException(exc);
                        }
                    }
                }
            }
            // The event is logged for every sign-in attempt that got a response, whether it
            // succeeded or not, provided analytics is set.
            Map map = Collections.singletonMap("action", "auth");
            RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
            if (tracker != null) {
                tracker.logEvent("radar_foreca", map);
            }
            ViewBridge.logVerbose("Radar::ForecaWebClient", "authenticate: success=" + (authenticationData2 != null));
            if (authenticationData2 != null) {
                int token = CompilerDirectives.token;
                // The timestamp is taken when the token arrives, so expiry counts from here; the
                // header value is the token prefixed with "Bearer ".
                authenticationData2.timestamp = System.currentTimeMillis();
                authenticationData2.authHeaderValue = CommonHelpers.concat2("Bearer ", authenticationData2.accessToken);
                this.secondary = authenticationData2;
                // The radar model is the main thread's; this sign-in runs on the tile loader's.
                AuthenticationData fresh = authenticationData2;
                EngineLocator.main().post(() -> {
                    companion.getRadar().setAuthenticationData(fresh);
                    return UnitValue.INSTANCE;
                });
            }
            return authenticationData2 != null;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return false;
    }

    /**
     * Works like setValue but invokes the callback without a null check, so secondary must hold
     * one, and the property reference must be non-null.
     */
    public void setIfChanged(PropertyRef propertyRef, Object obj) {
        propertyRef.getClass();
        if (!AppUtilsKt.equalsNullSafe(this.primary, obj)) {
            Object obj2 = this.primary;
            this.primary = obj;
            this.value = obj;
            ((kotlin.jvm.functions.Function2) this.secondary).invoke(obj2, obj);
        }
    }
}
