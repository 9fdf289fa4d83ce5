/*
 * A guideline element for a constraint solver, with one anchor: top for orientation 0 and left for
 * orientation 1. addToSolver places that anchor at a fixed offset from the parent's start, at a
 * fixed offset from its end, or at a fraction of the parent's end position. updateFromSolver reads
 * the solved value into y or x and stretches the element across the parent. setFinalValue pins the
 * anchor and sets dirty, and the next addToSolver consumes that pin.
 */
package unnamed;

public final class GuidelineHelper extends ConstraintElement {
    /**
     * Set by setFinalValue and cleared by addToSolver; while set, the element reports itself as
     * resolved in both directions.
     */
    public boolean dirty;
    public ConstraintAnchor anchor;
    /**
     * -1 means unset for guideBegin and for guideEnd below.
     */
    public int guideBegin;
    public int guideEnd;

    /**
     * -1f means unset; any other value is a fraction of the parent's end position.
     */
    public float guidePercent;
    public int orientation;

    public GuidelineHelper() {
        super();
        this.guidePercent = -1f;
        this.guideBegin = -1;
        this.guideEnd = -1;
        this.anchor = topAnchor;
        this.orientation = 0;
        // Every anchor slot points at the single guideline anchor, so lookups through either
        // collection reach it.
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int length = this.listAnchors.length;
        for(int i = 0; i < length; ++i) {
            this.listAnchors[i] = this.anchor;
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return this.dirty;
    }

    @Override
    public final boolean isResolvedVertically() {
        return this.dirty;
    }

    @Override
    public final void updateFromSolver(EquationSystem system, boolean optimize) {
        if(this.parent == null) {
            return;
        }

        int value = EquationSystem.getVariableValue(this.anchor);
        // Orientation 1 gives a vertical line at x that spans the parent's height with zero width;
        // any other orientation gives a horizontal line at y that spans the parent's width.
        if(this.orientation == 1) {
            this.x = value;
            this.y = 0;
            this.setHeight(this.parent.getHeight());
            this.setWidth(0);
            return;
        }

        this.x = 0;
        this.y = value;
        this.setWidth(this.parent.getWidth());
        this.setHeight(0);
    }

    public final void setFinalValue(int position) {
        this.anchor.setFinalValue(position);
        this.dirty = true;
    }

    public final void setOrientation(int orientation) {
        // Returns early on an unchanged orientation, so the anchor lists are rebuilt only on a
        // real change.
        if(this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;
        this.anchors.clear();
        ConstraintAnchor selected = this.orientation == 1 ? this.leftAnchor : this.topAnchor;
        this.anchor = selected;
        this.anchors.add(this.anchor);
        for(int i = 0; i < this.listAnchors.length; ++i) {
            this.listAnchors[i] = this.anchor;
        }
    }

    @Override
    public final void addToSolver(EquationSystem system, boolean optimize) {
        ConstraintElement parent = this.parent;
        if(parent == null) {
            return;
        }

        // The defaults serve orientation 1, using parent anchor types 2 and 4 and dimension
        // behavior index 0. Orientation 0 switches to types 3 and 5 and index 1.
        ConstraintAnchor begin = parent.getAnchor(2);
        ConstraintAnchor end = parent.getAnchor(4);
        // 2 marks a wrap-content dimension of the parent
        boolean parentWrapContent = this.parent != null && this.parent.dimensionBehaviors[0] == 2;
        if(this.orientation == 0) {
            begin = parent.getAnchor(3);
            end = parent.getAnchor(5);
            parentWrapContent = this.parent != null && this.parent.dimensionBehaviors[1] == 2;
        }

        // A pinned value is used as is. When the parent wraps content, inequalities keep the guide
        // inside the parent: only the upper bound for a start offset, both bounds for an end
        // offset. Clearing dirty means the next pass goes back to the offsets.
        if(this.dirty && this.anchor.mHasFinalValue) {
            SystemVariable guide = system.createVariable(this.anchor);
            system.setValue(guide, this.anchor.getFinalValue());
            if(this.guideBegin != -1) {
                if(parentWrapContent) {
                    system.addGreaterThan(system.createVariable(end), guide, 0, 5);
                }
            }
            else if(this.guideEnd != -1 && parentWrapContent) {
                SystemVariable parentEnd = system.createVariable(end);
                system.addGreaterThan(guide, system.createVariable(begin), 0, 5);
                system.addGreaterThan(parentEnd, guide, 0, 5);
            }

            this.dirty = false;
            return;
        }

        // Only the first set mode applies, in this order: start offset, end offset, percent. With
        // all three unset, nothing is added.
        if(this.guideBegin != -1) {
            SystemVariable guide = system.createVariable(this.anchor);
            system.addEquality(guide, system.createVariable(begin), this.guideBegin, 8);
            if(parentWrapContent) {
                system.addGreaterThan(system.createVariable(end), guide, 0, 5);
            }
            return;
        }

        if(this.guideEnd != -1) {
            SystemVariable guide = system.createVariable(this.anchor);
            SystemVariable parentEnd = system.createVariable(end);
            // The offset is negated, so guideEnd 16 puts the guide 16 units before the parent's
            // end.
            system.addEquality(guide, parentEnd, -this.guideEnd, 8);
            if(parentWrapContent) {
                system.addGreaterThan(guide, system.createVariable(begin), 0, 5);
                system.addGreaterThan(parentEnd, guide, 0, 5);
            }
            return;
        }

        if((this.guidePercent) != -1f) {
            SystemVariable guide = system.createVariable(this.anchor);
            SystemVariable parentEnd = system.createVariable(end);
            float percent = this.guidePercent;
            // The row weights the guide by -1 and the parent end by the percent, which ties the
            // guide to percent × parent end; for example, 0.25 with the end at 400 gives 100.
            LinearEquation row = system.createRow();
            row.variables.put(guide, -1f);
            row.variables.put(parentEnd, percent);
            system.addConstraint(row);
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final ConstraintAnchor getAnchor(int type) {
        switch(StringUtils.typeOrdinal(type)) {
            case 1:
            case 3: {
                if(this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            }
            case 2:
            case 4: {
                if(this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            }
            default: {
                return null;
            }
        }
    }
}
