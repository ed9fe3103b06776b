/*
 * Solves a layout widget's vertical placement as a graph of four nodes: start, end, baselineRun
 * and the dimension size node. apply() wires these nodes to nodes of the parent's vertical run, of
 * anchor targets or of the widget's own horizontal run, and fixes the height when it is already
 * known. update(dependency) is the handler this run registers through addDependency; it derives
 * the height from a parent percentage or a ratio and places start and end between their targets
 * using verticalBias. applyToWidget copies the resolved start into widget.y. clear and reset drop
 * resolved state between passes.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalRun extends LayoutRun {
  public LinkNode baselineRun;
  public HolderWrapper baselineHelper;

  public VerticalRun(LayoutWidget widget) {
    super(widget);
  }

  @Override
  public final void clear() {
    this.runGroup = null;
    this.start.clear();
    this.end.clear();
    this.baselineRun.clear();
    this.dimension.clear();
    this.resolved = false;
  }

  @Override
  public final boolean isWrapAllowed() {
    // Wrapping is refused only for behavior 3 with a nonzero heightMatchMode. For example,
    // behavior 3 with mode 2 gives false, and behavior 1 gives true.
    return this.dimensionBehavior != 3 || this.widget.heightMatchMode == 0;
  }

  public final void reset() {
    this.resolved = false;
    LinkNode start = this.start;
    start.clear();
    start.resolved = false;
    LinkNode end = this.end;
    end.clear();
    end.resolved = false;
    LinkNode baselineRun = this.baselineRun;
    baselineRun.clear();
    baselineRun.resolved = false;
    this.dimension.resolved = false;
  }

  @Override
  public final String toString() {
    return "VerticalRun " + this.widget.debugName;
  }

  @Override
  public final void update(Linkable dependency) {
    // When IntEnums.ordinal(runType) is 3 this whole block is skipped and updateCentered handles
    // the top and bottom anchors instead.
    if (IntEnums.ordinal(this.runType) != 3) {
      SizeNode dimension = this.dimension;
      // The height is derived here only once dimension is ready to solve and not yet resolved, and
      // only for behavior 3.
      if (dimension.readyToSolve && !dimension.resolved && this.dimensionBehavior == 3) {
        LayoutWidget widget = this.widget;
        int heightMatchMode = widget.heightMatchMode;
        if (heightMatchMode == 2) {
          LayoutWidget parent = widget.parent;
          if (parent != null) {
            LinkNode parentHeight = parent.verticalRun.dimension;
            if (parentHeight.resolved) {
              float percent = widget.heightPercent;
              // A percentage height is rounded to the nearest pixel. For example, a parent height
              // of 301 with heightPercent 0.5 gives 150.5 + 0.5 = 151. Nothing happens until the
              // parent's height is resolved.
              dimension.resolve((int) ((parentHeight.value * percent) + 0.5f));
            }
          }
        } else if (heightMatchMode == 3) {
          LinkNode width = widget.horizontalRun.dimension;
          if (width.resolved) {
            // For ratio mode, side 0 multiplies width by ratio, sides -1 and 1 divide it, and any
            // other side yields 0. For example, width 200 with ratio 2 gives 400 for side 0 and
            // 100 for sides -1 and 1.
            int ratioSide = widget.ratioSide;
            int height;
            if (ratioSide == -1) {
              height = (int) ((width.value / widget.ratio) + 0.5f);
            } else if (ratioSide == 0) {
              height = (int) ((width.value * widget.ratio) + 0.5f);
            } else if (ratioSide == 1) {
              height = (int) ((width.value / widget.ratio) + 0.5f);
            } else {
              height = 0;
            }
            dimension.resolve(height);
          }
        }
      }
      LinkNode start = this.start;
      ArrayList startTargets = start.targets;
      if (start.readyToSolve) {
        LinkNode end = this.end;
        ArrayList endTargets = end.targets;
        // Positioning runs only when both edges are ready to solve and at least one of start, end
        // or dimension is still unresolved.
        if (end.readyToSolve && (!start.resolved || !end.resolved || !dimension.resolved)) {
          if (!dimension.resolved && this.dimensionBehavior == 3) {
            LayoutWidget widget = this.widget;
            // Both edges are pinned to their first targets plus margins, and the height becomes
            // the gap between them. For example, targets 10 and 110 with margins 5 and -5 give
            // start 15, end 105 and height 90. This reads index 0 of both target lists, so they
            // must be non-empty here.
            if (widget.widthMatchMode == 0 && !widget.isInVirtualLayout()) {
              LinkNode startTarget = (LinkNode) startTargets.get(0);
              LinkNode endTarget = (LinkNode) endTargets.get(0);
              int startPosition = startTarget.value + start.margin;
              int endPosition = endTarget.value + end.margin;
              start.resolve(startPosition);
              end.resolve(endPosition);
              dimension.resolve(endPosition - startPosition);
              return;
            }
          }
          // With matchType 1 the height is the smaller of the available gap and wrapValue. A gap
          // of 80 with wrapValue 100 gives 80; a gap of 120 gives 100.
          if (!dimension.resolved
              && this.dimensionBehavior == 3
              && this.matchType == 1
              && startTargets.size() > 0
              && endTargets.size() > 0) {
            LinkNode startTarget = (LinkNode) startTargets.get(0);
            LinkNode endTarget = (LinkNode) endTargets.get(0);
            int startPosition = startTarget.value + start.margin;
            int available = endTarget.value + end.margin - startPosition;
            int wrapValue = dimension.wrapValue;
            if (available < wrapValue) {
              dimension.resolve(available);
            } else {
              dimension.resolve(wrapValue);
            }
          }
          if (dimension.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
            LinkNode startTarget = (LinkNode) startTargets.get(0);
            LinkNode endTarget = (LinkNode) endTargets.get(0);
            int startValue = startTarget.value;
            int startPosition = start.margin + startValue;
            int endValue = endTarget.value;
            int endPosition = end.margin + endValue;
            float bias = this.widget.verticalBias;
            // both sides on the same target: center the widget
            if (startTarget == endTarget) {
              bias = 0.5f;
            } else {
              // When the targets differ, margins are folded into both values. On a shared target
              // both values are equal and margins are ignored, so start becomes target minus half
              // the height; for example, target 100 and height 40 give 80.
              startValue = startPosition;
              endValue = endPosition;
            }
            // Bias splits the free space before truncation. For example, edges 0 and 200, height
            // 100 and bias 0.25 give 25 + 0.5, which truncates to 25, and end becomes 125.
            start.resolve((int) ((endValue - startValue - dimension.value) * bias + (startValue + 0.5f)));
            // End always follows from start plus height, so the rounding happens only once, on
            // start.
            end.resolve(start.value + dimension.value);
          }
        }
      }
      return;
    }
    LayoutWidget widget = this.widget;
    updateCentered(widget.topAnchor, widget.bottomAnchor, 1);
  }

  @Override
  public final void applyToWidget() {
    LinkNode start = this.start;
    if (start.resolved) {
      // While start is unresolved, the widget's y is left as it was.
      this.widget.y = start.value;
    }
  }

  @Override
  public final void apply() {
    LinkNode baselineRun = this.baselineRun;
    LayoutWidget widget = this.widget;
    SizeNode dimension = this.dimension;
    // A measured widget fixes the height up front from getHeight, which lets the resolved branch
    // below wire fixed offsets.
    if (widget.measured) {
      dimension.resolve(widget.getHeight());
    }
    boolean resolved = dimension.resolved;
    ArrayList dependencies = dimension.dependencies;
    ArrayList targets = dimension.targets;
    LinkNode end = this.end;
    LinkNode start = this.start;
    if (!resolved) {
      LayoutWidget current = this.widget;
      // The vertical behavior is read from dimensionBehaviors[1] only while the height is unknown.
      // baselineHelper is created here only for widgets with a baseline, and later uses are
      // guarded the same way.
      this.dimensionBehavior = current.dimensionBehaviors[1];
      if (current.hasBaseline) {
        this.baselineHelper = new HolderWrapper(this);
      }
      int behavior = this.dimensionBehavior;
      if (behavior != 3) {
        // Behavior 4 under a parent with behavior 1 takes the parent's height minus both margins
        // and ties the edges to the parent's edges. For example, a parent of 500 with margins 10
        // and 20 gives 470. It returns before any other wiring.
        if (behavior == 4) {
          LayoutWidget parent = this.widget.parent;
          if (parent != null && parent.dimensionBehaviors[1] == 1) {
            int height =
                parent.getHeight()
                    - this.widget.topAnchor.getMargin()
                    - this.widget.bottomAnchor.getMargin();
            LayoutRun.addTarget(start, parent.verticalRun.start, this.widget.topAnchor.getMargin());
            LayoutRun.addTarget(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
            dimension.resolve(height);
            return;
          }
        }
        // Behavior 1 takes the widget's current height as final.
        if (behavior == 1) {
          dimension.resolve(this.widget.getHeight());
        }
      }
    } else if (this.dimensionBehavior == 4) {
      LayoutWidget current = this.widget;
      LayoutWidget parent = current.parent;
      if (parent != null && parent.dimensionBehaviors[1] == 1) {
        LayoutRun.addTarget(start, parent.verticalRun.start, current.topAnchor.getMargin());
        LayoutRun.addTarget(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
        return;
      }
    }
    boolean dimensionResolved = dimension.resolved;
    // With a known height on a measured widget, every branch below links nodes by fixed offsets
    // and returns.
    if (dimensionResolved) {
      LayoutWidget current = this.widget;
      if (current.measured) {
        WidgetAnchor[] anchors = current.anchors;
        WidgetAnchor topConnection = anchors[2];
        WidgetAnchor topTarget = topConnection.target;
        // With both anchors at indexes 2 and 3 connected, a virtual layout only records the
        // margins; otherwise each edge is tied to its anchor target and marked delegateToRun. The
        // baseline sits baselineDistance below start.
        if (topTarget != null && anchors[3].target != null) {
          if (current.isInVirtualLayout()) {
            start.margin = this.widget.anchors[2].getMargin();
            end.margin = -this.widget.anchors[3].getMargin();
          } else {
            LinkNode startTarget = LayoutRun.getTarget(this.widget.anchors[2]);
            if (startTarget != null) {
              LayoutRun.addTarget(start, startTarget, this.widget.anchors[2].getMargin());
            }
            LinkNode endTarget = LayoutRun.getTarget(this.widget.anchors[3]);
            if (endTarget != null) {
              LayoutRun.addTarget(end, endTarget, -this.widget.anchors[3].getMargin());
            }
            start.delegateToRun = true;
            end.delegateToRun = true;
          }
          LayoutWidget owner = this.widget;
          if (owner.hasBaseline) {
            LayoutRun.addTarget(baselineRun, start, owner.baselineDistance);
            return;
          }
          return;
        }
        // Only anchor 2 is connected: start comes from its target, and end is start plus the
        // height.
        if (topTarget != null) {
          LinkNode startTarget = LayoutRun.getTarget(topConnection);
          if (startTarget != null) {
            LayoutRun.addTarget(start, startTarget, this.widget.anchors[2].getMargin());
            LayoutRun.addTarget(end, start, dimension.value);
            LayoutWidget owner = this.widget;
            if (owner.hasBaseline) {
              LayoutRun.addTarget(baselineRun, start, owner.baselineDistance);
              return;
            }
          }
          return;
        }
        // Only anchor 3 is connected: end is its target minus the margin, and start is end minus
        // the height. For example, target 400 and margin 16 give end 384, and with height 50 start
        // is 334.
        WidgetAnchor bottomConnection = anchors[3];
        if (bottomConnection.target != null) {
          LinkNode endTarget = LayoutRun.getTarget(bottomConnection);
          if (endTarget != null) {
            LayoutRun.addTarget(end, endTarget, -this.widget.anchors[3].getMargin());
            LayoutRun.addTarget(start, end, -dimension.value);
          }
          LayoutWidget owner = this.widget;
          if (owner.hasBaseline) {
            LayoutRun.addTarget(baselineRun, start, owner.baselineDistance);
            return;
          }
          return;
        }
        // Only the baseline is connected: baselineRun sits on its target, start is
        // baselineDistance above it, and end is start plus the height.
        WidgetAnchor baselineConnection = anchors[4];
        if (baselineConnection.target != null) {
          LinkNode baselineTarget = LayoutRun.getTarget(baselineConnection);
          if (baselineTarget != null) {
            LayoutRun.addTarget(baselineRun, baselineTarget, 0);
            LayoutRun.addTarget(start, baselineRun, -this.widget.baselineDistance);
            LayoutRun.addTarget(end, start, dimension.value);
            return;
          }
          return;
        }
        // With no vertical connection, a non-helper widget with a parent and no target on anchor 7
        // is offset from the parent's start by its current y.
        if (!(current instanceof HelperWidget)
            && current.parent != null
            && current.getAnchor(7).target == null) {
          LayoutWidget owner = this.widget;
          LayoutRun.addTarget(start, owner.parent.verticalRun.start, owner.getY());
          LayoutRun.addTarget(end, start, dimension.value);
          LayoutWidget baselineOwner = this.widget;
          if (baselineOwner.hasBaseline) {
            LayoutRun.addTarget(baselineRun, start, baselineOwner.baselineDistance);
            return;
          }
        }
        return;
      }
    }
    // An unresolved behavior-3 height is made to wait on either the parent's height (mode 2) or
    // this widget's own width (mode 3, outside a virtual layout, width mode not 3). start and end
    // are listed as dependents of dimension, so they follow it once it resolves.
    if (!dimensionResolved && this.dimensionBehavior == 3) {
      LayoutWidget current = this.widget;
      int heightMatchMode = current.heightMatchMode;
      if (heightMatchMode == 2) {
        LayoutWidget parent = current.parent;
        if (parent != null) {
          LinkNode parentHeight = parent.verticalRun.dimension;
          targets.add(parentHeight);
          parentHeight.dependencies.add(dimension);
          dimension.delegateToRun = true;
          dependencies.add(start);
          dependencies.add(end);
        }
      } else if (heightMatchMode == 3 && !current.isInVirtualLayout()) {
        LayoutWidget owner = this.widget;
        if (owner.widthMatchMode != 3) {
          LinkNode width = owner.horizontalRun.dimension;
          targets.add(width);
          width.dependencies.add(dimension);
          dimension.delegateToRun = true;
          dependencies.add(start);
          dependencies.add(end);
        }
      }
    } else {
      // Otherwise dimension reports to this run, whose update handles the change.
      dimension.addDependency(this);
    }
    // This second wiring pass passes a node and a factor of plus or minus 1 to
    // addTargetWithFactor, instead of a fixed offset, because the height may still be unresolved.
    LayoutWidget current = this.widget;
    WidgetAnchor[] anchors = current.anchors;
    WidgetAnchor topConnection = anchors[2];
    WidgetAnchor topTarget = topConnection.target;
    if (topTarget != null && anchors[3].target != null) {
      if (current.isInVirtualLayout()) {
        start.margin = this.widget.anchors[2].getMargin();
        end.margin = -this.widget.anchors[3].getMargin();
      } else {
        LinkNode startTarget = LayoutRun.getTarget(this.widget.anchors[2]);
        LinkNode endTarget = LayoutRun.getTarget(this.widget.anchors[3]);
        if (startTarget != null) {
          // This run registers with both anchor targets, so update runs as they resolve, and
          // runType becomes 4.
          startTarget.addDependency(this);
        }
        if (endTarget != null) {
          endTarget.addDependency(this);
        }
        this.runType = 4;
      }
      if (this.widget.hasBaseline) {
        addTargetWithFactor(baselineRun, start, 1, this.baselineHelper);
      }
    } else if (topTarget != null) {
      LinkNode startTarget = LayoutRun.getTarget(topConnection);
      if (startTarget != null) {
        LayoutRun.addTarget(start, startTarget, this.widget.anchors[2].getMargin());
        addTargetWithFactor(end, start, 1, dimension);
        if (this.widget.hasBaseline) {
          addTargetWithFactor(baselineRun, start, 1, this.baselineHelper);
        }
        // Under a positive ratio with behavior 3 on both axes, the vertical dimension waits on the
        // horizontal one, and this run becomes its owner.
        if (this.dimensionBehavior == 3) {
          LayoutWidget owner = this.widget;
          if (owner.ratio > 0.0f) {
            LayoutRun horizontalRun = owner.horizontalRun;
            if (horizontalRun.dimensionBehavior == 3) {
              horizontalRun.dimension.dependencies.add(dimension);
              targets.add(this.widget.horizontalRun.dimension);
              dimension.owner = this;
            }
          }
        }
      }
    } else {
      WidgetAnchor bottomConnection = anchors[3];
      if (bottomConnection.target != null) {
        LinkNode endTarget = LayoutRun.getTarget(bottomConnection);
        if (endTarget != null) {
          LayoutRun.addTarget(end, endTarget, -this.widget.anchors[3].getMargin());
          addTargetWithFactor(start, end, -1, dimension);
          if (this.widget.hasBaseline) {
            addTargetWithFactor(baselineRun, start, 1, this.baselineHelper);
          }
        }
      } else {
        WidgetAnchor baselineConnection = anchors[4];
        if (baselineConnection.target != null) {
          LinkNode baselineTarget = LayoutRun.getTarget(baselineConnection);
          if (baselineTarget != null) {
            LayoutRun.addTarget(baselineRun, baselineTarget, 0);
            addTargetWithFactor(start, baselineRun, -1, this.baselineHelper);
            addTargetWithFactor(end, start, 1, dimension);
          }
        } else if (!(current instanceof HelperWidget)) {
          LayoutWidget parent = current.parent;
          if (parent != null) {
            LayoutRun.addTarget(start, parent.verticalRun.start, current.getY());
            addTargetWithFactor(end, start, 1, dimension);
            if (this.widget.hasBaseline) {
              addTargetWithFactor(baselineRun, start, 1, this.baselineHelper);
            }
            // This is the same ratio link as for a widget connected only through anchor 2, applied
            // to an unconnected widget placed by its y.
            if (this.dimensionBehavior == 3) {
              LayoutWidget owner = this.widget;
              if (owner.ratio > 0.0f) {
                LayoutRun horizontalRun = owner.horizontalRun;
                if (horizontalRun.dimensionBehavior == 3) {
                  horizontalRun.dimension.dependencies.add(dimension);
                  targets.add(this.widget.horizontalRun.dimension);
                  dimension.owner = this;
                }
              }
            }
          }
        }
      }
    }
    // A dimension with no targets left is marked ready to solve at once; otherwise it waits for
    // them.
    if (targets.size() == 0) {
      dimension.readyToSolve = true;
    }
  }
}
