/*
 * Layout widget acting as a single guide line tied to one of its own anchors. orientation picks
 * it: 0 uses leftAnchor and 1 uses topAnchor, and every slot of anchors and anchorArray points to
 * it. The position is set by begin, end or percent, each -1 when unset. addToSolver turns the
 * first one set into solver terms against the parent's edge anchors. If setAnchorMargin left a
 * margin pending, it pins the anchor to that margin instead and clears the flag. Without a parent,
 * resolve and addToSolver do nothing.
 */
package unnamed;

public final class Guideline extends LayoutWidget {
    /**
     * Fraction used only when begin and end are both -1; -1 means unset.
     */
    public float percent;
    /**
     * begin is checked before end in addToSolver, so it wins when both are set.
     */
    public int begin;
    public int end;
    public ConnectionAnchor anchor;
    public int orientation;
    /**
     * Set by setAnchorMargin and cleared once addToSolver adds the margin equality; isResolved and
     * isSatisfied both return it.
     */
    public boolean needsUpdate;

    @Override
    public final boolean isResolved() {
        return this.needsUpdate;
    }

    public Guideline() {
        this.percent = -1.0f;
        this.begin = -1;
        this.end = -1;
        // A new guide starts at orientation 0 with leftAnchor as its only anchor.
        this.anchor = this.leftAnchor;
        this.orientation = 0;
        this.anchors.clear();
        this.anchors.add(this.anchor);
        for (int n = this.anchorArray.length, i = 0; i < n; ++i) {
            this.anchorArray[i] = this.anchor;
        }
    }

    public final void setAnchorMargin(final int margin) {
        this.anchor.setMargin(margin);
        this.needsUpdate = true;
    }

    @Override
    public final boolean isSatisfied() {
        return this.needsUpdate;
    }

    @Override
    public final void resolve(final LayoutSystem system, final boolean b) {
        if (this.parent == null) {
            return;
        }
        final int anchorMargin = LayoutSystem.anchorMargin(this.anchor);
        // Orientation 1 stores the margin as leftPosition and passes the parent's width to
        // setLeft; other orientations store it as rightPosition and pass the parent's height to
        // setTop.
        if (this.orientation == 1) {
            this.leftPosition = anchorMargin;
            this.rightPosition = 0;
            this.setLeft(this.parent.getWidth());
            this.setTop(0);
            return;
        }
        this.leftPosition = 0;
        this.rightPosition = anchorMargin;
        this.setTop(this.parent.getHeight());
        this.setLeft(0);
    }

    public final void setOrientation(final int orientation) {
        // An unchanged orientation returns at once, so the anchor lists are rebuilt only on a real
        // change.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        this.anchors.clear();
        if (this.orientation == 1) {
            this.anchor = this.topAnchor;
        }
        else {
            this.anchor = this.leftAnchor;
        }
        this.anchors.add(this.anchor);
        for (int n = this.anchorArray.length, i = 0; i < n; ++i) {
            this.anchorArray[i] = this.anchor;
        }
    }

    @Override
    public final void addToSolver(final LayoutSystem system, final boolean b) {
        if (this.parent == null) {
            return;
        }
        // Parent anchors 2 and 4 serve as start and end edges for orientation 1, and anchors 3 and
        // 5 for orientation 0.
        final ConnectionAnchor anchor = this.parent.getAnchor(2);
        final ConnectionAnchor anchor2 = this.parent.getAnchor(4);
        final LayoutWidget parent = this.parent;
        int n = 0;
        int n2;
        // n2 is 1 when the parent's first dimension behaviour is 2, and n3 tests the second one
        // for orientation 0. n3 decides whether bounds keep the guide between the parent's edges.
        if (parent != null && this.parent.dimensionBehaviors[0] == 2) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        ConnectionAnchor anchor3;
        ConnectionAnchor anchor4;
        int n3;
        if (this.orientation == 0) {
            anchor3 = this.parent.getAnchor(3);
            anchor4 = this.parent.getAnchor(5);
            final LayoutWidget parent2 = this.parent;
            n3 = n;
            if (parent2 != null) {
                n3 = n;
                if (this.parent.dimensionBehaviors[1] == 2) {
                    n3 = 1;
                }
            }
        }
        else {
            n3 = n2;
            anchor4 = anchor2;
            anchor3 = anchor;
        }
        // With a pending margin and a valid anchor, the guide variable equals the margin. Bounds
        // are added only when begin or end is set and n3 is 1, and percent is not used on this
        // path.
        if (this.needsUpdate && this.anchor.valid) {
            final SolverVariable variable = system.createVariable(this.anchor);
            system.addEquality(variable, this.anchor.getMargin());
            if (this.begin != -1) {
                if (n3 != 0) {
                    system.addBound(system.createVariable(anchor4), variable, 0, 5);
                }
            }
            else if (this.end != -1 && n3 != 0) {
                final SolverVariable variable2 = system.createVariable(anchor4);
                system.addBound(variable, system.createVariable(anchor3), 0, 5);
                system.addBound(variable2, variable, 0, 5);
            }
            this.needsUpdate = false;
            return;
        }
        if (this.begin != -1) {
            final SolverVariable variable3 = system.createVariable(this.anchor);
            // begin is passed as the offset against the start-edge variable with strength 8; the
            // end branch below passes -end against the end-edge variable.
            system.addConstraint(variable3, system.createVariable(anchor3), this.begin, 8);
            if (n3 != 0) {
                system.addBound(system.createVariable(anchor4), variable3, 0, 5);
            }
        }
        else if (this.end != -1) {
            final SolverVariable variable4 = system.createVariable(this.anchor);
            final SolverVariable variable5 = system.createVariable(anchor4);
            system.addConstraint(variable4, variable5, -this.end, 8);
            if (n3 != 0) {
                system.addBound(variable4, system.createVariable(anchor3), 0, 5);
                system.addBound(variable5, variable4, 0, 5);
            }
        }
        else if (this.percent != -1.0f) {
            final SolverVariable variable6 = system.createVariable(this.anchor);
            final SolverVariable variable7 = system.createVariable(anchor4);
            final float percent = this.percent;
            // The row has coefficient -1 on the guide variable and percent on the end-edge
            // variable.
            final TableRow row = system.createRow();
            row.entries.put(variable6, -1.0f);
            row.entries.put(variable7, percent);
            system.addRow(row);
        }
    }

    @Override
    public final ConnectionAnchor getAnchor(final int n) {
        // Matches on the value from MathUtils.toZeroBased(n). Results 1 and 3 return the anchor
        // only for orientation 1, results 2 and 4 only for orientation 0, and anything else gives
        // null.
        switch (MathUtils.toZeroBased(n)) {
            default: {
                return null;
            }
            case 1:
            case 3: {
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            }
            case 2:
            case 4: {
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            }
        }
    }

    @Override
    public final boolean supportsAnchors() {
        return true;
    }
}
