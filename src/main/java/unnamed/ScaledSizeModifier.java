/*
 * Measures a child at a size whose width is scale times its height. Each of the four helper
 * methods takes one side from a bound in the packed constraints and computes the other side with
 * scale. It packs the pair as width in the high 32 bits and height in the low 32 bits, or returns
 * 0 when there is no candidate. measure tries the candidates in a fixed order, first requiring
 * them to pass InputStreamSource.fitsConstraints and then without that test. It fixes the
 * constraints to the first non-zero pair.
 */
package unnamed;

public final class ScaledSizeModifier extends ItemKey implements MeasureHost {
    public float scale;

    public final long fitWidth(long j, boolean z) {
        // Takes the maximum height and derives width as round(height * scale). For example, scale
        // 2 and maximum height 100 give width 200. An unbounded maximum (Integer.MAX_VALUE) gives
        // no candidate.
        int width = PackedConstraints.maxHeight(j);
        if (width != Integer.MAX_VALUE) {
            int height = Math.round(((float) width) * this.scale);
            // A non-positive derived side, or a failed fit check when z is true, gives 0.
            if (height > 0 && (!z || InputStreamSource.fitsConstraints(height, width, j))) {
                return (((long) height) << 32) | (((long) width) & 4294967295L);
            }
        }
        return 0L;
    }

    public final long fitHeight(long j, boolean z) {
        // Starts from the maximum width; with scale 2 and maximum width 300, the height is
        // round(300 / 2) = 150.
        int height = PackedConstraints.maxWidth(j);
        if (height != Integer.MAX_VALUE) {
            int width = Math.round(((float) height) / this.scale);
            if (width > 0 && (!z || InputStreamSource.fitsConstraints(height, width, j))) {
                return (((long) height) << 32) | (((long) width) & 4294967295L);
            }
        }
        return 0L;
    }

    public final long scaleHeight(long j, boolean z) {
        // The minimum-based variants have no unbounded check; a minimum of 0 leads to a derived
        // side of 0, which is rejected.
        int height = PackedConstraints.minWidth(j);
        int width = Math.round(((float) height) / this.scale);
        if (width <= 0 || (z && !InputStreamSource.fitsConstraints(height, width, j))) {
            return 0;
        }
        return (((long) height) << 32) | (((long) width) & 4294967295L);
    }

    public final long scaleWidth(long j, boolean z) {
        int width = PackedConstraints.minHeight(j);
        int height = Math.round(((float) width) * this.scale);
        if (height <= 0 || (z && !InputStreamSource.fitsConstraints(height, width, j))) {
            return 0;
        }
        return (((long) height) << 32) | (((long) width) & 4294967295L);
    }

    @Override // unnamed.MeasureHost
    public final MeasuredTarget measure(MeasureContext scope, FrameProvider measurable, long j) {
        long c = fitHeight(j, true);
        if (PackedSize2.sameSize(c, 0)) {
            c = fitWidth(j, true);
            if (PackedSize2.sameSize(c, 0)) {
                c = scaleHeight(j, true);
                if (PackedSize2.sameSize(c, 0)) {
                    c = scaleWidth(j, true);
                    if (PackedSize2.sameSize(c, 0)) {
                        c = fitHeight(j, false);
                        if (PackedSize2.sameSize(c, 0)) {
                            c = fitWidth(j, false);
                            if (PackedSize2.sameSize(c, 0)) {
                                c = scaleHeight(j, false);
                                if (PackedSize2.sameSize(c, 0)) {
                                    c = scaleWidth(j, false);
                                    if (PackedSize2.sameSize(c, 0)) {
                                        c = 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Zero means every candidate failed, and the incoming constraints are passed on unchanged.
        if (!PackedSize2.sameSize(c, 0)) {
            int width = (int) (c >> 32);
            int height = (int) (c & 4294967295L);
            boolean z = true;
            boolean z2 = width >= 0;
            if (height < 0) {
                z = false;
            }
            if (!(z2 & z)) {
                Failures.failIllegalArgument("width and height must be >= 0");
            }
            // Fixes both the width bounds and the height bounds to the chosen pair, so the child
            // is measured at exactly that size.
            j = PackedConstraints.create(width, width, height, height);
        }
        SizedLayout result = measurable.getFrameAt(j);
        return scope.layout(result.width, result.height, EmptyMap.INSTANCE, new PlacementAction(result, 0));
    }
}
