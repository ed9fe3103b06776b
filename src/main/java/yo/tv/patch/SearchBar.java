package yo.tv.patch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class SearchBar extends RelativeLayout {
    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
