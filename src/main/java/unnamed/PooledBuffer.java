/*
 * One class bundles several unrelated helpers that share an untyped storage field and an int
 * count, and each helper casts storage to the type it expects. Storage can be a long array used as
 * a small set whose size is count. It can be a char array used as a string builder whose array can
 * be returned to a shared pool. It can be a LinkedHashMap of weakly held bitmaps grouped by key,
 * where count is the number of inserts since the last trim. It can also be a TextView that
 * measures text at the pixel size held in count, or a RadarFragment whose selected moment index is
 * count. Calling a method meant for a different storage type fails the cast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import yo.radar.view.RadarPlayButton;

/**
 * A buffer that manages its arrays, supporting recycling.
 */
public final class PooledBuffer implements WeakBitmapCache {

    /**
     * Fixed at construction. Kind 7 makes the first constructor create a map, and kind 2 makes
     * toString print the chars. The radar constructor sets kind 6 and the context constructor sets
     * kind 8.
     */
    public final int kind;

    public Object storage;

    /**
     * What count means depends on the use: element count, char count, inserts since the last trim,
     * text size in pixels, or the selected moment index.
     */
    public int count;

    public PooledBuffer(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.storage = new LinkedHashMap();
                return;
            default:
                this.storage = new TaskDeque();
                return;
        }
    }

    public PooledBuffer(int count, int kind, Object storage) {
        this.kind = kind;
        this.storage = storage;
        this.count = count;
    }

    /**
     * Storage stays null here, so any method that casts it fails until storage is assigned.
     */
    public PooledBuffer(int kind, boolean flag) {
        this.kind = kind;
    }

    public PooledBuffer(RadarFragment radarFragment) {
        this.kind = 6;
        this.storage = radarFragment;
    }

    /**
     * Keeps the values unique, so a value already present is ignored. A full array grows to the
     * larger of count + 1 and twice its length; for example, 4 full slots grow to 8.
     */
    public void addLong(long l) {
        if (containsLong(l)) {
            return;
        }
        long[] larray = (long[]) storage;
        if (count >= larray.length) {
            storage = larray = Arrays.copyOf(larray, Math.max(count + 1, larray.length * 2));
        }
        larray[count] = l;
        if (count >= count) {
            count++;
        }

    }

    /**
     * This removes from the cache any bitmaps that have been garbage collected because they were no longer in use
     * to avoid the cache to be always increasing
     */
    public void trimCache() {
        // Resets the insert counter, then removes every entry whose bitmap has been collected.
        // Keys left with no entries are dropped through the iterator, which is safe during the
        // walk.
        count = 0;
        LinkedHashMap linkedhashmap = (LinkedHashMap) storage;
        Iterator iterator = linkedhashmap.values().iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            java.util.ArrayList arraylist = (java.util.ArrayList) iterator.next();
            // A list of zero or one entries is removed whole when it is empty or when its only
            // bitmap has been collected.
            if (arraylist.size() <= 1) {
                CachedBitmapEntry cachedbitmapentry = (CachedBitmapEntry) CollectionUtils.firstOrNull(arraylist);
                if ((cachedbitmapentry != null ? (Bitmap) cachedbitmapentry.bitmapRef.get() : null) == null) {
                    iterator.remove();
                }
                continue;
            }

            int i = arraylist.size();
            int j = 0;
            for (int k = 0; k < i; k++) {
                // j counts the removals so far, so k - j maps each original position onto the
                // shrinking list. For example, after one removal, original index 3 is read at
                // index 2.
                if (((CachedBitmapEntry) arraylist.get(k - j)).bitmapRef.get() == null) {
                    arraylist.remove(k - j);
                    j++;
                }
            }

            if (arraylist.isEmpty()) {
                iterator.remove();
            }
        } while (true);

    }

    /**
     * This is a linear scan over the first count slots only. Slots past count may hold stale
     * values and are ignored.
     */
    public boolean containsLong(long l) {

        int i = count;
        long[] larray = (long[]) storage;

        for (int j = 0; j < i; j++) {
            if (larray[j] == l) {
                return true;
            }
        }

        return false;
    }

    /**
     * Grows the char array when it cannot hold minimumSize + i chars, and it also grows on an
     * exact fit. The new length is the larger of the needed size and twice minimumSize. For
     * example, count 10 plus 3 chars in a 12-char array grows it to 20.
     */
    public void ensureCharCapacity(int minimumSize, int i) {
        int j = i + minimumSize;
        char[] arr = (char[]) storage;
        if (arr.length <= j) {
            storage = arr = Arrays.copyOf(arr, j < minimumSize * 2 ? minimumSize * 2 : j);
        }
    }

    /**
     * Measures the single-line width by setting the text and a pixel text size taken from count
     * (unit 0 is pixels), then measuring with unspecified specs.
     */
    public int measureTextWidth(CharSequence s) {
        Objects.requireNonNull(s);
        TextView tv = (TextView) storage;
        tv.setText(s);
        tv.setTextSize(0, (float) count);
        tv.measure(0, 0);
        return tv.getMeasuredWidth();
    }

    /**
     * Selects the moment with the given index. When {@code animated} is set, the overlay is switched
     * right away and the play button is reset.
     *
     * @param index    time history moment index
     * @param animated whether the overlay and play button are updated as well
     */
    public void setMoment(int index, boolean animated) {
        RadarFragment fragment;
        // Selecting the current index again does nothing. Once the view is destroyed, only the
        // index is recorded.
        if (count != index) {
            count = index;
            fragment = (RadarFragment) storage;
            if (!fragment.viewDestroyed) {


                if (animated) {
                    RadarTileOverlayController controller = fragment.tileOverlayController;
                    if (controller == null) {
                        AppUtilsKt.throwUninitialized("tileOverlayController");
                        throw null;
                    }
                    // The moment comes from the controller's history at index, so the index must
                    // be inside it. The overlay is stopped in every case, but it is swapped and
                    // the idle timer restarted only when the moment differs from the current one.
                    TimeValue timeValue = (TimeValue) (controller.radarState.history.get(index));
                    controller = fragment.tileOverlayController;
                    if (controller == null) {
                        AppUtilsKt.throwUninitialized("tileOverlayController");
                        throw null;
                    }
                    timeValue.getClass();
                    RadarSource source = controller.radarState;
                    TimeValue timeValue2 = source.getCurrentMoment();
                    ViewBridge.logDebug("TileOverlayController", (("switchTimeMomentAndOverlay: " + ("moment=" + timeValue)) + ", currentMoment=" + timeValue2));
                    controller.stop();
                    if (!(timeValue.equals(source.getCurrentMoment()))) {
                        // The old overlay is hidden before currentMoment changes, because hiding
                        // reads the moment being replaced.
                        controller.hideOverlay(source.getCurrentMoment());
                        source.currentMoment = timeValue;
                        controller.showOverlay(timeValue);
                        controller.lastTileTime = System.currentTimeMillis();
                        controller.startIdleTimer();
                    }

                    RadarPlayButton button = fragment.playButton;

                    if (button == null) {
                        AppUtilsKt.throwUninitialized("playButton");
                        throw null;
                    }

                    button.setActionState(PlaybackAction.ACTION_PLAY);

                }

                RadarTileOverlayController controller = fragment.tileOverlayController;
                // The time badge follows the index only while playback runs or on an animated
                // change. It is skipped if the controller is not set yet.
                if (controller != null && (controller.playing || animated)) {
                    fragment.updateTimeBadge(index);
                }

            }
        }
    }

    /**
     * This is called after the user stop the scrolling
     */
    public void onSeekFinished() {
        RadarFragment fragment = (RadarFragment) storage;
        ViewBridge.logDebug("Radar::RadarFragment", "onStopTrackingTouch");
        fragment.hideTimeBadge();
        RadarTileOverlayController controller = fragment.tileOverlayController;


        if (controller == null) {
            AppUtilsKt.throwUninitialized("tileOverlayController");
            throw null;
        }

        // The controller is marked uninitialized before the step coroutine launches on its scope.
        controller.initialized = false;
        CoroutineUtils.launchCoroutine(controller.coroutineScope, null, new StepCoroutine(controller, null, 3), 3);

    }

    /**
     * Offers the char array back to the shared pool under the holder's lock. The array is added
     * only if the pooled total, including this array, stays below poolSize; otherwise it is left
     * out.
     */
    public void recycleChars() {

        SingletonHolder holder = SingletonHolder.INSTANCE;

        char[] arr = (char[]) storage;

        holder.getClass();
        Objects.requireNonNull(arr);

        synchronized (holder) {

            int pooledCount = holder.count;

            if (arr.length + pooledCount < JsonConstants.poolSize) {

                holder.count += arr.length;
                holder.items.addLast(arr);

            }
        }

    }

    /**
     * Removes the first match by shifting later slots one place left and decrementing count. A
     * value that is absent leaves the array and count unchanged.
     */
    public void removeLong(long l) {

        int i = count;

        for (int j = 0; j < i; j++) {

            if (l == ((long[]) storage)[j]) {

                int k = count - 1;
                for (int k_index = j; k_index < k; k_index++) {
                    ((long[]) storage)[k_index] = ((long[]) storage)[k_index + 1];
                }

                count--;

                break;
            }
        }
    }

    /**
     * Stores a weak entry for the bitmap under key, keeping each key's list sorted by entry size,
     * largest first. If the same bitmap already sits at the insert point, it is replaced rather
     * than listed twice.
     */
    public synchronized void putBitmap(ExtrasKey key, Bitmap bitmap, Map map, int entrySize) {

        LinkedHashMap hashmap = (LinkedHashMap) storage;
        ArrayList arraylist = (ArrayList) hashmap.get(key);
        if (arraylist == null) {
            arraylist = new ArrayList();
            hashmap.put(key, arraylist);
        }

        // The identity hash is a cheap pre-check; the reference comparison below confirms that it
        // is the same bitmap object.
        int identityHashCode = System.identityHashCode(bitmap);
        CachedBitmapEntry cachedbitmapentry = new CachedBitmapEntry(identityHashCode, new java.lang.ref.WeakReference(bitmap), map, entrySize);
        int size = arraylist.size();

        // entries stay ordered by size, largest first
        boolean placed = false;
        for (int j = 0; j < size; j++) {
            // Entries larger than the new one are skipped, so it is placed before the first entry
            // of equal or smaller size.
            if (entrySize < ((CachedBitmapEntry) arraylist.get(j)).size) {
                continue;
            } else {
                if (((CachedBitmapEntry) arraylist.get(j)).identityHashCode == identityHashCode && (((CachedBitmapEntry) arraylist.get(j)).bitmapRef.get()) == bitmap) {

                    arraylist.set(j, cachedbitmapentry);

                } else {

                    arraylist.add(j, cachedbitmapentry);

                }

                placed = true;
                break;
            }
        }

        if (!placed) {
            arraylist.add(cachedbitmapentry);
        }

        int k = count;

        count = k + 1;

        // The check uses the count from before the increment, so the 11th insert after a trim sees
        // 10 and trims, and the trim resets count to 0.
        if (k >= 10) {
            trimCache();
        }

    }

    public synchronized void trimIfNeeded(int index) {

        // Indexes below 10, and exactly 20, skip the trim; every other value runs it.
        if (index < 10) {
        } else if (index != 20) {
            trimCache();
        }

    }

    /**
     * Appends at count after growing the array if needed. An empty string returns early and leaves
     * storage untouched.
     */
    public void appendString(String s) {
        Objects.requireNonNull(s);
        int i = s.length();
        if (i == 0) {
            return;
        }
        ensureCharCapacity(count, i);
        s.getChars(0, s.length(), (char[]) storage, count);
        count += i;

    }

    @Override
    public String toString() {

        switch (kind) {

            case 2:
                // Only the first count chars hold text; the rest of the array is spare capacity.
                return new String((char[]) storage, 0, count);

            default:
                return super.toString();
        }

    }

    /**
     * Builds the measuring TextView, with -2 (wrap content) as both layout dimensions and centred
     * text.
     */
    public PooledBuffer(Context context) {

        this.kind = 8;

        Objects.requireNonNull(context);

        TextView textview = new TextView(context);

        this.storage = textview;

        textview.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        textview.setGravity(Gravity.CENTER);

    }
}
