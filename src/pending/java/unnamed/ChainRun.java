/*
 * Models one row or column of a flow layout, covering widgetCount widgets of the container's
 * displayedWidgets starting at beginIndex. addWidget grows the run and keeps its largest
 * cross-axis widget. updateMatchConstraints can later size the widgets whose main-axis behaviour
 * is 3 and recount the totals. applyConstraints then wires the widgets to the run's four anchors,
 * to each other and to the largest widget. getPosition and getSize report the run's width and
 * height, and reset re-aims the same object at new anchors.
 */
package unnamed;

public final class ChainRun {
    public final FlowWidget container;
    /**
     * Widget with the largest cross-axis size so far, used as the reference for the others'
     * alignment; null until the first addWidget.
     */
    public LayoutWidget firstWidget;
    /**
     * Cross-axis extent of firstWidget. In orientation 0, position sums widths plus gaps and
     * endPosition mirrors size; in orientation 1, endPosition sums heights plus gaps and position
     * mirrors size. So in both orientations position tracks the width and endPosition the height.
     */
    public int size;
    public int position;
    public int endPosition;
    public int beginIndex;
    public int widgetCount;
    /**
     * Counts widgets whose main-axis behaviour is 3; they add 0 to the main-axis total until
     * updateMatchConstraints measures them.
     */
    public int matchCount;
    /**
     * 0 lays the run out horizontally, 1 vertically.
     */
    public int orientation;
    public LayoutAnchor startAnchor;
    public LayoutAnchor startTarget;
    public LayoutAnchor endTarget;
    public LayoutAnchor endAnchor;
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;
    public int chainStyle;

    /**
     * Margins start from the container's padding; reset can replace them.
     */
    public ChainRun(FlowWidget flowWidget, int orientation, LayoutAnchor startAnchor, LayoutAnchor startTarget, LayoutAnchor endTarget, LayoutAnchor endAnchor, int chainStyle) {
        this.container = flowWidget;
        this.firstWidget = null;
        this.size = 0;
        this.position = 0;
        this.endPosition = 0;
        this.beginIndex = 0;
        this.widgetCount = 0;
        this.matchCount = 0;
        this.orientation = orientation;
        this.startAnchor = startAnchor;
        this.startTarget = startTarget;
        this.endTarget = endTarget;
        this.endAnchor = endAnchor;
        this.leftMargin = flowWidget.paddingLeft;
        this.topMargin = flowWidget.paddingTop;
        this.rightMargin = flowWidget.paddingRight;
        this.bottomMargin = flowWidget.paddingBottom;
        this.chainStyle = chainStyle;
    }

    public final void addWidget(LayoutWidget widget) {
        int orientation = this.orientation;
        int chainStyle = this.chainStyle;
        FlowWidget flowWidget = this.container;
        if (orientation == 0) {
            int width = flowWidget.resolveHorizontalSize(widget, chainStyle);
            if (widget.dimensionBehaviours[0] == 3) {
                this.matchCount++;
                width = 0;
            }
            // A widget with visibility 8 adds no gap. Example: widths 50 and 30 with gap 10, both
            // shown, give position 60 and then 100, and getPosition reports 90 after removing the
            // trailing gap.
            this.position = (widget.visibility != 8 ? flowWidget.horizontalGap : 0) + width + this.position;
            int height = flowWidget.resolveVerticalSize(widget, chainStyle);
            // The strict comparison keeps the earliest widget when cross sizes tie.
            if (this.firstWidget == null || this.size < height) {
                this.firstWidget = widget;
                this.size = height;
                this.endPosition = height;
            }
        } else {
            int width = flowWidget.resolveHorizontalSize(widget, chainStyle);
            int height = flowWidget.resolveVerticalSize(widget, chainStyle);
            if (widget.dimensionBehaviours[1] == 3) {
                this.matchCount++;
                height = 0;
            }
            this.endPosition = (widget.visibility != 8 ? flowWidget.verticalGap : 0) + height + this.endPosition;
            if (this.firstWidget == null || this.size < width) {
                this.firstWidget = widget;
                this.size = width;
                this.position = width;
            }
        }
        this.widgetCount++;
    }

