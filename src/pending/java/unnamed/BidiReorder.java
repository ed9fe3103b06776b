/*
 * Computes an accessibility traversal order for a subtree. collectRuns walks nodes depth-first and
 * keeps those that pass the filters; for a node that merges its descendants, it orders that node's
 * children separately through reorderRuns and stores the result by node id. reorderRuns groups the
 * collected nodes into lines of vertically overlapping bounds, sorts the lines, and sorts each
 * line horizontally according to layout direction. It then sorts the whole list with a comparator
 * built on LOGICAL_ORDER and splices each stored child list in after its merging node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class BidiReorder {
    public static final Comparator[] COMPARATORS;
    public static final PropertyComparator LOGICAL_ORDER;

    public static final void collectRuns(AccessibilityNode node, ArrayList<AccessibilityNode> result, TaskLambda filter, TaskLambda includeFilter, androidx.collection.MutableIntObjectMap subtreeExtraChildrenMap) {
        NodeConfig config = node.config;
        AccessibilityKey key = NodeProperties.MERGE_DESCENDANTS;
        Object value = config.props.get(key);
        // A missing MERGE_DESCENDANTS property counts as false.
        boolean isMergingSemanticsOfDescendants = (Boolean) (value == null ? Boolean.FALSE : value);
        // A merging node only needs to pass filter; any other node must also pass includeFilter.
        if ((isMergingSemanticsOfDescendants || (Boolean) includeFilter.invoke(node)) && (Boolean) filter.invoke(node)) {
            result.add(node);
        }

        if (isMergingSemanticsOfDescendants) {
            // The merging node's children are ordered as their own group and stored by id instead
            // of being added to result, so the recursion stops here.
            subtreeExtraChildrenMap.put(node.id, reorderRuns(node, filter, includeFilter, AccessibilityNode.childrenOf(7, node)));
            return;
        }

        List unmergedChildren = AccessibilityNode.childrenOf(7, node);
        int childCount = unmergedChildren.size();

        for (int i = 0; i < childCount; ++i) {
            AccessibilityNode child = (AccessibilityNode) unmergedChildren.get(i);
            collectRuns(child, result, filter, includeFilter, subtreeExtraChildrenMap);
        }
    }

    public static final ArrayList reorderRuns(AccessibilityNode subtreeRoot, TaskLambda filter, TaskLambda includeFilter, List currentRunRoots) {
        androidx.collection.IntObjectMap emptyMap = androidx.collection.IntObjectMapKt.emptyIntObjectMap();
        androidx.collection.MutableIntObjectMap subtreeExtraChildrenMap = new androidx.collection.MutableIntObjectMap();
        ArrayList collectedRoots = new ArrayList();
        int rootCount = currentRunRoots.size();

        for (int i = 0; i < rootCount; ++i) {
            AccessibilityNode child = (AccessibilityNode) currentRunRoots.get(i);
            collectRuns(child, collectedRoots, filter, includeFilter, subtreeExtraChildrenMap);
        }

        // 1 for right-to-left layout and 0 otherwise, used to choose the horizontal comparator.
        int isRtl = subtreeRoot.layoutNode.layoutDirection == LayoutDirection.Rtl ? 1 : 0;
        // Group the collected nodes into lines of vertically overlapping bounds.
        ArrayList lineRuns = new ArrayList(collectedRoots.size() / 2);
        int lastIndex = collectedRoots.size() - 1;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                AccessibilityNode root = (AccessibilityNode) collectedRoots.get(index);
                lineSearch:
                {
                    // The first node always opens a new line. Each later node joins the first line
                    // whose vertical span strictly overlaps its own, and neither span may be empty
                    // (top >= bottom).
                    if (index != 0) {
                        float top = root.getBoundsInRoot().top;
                        float bottom = root.getBoundsInRoot().bottom;
                        boolean rootIsEmpty = top >= bottom;

                        int lastRun = lineRuns.size() - 1;
                        if (lastRun >= 0) {
                            int runIndex = 0;
                            while (true) {
                                BoundsRect lineRect = (BoundsRect) ((ObjectPair2) lineRuns.get(runIndex)).first;
                                float lineTop = lineRect.top;
                                float lineBottom = lineRect.bottom;
                                boolean lineIsEmpty = lineTop >= lineBottom;

                                if (!rootIsEmpty && !lineIsEmpty &&
                                        Math.max(top, lineTop) < Math.min(bottom, lineBottom)) {
                                    // The line's rectangle narrows to the vertical intersection;
                                    // for example a line spanning 0..20 and a node spanning 10..30
                                    // leave 10..20, which later nodes must then overlap. The left
                                    // edge is clamped to at least 0.
                                    BoundsRect expandedLineRect = new BoundsRect(Math.max(lineRect.left, 0.0F), Math.max(lineRect.top, top), Math.min(lineRect.right, Float.POSITIVE_INFINITY), Math.min(lineBottom, bottom));
                                    lineRuns.set(runIndex, new ObjectPair2(expandedLineRect, ((ObjectPair2) lineRuns.get(runIndex)).second));
                                    ((List) ((ObjectPair2) lineRuns.get(runIndex)).second).add(root);
                                    break lineSearch;
                                }

                                if (runIndex == lastRun) {
                                    break;
                                }

                                runIndex++;
                            }
                        }
                    }

                    // With no overlapping line, the node opens a new line seeded with its own
                    // bounds.
                    BoundsRect boundsInRoot = root.getBoundsInRoot();
                    lineRuns.add(new ObjectPair2(boundsInRoot, CollectionUtils2.mutableListOf(new AccessibilityNode[]{root})));
                }

                if (index == lastIndex) {
                    break;
                }

                index++;
            }
        }

        ListSorter.sortWith(lineRuns, ComparatorFactory.LINE_ORDER);
        ArrayList reorderedRuns = new ArrayList();
        // The index is isRtl ^ 1: right-to-left picks index 0, built from RTL_ORDER, and
        // left-to-right picks index 1, built from LTR_ORDER.
        Comparator horizontalDirectionComparator = COMPARATORS[isRtl ^ 1];
        int runCount = lineRuns.size();

        for (int i = 0; i < runCount; ++i) {
            ObjectPair2 run = (ObjectPair2) lineRuns.get(i);
            List runsInLine = (List) run.second;
            ListSorter.sortWith(runsInLine, horizontalDirectionComparator);
            reorderedRuns.addAll((Collection) run.second);
        }

        ListSorter.sortWith(reorderedRuns, new SwitchComparator(LOGICAL_ORDER, 4));
        int position = 0;

        // After a stored child list is spliced in, position skips past it, so inserted children
        // are not examined again. A merging node that fails includeFilter is removed, and its
        // children take its place.
        while (position <= reorderedRuns.size() - 1) {
            List extraChildren = (List) subtreeExtraChildrenMap.get(((AccessibilityNode) reorderedRuns.get(position)).id);
            if (extraChildren != null) {

                if (!(Boolean) includeFilter.invoke(reorderedRuns.get(position))) {
                    reorderedRuns.remove(position);
                } else {
                    ++position;
                }

                reorderedRuns.addAll(position, (Collection) extraChildren);
                position += extraChildren.size();
                continue;
            }
            ++position;
        }

        return reorderedRuns;
    }

    static {
        // Builds one wrapped comparator per direction; index 0 uses RTL_ORDER and index 1 uses
        // LTR_ORDER.
        Comparator[] comparators = new Comparator[2];

        for (int i = 0; i < 2; ++i) {
            ComparatorFactory order;
            if (i == 0) {
                order = ComparatorFactory.RTL_ORDER;
            } else {
                order = ComparatorFactory.LTR_ORDER;
            }

            comparators[i] = new SortComparator2(new SortComparator2(order), 2);
        }

        COMPARATORS = comparators;
        LOGICAL_ORDER = PropertyComparator.FLOAT_COMPARATOR;
    }
}
