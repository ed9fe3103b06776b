package unnamed;

/**
 * The banner queue as DispatchCallback type 18 uses it: the count of its pending tasks, lowered
 * when one finishes uncancelled and without an error. Nothing in the tree builds a
 * DispatchCallback of type 18, so only that field is here.
 */
public class BannerQueue {
    public int pendingCount;
}
