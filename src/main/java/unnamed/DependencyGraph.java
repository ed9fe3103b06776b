package unnamed;

/** The widget container's dependency graph, as far as its users read it: the rebuild flag. */
public final class DependencyGraph {
    public boolean mNeedBuildGraph;
}
