package yo.tv.patch;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.RelativeLayout;

public final class SearchBar extends RelativeLayout {
    /** Told of the bar's queries; it stands for the search screen (null until one is set). */
    public Object searchBarListener;
    /** Handler on which the bar posts its text-change search (unnamed.SearchTextWatcher). */
    public final Handler handler = new Handler();
    /** Set while speech recognition fills the text; text changes then start no search. */
    public boolean ignoreTextChanges;
    /** Sound ids of the loaded sounds, keyed by their raw resource ids (unnamed.CallbackRunnable). */
    public final SparseIntArray soundMap = new SparseIntArray();
    /** The pool that plays the bar's sounds; null until one is made, as in leanback's SearchBar. */
    public SoundPool soundPool;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
