package unnamed;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

/**
 * Maps a layout text-direction code to the platform's direction heuristic.
 */
public abstract class TextDirectionUtils {
    /**
     * 0 LTR, 1 RTL, 2 first strong (LTR default), 3 first strong (RTL default), 4 any RTL, 5 locale;
     * other codes fall back to first strong with LTR default.
     */
    public static TextDirectionHeuristic getHeuristic(int textDirection) {
        switch (textDirection) {
            case 0:
                return TextDirectionHeuristics.LTR;
            case 1:
                return TextDirectionHeuristics.RTL;
            case 2:
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
            case 3:
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case 4:
                return TextDirectionHeuristics.ANYRTL_LTR;
            case 5:
                return TextDirectionHeuristics.LOCALE;
            default:
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
    }
}
