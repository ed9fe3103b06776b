package unnamed;

/**
 * The village arena's walk graph, built on first use (StateFactory kind 12 lays out its nodes and
 * edges).
 */
public final class VillageNavigation {
    public final Lazy graph = new Lazy(new StateFactory(12));

    public final NavGraph getGraph() {
        return (NavGraph) this.graph.getValue();
    }
}
