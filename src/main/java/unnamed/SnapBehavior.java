/*
 * A Blender with two rules chosen by kind. getColorSet returns Defaults.DEFAULT_FLOW for every
 * kind.
 */
package unnamed;

public final class SnapBehavior implements Blender {
    public final int kind;
    
    public SnapBehavior(final int kind) {
        this.kind = kind;
    }
    
    @Override
	public final float blend(final float n, final float n2, final float n3) {
        switch (this.kind) {
            default: {
                // abs equals |n2|, give or take float rounding. With n3=10 and n2=8, n6=3, and
                // 7<8<=10 holds, so the result is n-2.
                final float abs = Math.abs(n2 + n - n);
                final float n6 = 0.3f * n3 - 0.0f * abs;
                return n - (abs <= n3 && n3 - n6 < abs ? n3 - abs : n6);
            }
            case 0: {
                Blender.Companion.getClass();
                final float n4 = n2 + n;
                // For n=5, n2=8 and n3=10: n4=13 exceeds n3, so n5=3. |5| is not less than 3, so 3
                // is returned. A move that keeps n4 on n3's side returns 0.
                if ((n >= 0.0f && n4 <= n3) || (n < 0.0f && n4 > n3)) {
                    return 0.0f;
                }
                final float abs = Math.abs(n);
                final float n5 = n4 - n3;
                if (abs < Math.abs(n5)) {
                    return n;
                }
                return n5;
            }
        }
    }
    
    @Override
	public final androidx.compose.animation.core.AnimationSpec<Float> getColorSet() {
        switch (this.kind) {
            default:
                Blender.Companion.getClass();
                return Defaults.DEFAULT_FLOW;
        }
    }
}