    /**
     * Clears and rebuilds every anchor link of the run's widgets. chainIndex 0 is the first run,
     * reversed flips the main-axis order, and isLastChain marks the final run, which is also tied
     * to the far container edge.
     */
    public final void applyConstraints(int chainIndex, boolean reversed, boolean isLastChain) {
        int count = this.widgetCount;
        // Anchors are cleared even for an empty or sizeless run, before the early return below.
        // The bound on displayedCount keeps a run that overhangs the list from reading past its
        // end.
        for (int index = 0; index < count && this.beginIndex + index < this.container.displayedCount; index++) {
            LayoutWidget widget = this.container.displayedWidgets[this.beginIndex + index];
            if (widget != null) {
                widget.resetAnchors();
            }
        }
        LayoutWidget largest = this.firstWidget;
        if (count == 0 || largest == null) {
            return;
        }
        FlowWidget container = this.container;
        // the only chain that is also the last one stretches over the whole area
        boolean fillLastChain = isLastChain && chainIndex == 0;
        // Indexes of the first and last widget with visibility 0, counted in iteration order,
        // which runs backwards over the slots when reversed. Both stay -1 if no widget is shown.
        int firstVisible = -1;
        int lastVisible = -1;
        for (int index = 0; index < count; index++) {
            int slot = reversed ? count - 1 - index : index;
            if (this.beginIndex + slot >= container.displayedCount) {
                break;
            }
            LayoutWidget widget = container.displayedWidgets[this.beginIndex + slot];
            if (widget != null && widget.visibility == 0) {
                if (firstVisible == -1) {
                    firstVisible = index;
                }
                lastVisible = index;
            }
        }
        if (this.orientation == 0) {
            // In a horizontal run the largest widget carries the vertical chain between rows. Its
            // top links to startTarget, with the vertical gap added for every row after the first,
            // and the final row's bottom links to endAnchor.
            largest.verticalChainStyle = container.verticalStyle;
            LayoutAnchor largestBottom = largest.bottom;
            LayoutAnchor largestTop = largest.top;
            int topOffset = chainIndex > 0 ? this.topMargin + container.verticalGap : this.topMargin;
            largestTop.connect(this.startTarget, topOffset);
            if (isLastChain) {
                largestBottom.connect(this.endAnchor, this.bottomMargin);
            }
            if (chainIndex > 0) {
                // Makes the row link two-way: the owner of startTarget in the previous row gets
                // its bottom tied to this row's top, chaining the rows.
                this.startTarget.owner.bottom.connect(largestTop, 0);
            }
            LayoutWidget baselineWidget;
            findBaseline:
            {
                // With verticalAlign 3 and a largest widget without a baseline, the first widget
                // in iteration order that has one becomes the baseline reference. If none has one,
                // the largest stays the reference.
                if (container.verticalAlign == 3 && !largest.hasBaseline) {
                    for (int index = 0; index < count; index++) {
                        int slot = reversed ? count - 1 - index : index;
                        if (this.beginIndex + slot >= container.displayedCount) {
                            break;
                        }
                        baselineWidget = container.displayedWidgets[this.beginIndex + slot];
                        if (baselineWidget.hasBaseline) {
                            break findBaseline;
                        }
                    }
                }
                baselineWidget = largest;
            }
            LayoutWidget previous = null;
            for (int index = 0; index < count; index++) {
                int slot = reversed ? count - 1 - index : index;
                if (this.beginIndex + slot >= container.displayedCount) {
                    return;
                }
                LayoutWidget widget = container.displayedWidgets[this.beginIndex + slot];
                if (widget != null) {
                    LayoutAnchor widgetTop = widget.top;
                    LayoutAnchor widgetBottom = widget.bottom;
                    LayoutAnchor widgetLeft = widget.left;
                    if (index == 0) {
                        // index 0 is the first widget visited (the last slot when reversed), and
                        // only it is pinned to startAnchor.
                        widget.connect(widgetLeft, this.startAnchor, this.leftMargin);
                    }
                    // Chain style and bias sit on slot 0, the widget that heads the chain in
                    // displayed order. The first run prefers firstHorizontalStyle and the last run
                    // lastHorizontalStyle, each only when not -1. The bias is mirrored when
                    // reversed, so 0.2 becomes 0.8.
                    if (slot == 0) {
                        int style = container.horizontalStyle;
                        float bias = container.horizontalBias;
                        if (reversed) {
                            bias = 1.0f - bias;
                        }
                        int selectedStyle;
                        if (this.beginIndex == 0 && (selectedStyle = container.firstHorizontalStyle) != -1) {
                            bias = container.firstHorizontalBias;
                            if (reversed) {
                                bias = 1.0f - bias;
                            }
                        } else if (isLastChain && (selectedStyle = container.lastHorizontalStyle) != -1) {
                            bias = container.lastHorizontalBias;
                            if (reversed) {
                                bias = 1.0f - bias;
                            }
                        } else {
                            selectedStyle = style;
                        }
                        widget.horizontalChainStyle = selectedStyle;
                        widget.horizontalBias = bias;
                    }
                    if (index == count - 1) {
                        widget.connect(widget.right, this.endTarget, this.rightMargin);
                    }
                    if (previous != null) {
                        LayoutAnchor previousRight = previous.right;
                        // Neighbours are linked both ways, forming the horizontal chain: the left
                        // edge joins the previous right edge with the gap, and the previous right
                        // edge joins back with 0.
                        widgetLeft.connect(previousRight, container.horizontalGap);
                        // Next to a collapsed neighbour, the first visible widget takes leftMargin
                        // instead of the gap, and at lastVisible + 1 the right edge takes rightMargin.
                        if (index == firstVisible) {
                            int margin = this.leftMargin;
                            if (widgetLeft.isConnected() && previous.visibility == 8) {
                                widgetLeft.margin = margin;
                            }
                        }
                        previousRight.connect(widgetLeft, 0);
                        if (index == lastVisible + 1) {
                            int margin = this.rightMargin;
                            if (previousRight.isConnected() && widget.visibility == 8) {
                                previousRight.margin = margin;
                            }
                        }
                    }
                    // Cross-axis alignment applies to every widget but the largest. Align 3 ties a
                    // widget's baseline to the reference's when both have one, 0 ties tops, and 1
                    // ties bottoms. Any other case, including 3 without usable baselines, ties
                    // both edges: to the run's outer anchors in the single last run, and to the
                    // largest widget's edges otherwise.
                    if (widget != largest) {
                        int align = container.verticalAlign;
                        if (align == 3 && baselineWidget.hasBaseline && widget != baselineWidget && widget.hasBaseline) {
                            widget.baseline.connect(baselineWidget.baseline, 0);
                        } else if (align != 0) {
                            if (align != 1) {
                                if (fillLastChain) {
                                    widgetTop.connect(this.startTarget, this.topMargin);
                                    widgetBottom.connect(this.endAnchor, this.bottomMargin);
                                } else {
                                    widgetTop.connect(largestTop, 0);
                                    widgetBottom.connect(largestBottom, 0);
                                }
                            } else {
                                widgetBottom.connect(largestBottom, 0);
                            }
                        } else {
                            widgetTop.connect(largestTop, 0);
                        }
                    }
                    previous = widget;
                }
            }
            return;
        }
        // A vertical run uses the same scheme with axes swapped: the largest widget chains the
        // columns, left to right, or right to left when reversed by tying its right edge to
        // endTarget.
        largest.horizontalChainStyle = container.horizontalStyle;
        LayoutAnchor largestLeft = largest.left;
        LayoutAnchor largestRight = largest.right;
        int leftOffset = this.leftMargin;
        // Example: leftMargin 8 and horizontalGap 4 give 12 for every column after the first.
        if (chainIndex > 0) {
            leftOffset += container.horizontalGap;
        }
        if (reversed) {
            largestRight.connect(this.endTarget, leftOffset);
            if (isLastChain) {
                largestLeft.connect(this.startAnchor, this.rightMargin);
            }
            if (chainIndex > 0) {
                // Links the owner of endTarget in the previous column back to this column, like
                // the row link in the horizontal branch.
                this.endTarget.owner.left.connect(largestRight, 0);
            }
        } else {
            largestLeft.connect(this.startAnchor, leftOffset);
            if (isLastChain) {
                largestRight.connect(this.endTarget, this.rightMargin);
            }
            if (chainIndex > 0) {
                this.startAnchor.owner.right.connect(largestLeft, 0);
            }
        }
        LayoutWidget previous = null;
        // Widgets here are visited in displayed order; the slots are not reversed.
        for (int index = 0; index < count; index++) {
            if (this.beginIndex + index >= container.displayedCount) {
                return;
            }
            LayoutWidget widget = container.displayedWidgets[this.beginIndex + index];
            if (widget != null) {
                LayoutAnchor widgetLeft = widget.left;
                LayoutAnchor widgetTop = widget.top;
                LayoutAnchor widgetRight = widget.right;
                if (index == 0) {
                    widget.connect(widgetTop, this.startTarget, this.topMargin);
                    // The top widget's style and bias follow the same first-run, then last-run
                    // choice as in the horizontal branch, but the bias is not mirrored.
                    int style = container.verticalStyle;
                    float bias = container.verticalBias;
                    int selectedStyle;
                    if (this.beginIndex == 0 && (selectedStyle = container.firstVerticalStyle) != -1) {
                        bias = container.firstVerticalBias;
                        style = selectedStyle;
                    } else if (isLastChain) {
                        selectedStyle = container.lastVerticalStyle;
                        if (selectedStyle != -1) {
                            bias = container.lastVerticalBias;
                            style = selectedStyle;
                        }
                    }
                    widget.verticalChainStyle = style;
                    widget.verticalBias = bias;
                }
                if (index == count - 1) {
                    widget.connect(widget.bottom, this.endAnchor, this.bottomMargin);
                }
                if (previous != null) {
                    LayoutAnchor previousBottom = previous.bottom;
                    widgetTop.connect(previousBottom, container.verticalGap);
                    if (index == firstVisible) {
                        int margin = this.topMargin;
                        if (widgetTop.isConnected() && previous.visibility == 8) {
                            widgetTop.margin = margin;
                        }
                    }
                    previousBottom.connect(widgetTop, 0);
                    if (index == lastVisible + 1) {
                        int margin = this.bottomMargin;
                        if (previousBottom.isConnected() && widget.visibility == 8) {
                            previousBottom.margin = margin;
                        }
                    }
                }
                if (widget != largest) {
                    int align = container.horizontalAlign;
                    // When reversed, align 0 ties right edges and 1 ties left edges, swapping
                    // their meaning. Align 2 ties both edges to the largest widget, and other
                    // values add no cross-axis link.
                    if (reversed) {
                        if (align != 0) {
                            if (align != 1) {
                                if (align == 2) {
                                    widgetLeft.connect(largestLeft, 0);
                                    widgetRight.connect(largestRight, 0);
                                }
                            } else {
                                widgetLeft.connect(largestLeft, 0);
                            }
                        } else {
                            widgetRight.connect(largestRight, 0);
                        }
                    } else if (align != 0) {
                        if (align != 1) {
                            if (align == 2) {
                                // Only the non-reversed case stretches a lone last run to the
                                // outer anchors.
                                if (fillLastChain) {
                                    widgetLeft.connect(this.startAnchor, this.leftMargin);
                                    widgetRight.connect(this.endTarget, this.rightMargin);
                                } else {
                                    widgetLeft.connect(largestLeft, 0);
                                    widgetRight.connect(largestRight, 0);
                                }
                            }
                        } else {
                            widgetRight.connect(largestRight, 0);
                        }
                    } else {
                        widgetLeft.connect(largestLeft, 0);
                    }
                }
                previous = widget;
            }
        }
    }

