package unnamed;

/**
 * An undirected edge of a NavGraph: the ids of its two nodes and the distance between their
 * positions, which the graph's shortest-path search adds up.
 */
public final class Link {
    public final int from;
    public final int to;
    public final float distance;

    public Link(int from, int to, float distance) {
        this.from = from;
        this.to = to;
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "Link(from=" + from + ", to=" + to + ", distance=" + distance + ")";
    }
}
