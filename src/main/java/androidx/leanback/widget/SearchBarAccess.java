package androidx.leanback.widget;

import android.media.SoundPool;
import android.os.Handler;
import android.util.SparseIntArray;

/**
 * Reads the package-private fields of leanback's SearchBar, for the tree's copies of its text
 * watcher (unnamed.SearchTextWatcher) and of its sound-playing runnable (unnamed.CallbackRunnable).
 */
public final class SearchBarAccess {
    private SearchBarAccess() {
    }

    /** The bar's handler, on which its text-change search is posted. */
    public static Handler handlerOf(SearchBar bar) {
        return bar.mHandler;
    }

    /** Whether speech recognition is running; the bar then ignores text changes. */
    public static boolean isRecognizing(SearchBar bar) {
        return bar.mRecognizing;
    }

    /** Sound ids of the loaded sounds, keyed by their raw resource ids. */
    public static SparseIntArray soundMapOf(SearchBar bar) {
        return bar.mSoundMap;
    }

    /** The pool that plays the bar's sounds; null until the bar is attached. */
    public static SoundPool soundPoolOf(SearchBar bar) {
        return bar.mSoundPool;
    }
}
