/*
 * Measures the Android view behind a constraint-solver widget and writes the result into a
 * WidgetMeasure. measureWidget turns each axis's behaviour into a MeasureSpec from the stored
 * parent specs and padding, reuses the widget's previous size when the view's last measurement
 * still fits, and otherwise measures the view, clamps to the match-constraint min and max, applies
 * the dimension ratio and remeasures at exact size when anything changed. It sets
 * outNeedsSolverPass when the size or baseline differs from what the solver had, and reads the
 * padding and layout spec fields on every call, so they must be set first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WidgetMeasurer {
    /**
     * paddingTop plus paddingBottom forms the vertical padding, while paddingWidth alone is the
     * horizontal padding.
     */
    public int paddingTop;
    public int paddingBottom;
    public int paddingWidth;
    public int paddingHeight;
    /**
     * The parent's MeasureSpecs, from which wrap and match-parent child specs are derived through
     * getChildMeasureSpec.
     */
    public int layoutWidthSpec;
    public int layoutHeightSpec;
    public final ConstraintLayout layout;
    public final ConstraintLayout parentLayout;

    public WidgetMeasurer(ConstraintLayout layout, ConstraintLayout parentLayout) {
        this.layout = layout;
        this.parentLayout = parentLayout;
    }

    /**
     * Tells whether an earlier spec still gives the same size under a new one: identical specs
     * match; otherwise the new spec must be EXACTLY (1073741824) at the widget's current size and
     * the old one AT_MOST (Integer.MIN_VALUE) or UNSPECIFIED (0). Example: old AT_MOST 300 and new
     * EXACTLY 120 for a 120-wide widget match, while new EXACTLY 150 does not.
     */
    public static boolean isMeasureSpecCompatible(int childSpec, int widgetSpec, int widgetSize) {
        if (childSpec != widgetSpec) {
            int childSpecMode = View.MeasureSpec.getMode(childSpec);
            View.MeasureSpec.getSize(childSpec);
            int widgetSpecMode = View.MeasureSpec.getMode(widgetSpec);
            int widgetSpecSize = View.MeasureSpec.getSize(widgetSpec);
            if (widgetSpecMode != 1073741824 || childSpecMode != Integer.MIN_VALUE && childSpecMode != 0
                    || widgetSize != widgetSpecSize) {
                return false;
            }
        }
        return true;
    }

    public final void measureWidget(WidgetBase widget, WidgetMeasure measure) {
        if (widget != null) {
            Anchor rightAnchor = widget.rightAnchor;
            Anchor leftAnchor = widget.leftAnchor;
            // A GONE widget (visibility 8) reports 0 by 0 with baseline 0 and its view is not
            // measured.
            if (widget.visibility == 8) {
                measure.outWidth = 0;
                measure.outHeight = 0;
                measure.outBaseline = 0;
                return;
            }
            // Without a parent nothing is written to measure.
            if (widget.parent != null) {
                int horizontalBehavior = measure.horizontalBehavior;
                int verticalBehavior = measure.verticalBehavior;
                int widgetWidth = measure.width;
                int widgetHeight = measure.height;
                int heightPadding = this.paddingTop + this.paddingBottom;
                int widthPadding = this.paddingWidth;
                View view = widget.companionView;
                int widthSpecMode = MathUtils.toZeroBased(horizontalBehavior);
                int widthSpec;
                // The four cases give the requested width as EXACTLY, WRAP_CONTENT (-2) inside the
                // parent spec, WRAP_CONTENT that may be pinned to the current width, or
                // MATCH_PARENT (-1) after padding and both horizontal margins; any other value
                // leaves a spec of 0.
                if (widthSpecMode != 0) {
                    if (widthSpecMode != 1) {
                        if (widthSpecMode != 2) {
                            if (widthSpecMode != 3) {
                                widthSpec = 0;
                            } else {
                                int layoutWidthSpec = this.layoutWidthSpec;
                                int horizontalMargin;
                                if (leftAnchor != null) {
                                    horizontalMargin = leftAnchor.margin;
                                } else {
                                    horizontalMargin = 0;
                                }
                                // Example: padding 16 with margins 8 and 4 reserves 16 + 8 + 4 =
                                // 28 pixels of the parent spec before MATCH_PARENT fills the rest.
                                widthSpec = ViewGroup.getChildMeasureSpec(layoutWidthSpec, widthPadding
                                        + (rightAnchor != null ? horizontalMargin + rightAnchor.margin : horizontalMargin), -1);
                            }
                        } else {
                            widthSpec = ViewGroup.getChildMeasureSpec(this.layoutWidthSpec, widthPadding, -2);
                            boolean childWidthMatchParent = widget.horizontalBehavior == 1;
                            int widthType = measure.measureType;
                            // For measure types 1 and 2 the wrap spec becomes EXACTLY at the
                            // widget's current width, except under type 1 when
                            // widget.horizontalBehavior is 1, the view's measured height differs
                            // from the widget height and the widget is not horizontally dependent.
                            if (widthType == 1 || widthType == 2) {
                                boolean sameHeight = view.getMeasuredHeight() == widget.getHeight();
                                if (measure.measureType == 2 || !childWidthMatchParent || childWidthMatchParent && sameHeight
                                        || widget.isHorizontalDependent()) {
                                    widthSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), 1073741824);
                                }
                            }
                        }
                    } else {
                        widthSpec = ViewGroup.getChildMeasureSpec(this.layoutWidthSpec, widthPadding, -2);
                    }
                } else {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(widgetWidth, 1073741824);
                }
                int heightSpecMode = MathUtils.toZeroBased(verticalBehavior);
                int heightSpec;
                if (heightSpecMode != 0) {
                    if (heightSpecMode != 1) {
                        if (heightSpecMode != 2) {
                            if (heightSpecMode != 3) {
                                heightSpec = 0;
                            } else {
                                int layoutHeightSpec = this.layoutHeightSpec;
                                int verticalMargin;
                                if (leftAnchor != null) {
                                    verticalMargin = widget.topAnchor.margin;
                                } else {
                                    verticalMargin = 0;
                                }
                                heightSpec = ViewGroup.getChildMeasureSpec(layoutHeightSpec, heightPadding
                                        + (rightAnchor != null ? verticalMargin + widget.bottomAnchor.margin : verticalMargin), -1);
                            }
                        } else {
                            heightSpec = ViewGroup.getChildMeasureSpec(this.layoutHeightSpec, heightPadding, -2);
                            boolean childHeightMatchParent = widget.verticalBehavior == 1;
                            int heightType = measure.measureType;
                            // Mirror of the width rule: the exact spec uses the widget's current
                            // height and the exception compares the view's measured width.
                            if (heightType == 1 || heightType == 2) {
                                boolean sameWidth = view.getMeasuredWidth() == widget.getWidth();
                                if (measure.measureType == 2 || !childHeightMatchParent || childHeightMatchParent && sameWidth
                                        || widget.isVerticalDependent()) {
                                    heightSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), 1073741824);
                                }
                            }
                        }
                    } else {
                        heightSpec = ViewGroup.getChildMeasureSpec(this.layoutHeightSpec, heightPadding, -2);
                    }
                } else {
                    heightSpec = View.MeasureSpec.makeMeasureSpec(widgetHeight, 1073741824);
                }
                WidgetBase parent = widget.parent;
                ConstraintLayout layout = this.layout;
                // Reuse the previous measurement when nothing relevant has changed
                if (parent != null && BitFlags.hasFlag(layout.getOptimizationLevel(), 256)
                        && view.getMeasuredWidth() == widget.getWidth()
                        && view.getMeasuredWidth() < parent.getWidth() && view.getMeasuredHeight() == widget.getHeight()
                        && view.getMeasuredHeight() < parent.getHeight() && view.getBaseline() == widget.baseline
                        && !widget.isSolved()
                        && isMeasureSpecCompatible(widget.lastHorizontalSpec, widthSpec, widget.getWidth())
                        && isMeasureSpecCompatible(widget.lastVerticalSpec, heightSpec, widget.getHeight())) {
                    // Reuse needs optimization bit 256, a measured view size equal to the widget
                    // size and smaller than the parent on both axes, an unchanged baseline,
                    // isSolved() false and both new specs compatible with the stored ones; the
                    // widget's values are then reported and outNeedsSolverPass is left as it was.
                    measure.outWidth = widget.getWidth();
                    measure.outHeight = widget.getHeight();
                    measure.outBaseline = widget.baseline;
                    return;
                }
                // The ratio flags need behaviour 3 on their axis and a positive dimensionRatio;
                // the wrap-or-fixed flags accept behaviour 4 or 1.
                boolean horizontalMatchConstraints = horizontalBehavior == 3;
                boolean verticalMatchConstraints = verticalBehavior == 3;
                boolean verticalWrapOrFixed = verticalBehavior == 4 || verticalBehavior == 1;
                boolean horizontalWrapOrFixed = horizontalBehavior == 4 || horizontalBehavior == 1;
                boolean horizontalUseRatio = horizontalMatchConstraints && widget.dimensionRatio > 0.0F;
                boolean verticalUseRatio = verticalMatchConstraints && widget.dimensionRatio > 0.0F;
                if (view != null) {
                    ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) view.getLayoutParams();
                    int measureType = measure.measureType;
                    int baseline;
                    int height;
                    int width;
                    // With neither measure type 1 nor 2, both axes at behaviour 3 and both widget
                    // behaviours 0, the view is not measured and zeros are reported.
                    if (measureType != 1 && measureType != 2 && horizontalMatchConstraints && widget.horizontalBehavior == 0
                            && verticalMatchConstraints && widget.verticalBehavior == 0) {
                        baseline = 0;
                        height = 0;
                        width = 0;
                    } else {
                        // A VirtualLayoutView paired with a VirtualLayoutWidget is measured
                        // through measureVirtual; every other view through View.measure.
                        if (view instanceof VirtualLayoutView && widget instanceof VirtualLayoutWidget) {
                            VirtualLayoutWidget virtualWidget = (VirtualLayoutWidget) widget;
                            ((VirtualLayoutView) view).measureVirtual(virtualWidget, widthSpec, heightSpec);
                        } else {
                            view.measure(widthSpec, heightSpec);
                        }
                        // The specs are stored on the widget because a later call's reuse check
                        // compares the new specs against them.
                        widget.lastHorizontalSpec = widthSpec;
                        widget.lastVerticalSpec = heightSpec;
                        widget.measured = false;
                        int measuredWidth = view.getMeasuredWidth();
                        int measuredHeight = view.getMeasuredHeight();
                        baseline = view.getBaseline();
                        // Min and max apply only when positive, and the max is applied last, so it
                        // wins: measured 50 with min 80 and max 60 gives 80, then 60.
                        int minWidth = widget.matchConstraintMinWidth;
                        if (minWidth > 0) {
                            width = Math.max(minWidth, measuredWidth);
                        } else {
                            width = measuredWidth;
                        }
                        int maxWidth = widget.matchConstraintMaxWidth;
                        if (maxWidth > 0) {
                            width = Math.min(maxWidth, width);
                        }
                        int minHeight = widget.matchConstraintMinHeight;
                        if (minHeight > 0) {
                            height = Math.max(minHeight, measuredHeight);
                        } else {
                            height = measuredHeight;
                        }
                        int maxHeight = widget.matchConstraintMaxHeight;
                        if (maxHeight > 0) {
                            height = Math.min(maxHeight, height);
                        }
                        // Ratio correction runs only while optimization bit 1 is clear: height 100
                        // with ratio 1.5 gives width (int) (150 + 0.5) = 150, and width 100 with
                        // ratio 0.3 gives height (int) (333.33 + 0.5) = 333.
                        if (!BitFlags.hasFlag(layout.getOptimizationLevel(), 1)) {
                            if (horizontalUseRatio && verticalWrapOrFixed) {
                                width = (int) (height * widget.dimensionRatio + 0.5F);
                            } else if (verticalUseRatio && horizontalWrapOrFixed) {
                                height = (int) (width / widget.dimensionRatio + 0.5F);
                            }
                        }
                        // When clamping or the ratio changed a dimension, the view is measured
                        // again with EXACTLY specs for the changed axes only, and its new size and
                        // baseline replace the computed ones.
                        if (measuredWidth != width || measuredHeight != height) {
                            if (measuredWidth != width) {
                                widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                            }
                            if (measuredHeight != height) {
                                heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                            }
                            view.measure(widthSpec, heightSpec);
                            widget.lastHorizontalSpec = widthSpec;
                            widget.lastVerticalSpec = heightSpec;
                            widget.measured = false;
                            width = view.getMeasuredWidth();
                            height = view.getMeasuredHeight();
                            baseline = view.getBaseline();
                        }
                    }
                    // A baseline of -1 means none; needsBaseline in the layout params forces
                    // hasBaseline, yet a -1 baseline still cannot set the solver flag.
                    boolean hasBaseline = baseline != -1;
                    // A pass is needed when the final size differs from the size the caller put in
                    // measure, for example a requested width of 100 measured as 96.
                    measure.outNeedsSolverPass = width != measure.width || height != measure.height;
                    if (layoutParams.needsBaseline) {
                        hasBaseline = true;
                    }
                    if (hasBaseline && baseline != -1 && widget.baseline != baseline) {
                        measure.outNeedsSolverPass = true;
                    }
                    measure.outWidth = width;
                    measure.outHeight = height;
                    measure.outHasBaseline = hasBaseline;
                    measure.outBaseline = baseline;
                    return;
                }
            }
        }
    }
}
