/*
 * Layout run that places a barrier widget at the outermost edge of the widgets it references.
 * addDependencies registers the barrier's start anchor as depending on one edge of each child,
 * chosen by barrierType, and links it to the barrier's own run. resolve later takes the minimum or
 * maximum of the resolved child edges plus the margin. updateBounds copies the result into the
 * widget's x or y. The calls are expected in that order: dependencies, then resolve, then bounds.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintRule extends LayoutRun {
    @Override
    public final void resolve(LayoutDependencyTarget linkable) {
        BarrierWidget chain = (BarrierWidget) widget;
        int orientation = chain.barrierType;
        LayoutDependency whConstraint = start;
        ArrayList constraints = whConstraint.targets;
        int count = constraints.size();
        // -1 marks that no minimum has been found yet; with no targets, the barrier resolves to
        // margin - 1 for types 0 and 2, or to margin for types 1 and 3.
        int endMin = -1;
        int endMax = 0;
        for (int i = 0; i < count; i++) {
            Object obj = constraints.get(i);
            int value = ((LayoutDependency) obj).value;
            if (endMin == -1 || value < endMin) {
                endMin = value;
            }
            if (endMax < value) {
                endMax = value;
            }
        }
        // Types 0 and 2 use the smallest edge and types 1 and 3 the largest. With edges 10, 40 and
        // 25 and margin 5, type 0 resolves to 15 and type 1 to 45.
        if (orientation == 0 || orientation == 2) {
            whConstraint.resolve(endMin + chain.margin);
        } else {
            whConstraint.resolve(endMax + chain.margin);
        }
    }

    @Override
    public final void updateBounds() {
        LayoutWidget layoutWidget = widget;
        if (layoutWidget instanceof BarrierWidget) {
            int orientation = ((BarrierWidget) layoutWidget).barrierType;
            LayoutDependency dimensionBarrier;
            // Types 0 and 1 are horizontal and set x; types 2 and 3 set y.
            if (orientation == 0 || orientation == 1) {
                dimensionBarrier = start;
                layoutWidget.x = dimensionBarrier.value;
            } else {
                dimensionBarrier = start;
                layoutWidget.y = dimensionBarrier.value;
            }
        }
    }

    @Override
    public final boolean isResolved() {
        // Always reports the run as unresolved.
        return false;
    }

    @Override
    public final void addDependencies() {
        LayoutWidget layoutWidget = widget;
        if (layoutWidget instanceof BarrierWidget) {
            LayoutDependency barrierNode = start;
            // Lets the start anchor hand its resolution to this run's resolve method.
            barrierNode.delegateToRun = true;
            ArrayList targets = barrierNode.targets;
            BarrierWidget barrier = (BarrierWidget) widget;
            int orientation = barrier.barrierType;
            boolean includeGone = barrier.allowsGoneWidget;
            int i = 0;
            LayoutWidget child;
            LayoutDependency targetSolverVariable;
            // 8 marks a gone widget
            if (orientation == 0) {
                // Types 0 to 3 map to dependency types 4 to 7 and to the child's horizontal start,
                // horizontal end, vertical start and vertical end edge respectively.
                barrierNode.type = 4;
                while (i < barrier.widgetsCount) {
                    child = barrier.widgets[i];
                    // A gone child is skipped unless the barrier allows gone widgets.
                    if (includeGone || child.visibility != 8) {
                        targetSolverVariable = child.horizontalRun.start;
                        // The link runs both ways: the child edge lists the barrier node as a
                        // dependency, and the node keeps the edge as a target for resolve.
                        targetSolverVariable.dependencies.add(barrierNode);
                        targets.add(targetSolverVariable);
                    }
                    i++;
                }
                // The start anchor also depends on the barrier widget's own run ends.
                linkTo(widget.horizontalRun.start);
                linkTo(widget.horizontalRun.end);
            } else if (orientation == 1) {
                barrierNode.type = 5;
                while (i < barrier.widgetsCount) {
                    child = barrier.widgets[i];
                    if (includeGone || child.visibility != 8) {
                        targetSolverVariable = child.horizontalRun.end;
                        targetSolverVariable.dependencies.add(barrierNode);
                        targets.add(targetSolverVariable);
                    }
                    i++;
                }
                linkTo(widget.horizontalRun.start);
                linkTo(widget.horizontalRun.end);
            } else if (orientation == 2) {
                barrierNode.type = 6;
                while (i < barrier.widgetsCount) {
                    child = barrier.widgets[i];
                    if (includeGone || child.visibility != 8) {
                        targetSolverVariable = child.verticalRun.start;
                        targetSolverVariable.dependencies.add(barrierNode);
                        targets.add(targetSolverVariable);
                    }
                    i++;
                }
                linkTo(widget.verticalRun.start);
                linkTo(widget.verticalRun.end);
            } else if (orientation == 3) {
                barrierNode.type = 7;
                while (i < barrier.widgetsCount) {
                    child = barrier.widgets[i];
                    if (includeGone || child.visibility != 8) {
                        targetSolverVariable = child.verticalRun.end;
                        targetSolverVariable.dependencies.add(barrierNode);
                        targets.add(targetSolverVariable);
                    }
                    i++;
                }
                linkTo(widget.verticalRun.start);
                linkTo(widget.verticalRun.end);
            }
        }
    }

    @Override
    public final void reset() {
        // Forgets the group and clears the start anchor so the run can be rebuilt.
        group = null;
        start.clear();
    }

    /**
     * Links both ways: the start anchor gets the target as a dependency, and the target gets the
     * start anchor as a target.
     */
    public final void linkTo(LayoutDependency targetSolverVariable) {
        LayoutDependency dependencyTarget = start;
        dependencyTarget.dependencies.add(targetSolverVariable);
        targetSolverVariable.targets.add(dependencyTarget);
    }

    public ConstraintRule(LayoutWidget widget) {
        super(widget);
    }
}
