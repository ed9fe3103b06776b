/*
 * Resolves a widget's position and size along its first axis as a graph of resolution nodes.
 * buildDependencies wires start, end and dimension to the nodes they depend on, and link later
 * turns solved targets into concrete values. The size can be fixed, taken from the parent, a
 * percentage of the parent's width, or derived from the vertical run through dimensionRatio. In
 * that last case the two runs reference each other's nodes. applyPosition copies a resolved start
 * into the widget's x, and clear and reset drop resolved state so the graph can be rebuilt.
 */
package unnamed;

import java.util.ArrayList;

public final class HorizontalRun extends ConstraintWidgetBase {
    /**
     * Output buffer for computeDimensions, shared by every instance: link reads iArr[0] and
     * iArr[1] right after each call.
     */
    public static final int[] sizes = new int[2];

    public HorizontalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    // Fits a size with the given ratio into the available width and height
    public static void computeDimensions(int[] sizes2, int min, int max, int maxSize, int minSize, float ratio, int matchConstraintsType) {
        // The spans are max - min and minSize - maxSize. sizes2[0] gets the first-axis size and
        // sizes2[1] the second. Adding 0.5 before the int cast rounds half up for non-negative
        // products.
        int maxDiff = max - min;
        int minDiff = minSize - maxSize;
        // With type -1 the ratio is tried both ways and the first fit wins. For example, spans 200
        // and 100 at ratio 1.5 give 150, which fits 200, so the result is 150 by 100. If neither
        // fits, sizes2 keeps its previous contents.
        if (matchConstraintsType == -1) {
            int value = (int) ((((float) minDiff) * ratio) + 0.5f);
            int value2 = (int) ((((float) maxDiff) / ratio) + 0.5f);
            if (value <= maxDiff) {
                sizes2[0] = value;
                sizes2[1] = minDiff;
            } else if (value2 <= minDiff) {
                sizes2[0] = maxDiff;
                sizes2[1] = value2;
            }
        } else if (matchConstraintsType == 0) {
            int value3 = (int) ((((float) minDiff) * ratio) + 0.5f);
            sizes2[0] = value3;
            sizes2[1] = minDiff;
        } else if (matchConstraintsType == 1) {
            sizes2[0] = maxDiff;
            sizes2[1] = (int) ((((float) maxDiff) * ratio) + 0.5f);
        }
    }

    @Override
    public final void clear() {
        // Unlike reset, this also nulls the resolved reference and calls invalidate on the
        // dimension node.
        this.resolved = null;
        this.start.invalidate();
        this.end.invalidate();
        this.dimension.invalidate();
        this.resolvedFlag = false;
    }

    @Override
    public final boolean supportsWrap() {
        // Only orientation 3 combined with horizontalBehavior 0 refuses wrapping; every other
        // orientation supports it.
        return this.orientation != 3 || this.widget.horizontalBehavior == 0;
    }

    /**
     * Lighter than clear: it keeps this.resolved and does not invalidate the dimension, but marks
     * all three nodes unresolved so the next link pass recomputes them.
     */
    public final void reset() {
        this.resolvedFlag = false;
        ResolutionAnchor resolutionAnchor = this.start;
        resolutionAnchor.invalidate();
        resolutionAnchor.resolved = false;
        ResolutionAnchor resolutionAnchor2 = this.end;
        resolutionAnchor2.invalidate();
        resolutionAnchor2.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.widget.debugName;
    }

    @Override
    public final void applyPosition() {
        ResolutionAnchor start = this.start;
        // x is written only once start is resolved; until then the widget keeps its previous x.
        if (start.resolved) {
            this.widget.x = start.value;
        }
    }

