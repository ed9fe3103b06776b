/*
 * Keeps two highlightable children in one box. Validation stretches each non-null child to the
 * box's width and height, and a pressed state set on the group goes to each non-null child.
 */
package unnamed;

public final class ChildGroup extends ValidatingBox implements ToggleDisplay {

    public final HighlightableItem first;
    public final HighlightableItem second;

    public ChildGroup(HighlightableItem first, HighlightableItem second) {
        this.first = first;
        this.second = second;
        // second is attached before first.
        this.addChild(second);
        this.addChild(first);
    }

    @Override
    public void onValidate() {
        float w = this.width;
        float h = this.height;

        if (this.second != null) {
            ((Sizable) this.second).setSize(w, h);

        }

        // The size is read again after second is sized, so first gets the box size as it stands at
        // that point.
        w = this.width;
        h = this.height;

        if (this.first != null) {
            ((Sizable) this.first).setSize(w, h);
        }
    }

    @Override
    public void setPressed(boolean flag) {
        if (MathUtils.isNotNull(this.first)) {
            (this.first).setPressed(flag);
        }

        if (MathUtils.isNotNull(this.second)) {
            (this.second).setPressed(flag);
        }
    }
}
