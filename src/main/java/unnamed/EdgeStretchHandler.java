/*
 * Routes a packed scroll delta through an edge-stretch overscroll effect before and after handing
 * it to the scrolling logic. The delta holds x as a float in the high 32 bits and y as a float in
 * the low 32 bits. Any active edge stretch is first relaxed against the scroll direction, and the
 * rest goes to dispatchScroll. In mode 1, whatever the logic leaves unconsumed pulls an edge
 * further. Edges still stretched are then given the raw delta toward release, and the result is
 * the stretch's consumption plus the scroll's.
 */
package unnamed;

import android.widget.EdgeEffect;

public final class EdgeStretchHandler {

    /** The scrollable's scrolling logic (Compose's ScrollingLogic; this is its nested scroll scope). */
    public final ScrollingLogic state;

    public EdgeStretchHandler(ScrollingLogic state) {
        this.state = state;
    }

    /**
     * Returns the packed offset consumed out of delta. Without a stretch effect, or when the
     * scrollable state can scroll neither forward nor backward, the whole delta goes straight to
     * dispatchScroll with the given mode.
     */
    public final long applyStretchScroll(int mode, long delta) {
        ScrollingLogic spec = this.state;
        // Set first so that every dispatchScroll below, which is passed latestScrollSource, uses
        // this call's mode.
        spec.latestScrollSource = mode;
        EdgeStretch stretch = (EdgeStretch) spec.overscrollEffect;
        if (stretch != null && (spec.scrollableState.getCanScrollForward() || spec.scrollableState.getCanScrollBackward())) {
            int currentMode = spec.latestScrollSource;
            // The overscroll's scroll step is the logic's own (Compose's performScrollForOverscroll).
            ScrollingLogic target = spec;
            EdgeEffects effects = stretch.effects;
            // With an empty or unspecified size the stretch has nothing to measure against, so the
            // delta bypasses all edge handling.
            if (PackedSize.isEmptyOrUnspecified(stretch.size)) {
                long consumed = target.dispatchScroll(target.scrollScope, delta, target.latestScrollSource);
                return new PackedOffset(consumed).packedValue;
            }
            // While started is false, each edge that is already active gets a zero pull before any
            // real one; started then stays true, so this runs once.
            if (!stretch.started) {
                if (EdgeEffects.isActive(effects.topEdge)) {
                    stretch.pullLeft(0L);
                }
                if (EdgeEffects.isActive(effects.bottomEdge)) {
                    stretch.pullRight(0L);
                }
                if (EdgeEffects.isActive(effects.startEdge)) {
                    stretch.pullTop(0L);
                }
                if (EdgeEffects.isActive(effects.endEdge)) {
                    stretch.pullBottom(0L);
                }
                stretch.started = true;
            }
            int defaultPadding = DefaultPadding.stability;
            // Mode 2 deltas are scaled by 4 before pulling edges, and the consumption is divided
            // back by the same factor so it is in delta units. Example: y = -10 in mode 2 gives a
            // scaled pull of -40; if pullTop returns -20, consumedY is -5.
            float multiplier = currentMode == 2 ? 4.0f : 1.0f;
            long scaled = PackedOffset.times(delta, multiplier);
            int yBits = (int) (delta & 4294967295L);
            float consumedY;
            // A negative y relaxes an active start edge and a positive y an active end edge. If
            // the pull returns exactly the scaled y, the unscaled y itself counts as consumed
            // instead of a divided value.
            if (Float.intBitsToFloat(yBits) != 0.0f) {
                if (EdgeEffects.isActive(effects.startEdge) && Float.intBitsToFloat(yBits) < 0.0f) {
                    float pullTop = stretch.pullTop(scaled);
                    // Once the pull has fully relaxed the edge, finish() stops it outright.
                    if (!EdgeEffects.isActive(effects.startEdge)) {
                        effects.getStartEdge().finish();
                    }
                    consumedY = pullTop == Float.intBitsToFloat((int) (scaled & 4294967295L)) ? Float.intBitsToFloat(yBits) : pullTop / multiplier;
                } else if (EdgeEffects.isActive(effects.endEdge) && Float.intBitsToFloat(yBits) > 0.0f) {
                    float pullBottom = stretch.pullBottom(scaled);
                    if (!EdgeEffects.isActive(effects.endEdge)) {
                        effects.getEndEdge().finish();
                    }
                    consumedY = pullBottom == Float.intBitsToFloat((int) (scaled & 4294967295L)) ? Float.intBitsToFloat(yBits) : pullBottom / multiplier;
                } else {
                    consumedY = 0.0f;
                }
            } else {
                consumedY = 0.0f;
            }
            int xBits = (int) (delta >> 32);
            float consumedX;
            // The x axis mirrors the y axis, using topEdge for negative x and bottomEdge for
            // positive x.
            if (Float.intBitsToFloat(xBits) != 0.0f) {
                if (EdgeEffects.isActive(effects.topEdge) && Float.intBitsToFloat(xBits) < 0.0f) {
                    float pullLeft = stretch.pullLeft(scaled);
                    if (!EdgeEffects.isActive(effects.topEdge)) {
                        effects.getTopEdge().finish();
                    }
                    consumedX = pullLeft == Float.intBitsToFloat((int) (scaled >> 32)) ? Float.intBitsToFloat(xBits) : pullLeft / multiplier;
                } else if (EdgeEffects.isActive(effects.bottomEdge) && Float.intBitsToFloat(xBits) > 0.0f) {
                    float pullRight = stretch.pullRight(scaled);
                    if (!EdgeEffects.isActive(effects.bottomEdge)) {
                        effects.getBottomEdge().finish();
                    }
                    consumedX = pullRight == Float.intBitsToFloat((int) (scaled >> 32)) ? Float.intBitsToFloat(xBits) : pullRight / multiplier;
                } else {
                    consumedX = 0.0f;
                }
            } else {
                consumedX = 0.0f;
            }
            // Packs consumed x into the high word and consumed y into the low word, matching
            // delta's layout.
            long stretchConsumed = ((long) Float.floatToRawIntBits(consumedX) << 32) | (Float.floatToRawIntBits(consumedY) & 4294967295L);
            // Any nonzero consumption by the stretch triggers release.
            if (!PackedOffset.valueEquals(stretchConsumed, 0L)) {
                stretch.release();
            }
            // Only what the stretch did not take is dispatched; leftover is what the scroll logic
            // could not consume either.
            long remaining = PackedOffset.minus(delta, stretchConsumed);
            long scrolled = target.dispatchScroll(target.scrollScope, remaining, target.latestScrollSource);
            long scrollConsumed = new PackedOffset(scrolled).packedValue;
            long leftover = PackedOffset.minus(remaining, scrollConsumed);
            // When the scroller moved part of a nonzero remainder while some edge is still active,
            // absorb is called on the stretch.
            if ((Float.intBitsToFloat((int) (remaining >> 32)) != 0.0f || Float.intBitsToFloat((int) (remaining & 4294967295L)) != 0.0f)
                    && (Float.intBitsToFloat((int) (scrollConsumed >> 32)) != 0.0f || Float.intBitsToFloat((int) (scrollConsumed & 4294967295L)) != 0.0f)
                    && (EdgeEffects.isActive(effects.topEdge) || EdgeEffects.isActive(effects.startEdge) || EdgeEffects.isActive(effects.bottomEdge) || EdgeEffects.isActive(effects.endEdge))) {
                stretch.absorb();
            }
            boolean needsRelease;
            // Only mode 1 turns leftover into new edge pulls, and only where an axis exceeds 0.5
            // in magnitude, so small residue starts no stretch. Example: a leftover x of 0.3 pulls
            // nothing, while 3.0 calls pullLeft.
            if (currentMode == 1) {
                boolean pulledX;
                if (Float.intBitsToFloat((int) (leftover >> 32)) > 0.5f) {
                    stretch.pullLeft(leftover);
                    pulledX = true;
                } else if (Float.intBitsToFloat((int) (leftover >> 32)) < -0.5f) {
                    stretch.pullRight(leftover);
                    pulledX = true;
                } else {
                    pulledX = false;
                }
                boolean pulledY;
                if (Float.intBitsToFloat((int) (leftover & 4294967295L)) > 0.5f) {
                    stretch.pullTop(leftover);
                    pulledY = true;
                } else if (Float.intBitsToFloat((int) (leftover & 4294967295L)) < -0.5f) {
                    stretch.pullBottom(leftover);
                    pulledY = true;
                } else {
                    pulledY = false;
                }
                needsRelease = pulledX || pulledY;
            } else {
                needsRelease = false;
            }
            // With a nonzero remainder, each stretched edge facing the delta's direction gets the
            // raw delta component. released records whether any such edge is still stretched
            // afterwards.
            if (!PackedOffset.valueEquals(remaining, 0L)) {
                boolean released;
                if (EdgeEffects.isStretched(effects.topEdge) && Float.intBitsToFloat(xBits) < 0.0f) {
                    EdgeEffect leftEffect = effects.getTopEdge();
                    float amount = Float.intBitsToFloat(xBits);
                    if (leftEffect instanceof RetentEdgeEffect) {
                        RetentEdgeEffect retentEdgeEffect = (RetentEdgeEffect) leftEffect;
                        // A RetentEdgeEffect accumulates and releases only past its threshold,
                        // while any other EdgeEffect releases at once. Example: pullDistance -30
                        // plus amount -25 gives -55, which exceeds a threshold of 50, so onRelease
                        // runs.
                        retentEdgeEffect.pullDistance += amount;
                        if (Math.abs(retentEdgeEffect.pullDistance) > retentEdgeEffect.releaseThreshold) {
                            retentEdgeEffect.onRelease();
                        }
                    } else {
                        leftEffect.onRelease();
                    }
                    released = EdgeEffects.isStretched(effects.topEdge);
                } else {
                    released = false;
                }
                if (EdgeEffects.isStretched(effects.bottomEdge) && Float.intBitsToFloat(xBits) > 0.0f) {
                    EdgeEffect rightEffect = effects.getBottomEdge();
                    float amount = Float.intBitsToFloat(xBits);
                    if (rightEffect instanceof RetentEdgeEffect) {
                        RetentEdgeEffect retentEdgeEffect = (RetentEdgeEffect) rightEffect;
                        retentEdgeEffect.pullDistance += amount;
                        if (Math.abs(retentEdgeEffect.pullDistance) > retentEdgeEffect.releaseThreshold) {
                            retentEdgeEffect.onRelease();
                        }
                    } else {
                        rightEffect.onRelease();
                    }
                    released = released || EdgeEffects.isStretched(effects.bottomEdge);
                }
                if (EdgeEffects.isStretched(effects.startEdge) && Float.intBitsToFloat(yBits) < 0.0f) {
                    EdgeEffect topEffect = effects.getStartEdge();
                    float amount = Float.intBitsToFloat(yBits);
                    if (topEffect instanceof RetentEdgeEffect) {
                        RetentEdgeEffect retentEdgeEffect = (RetentEdgeEffect) topEffect;
                        retentEdgeEffect.pullDistance += amount;
                        if (Math.abs(retentEdgeEffect.pullDistance) > retentEdgeEffect.releaseThreshold) {
                            retentEdgeEffect.onRelease();
                        }
                    } else {
                        topEffect.onRelease();
                    }
                    released = released || EdgeEffects.isStretched(effects.startEdge);
                }
                if (EdgeEffects.isStretched(effects.endEdge) && Float.intBitsToFloat(yBits) > 0.0f) {
                    EdgeEffect bottomEffect = effects.getEndEdge();
                    float amount = Float.intBitsToFloat(yBits);
                    if (bottomEffect instanceof RetentEdgeEffect) {
                        RetentEdgeEffect retentEdgeEffect = (RetentEdgeEffect) bottomEffect;
                        retentEdgeEffect.pullDistance += amount;
                        if (Math.abs(retentEdgeEffect.pullDistance) > retentEdgeEffect.releaseThreshold) {
                            retentEdgeEffect.onRelease();
                        }
                    } else {
                        bottomEffect.onRelease();
                    }
                    released = released || EdgeEffects.isStretched(effects.endEdge);
                }
                // A new mode-1 pull or an edge left stretched leads to a single release call
                // below.
                needsRelease = released || needsRelease;
            }
            if (needsRelease) {
                stretch.release();
            }
            // Sum of both consumptions; leftover is not part of the result.
            return PackedOffset.plus(stretchConsumed, scrollConsumed);
        }
        return spec.dispatchScroll(spec.scrollScope, delta, mode);
    }
}