    @Override
    public final void buildDependencies() {
        ResolutionDimension dimension = this.dimension;
        // A measured widget already knows its width, so the dimension is resolved first and the
        // anchor wiring below can offset one side from the other by it.
        if (this.widget.measured) {
            dimension.resolve(this.widget.getWidth());
        }
        ArrayList dependencies = dimension.dependencies;
        ArrayList targets = dimension.targets;
        ResolutionAnchor end = this.end;
        ResolutionAnchor start = this.start;
        // Only this branch writes orientation, so in the else-if below orientation still holds the
        // behaviour stored by an earlier call.
        if (!dimension.resolved) {
            int behavior = this.widget.dimensionBehaviors[0];
            this.orientation = behavior;
            if (behavior != 3) {
                if (behavior == 4) {
                    ConstraintWidget parent = this.widget.parent;
                    if (parent != null) {
                        int parentBehavior = parent.dimensionBehaviors[0];
                        // Behaviour 4 takes the parent's width minus both margins, but only when
                        // the parent's own behaviour is 1 or 4. For example, width 400 with
                        // margins 16 and 24 gives 360, with start at +16 and end at -24 from the
                        // parent's run.
                        if (parentBehavior == 1 || parentBehavior == 4) {
                            int size = parent.getWidth() - this.widget.left.getMargin() - this.widget.right.getMargin();
                            ConstraintWidgetBase.addTarget(start, parent.horizontalRun.start, this.widget.left.getMargin());
                            ConstraintWidgetBase.addTarget(end, parent.horizontalRun.end, -this.widget.right.getMargin());
                            dimension.resolve(size);
                            return;
                        }
                    }
                }
                // Behaviour 1 uses the widget's own width. A behaviour-4 widget whose parent fails
                // the test falls through with its dimension unresolved.
                if (behavior == 1) {
                    dimension.resolve(this.widget.getWidth());
                }
            }
        } else if (this.orientation == 4) {
            ConstraintWidget parent = this.widget.parent;
            if (parent != null) {
                int parentBehavior = parent.dimensionBehaviors[0];
                if (parentBehavior == 1 || parentBehavior == 4) {
                    ConstraintWidgetBase.addTarget(start, parent.horizontalRun.start, this.widget.left.getMargin());
                    ConstraintWidgetBase.addTarget(end, parent.horizontalRun.end, -this.widget.right.getMargin());
                    return;
                }
            }
        }
        // With a known width, one anchored side plus the width fixes the other side: end = start +
        // width, or start = end − width.
        if (dimension.resolved) {
            ConstraintWidget widget = this.widget;
            if (widget.measured) {
                WidgetAnchor[] anchors = widget.anchors;
                WidgetAnchor startAnchor = anchors[0];
                WidgetAnchor startTarget = startAnchor.mTarget;
                if (startTarget != null && anchors[1].mTarget != null) {
                    // In a horizontal chain no targets are linked here; only the margins are
                    // stored as offsets, with the end margin negated.
                    if (widget.isInHorizontalChain()) {
                        start.offset = this.widget.anchors[0].getMargin();
                        end.offset = -this.widget.anchors[1].getMargin();
                        return;
                    }
                    ResolutionAnchor startNode = ConstraintWidgetBase.getTarget(this.widget.anchors[0]);
                    if (startNode != null) {
                        ConstraintWidgetBase.addTarget(start, startNode, this.widget.anchors[0].getMargin());
                    }
                    ResolutionAnchor endNode = ConstraintWidgetBase.getTarget(this.widget.anchors[1]);
                    if (endNode != null) {
                        ConstraintWidgetBase.addTarget(end, endNode, -this.widget.anchors[1].getMargin());
                    }
                    // Both sides are linked to their targets and flagged delegated. Placement
                    // between them happens in link, using horizontalBias.
                    start.delegated = true;
                    end.delegated = true;
                    return;
                }
                if (startTarget != null) {
                    ResolutionAnchor startNode = ConstraintWidgetBase.getTarget(startAnchor);
                    if (startNode != null) {
                        ConstraintWidgetBase.addTarget(start, startNode, this.widget.anchors[0].getMargin());
                        ConstraintWidgetBase.addTarget(end, start, dimension.value);
                        return;
                    }
                    // A start target that has no resolution node leaves both anchors unlinked.
                    return;
                }
                WidgetAnchor endAnchor = anchors[1];
                // Mirror of the start-only case: end follows its target by the negated margin, and
                // start sits one width before end.
                if (endAnchor.mTarget != null) {
                    ResolutionAnchor endNode = ConstraintWidgetBase.getTarget(endAnchor);
                    if (endNode != null) {
                        ConstraintWidgetBase.addTarget(end, endNode, -this.widget.anchors[1].getMargin());
                        ConstraintWidgetBase.addTarget(start, end, -dimension.value);
                        return;
                    }
                    return;
                }
                // With no constraints at all, a non-guide widget with a parent is placed at its
                // current x from the parent's start, unless getAnchor(7) has a target.
                if (!(widget instanceof GuideWidget) && widget.parent != null && widget.getAnchor(7).mTarget == null) {
                    ConstraintWidget widget2 = this.widget;
                    ConstraintWidgetBase.addTarget(start, widget2.parent.horizontalRun.start, widget2.getX());
                    ConstraintWidgetBase.addTarget(end, start, dimension.value);
                    return;
                }
                return;
            }
        }
        // The width is still open under behaviour 3, so the size must come from another node; the
        // edges added here let link resolve it later.
        if (this.orientation == 3) {
            ConstraintWidget widget = this.widget;
            int horizontalBehavior = widget.horizontalBehavior;
            if (horizontalBehavior != 2) {
                if (horizontalBehavior == 3) {
                    // Both axes use behaviour 3, so this run becomes the delegate for every node
                    // of both runs, and the ratio can be solved from whichever side becomes known.
                    if (widget.verticalBehavior == 3) {
                        start.delegate = this;
                        end.delegate = this;
                        ConstraintWidgetBase verticalRun = widget.verticalRun;
                        verticalRun.start.delegate = this;
                        verticalRun.end.delegate = this;
                        dimension.delegate = this;
                        // In a vertical chain the vertical dimension, start and end are all linked
                        // with this dimension. Outside one, only the vertical dimension targets
                        // this dimension, plus a back-edge when the widget is in a horizontal
                        // chain.
                        if (widget.isInVerticalChain()) {
                            targets.add(this.widget.verticalRun.dimension);
                            this.widget.verticalRun.dimension.dependencies.add(dimension);
                            ConstraintWidgetBase verticalRun2 = this.widget.verticalRun;
                            verticalRun2.dimension.delegate = this;
                            targets.add(verticalRun2.start);
                            targets.add(this.widget.verticalRun.end);
                            this.widget.verticalRun.start.dependencies.add(dimension);
                            this.widget.verticalRun.end.dependencies.add(dimension);
                        } else {
                            boolean inHorizontalChain = this.widget.isInHorizontalChain();
                            ConstraintWidget widget2 = this.widget;
                            if (inHorizontalChain) {
                                widget2.verticalRun.dimension.targets.add(dimension);
                                dependencies.add(this.widget.verticalRun.dimension);
                            } else {
                                widget2.verticalRun.dimension.targets.add(dimension);
                            }
                        }
                    } else {
                        // Only the width uses behaviour 3: it is linked both ways with the
                        // vertical dimension and with this run's start and end, and marked
                        // delegated.
                        ResolutionAnchor verticalDimension = widget.verticalRun.dimension;
                        targets.add(verticalDimension);
                        verticalDimension.dependencies.add(dimension);
                        this.widget.verticalRun.start.dependencies.add(dimension);
                        this.widget.verticalRun.end.dependencies.add(dimension);
                        dimension.delegated = true;
                        dependencies.add(start);
                        dependencies.add(end);
                        start.targets.add(dimension);
                        end.targets.add(dimension);
                    }
                }
            } else {
                // horizontalBehavior 2 links the dimension to the parent's vertical-run dimension
                // and to this run's start and end. link later sizes it as a percentage of the
                // parent's horizontal-run width.
                ConstraintWidget parent = widget.parent;
                if (parent != null) {
                    ResolutionAnchor parentDimension = parent.verticalRun.dimension;
                    targets.add(parentDimension);
                    parentDimension.dependencies.add(dimension);
                    dimension.delegated = true;
                    dependencies.add(start);
                    dependencies.add(end);
                }
            }
        }
        // Anchor wiring while the width is still unknown: a fixed offset is used where one side is
        // anchored, and a dimension-based link for the open side.
        ConstraintWidget widget = this.widget;
        WidgetAnchor[] anchors = widget.anchors;
        WidgetAnchor startAnchor = anchors[0];
        WidgetAnchor startTarget = startAnchor.mTarget;
        if (startTarget != null && anchors[1].mTarget != null) {
            boolean inHorizontalChain = widget.isInHorizontalChain();
            ConstraintWidget widget2 = this.widget;
            if (inHorizontalChain) {
                start.offset = widget2.anchors[0].getMargin();
                end.offset = -this.widget.anchors[1].getMargin();
                return;
            }
            // Both sides constrained with no size yet: this run registers on both target nodes,
            // and wrapMode 4 sends later link calls down a different path.
            ResolutionAnchor startNode = ConstraintWidgetBase.getTarget(widget2.anchors[0]);
            ResolutionAnchor endNode = ConstraintWidgetBase.getTarget(this.widget.anchors[1]);
            if (startNode != null) {
                startNode.addDependency(this);
            }
            if (endNode != null) {
                endNode.addDependency(this);
            }
            this.wrapMode = 4;
            return;
        }
        // One-sided constraint: the open anchor is tied to the anchored one through the dimension
        // node, with factor 1 forwards and −1 backwards.
        if (startTarget != null) {
            ResolutionAnchor startNode = ConstraintWidgetBase.getTarget(startAnchor);
            if (startNode != null) {
                ConstraintWidgetBase.addTarget(start, startNode, this.widget.anchors[0].getMargin());
                addDimensionTarget(end, start, 1, dimension);
                return;
            }
        } else {
            WidgetAnchor endAnchor = anchors[1];
            if (endAnchor.mTarget != null) {
                ResolutionAnchor endNode = ConstraintWidgetBase.getTarget(endAnchor);
                if (endNode != null) {
                    ConstraintWidgetBase.addTarget(end, endNode, -this.widget.anchors[1].getMargin());
                    addDimensionTarget(start, end, -1, dimension);
                    return;
                }
            } else if (!(widget instanceof GuideWidget)) {
                ConstraintWidget parent = widget.parent;
                if (parent != null) {
                    ConstraintWidgetBase.addTarget(start, parent.horizontalRun.start, widget.getX());
                    addDimensionTarget(end, start, 1, dimension);
                }
            }
        }
    }