    /**
     * Height of the run; in orientation 1, one vertical gap is removed as the trailing gap of the
     * sum.
     */
    public final int getSize() {
        if (this.orientation == 1) {
            return this.endPosition - this.container.verticalGap;
        }
        return this.endPosition;
    }

    /**
     * Width of the run; in orientation 0, one horizontal gap is removed as the trailing gap.
     */
    public final int getPosition() {
        if (this.orientation == 0) {
            return this.position - this.container.horizontalGap;
        }
        return this.position;
    }

    /**
     * Splits the available space evenly among the matchCount widgets and measures each with its
     * share, then recomputes the totals and the largest widget from scratch. Integer division
     * drops the remainder: 100 over 3 widgets gives 33 each.
     */
    public final void updateMatchConstraints(int available) {
        if (this.matchCount == 0) {
            return;
        }
        int count = this.widgetCount;
        int share = available / this.matchCount;
        for (int index = 0; index < count && this.beginIndex + index < this.container.displayedCount; index++) {
            LayoutWidget widget = this.container.displayedWidgets[this.beginIndex + index];
            if (this.orientation == 0) {
                if (widget != null) {
                    int[] behaviours = widget.dimensionBehaviours;
                    // Only widgets whose match default is 0 are measured. They get 1 and the share
                    // on the main axis, and keep their own behaviour and current size on the cross
                    // axis.
                    if (behaviours[0] == 3 && widget.matchDefaultWidth == 0) {
                        this.container.measure(1, share, behaviours[1], widget.getHeight(), widget);
                    }
                }
            } else if (widget != null) {
                int[] behaviours = widget.dimensionBehaviours;
                if (behaviours[1] == 3 && widget.matchDefaultHeight == 0) {
                    this.container.measure(behaviours[0], widget.getWidth(), 1, share, widget);
                }
            }
        }
        // The recount repeats addWidget's sums but uses the measured widths for horizontal runs;
        // widgetCount and matchCount are left as they are.
        this.firstWidget = null;
        this.size = 0;
        this.position = 0;
        this.endPosition = 0;
        int total = this.widgetCount;
        for (int index = 0; index < total && this.beginIndex + index < this.container.displayedCount; index++) {
            LayoutWidget widget = this.container.displayedWidgets[this.beginIndex + index];
            if (this.orientation == 0) {
                int width = widget.getWidth();
                int gap = this.container.horizontalGap;
                if (widget.visibility == 8) {
                    gap = 0;
                }
                this.position = width + gap + this.position;
                int height = this.container.resolveVerticalSize(widget, this.chainStyle);
                if (this.firstWidget == null || this.size < height) {
                    this.firstWidget = widget;
                    this.size = height;
                    this.endPosition = height;
                }
            } else {
                int width = this.container.resolveHorizontalSize(widget, this.chainStyle);
                int height = this.container.resolveVerticalSize(widget, this.chainStyle);
                int gap = this.container.verticalGap;
                if (widget.visibility == 8) {
                    gap = 0;
                }
                this.endPosition = height + gap + this.endPosition;
                if (this.firstWidget == null || this.size < width) {
                    this.firstWidget = widget;
                    this.size = width;
                    this.position = width;
                }
            }
        }
    }

    /**
     * Re-aims the run at new anchors, margins and chain style; its widgets, counts and totals are
     * kept.
     */
    public final void reset(int orientation, LayoutAnchor startAnchor, LayoutAnchor startTarget, LayoutAnchor endTarget, LayoutAnchor endAnchor, int leftMargin, int topMargin, int rightMargin, int bottomMargin, int chainStyle) {
        this.orientation = orientation;
        this.startAnchor = startAnchor;
        this.startTarget = startTarget;
        this.endTarget = endTarget;
        this.endAnchor = endAnchor;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.chainStyle = chainStyle;
    }
}
