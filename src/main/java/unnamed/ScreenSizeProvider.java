/*
 * A SizeProvider that reports a square ImageSize whose side is the larger display dimension in
 * pixels, so a 1080×2400 screen gives 2400×2400. equals and hashCode follow the context.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizeProvider implements SizeProvider {
    public final Context context;
    
    @Override
    public final Object size(final Continuation2 imageContinuation) {
        final DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        final PixelSize dimension = new PixelSize(Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels));
        return new ImageSize(dimension, dimension);
    }
    
    @Override
	public final boolean equals(final Object o) {
        // equals compares contexts with equalsNullSafe, so two null contexts count as equal.
        return this == o || (o instanceof ScreenSizeProvider && AppUtilsKt.equalsNullSafe(this.context, ((ScreenSizeProvider)o).context));
    }
    
    public ScreenSizeProvider(final Context context) {
        this.context = context;
    }
    
    @Override
	public final int hashCode() {
        // A null context makes hashCode throw NullPointerException.
        return this.context.hashCode();
    }
}
