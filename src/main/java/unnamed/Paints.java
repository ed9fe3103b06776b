package unnamed;

import android.graphics.Paint;

/**
 * Makes the paints that the tree's copy of Compose UI draws with (Compose's Paint() factory): a
 * PaintWrapper around a new anti-aliased platform paint.
 */
public final class Paints {
    private Paints() {
    }

    public static PaintWrapper create() {
        return new PaintWrapper(new Paint(Paint.ANTI_ALIAS_FLAG));
    }
}
