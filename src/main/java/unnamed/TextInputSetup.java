/*
 * Prepares text-input state for a view. It makes a SoftInputHandler and gets the Choreographer,
 * then clamps the zero initial range to the empty text. It registers a BaseInputConnectionInit
 * through a lazy holder with NONE thread-safety mode and creates a cursor-anchor builder and
 * matrix. Only the view is kept as a field.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import java.util.ArrayList;

public final class TextInputSetup {
    public final View view;

    public TextInputSetup(View view, TextInputService inputService) {
        SoftInputHandler editorHandler = new SoftInputHandler(view);
        Choreographer choreographer = Choreographer.getInstance();

        this.view = view;
        long initialRange = TextRange.ZERO_RANGE;
        int textLength = new StyledText("").text.length();
        int emptyIndex = TextRange.ZERO_INDEX;
        // The range packs its start in the high 32 bits and its end in the low 32 bits;
        // both are clamped to the bounds of the empty text
        int start = (int) (initialRange >> 32);
        int clampedEnd = 0;
        int clampedStart;
        // A negative start is raised to 0 and then capped at the text length, so it ends in [0,
        // textLength].
        if (start < 0) {
            clampedStart = 0;
        } else {
            clampedStart = start;
        }
        if (clampedStart > textLength) {
            clampedStart = textLength;
        }
        int end = (int) (initialRange & 0xffffffffL);
        // A negative end stays 0; the capped end is then kept in textLength itself.
        if (end >= 0) {
            clampedEnd = end;
        }
        if (clampedEnd <= textLength) {
            textLength = clampedEnd;
        }
        // Repacks only when clamping changed a bound; with empty text, any nonzero start or end
        // leads here.
        if (clampedStart != start || textLength != end) {
            Platform.packRange(clampedStart, textLength);
        }
        ImeOptions currentInput = ImeOptions.DEFAULT;
        
        new ArrayList<>();
        
        BaseInputConnectionInit listener = new BaseInputConnectionInit(this);
        AnalyticsHolder.lazy(ThreadSafetyMode.NONE, listener);

        CursorAnchorInfo.Builder builder = new CursorAnchorInfo.Builder();
        Matrix matrix = new Matrix();
    }
}
