/*
 * Finds a route between two placements on a street network whose locations alternate between
 * DampedValue entries of network.streetSegments and EdgeShape entries of network.avenues, linked
 * by index ranges. buildRoute resets the shared search state (target, frontier, bestNodes,
 * bestCost) and then grows a tree of TreeNode steps level by level through expandNode. expandNode
 * prices each step by the distance travelled and prunes anything more than 15 over the best goal
 * cost. One collected goal node is picked at random and walked back through its parents to form
 * the placements, each with a direction code; route and findPath just call buildRoute.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class StreetRouter {
    public final StreetLife network;
    /**
     * Nodes that reached the target's location within 15 of bestCost; buildRoute picks one of them
     * at random.
     */
    public final ArrayList bestNodes;
    /**
     * Nodes waiting to be expanded at the next search level; buildRoute drains it one level at a
     * time.
     */
    public final ArrayList frontier;
    /**
     * Goal of the current search; expandNode throws if it runs before buildRoute sets this.
     */
    public RoadSegmentPlacement target;
    /**
     * List filled by the current buildRoute call: the caller's candidate or a new list.
     */
    public ArrayList routeList;
    /**
     * Lowest goal cost so far; reset to Float.MAX_VALUE at the start of each search.
     */
    public float bestCost;

    public StreetRouter(StreetLife network) {
        this.network = network;
        this.bestNodes = new ArrayList();
        this.frontier = new ArrayList();
    }

    /**
     * Returns the placements from start to end in order; a candidate list, if given, is cleared,
     * refilled and returned.
     */
    public final ArrayList buildRoute(RoadSegmentPlacement start, RoadSegmentPlacement end, ArrayList candidate) {
        RoadSegmentPlacement first = start;
        RoadSegmentPlacement last = end;
        ArrayList list;

        start.getClass();
        end.getClass();
        if (candidate == null) {
            list = new ArrayList();
        } else {
            list = candidate;
        }

        this.routeList = list;
        list.clear();

        // Obstacles are replaced by a placement on the street they stand on
        if (start instanceof Obstacle) {
            first = new RoadSegmentPlacement();
            Area obj = start.location;
            obj.getClass();
            DampedValue param = (DampedValue) obj;
            first.location = param;
            first.x = param.interpolate();
        }

        if (end instanceof Obstacle) {
            last = new RoadSegmentPlacement();
            Area obj = end.location;
            obj.getClass();
            DampedValue param = (DampedValue) obj;
            last.location = param;
            // The end keeps its own x, whereas the start takes interpolate() from its street.
            last.x = end.x;
        }

        // When both ends are on one location, the route is just first and last, with first's
        // direction from comparing positions, e.g. x 10 to x 40 on a DampedValue gives 2.
        if (first.location == last.location) {
            ArrayList r = this.routeList;
            if (r == null) {
                AppUtilsKt.throwUninitialized("route");
                throw null;
            }
            r.add(first);
            Area loc = first.location;
            if (loc instanceof DampedValue) {
                first.direction = last.x > first.x ? 2 : 1;
            }
            if (loc instanceof EdgeShape) {
                first.direction = last.z < first.z ? 4 : 3;
            }

            ArrayList r2 = this.routeList;
            if (r2 == null) {
                AppUtilsKt.throwUninitialized("route");
                throw null;
            }
            r2.add(last);
        } else {
            // Search state is reset here so results from an earlier call cannot carry into this
            // one.
            this.target = last;
            this.bestNodes.clear();
            this.bestCost = Float.MAX_VALUE;
            this.frontier.clear();

            TreeNode startNode = new TreeNode(null);
            Area objLoc = first.location;
            startNode.attachment = objLoc;

            // The root's offsetX is its entry position: x on a DampedValue, z on an EdgeShape; a
            // location of any other kind is not expanded, so nothing is found.
            if (objLoc instanceof DampedValue) {
                startNode.offsetX = first.x;
                this.expandNode(startNode);
            } else if (objLoc instanceof EdgeShape) {
                startNode.offsetX = first.z;
                this.expandNode(startNode);
            }

            // At most 100 levels are searched; reaching the cap logs and keeps whatever goal nodes
            // were found.
            int iterations = 100;
            while (this.frontier.size() != 0) {
                // Taking the size first processes only this level's nodes; children that
                // expandNode appends wait for the next pass.
                int size = this.frontier.size();
                int i = 0;
                while (i < size) {
                    Object removed = this.frontier.remove(0);
                    this.expandNode((TreeNode) removed);
                    i++;
                }
                iterations--;
                if (iterations == 0) {
                    MpLoggerKt.severe("ManStreetRouter.buildStreetRoute(), too many loops");
                    break;
                }
            }

            if (this.bestNodes.size() != 0) {
                // Random pick among the near-best goals: with 3 nodes and a draw of 0.7, index 2.
                int selected = (int) (RandomGenerator.PROVIDER.nextFloat2() * this.bestNodes.size());
                Object nodeObj = this.bestNodes.get(selected);
                TreeNode nextNode = null;
                TreeNode current = (TreeNode) nodeObj;
                RoadSegmentPlacement placement = null;

                iterations = 100;
                // Walks from the goal back to the root, inserting each step at the front so the
                // list ends in travel order; nextNode is the step after current, and placement is
                // its segment.
                while (current != null) {
                    RoadSegmentPlacement seg = new RoadSegmentPlacement();
                    Area currLoc = current.attachment;
                    seg.location = currLoc;

                    if (nextNode != null) {
                        Area nextLoc = nextNode.attachment;
                        // On an avenue heading to a street: 3 when the entry position is below the
                        // street's value, else 4.
                        if (nextLoc instanceof DampedValue && currLoc instanceof EdgeShape) {
                            float pos = ((DampedValue) nextLoc).value;
                            seg.direction = current.offsetX < pos ? 3 : 4;
                        } else if (nextLoc instanceof EdgeShape && currLoc instanceof DampedValue) {
                            float len = ((EdgeShape) nextLoc).interpolateEdge(((DampedValue) currLoc).value, -1);
                            seg.direction = current.offsetX < len ? 2 : 1;
                            float pos = ((DampedValue) currLoc).value;
                            if (nextLoc == last.location) {
                                if (placement != null) {
                                    placement.direction = last.z > pos ? 3 : 4;
                                } else {
                                    ThrowHelpers.throwIllegalState("Required value was null.");
                                    return null;
                                }
                            }
                        }
                    }

                    ArrayList r = this.routeList;
                    if (r != null) {
                        r.add(0, seg);
                        TreeNode parent = current.parent;
                        // A second cap of 100 steps stops a parent chain that never ends.
                        iterations--;
                        if (iterations == 0) {
                            MpLoggerKt.severe("too many cycles");
                            break;
                        }
                        nextNode = current;
                        current = parent;
                        placement = seg;
                    } else {
                        AppUtilsKt.throwUninitialized("route");
                        throw null;
                    }
                }

                ArrayList r = this.routeList;
                if (r != null) {
                    // The root's segment is replaced by the caller's start placement, which takes
                    // over its direction; last is appended as the final step.
                    Object removedSeg = r.remove(0);
                    removedSeg.getClass();
                    RoadSegmentPlacement firstSeg = (RoadSegmentPlacement) removedSeg;
                    first.direction = firstSeg.direction;

                    ArrayList r2 = this.routeList;
                    if (r2 != null) {
                        r2.add(0, first);
                        ArrayList r3 = this.routeList;
                        if (r3 != null) {
                            r3.add(last);
                        } else {
                            AppUtilsKt.throwUninitialized("route");
                            throw null;
                        }
                    } else {
                        AppUtilsKt.throwUninitialized("route");
                        throw null;
                    }
                } else {
                    AppUtilsKt.throwUninitialized("route");
                    throw null;
                }
            }
        }

        // Obstacle ends wrap the street-level route, so the original start and end objects come
        // first and last.
        if (start != first) {
            list.add(0, start);
        }
        if (end != last) {
            list.add(end);
        }

        return list;
    }

    /**
     * Expands one tree node: a node on the target's location is scored as a goal; otherwise it
     * adds to frontier one child for each linked location not already among its ancestors. offsetX
     * is where the node entered its location, and offsetY is the distance cost so far.
     */
    public final void expandNode(TreeNode node) {
        Area attachment = node.attachment;
        TreeNode parent = node.parent;

        if (attachment instanceof DampedValue) {
            DampedValue dv = (DampedValue) attachment;
            ArrayList links = dv.links;
            RoadSegmentPlacement targetRef = this.target;
            if (targetRef == null) {
                AppUtilsKt.throwUninitialized("target");
                throw null;
            }
            Area targetLoc = targetRef.location;
            if (targetLoc != null && targetLoc == dv) {
                // Goal cost adds the remaining distance to the target, e.g. entry 50, target at 80
                // and cost so far 100 give 130.
                float newCost = Math.abs(node.offsetX - targetRef.getPosition()) + node.offsetY;
                node.offsetY = newCost;
                // Goals more than 15 above the best are dropped and the rest are kept: with a best
                // of 100, a cost of 112 is stored but the best stays 100, while 90 lowers it to
                // 90.
                if (newCost > this.bestCost + 15.0f) {
                    return;
                }
                this.bestNodes.add(node);
                if (node.offsetY < this.bestCost) {
                    this.bestCost = node.offsetY;
                    return;
                }
                return;
            }

            float prevPos = node.offsetX;
            int i = 0;
            for (int len = links.size(); i < len; i++) {
                Object linkObj = links.get(i);
                linkObj.getClass();
                IndexRange range = (IndexRange) linkObj;

                // A street's links name avenues by endIndex, while an avenue's links name streets
                // by startIndex.
                Object edgeObj = this.network.avenues.get(range.endIndex);
                edgeObj.getClass();
                EdgeShape edge = (EdgeShape) edgeObj;

                // Skip edges already on the path to this node
                TreeNode probe = parent;
                // The ancestor check walks at most 100 parents; past that it logs and still adds
                // the child.
                int count = 100;
                boolean added = false;
                while (!added) {
                    if (probe != null) {
                        Area probeLoc = probe.attachment;
                        if (probeLoc == edge) {
                            break;
                        }
                        probe = probe.parent;
                        count--;
                        if (count != 0) {
                            continue;
                        }
                        MpLoggerKt.severe("too many cycles");
                    }

                    float interpolated = edge.interpolateEdge(dv.value, -1);
                    TreeNode newNode = new TreeNode(node);
                    newNode.attachment = edge;
                    // Child cost adds the distance along this street from its entry to the
                    // crossing, e.g. entry 50 and a crossing at 80 add 30; the child enters the
                    // avenue at the street's value.
                    newNode.offsetY = node.offsetY + Math.abs(interpolated - prevPos);
                    newNode.offsetX = dv.value;

                    // A child over the limit ends the whole expansion, so this node's later links
                    // are not tried.
                    if (newNode.offsetY > this.bestCost + 15.0f) {
                        return;
                    }
                    this.frontier.add(newNode);
                    added = true;
                }
            }
            return;
        }

        if (attachment instanceof EdgeShape) {
            EdgeShape edge = (EdgeShape) attachment;
            ArrayList links = edge.links;
            RoadSegmentPlacement targetRef = this.target;
            if (targetRef == null) {
                AppUtilsKt.throwUninitialized("target");
                throw null;
            }
            Area targetLoc = targetRef.location;
            if (targetLoc == null || targetLoc != edge) {
                float prevPos = node.offsetX;
                int i = 0;
                for (int len = links.size(); i < len; i++) {
                    Object linkObj = links.get(i);
                    linkObj.getClass();
                    IndexRange range = (IndexRange) linkObj;

                    Object segObj = this.network.streetSegments.get(range.startIndex);
                    segObj.getClass();
                    DampedValue segVal = (DampedValue) segObj;

                    // RoadLanesActor streets are never entered from an avenue.
                    if (segVal instanceof RoadLanesActor) {
                        continue;
                    }

                    TreeNode probe = parent;
                    int count = 100;
                    boolean added = false;
                    while (!added) {
                        if (probe != null) {
                            Area probeLoc = probe.attachment;
                            if (probeLoc == segVal) {
                                break;
                            }
                            probe = probe.parent;
                            count--;
                            if (count != 0) {
                                continue;
                            }
                            MpLoggerKt.severe("too many cycles");
                        }

                        float pos = segVal.value;
                        TreeNode newNode = new TreeNode(node);
                        newNode.attachment = segVal;
                        // Same as the street case in reverse: the cost adds the distance along the
                        // avenue to the street's value, and the child enters the street at the
                        // avenue's crossing x there.
                        newNode.offsetY = node.offsetY + Math.abs(pos - prevPos);
                        newNode.offsetX = edge.interpolateEdge(pos, -1);

                        if (newNode.offsetY > this.bestCost + 15.0f) {
                            return;
                        }
                        this.frontier.add(newNode);
                        added = true;
                    }
                }
                return;
            }

            RoadSegmentPlacement currentTarget = this.target;
            if (currentTarget == null) {
                AppUtilsKt.throwUninitialized("target");
                throw null;
            }
            // Scores an avenue goal like a street goal: pruned beyond the best plus 15, otherwise
            // kept, lowering bestCost when cheaper.
            float newCost = node.offsetY + Math.abs(node.offsetX - currentTarget.getPosition());
            node.offsetY = newCost;
            if (newCost > this.bestCost + 15.0f) {
                return;
            }
            if (newCost < this.bestCost) {
                this.bestCost = newCost;
            }
            this.bestNodes.add(node);
        }
    }

    public final ArrayList route(RoadSegmentPlacement start, RoadSegmentPlacement end, ArrayList candidate) {
        return this.buildRoute(start, end, candidate);
    }

    public final ArrayList findPath(RoadSegmentPlacement start, RoadSegmentPlacement end, ArrayList candidate) {
        return this.buildRoute(start, end, candidate);
    }
}
