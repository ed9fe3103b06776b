/*
 * Holds the shared state of one axis run of a layout widget: its start and end anchor nodes, its
 * dimension node and its sizing mode. The static helpers map a widget anchor's target to the
 * matching node of the target widget's horizontal or vertical run. linkAnchors and connect record
 * the dependency edges between nodes. Once both target nodes are resolved, resolveDimension
 * derives the run's size and then places its start and end. Subclasses supply the solver steps
 * declared abstract at the end.
 */
package unnamed;

public abstract class ConstraintWidgetBase implements Linkable {
    /**
     * Selects the sizing rule in resolveDimension: 0 fill, 1 wrap, 2 percent of parent, 3 ratio.
     */
    public int matchMode;
    public CriticalPathCalculator runGroup;
    /**
     * resolveDimension computes a size only while this equals 3.
     */
    public int orientation;
    public final DimensionNode dimension = new DimensionNode(this);
    public int dimensionValue = 0;
    public boolean hasDimension = false;
    public final AnchorNode start = new AnchorNode(this);
    public final AnchorNode end = new AnchorNode(this);
    public int wrapMode = 1;
    public LayoutWidget widget;

    public ConstraintWidgetBase(LayoutWidget widget) {
        this.widget = widget;
    }

    /**
     * Adds a forward edge from representingWidget and a back edge from dependentWidget. The margin
     * is stored on representingWidget and is overwritten by each later link.
     */
    public static void linkAnchors(AnchorNode representingWidget, AnchorNode dependentWidget, int margin) {
        representingWidget.targets.add(dependentWidget);
        representingWidget.margin = margin;
        dependentWidget.dependencies.add(representingWidget);
    }

    /**
     * Maps the zero-based target type: 1 horizontal start, 2 vertical start, 3 horizontal end, 4
     * vertical end, 5 vertical baseline. Any other type, or no target, gives null.
     */
    public static AnchorNode getTargetAnchor(WidgetAnchor anchor) {
        WidgetAnchor target = anchor.target;
        if (target == null) {
            return null;
        } else {
            LayoutWidget dnParent = target.owner;
            int type = MathUtils.toZeroBased(target.type);
            if (type == 1) {
                return dnParent.horizontalRun.start;
            } else if (type == 2) {
                return dnParent.verticalRun.start;
            } else if (type == 3) {
                return dnParent.horizontalRun.end;
            } else if (type == 4) {
                return dnParent.verticalRun.end;
            } else {
                return type == 5 ? dnParent.verticalRun.baseline : null;
            }
        }
    }

    /**
     * The run is chosen by fwOrientation (0 horizontal, otherwise vertical); types 1 and 2 give
     * its start and types 3 and 4 its end. So orientation 0 with type 2 returns the horizontal
     * run's start.
     */
    public static AnchorNode getAnchorForOrientation(WidgetAnchor anchor, int fwOrientation) {
        WidgetAnchor target = anchor.target;
        if (target == null) {
            return null;
        } else {
            LayoutWidget dnParent = target.owner;
            ConstraintWidgetBase pwBase = fwOrientation == 0 ? dnParent.horizontalRun : dnParent.verticalRun;
            int type = MathUtils.toZeroBased(target.type);
            if (type != 1 && type != 2) {
                return type != 3 && type != 4 ? null : pwBase.end;
            } else {
                return pwBase.start;
            }
        }
    }

    /**
     * Like linkAnchors, but it also makes this run's dimension a target and stores margin as
     * marginFactor with dwOptional as its dependency. dwOptional must be non-null, since it is
     * dereferenced.
     */
    public final void connect(AnchorNode representingWidget, AnchorNode dependentWidget, int margin, DimensionNode dwOptional) {
        representingWidget.targets.add(dependentWidget);
        representingWidget.targets.add(dimension);
        representingWidget.marginFactor = margin;
        representingWidget.marginDependency = dwOptional;
        dependentWidget.dependencies.add(representingWidget);
        dwOptional.dependencies.add(representingWidget);
    }

    /**
     * The size is raised to the minimum and capped at the maximum only when the maximum is
     * positive. With min 50 and max 0, 30 becomes 50; with max 200, 300 becomes 200.
     */
    public final int clampDimension(int dimension, int orientation) {
        LayoutWidget widget = this.widget;
        int value;
        if (orientation == 0) {
            int maximum = widget.maxWidth;
            value = Math.max(widget.minWidth, dimension);
            if (maximum > 0) {
                value = Math.min(maximum, value);
            }

            if (value != dimension) {
                return value;
            }
        } else {
            int maximum = widget.maxHeight;
            value = Math.max(widget.minHeight, dimension);
            if (maximum > 0) {
                value = Math.min(maximum, value);
            }

            if (value != dimension) {
                return value;
            }
        }

        return dimension;
    }

