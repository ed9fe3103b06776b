/*
 * A Guava Function that resolves each input relative to one fixed node. Mode 0 treats the input as
 * an edge of a Network and returns the endpoint opposite the node. Any other mode returns the
 * ValueGraph edge value between the node and the input.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

// Binds a graph and a node so the graph lookup can be applied per element.
public final class GraphFunction implements Function {
  public final int mode;
  public final Object graph;
  public final Object node;

  public GraphFunction(int mode, Object graph, Object node){
    this.mode = mode;
    this.graph = graph;
    this.node = node;
  }

  @Override
  public final Object apply(Object input){
    switch(this.mode){
      case 0:
        return ((Network) this.graph).incidentNodes(input).adjacentNode(this.node);
      default:
        // With a null default, a missing edge yields null, which requireNonNull turns into a
        // NullPointerException.
        return java.util.Objects.requireNonNull(((ValueGraph) this.graph).edgeValueOrDefault(this.node, input, null));
    }
  }
}
