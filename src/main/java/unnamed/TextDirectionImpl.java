/*
 * Copies a TextView's text direction heuristic onto a StaticLayout builder.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionImpl extends TextLayoutHelper {

    @Override
    public void applyToBuilder(StaticLayout.Builder builder, TextView textView) {
        // ReflectionUtils is asked to call getTextDirectionHeuristic on the view, with
        // FIRSTSTRONG_LTR passed as the fallback value.
        final TextDirectionHeuristic heuristic = (TextDirectionHeuristic) ReflectionUtils.invokeOrDefault(textView,
                "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR);

        builder.setTextDirection(heuristic);
    }
}
