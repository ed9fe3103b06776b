/*
 * Connects a TextView to emoji handling. All the work goes through the target of a Cache built
 * from that view, cast to ViewBridge. loadFromAttributes reads the enable flag from the view's
 * styled attributes and hands it to updateEnabled. getFilters passes the input filters through the
 * bridge, and isEnabled reports the bridge's isSupported result.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewEmojiHelper {
    public final Cache helper;
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.helper = new Cache(textView);
    }

    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        // The cast assumes the cache target is a ViewBridge; any other type throws a
        // ClassCastException.
        return ((ViewBridge) this.helper.target).applyInputFilters(inputFilterArr);
    }

    public final boolean isEnabled() {
        return ((ViewBridge) this.helper.target).isSupported();
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        boolean z;
        // The AppCompatTextView styleable's emojiCompatEnabled switches emoji support on or off, and it
        // defaults to true when absent.
        TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.AppCompatTextView, i, 0);
        // Recycling in the finally block returns the TypedArray even if reading the attribute
        // throws.
        try {
            if (obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                z = obtainStyledAttributes.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                z = true;
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        // This runs after the TypedArray is recycled, so only the already-read boolean is used.
        updateEnabled(z);
    }

    /**
     * This method calls the bridge's setExpanded, not its setEnabled; the attribute path reaches
     * the bridge's setEnabled through updateEnabled.
     */
    public final void setEnabled(boolean z) {
        ((ViewBridge) this.helper.target).setExpanded(z);
    }

    public final void updateEnabled(boolean z) {
        ((ViewBridge) this.helper.target).setEnabled(z);
    }
}
