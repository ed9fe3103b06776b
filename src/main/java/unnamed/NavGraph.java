/*
 * Holds an undirected weighted graph of positioned nodes keyed by int id. addNode stores a
 * position, and addEdge stores a Link whose weight is the straight-line distance between the two
 * endpoints. findNearestNode scans every node for the smallest squared distance. findPath runs
 * Dijkstra, choosing the next node by a linear scan, and rebuilds the route from a predecessor
 * map. When an id is invalid, the method logs the failure and returns an empty result instead of
 * throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rs.core.MpLoggerKt;

public final class NavGraph {
  /**
   * Keys are boxed Integer ids, and insertion order fixes the scan order that findNearestNode uses
   * to break ties.
   */
  public final LinkedHashMap nodes;
  /**
   * Each Link is stored once, and findPath walks it in both directions.
   */
  public final ArrayList edges;

  public NavGraph() {
    this.nodes = new LinkedHashMap<>();
    this.edges = new ArrayList<>();
  }

  /**
   * Throws IllegalStateException when no node has this id.
   */
  public final SourceHolder2 getNode(int index) {
    Object node = this.nodes.get(index);
    if (node == null) {
      ThrowHelpers.throwIllegalState("Required value was null.");
    }

    return (SourceHolder2) node;
  }

  public static int findNearestNode(NavGraph graph, Vector2 position) {
    LinkedHashMap nodes = graph.nodes;
    // An empty graph returns Integer.MAX_VALUE as the id.
    int nearestId = Integer.MAX_VALUE;
    float minDist = Float.POSITIVE_INFINITY;

    for (Number number : (List<Number>) CollectionUtils.toList((Iterable) nodes.keySet())) {
      int id = number.intValue();
      SourceHolder2 node = (SourceHolder2) nodes.get(id);
      if (node == null) {
        continue;
      }
      Vector2 diff = node.source.minus(position);
      float[] components = diff.components;
      // Squared distance keeps the same order without a sqrt, so a difference of (3,4) gives 25.
      float d = components[0] * components[0] + components[1] * components[1];
      // The strict comparison keeps the earlier node in insertion order when distances tie.
      if (d < minDist) {
        minDist = d;
        nearestId = id;
      }
    }

    return nearestId;
  }

  /**
   * Reusing an id replaces the stored node, but existing edges keep the distance computed earlier.
   */
  public final void addNode(int id, Vector2 source) {
    Integer integer = id;
    SourceHolder2 node = new SourceHolder2(source);
    this.nodes.put(integer, node);
  }

  // Dijkstra search over the undirected edges; returns the node ids from start to end,
  // or an empty list when no path of at least two nodes exists.
  public final List findPath(int startNodeId, int endNodeId) {
    Integer startKey = startNodeId;
    Map nodes = this.nodes;
    boolean containsStart = nodes.containsKey(startKey);
    EmptyList emptyList = EmptyList.INSTANCE;

    // A missing start or end id is logged as severe.
    if (containsStart && nodes.containsKey(endNodeId)) {
      // Equal start and end ids return an empty list without logging.
      if (startNodeId != endNodeId) {
        LinkedHashMap distances = MapUtils.mutableMapOf(new kotlin.Pair(startNodeId, 0.0F));
        LinkedHashMap previous = MapUtils.mutableMapOf(new kotlin.Pair(startNodeId, -1));
        Set visited = SetUtils.mutableSetOf(new Integer[] {startNodeId});
        Set unvisited = SetUtils.mutableSetOf(new Integer[] {startNodeId});

        while (!unvisited.isEmpty()) {
          // pick the unvisited node with the smallest known distance
          Iterator iterator = unvisited.iterator();
          Object best;
          if (!iterator.hasNext()) {
            best = null;
          } else {
            best = iterator.next();
            if (iterator.hasNext()) {
              float bestDist = (Float) distances.get(((Number) best).intValue());
              do {
                Object candidate = iterator.next();
                float candidateDist = (Float) distances.get(((Number) candidate).intValue());
                // The strict comparison keeps the node met first when distances tie.
                if (Float.compare(bestDist, candidateDist) > 0) {
                  best = candidate;
                  bestDist = candidateDist;
                }
              } while (iterator.hasNext());
            }
          }

          Integer current = (Integer) best;
          if (current == null) {
            break;
          }

          int currentId = current;
          unvisited.remove(current);
          visited.add(current);

          LinkedHashMap neighbors = new LinkedHashMap<>();
          ArrayList edges = this.edges;
          int size = edges.size();
          int index = 0;
          while (index < size) {
            Object element = edges.get(index);
            index++;
            Link link = (Link) element;
            int from = link.from;
            float distance = link.distance;
            int to = link.to;
            // Either endpoint may match, which makes edges undirected, and nodes already settled
            // are skipped.
            if (from == currentId && !visited.contains(to)) {
              neighbors.put(to, distance);
              continue;
            }
            if (to == currentId && !visited.contains(from)) {
              neighbors.put(from, distance);
            }
          }

          for (Map.Entry entry : (Set<Map.Entry>) neighbors.entrySet()) {
            float currentDist = (Float) distances.get(current);
            // For example, a current distance of 2.0 plus an edge of 3.0 gives 5.0, which is kept
            // only if it beats the stored value.
            float newDistance = ((Number) entry.getValue()).floatValue() + currentDist;
            if (distances.containsKey(entry.getKey())) {
              // An equal distance keeps the existing predecessor.
              if ((Float) distances.get(entry.getKey()) <= newDistance) {
                continue;
              }
            }
            distances.put(entry.getKey(), newDistance);
            previous.put(entry.getKey(), current);
            unvisited.add(entry.getKey());
          }
        }

        ArrayList path = new ArrayList<>();
        int currentId = endNodeId;

        // Walks backwards from the end node, and the start node's -1 predecessor ends the loop. An
        // unreached end has no entry here, so the walk stops with one element.
        while (currentId != -1) {
          path.add(Integer.valueOf(currentId));
          Integer prevId = (Integer) previous.get(currentId);
          if (prevId == null) {
            break;
          }

          currentId = prevId;
        }

        // A single-element path means the end was never reached, so the result is empty.
        if (path.size() < 2) {
          return emptyList;
        }
        if (path.size() <= 1) {
          return CollectionUtils.toList(path);
        }
        // Ids are collected end-first, so reversing [5,3,1] gives [1,3,5].
        List list = CollectionUtils.toMutableList(path);
        Collections.reverse(list);
        return list;
      }
      return emptyList;
    }

    MpLoggerKt.severe("NavGraph.findPath(" + startNodeId + "," + endNodeId + ") failed");
    return emptyList;
  }

  public final void addEdge(int from, int to) {
    // Self-loops and unknown ids are rejected and logged instead of throwing.
    if (from != to && this.nodes.containsKey(from) && this.nodes.containsKey(to)) {
      Object fromNode = this.nodes.get(from);
      fromNode.getClass();
      Vector2 fromPos = ((SourceHolder2) fromNode).source;
      Object toNode = this.nodes.get(to);
      toNode.getClass();
      Vector2 diff = ((SourceHolder2) toNode).source.minus(fromPos);
      float[] components = diff.components;
      // Euclidean length, so endpoints differing by (3,4) give a weight of 5.
      float distance = (float) Math.sqrt(components[0] * components[0] + components[1] * components[1]);
      this.edges.add(new Link(from, to, distance));
    } else {
      MpLoggerKt.severe("NavGraph.addEdge(" + from + "," + to + ") failed");
    }
  }
}
