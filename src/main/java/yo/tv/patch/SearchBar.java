package yo.tv.patch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class SearchBar extends RelativeLayout {
    /** Told of the bar's queries; it stands for the search screen (null until one is set). */
    public Object searchBarListener;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
