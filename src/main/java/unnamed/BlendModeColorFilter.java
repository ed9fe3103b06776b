/*
 * Builds a platform ColorFilter from a packed color and a blend mode once, in the constructor, and
 * keeps both inputs. Equality and hashing use only those two inputs and never the built filter, so
 * two instances with the same color and mode compare equal.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter extends ColorFilterHolder {
    public final long color;
    public final int blendMode;

    public BlendModeColorFilter(long color, int blendMode) {
        super(createColorFilter(color, blendMode));
        this.color = color;
        this.blendMode = blendMode;
    }

    // Blend-mode filter from API 29 on, Porter-Duff filter before.
    private static ColorFilter createColorFilter(long color, int blendMode) {
        if (Build.VERSION.SDK_INT >= 29) {
            GraphicsUtils.noOp();
            return GraphicsUtils.createBlendFilter(ViewModelScope.toArgb(color), ViewModelScope.toBlendMode(blendMode));
        }
        return new PorterDuffColorFilter(ViewModelScope.toArgb(color), ViewModelScope.toPorterDuffMode(blendMode));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BlendModeColorFilter) {
            BlendModeColorFilter other = (BlendModeColorFilter) obj;
            int token = LongFormatter.STABILITY;
            // The colors are compared with UnsignedLong.longsEqual as raw packed longs.
            if (UnsignedLong.longsEqual(this.color, other.color) && this.blendMode == other.blendMode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int token = LongFormatter.STABILITY;
        // The color hash times 31 plus the blend mode int, so equal color and mode always hash the
        // same.
        return (Long.hashCode(this.color) * 31) + this.blendMode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BlendModeColorFilter(color=");
        // The color is appended followed by ", blendMode=", then the mode's name and a closing
        // parenthesis.
        CommonUtils.appendLongWithSuffix(this.color, ", blendMode=", builder);
        return builder.append((Object) ViewModelScope.blendModeName(this.blendMode)).append(')').toString();
    }
}
