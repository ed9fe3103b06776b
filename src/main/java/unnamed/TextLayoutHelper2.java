/*
 * Applies a TextView's text direction heuristic to a StaticLayout.Builder, and reports whether the
 * view scrolls horizontally, reading both values from the view itself.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.widget.TextView;

public final class TextLayoutHelper2 extends TextDirectionImpl {
    @Override
    public void applyToBuilder(StaticLayout.Builder builder, TextView textView) {
        TextDirectionHeuristic heuristic = textView.getTextDirectionHeuristic();
        builder.setTextDirection(heuristic);
    }

    @Override
    public boolean isHorizontallyScrolling(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
