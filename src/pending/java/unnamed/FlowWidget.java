/*
 * Chains a group of widgets to each other and to this widget. b first calls the superclass, then
 * reads a direction flag from parent T, then branches on flowStyle. Style 0 calls b on the first
 * entry of helpers only. Styles 1 and 3 call b on every helper, passing its index and whether it
 * is last. Style 2 links column heads, row heads and each cell to its heads. resolveHorizontalSize
 * and resolveVerticalSize derive a widget's size from its proportional settings and may call
 * applyMeasure. applyMeasure fills the shared measureResult, runs the measurer and copies the
 * results back into the widget.
 */
package unnamed;

import java.util.ArrayList;

public final class FlowWidget extends dy1 {
    /**
     * Selects the branch in b: 0, 1, 2 or 3. Any other value adds no connections.
     */
    public int flowStyle;

    /**
     * A single object reused by every applyMeasure call, so its contents hold only for the latest
     * measurement.
     */
    public vw measureResult;

    /**
     * Entries are cast to qh1 in b; with flowStyle 0 only the first entry is used.
     */
    public ArrayList helpers;

    public int wrapMode;

    public int verticalStartMargin;

    public int horizontalStartMargin;

    public int maxRows;

    public int verticalGap;

    public int horizontalGap;

    public float verticalBias;

    public float horizontalBias;

    public int verticalSpacing;

    public int horizontalSpacing;

    public int verticalStyle;

    public int horizontalStyle;

    public int verticalEndMargin;

    public int horizontalEndMargin;

    public int horizontalAlign;

    public int verticalAlign;

    public int wrapWidth;

    /**
     * In b, gridSize[0] counts the entries walked in verticalChain, and gridSize[1] counts those
     * walked in horizontalChain.
     */
    public int[] gridSize;

    /**
     * Number of leading cells entries that b resets with D() before wiring.
     */
    public int cellCount;

    public dn0[] cells;

    public int rowCount;

    public int columnCount;

    /**
     * Cleared at the end of every b call.
     */
    public boolean needsLayout;

    public int verticalPadding;

    public int horizontalPadding;

    public float horizontalWeight;

    public float verticalWeight;

    public float verticalSpacingFactor;

    public float horizontalSpacingFactor;

    /**
     * Null until applyMeasure copies u0 from parent T into it.
     */
    public tm0 measurer;

    /**
     * A value of 1 makes b index cells column by column instead of row by row.
     */
    public int orientation;

    public dn0[] verticalChain;

    /**
     * One head per row; every cell in a row is tied to its head's J and L.
     */
    public dn0[] horizontalChain;

    @Override
    public final void S() {
        int xCount = r0;
        for (int x = 0; x < xCount; x++) {
            dn0 widget = q0[x];
            if (widget != null) {
                widget.F = true;
            }
        }
    }

    /**
     * Returns 0 for a null widget, and also 0 when p0[1] is 3 and s is 0. With s equal to 2, the
     * size is height times z, truncated: height 200 and z 0.25 give 50. If that differs from k(),
     * the widget's g is set and it is remeasured at that size. With s equal to 1, k() is kept.
     * With s equal to 3, q() times W is rounded: q() 50 and W 0.75 give (int)(37.5 + 0.5) = 38.
     * Every other case returns k().
     */
    public final int resolveVerticalSize(dn0 widget, int height) {
        if (widget == null) {
            return 0;
        } else {
            int verticalBehavior = widget.p0[1];
            if (verticalBehavior == 3) {
                int matchConstraintDefault = widget.s;
                if (matchConstraintDefault == 0) {
                    return 0;
                } else {
                    if (matchConstraintDefault == 2) {
                        int calculatedSize = (int) (((float) height) * widget.z);
                        if (calculatedSize != widget.k()) {
                            widget.g = true;
                            applyMeasure(widget.p0[0], widget.q(), 1, calculatedSize, widget);
                        }
                        return calculatedSize;
                    } else {
                        if (matchConstraintDefault == 1) {
                            return widget.k();
                        } else {
                            if (matchConstraintDefault == 3) {
                                return (int) ((((float) widget.q()) * widget.W) + 0.5f);
                            }
                        }
                    }
                }
            }
            return widget.k();
        }
    }

