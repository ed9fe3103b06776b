/*
 * A one-argument callable that draws a SizedLayout at a packed position. It points the given
 * LayoutAlignment at the target, adds base and delta for each packed half, adds the target's
 * center offset, and draws with 0 and the stored callback, returning the unit value.
 */
package unnamed;

public final class PositionAddAction extends ComposableLambdaBase implements Callback2 {

    public final ActionFunction callback;

    public final long delta;

    public final long base;

    public final SizedLayout target;

    public PositionAddAction(SizedLayout target, long base, long delta, ActionFunction callback) {
        super(1);
        this.target = target;
        this.base = base;
        this.delta = delta;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutAlignment scope = (LayoutAlignment) obj;
        long base = this.base;
        long delta = this.delta;
        SizedLayout target = this.target;
        scope.updateTarget(target);
        // Adds the packed x (high 32 bits) and y (low 32 bits) parts of both positions.
        long position = (long) ((int) (base >> 32) + (int) (delta >> 32)) << 32
                | (int) (base & 0xffffffffL) + (int) (delta & 0xffffffffL) & 0xffffffffL;
        // Each half adds in 32-bit int arithmetic; e.g. base (10, 20) plus delta (5, -3) packs to
        // (15, 17), which is then shifted by the center offset.
        target.drawAt(PackedIntPair.addPacked(position, target.centerOffset), 0.0f, this.callback);
        return UnitValue.INSTANCE;
    }
}
