package unnamed;

import java.util.ArrayList;

/**
 * The root widget of a constraint layout as BitmapBackupManager kind 7 sees it: its children, its
 * dependency graph, its minimum size and the measure pass that layout runs.
 */
public abstract class ConstraintWidgetContainer extends ConstraintWidget {
    public final ArrayList mChildren = new ArrayList();
    public final DependencyGraph mDependencyGraph = new DependencyGraph();
    public int mMinWidth;
    public int mMinHeight;
    public int mPass;

    public abstract void layout();
}
