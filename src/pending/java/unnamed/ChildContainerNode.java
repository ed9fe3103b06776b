/*
 * Layout widget keeping children in an array whose first childCount slots are used;
 * collectIntoGroup adds each child once to the chain's widgets, then collects each child's
 * dependents for the pass.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildContainerNode extends LayoutWidget {
    public LayoutWidget[] children = new LayoutWidget[4];
    public int childCount = 0;

    public final void collectIntoGroup(int pass, ConstraintChain chain, ArrayList list) {
        for (int i = 0; i < this.childCount; ++i) {
            LayoutWidget widget = this.children[i];
            ArrayList constraintWidgets = chain.widgets;
            if (!constraintWidgets.contains(widget)) {
                constraintWidgets.add(widget);
            }
        }
        for (int i = 0; i < this.childCount; ++i) {
            IndexChecker.collectDependents(this.children[i], pass, list, chain);
        }
    }

    public void onCleared() {
    }
}