    /**
     * Mirrors resolveVerticalSize on the other axis, with p0[0], r, w and q() in place of p0[1],
     * s, z and k(). The remeasure passes 1 and the new size first. Example: width 300 and w 0.5
     * give 150.
     */
    public final int resolveHorizontalSize(dn0 widget, int width) {
        if (widget == null) {
            return 0;
        }
        int horizontalBehavior = widget.p0[0];
        if (horizontalBehavior == 3) {
            int matchConstraintDefault = widget.r;
            if (matchConstraintDefault == 0) {
                return 0;
            } else {
                if (matchConstraintDefault == 2) {
                    int calculatedSize = (int) (((float) width) * widget.w);
                    if (calculatedSize != widget.q()) {
                        widget.g = true;
                        applyMeasure(1, calculatedSize, widget.p0[1], widget.k(), widget);
                    }
                    return calculatedSize;
                } else {
                    if (matchConstraintDefault == 1) {
                        return widget.q();
                    }
                    if (matchConstraintDefault == 3) {
                        return (int) ((((float) widget.k()) * widget.W) + 0.5f);
                    }
                }
            }
        }
        return widget.q();
    }

    public final void applyMeasure(
            int horizontalBehavior,
            int horizontalSize,
            int verticalBehavior,
            int verticalSize,
            dn0 widget
    ) {
        vw measure = measureResult;
        tm0 measurer;
        // Takes the measurer from the nearest parent that has one.
        while (true) {
            measurer = this.measurer;
            if (measurer == null) {
                en0 parent = T;
                if (parent == null) {
                    break;
                }
                this.measurer = parent.u0;
            } else {
                break;
            }
        }
        // The behaviors and sizes are written into the shared object before measurer.b reads it.
        // Afterwards its e, f, h and g are passed to the widget through O, L, E and I.
        measure.a = horizontalBehavior;
        measure.b = verticalBehavior;
        measure.c = horizontalSize;
        measure.d = verticalSize;
        measurer.b(widget, measure);
        widget.O(measure.e);
        widget.L(measure.f);
        widget.E = measure.h;
        widget.I(measure.g);
    }