    @Override
    public final void link(Linkable linkable) {
        // When toZeroBased(wrapMode) equals 3, the whole block is skipped and resolveDimension
        // works from the left and right anchors instead.
        if (MathUtils.toZeroBased(this.wrapMode) != 3) {
            ResolutionDimension dimension = this.dimension;
            boolean dimensionResolved = dimension.resolved;
            ResolutionAnchor start = this.start;
            ResolutionAnchor end = this.end;
            ratioResolution:
            {
                // Only an unresolved behaviour-3 width is computed in this block. The labelled
                // block lets ratio branches break out to the positioning step below.
                if (!dimensionResolved && this.orientation == 3) {
                    ConstraintWidget widget = this.widget;
                    int horizontalBehavior = widget.horizontalBehavior;
                    if (horizontalBehavior != 2) {
                        if (horizontalBehavior == 3) {
                            int verticalBehavior = widget.verticalBehavior;
                            if (verticalBehavior != 0 && verticalBehavior != 3) {
                                // The width follows the already known height through the ratio
                                int side = widget.matchConstraint;
                                int size;
                                // The vertical dimension's value is read even if it is not
                                // resolved. Height 300 at ratio 1.5 gives 200 for side 0, 450 for
                                // −1 or 1, and 0 for any other side.
                                if (side == 0) {
                                    size = (int) (widget.verticalRun.dimension.value / widget.dimensionRatio + 0.5F);
                                } else if (side == -1 || side == 1) {
                                    size = (int) (widget.verticalRun.dimension.value * widget.dimensionRatio + 0.5F);
                                } else {
                                    size = 0;
                                }
                                dimension.resolve(size);
                            } else {
                                ConstraintWidgetBase verticalRun = widget.verticalRun;
                                ResolutionAnchor verticalStart = verticalRun.start;
                                ResolutionAnchor verticalEnd = verticalRun.end;
                                boolean hasLeft = widget.left.mTarget != null;
                                boolean hasTop = widget.top.mTarget != null;
                                boolean hasRight = widget.right.mTarget != null;
                                boolean hasBottom = widget.bottom.mTarget != null;
                                int type = widget.matchConstraint;
                                // All four sides constrained: both sizes are fitted together by
                                // computeDimensions from the spans between the anchors' targets,
                                // once the needed anchors are solved.
                                if (hasLeft && hasTop && hasRight && hasBottom) {
                                    float value = widget.dimensionRatio;
                                    boolean verticalStartResolved = verticalStart.resolved;
                                    ArrayList verticalStartTargets = verticalStart.targets;
                                    int[] iArr = sizes;
                                    // The vertical anchors are resolved directly, so the vertical
                                    // span uses their values, and the horizontal span uses start's
                                    // and end's first targets with offsets.
                                    if (verticalStartResolved && verticalEnd.resolved) {
                                        if (start.solved && end.solved) {
                                            computeDimensions(iArr, ((ResolutionAnchor) start.targets.get(0)).value + start.offset, ((ResolutionAnchor) end.targets.get(0)).value - end.offset, verticalStart.value + verticalStart.offset,
                                                    verticalEnd.value - verticalEnd.offset, value, type);
                                            dimension.resolve(iArr[0]);
                                            this.widget.verticalRun.dimension.resolve(iArr[1]);
                                            return;
                                        }
                                        return;
                                    }
                                    // Here the horizontal values are used directly. The result can
                                    // be overwritten just below when every anchor is also solved.
                                    if (start.resolved && end.resolved) {
                                        if (!verticalStart.solved || !verticalEnd.solved) {
                                            return;
                                        }
                                        computeDimensions(iArr, start.value + start.offset, end.value - end.offset, ((ResolutionAnchor) verticalStartTargets.get(0)).value + verticalStart.offset,
                                                ((ResolutionAnchor) verticalEnd.targets.get(0)).value - verticalEnd.offset, value, type);
                                        dimension.resolve(iArr[0]);
                                        this.widget.verticalRun.dimension.resolve(iArr[1]);
                                    }
                                    if (!start.solved || !end.solved || !verticalStart.solved || !verticalEnd.solved) {
                                        return;
                                    }
                                    computeDimensions(iArr, ((ResolutionAnchor) start.targets.get(0)).value + start.offset, ((ResolutionAnchor) end.targets.get(0)).value - end.offset,
                                            ((ResolutionAnchor) verticalStartTargets.get(0)).value + verticalStart.offset, ((ResolutionAnchor) verticalEnd.targets.get(0)).value - verticalEnd.offset, value, type);
                                    dimension.resolve(iArr[0]);
                                    this.widget.verticalRun.dimension.resolve(iArr[1]);
                                } else if (hasLeft && hasRight) {
                                    if (!start.solved || !end.solved) {
                                        return;
                                    }
                                    float value = widget.dimensionRatio;
                                    int left = ((ResolutionAnchor) start.targets.get(0)).value + start.offset;
                                    int right = ((ResolutionAnchor) end.targets.get(0)).value - end.offset;
                                    if (type != -1 && type != 0) {
                                        if (type == 1) {
                                            int width = getLimitedDimension(right - left, 0);
                                            int height = (int) (width / value + 0.5F);
                                            int limitedHeight = getLimitedDimension(height, 1);
                                            dimension.resolve(height != limitedHeight ? (int) (limitedHeight * value + 0.5F) : width);
                                            this.widget.verticalRun.dimension.resolve(limitedHeight);
                                        }
                                    } else {
                                        // For example, span 200 at ratio 0.5 gives height 100; if
                                        // the height is limited to 80, the width becomes 80 / 0.5
                                        // = 160.
                                        int width = getLimitedDimension(right - left, 0);
                                        int height = (int) (width * value + 0.5F);
                                        int limitedHeight = getLimitedDimension(height, 1);
                                        dimension.resolve(height != limitedHeight ? (int) (limitedHeight / value + 0.5F) : width);
                                        this.widget.verticalRun.dimension.resolve(limitedHeight);
                                    }
                                } else if (hasTop && hasBottom) {
                                    if (!verticalStart.solved || !verticalEnd.solved) {
                                        return;
                                    }
                                    float value = widget.dimensionRatio;
                                    int top = ((ResolutionAnchor) verticalStart.targets.get(0)).value + verticalStart.offset;
                                    int bottom = ((ResolutionAnchor) verticalEnd.targets.get(0)).value - verticalEnd.offset;
                                    if (type != -1) {
                                        if (type == 0) {
                                            int height = getLimitedDimension(bottom - top, 1);
                                            int width = (int) (height * value + 0.5F);
                                            int limitedWidth = getLimitedDimension(width, 0);
                                            int resultHeight = width != limitedWidth ? (int) (limitedWidth / value + 0.5F) : height;
                                            dimension.resolve(limitedWidth);
                                            this.widget.verticalRun.dimension.resolve(resultHeight);
                                            break ratioResolution;
                                        }
                                        if (type != 1) {
                                            break ratioResolution;
                                        }
                                    }
                                    // For example, height 300 at ratio 1.5 gives width 200; if the
                                    // width is limited to 150, the height becomes 150 × 1.5 = 225.
                                    int height = getLimitedDimension(bottom - top, 1);
                                    int width = (int) (height / value + 0.5F);
                                    int limitedWidth = getLimitedDimension(width, 0);
                                    int resultHeight = width != limitedWidth ? (int) (limitedWidth * value + 0.5F) : height;
                                    dimension.resolve(limitedWidth);
                                    this.widget.verticalRun.dimension.resolve(resultHeight);
                                }
                            }
                        }
                    } else {
                        // horizontalBehavior 2: the width is percentWidth of the parent's resolved
                        // width, so 0.25 of 400 gives 100. Nothing is resolved while the parent's
                        // width is unknown.
                        ConstraintWidget parent = widget.parent;
                        if (parent != null) {
                            ResolutionAnchor parentDimension = parent.horizontalRun.dimension;
                            if (parentDimension.resolved) {
                                float percent = widget.percentWidth;
                                dimension.resolve((int) (parentDimension.value * percent + 0.5F));
                            }
                        }
                    }
                }
            }
            // Positioning step: it only acts when both anchors are solved and at least one of
            // start, end or dimension is still unresolved.
            boolean startSolved = start.solved;
            ArrayList startTargets = start.targets;
            if (startSolved) {
                boolean endSolved = end.solved;
                ArrayList endTargets = end.targets;
                if (endSolved && (!start.resolved || !end.resolved || !dimension.resolved)) {
                    if (!dimension.resolved && this.orientation == 3) {
                        ConstraintWidget widget = this.widget;
                        // horizontalBehavior 0 outside a chain fills the whole span. For example,
                        // start target 0 with offset 8 and end target 300 with offset −8 gives
                        // start 8, end 292 and width 284.
                        if (widget.horizontalBehavior == 0 && !widget.isInHorizontalChain()) {
                            ResolutionAnchor startTarget = (ResolutionAnchor) startTargets.get(0);
                            ResolutionAnchor endTarget = (ResolutionAnchor) endTargets.get(0);
                            int startPosition = startTarget.value + start.offset;
                            int endPosition = endTarget.value + end.offset;
                            start.resolve(startPosition);
                            end.resolve(endPosition);
                            dimension.resolve(endPosition - startPosition);
                            return;
                        }
                    }
                    // The available span is capped by dimension.max, raised to minWidth, then
                    // capped by maxWidth when positive. Span 300, max 250, minWidth 0 and maxWidth
                    // 200 give 200.
                    if (!dimension.resolved && this.orientation == 3 && this.matchConstraintsType == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                        ResolutionAnchor startTarget = (ResolutionAnchor) startTargets.get(0);
                        ResolutionAnchor endTarget = (ResolutionAnchor) endTargets.get(0);
                        int startPosition = startTarget.value + start.offset;
                        int min = Math.min(endTarget.value + end.offset - startPosition, dimension.max);
                        ConstraintWidget widget = this.widget;
                        int maxWidth = widget.maxWidth;
                        int max = Math.max(widget.minWidth, min);
                        dimension.resolve(maxWidth > 0 ? Math.min(maxWidth, max) : max);
                    }
                    if (dimension.resolved) {
                        ResolutionAnchor startTarget = (ResolutionAnchor) startTargets.get(0);
                        ResolutionAnchor endTarget = (ResolutionAnchor) endTargets.get(0);
                        int startValue = startTarget.value;
                        int startPosition = start.offset + startValue;
                        int endValue = endTarget.value;
                        int endPosition = end.offset + endValue;
                        float bias = this.widget.horizontalBias;
                        // When both sides target the same node, the bias becomes 0.5 and the raw
                        // values without offsets are used, so the widget centres on that point.
                        if (startTarget == endTarget) {
                            bias = 0.5F;
                        } else {
                            startValue = startPosition;
                            endValue = endPosition;
                        }
                        // start = startValue + bias × free space, rounded. For example, span 0 to
                        // 300 with width 100 and bias 0.3 gives start 60 and end 160.
                        start.resolve((int) ((endValue - startValue - dimension.value) * bias + (startValue + 0.5F)));
                        end.resolve(start.value + dimension.value);
                    }
                }
            }
            return;
        }
        // Reached only through the wrapMode check above, which skips the general path.
        ConstraintWidget constraintWidget = this.widget;
        resolveDimension(constraintWidget.left, constraintWidget.right, 0);
    }
}
