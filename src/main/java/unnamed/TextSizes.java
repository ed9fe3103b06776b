package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Text sizes as packed Compose text units (TextUnit): sizes in sp, and the unspecified size that
 * leaves a style's own size in place.
 */
public final class TextSizes {
    public static final long UNSPECIFIED = TextUnitKt.pack(0L, Float.NaN);

    private TextSizes() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