    @Override
    public final void b(xr2 system, boolean optimizeFor) {
        ArrayList helpers = this.helpers;
        // The superclass pass runs before any connection is made here.
        super.b(system, optimizeFor);
        boolean rtl = false;
        en0 parent = T;
        // rtl is true only when T exists and its v0 is set. In the grid case it reverses the
        // column order and mirrors the horizontal bias.
        if (parent != null && parent.v0) {
            rtl = true;
        }
        if (flowStyle != 0) {
            if (flowStyle != 1) {
                if (flowStyle != 2) {
                    if (flowStyle == 3) {
                        int count = helpers.size();
                        for (int x = 0; x < count; x++) {
                            qh1 helper = (qh1) (helpers.get(x));
                            helper.b(x, rtl, x == count - 1);
                        }
                    }
                } else {
                    // Grid wiring needs all three arrays; if any one is null, flowStyle 2 adds no
                    // connections.
                    if (gridSize != null && verticalChain != null && horizontalChain != null) {
                        // Each of the first cellCount cells gets D() before new connections are
                        // made.
                        for (int x = 0; x < cellCount; x++) {
                            cells[x].D();
                        }
                        int horizontalCount = gridSize[0];
                        int verticalCount = gridSize[1];
                        float bias = horizontalBias;
                        dn0 previousWidget = null;
                        for (int x = 0; x < horizontalCount; x++) {
                            int columnIndex;
                            // Example: with 3 columns and rtl set, x 0, 1, 2 visit columns 2, 1,
                            // 0, and horizontalBias 0.2 becomes 0.8.
                            if (rtl) {
                                columnIndex = horizontalCount - x - 1;
                                bias = 1.0f - horizontalBias;
                            } else {
                                columnIndex = x;
                            }
                            dn0 sideAnchor = verticalChain[columnIndex];
                            if (sideAnchor != null) {
                                om0 sideAnchorBefore = sideAnchor.I;
                                // Heads whose g0 equals 8 get no connections and do not become
                                // previousWidget, so the next head links past them.
                                if (sideAnchor.g0 != 8) {
                                    if (x == 0) {
                                        sideAnchor.f(sideAnchorBefore, I, horizontalStartMargin);
                                        sideAnchor.i0 = horizontalStyle;
                                        sideAnchor.d0 = bias;
                                    }
                                    if (x == horizontalCount - 1) {
                                        sideAnchor.f(sideAnchor.K, K, horizontalEndMargin);
                                    }
                                    if (x > 0) {
                                        if (previousWidget != null) {
                                            om0 previousAnchor = previousWidget.K;
                                            sideAnchor.f(sideAnchorBefore, previousAnchor, horizontalSpacing);
                                            previousWidget.f(previousAnchor, sideAnchorBefore, 0);
                                        }
                                    }
                                    previousWidget = sideAnchor;
                                }
                            }
                        }

                        // Rows repeat the column pattern on J and L, using the vertical margins,
                        // spacing, style and bias. rtl has no effect on rows.
                        for (int y = 0; y < verticalCount; y++) {
                            dn0 row = horizontalChain[y];
                            if (row != null) {
                                om0 rowLeftAnchor = row.J;
                                if (row.g0 != 8) {
                                    if (y == 0) {
                                        row.f(rowLeftAnchor, J, verticalStartMargin);
                                        row.j0 = verticalStyle;
                                        row.e0 = verticalBias;
                                    }
                                    if (y == verticalCount - 1) {
                                        row.f(row.L, L, verticalEndMargin);
                                    }
                                    if (y > 0) {
                                        if (previousWidget != null) {
                                            om0 previousRowBottomAnchor = previousWidget.L;
                                            row.f(rowLeftAnchor, previousRowBottomAnchor, verticalSpacing);
                                            previousWidget.f(previousRowBottomAnchor, rowLeftAnchor, 0);
                                        }
                                    }
                                    previousWidget = row;
                                }
                            }
                        }

                        for (int x = 0; x < horizontalCount; x++) {
                            for (int y = 0; y < verticalCount; y++) {
                                // Example with 3 columns and 2 rows: the cell at x 1, y 1 has
                                // index 1*3 + 1 = 4, or 1*2 + 1 = 3 with orientation 1. Indexes
                                // past cells.length are skipped.
                                int cellIndex = y * horizontalCount + x;
                                if (orientation == 1) {
                                    cellIndex = x * verticalCount + y;
                                }
                                dn0[] cellArray = cells;
                                if (cellIndex < cellArray.length) {
                                    dn0 cell = cellArray[cellIndex];
                                    if (cell != null && cell.g0 != 8) {
                                        dn0 verticalChain = this.verticalChain[x];
                                        dn0 horizontalChain = this.horizontalChain[y];
                                        // A cell that is itself the head of its column or row is
                                        // not tied to itself.
                                        if (cell != verticalChain) {
                                            cell.f(cell.I, verticalChain.I, 0);
                                            cell.f(cell.K, verticalChain.K, 0);
                                        }
                                        if (cell != horizontalChain) {
                                            cell.f(cell.J, horizontalChain.J, 0);
                                            cell.f(cell.L, horizontalChain.L, 0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                int count = helpers.size();
                for (int x = 0; x < count; x++) {
                    qh1 helper = (qh1) (helpers.get(x));
                    helper.b(x, rtl, x == count - 1);
                }
            }
        } else if (helpers.size() > 0) {
            ((qh1) (helpers.get(0))).b(0, rtl, true);
        }
        needsLayout = false;
    }
}
