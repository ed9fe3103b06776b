/*
 * Bounds the position an anchor can take by walking its links recursively from a start value j.
 * computeMinOffset keeps the smallest value reached and computeMaxOffset the largest. A link to an
 * anchor in another run adds that anchor's margin. Reaching a run's end (for min) or start (for
 * max) crosses the run by its wrap size to the opposite anchor. A ConstraintRule run ends the walk
 * with j unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPathCalculator {
    public LayoutRun firstRun;
    public ArrayList runs;

    public static long computeMinOffset(AnchorNode node, long j) {
        LayoutRun run = node.run;
        ArrayList arrayList = node.targets;
        if (run instanceof ConstraintRule) {
            return j;
        }
        int size = arrayList.size();
        long j3 = j;
        for (int i = 0; i < size; i++) {
            Linkable linkable = (Linkable) arrayList.get(i);
            // Only targets in a different run are followed; the node's own run is crossed only by
            // the end-to-start step below.
            if ((linkable instanceof AnchorNode) && ((AnchorNode) linkable).run != run) {
                AnchorNode target = (AnchorNode) linkable;
                j3 = Math.min(j3, computeMinOffset(target, target.margin + j));
            }
        }
        AnchorNode endNode = run.endNode;
        AnchorNode startNode = run.startNode;
        if (node == endNode) {
            // E.g. an end node with j = 100 in a run that wraps to 50, whose start margin is 8: j4
            // = 50, and the result is at most the smaller of j3, the walk from the start at 50,
            // and 42.
            long j4 = j - run.getWrapSize();
            return Math.min(Math.min(j3, computeMinOffset(startNode, j4)), j4 - startNode.margin);
        }
        return j3;
    }

    public static long computeMaxOffset(AnchorNode node, long j) {
        LayoutRun run = node.run;
        ArrayList arrayList = node.targets;
        if (run instanceof ConstraintRule) {
            return j;
        }
        int size = arrayList.size();
        long j3 = j;
        for (int i = 0; i < size; i++) {
            Linkable linkable = (Linkable) arrayList.get(i);
            if ((linkable instanceof AnchorNode) && ((AnchorNode) linkable).run != run) {
                AnchorNode target = (AnchorNode) linkable;
                j3 = Math.max(j3, computeMaxOffset(target, target.margin + j));
            }
        }
        AnchorNode startNode = run.startNode;
        AnchorNode endNode = run.endNode;
        if (node == startNode) {
            // The mirror of the min case: with j = 100, wrap size 50 and end margin 8, j4 = 150,
            // and the result is at least the larger of j3, the walk from the end at 150, and 142.
            long j4 = j + run.getWrapSize();
            return Math.max(Math.max(j3, computeMaxOffset(endNode, j4)), j4 - endNode.margin);
        }
        return j3;
    }
}