    /**
     * The resolved dimension value, or 0 while unresolved.
     */
    public long getAnchorOffset() {
        AnchorNode dimension = this.dimension;
        if (dimension.resolved) {
            return dimension.value;
        }
        return 0L;
    }

    /**
     * Both anchors must have targets, because a null result from getTargetAnchor is dereferenced.
     * Nothing happens until both target nodes are resolved.
     */
    public final void resolveDimension(WidgetAnchor start, WidgetAnchor end, int fwOrientation) {
        AnchorNode startTarget = getTargetAnchor(start);
        AnchorNode endTarget = getTargetAnchor(end);
        if (startTarget.resolved && endTarget.resolved) {
            // The available span runs from the start target plus its margin to the end target
            // minus its margin.
            int offsetStart = startTarget.value + start.getMargin();
            int offsetEnd = endTarget.value - end.getMargin();
            int difference = offsetEnd - offsetStart;
            DimensionNode dimension = this.dimension;
            if (!dimension.resolved && this.orientation == 3) {
                switch (this.matchMode) {
                    case 0:
                        dimension.resolve(this.clampDimension(difference, fwOrientation));
                        break;
                    case 1:
                        // The wrap size is clamped but never exceeds the span; a wrap of 120 in a
                        // span of 100 gives 100.
                        dimension.resolve(Math.min(this.clampDimension(dimension.wrapValue, fwOrientation), difference));
                        break;
                    case 2: {
                        LayoutWidget widgetBase = this.widget;
                        LayoutWidget parent = widgetBase.parent;
                        if (parent != null) {
                            AnchorNode parentDimension = (fwOrientation == 0 ? parent.horizontalRun : parent.verticalRun).dimension;
                            if (parentDimension.resolved) {
                                float percent = fwOrientation == 0 ? widgetBase.percentWidth : widgetBase.percentHeight;
                                // The percentage of the parent's resolved size is rounded, so a
                                // parent of 400 at 0.25 gives 100.
                                dimension.resolve(this.clampDimension((int) (parentDimension.value * percent + 0.5F), fwOrientation));
                            }
                        }
                        break;
                    }
                    case 3: {
                        LayoutWidget widgetBase2 = this.widget;
                        ConstraintWidgetBase hRun = widgetBase2.horizontalRun;
                        ConstraintWidgetBase vRun;
                        // Ratio sizing is skipped when both runs are in orientation 3 and mode 3.
                        // A width of ratio times height gives 100 for ratio 2 and height 50; a
                        // height is width divided by ratio.
                        if (hRun.orientation != 3 || hRun.matchMode != 3 || (vRun = widgetBase2.verticalRun).orientation != 3 || vRun.matchMode != 3) {
                            AnchorNode otherDimension = (fwOrientation == 0 ? widgetBase2.verticalRun : hRun).dimension;
                            if (otherDimension.resolved) {
                                float ratio = widgetBase2.dimensionRatio;
                                int otherValue = otherDimension.value;
                                dimension.resolve(fwOrientation == 1 ? (int) (otherValue / ratio + 0.5F) : (int) (ratio * otherValue + 0.5F));
                            }
                        }
                        break;
                    }
                }
            }

            if (dimension.resolved) {
                int dimensionValue = dimension.value;
                AnchorNode endNode = this.end;
                AnchorNode startNode = this.start;
                // A size equal to the span pins start and end to the span's edges.
                if (dimensionValue == difference) {
                    startNode.resolve(offsetStart);
                    endNode.resolve(offsetEnd);
                    return;
                }
                LayoutWidget widgetBase = this.widget;
                float bias = fwOrientation == 0 ? widgetBase.horizontalBias : widgetBase.verticalBias;
                // Both sides attached to the same node: center between them
                if (startTarget == endTarget) {
                    offsetStart = startTarget.value;
                    offsetEnd = endTarget.value;
                    bias = 0.5F;
                }
                // The start sits at offsetStart plus bias times the free space, rounded. Offsets 0
                // and 200, size 100 and bias 0.3 give start 30 and end 130; in the same-node case
                // the margins are dropped.
                startNode.resolve((int) ((offsetEnd - offsetStart - dimensionValue) * bias + (offsetStart + 0.5F)));
                endNode.resolve(startNode.value + dimension.value);
            }
        }
    }

    public abstract void applyConstraints();

    public abstract void resetAnchors();

    public abstract void updateSolver();

    public abstract boolean isResolved();
}
