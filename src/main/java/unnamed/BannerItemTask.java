package unnamed;

/**
 * A banner item's task as DispatchCallback type 18 reads it: whether it was cancelled and its
 * error. Nothing in the tree builds a DispatchCallback of type 18, so only those fields are here.
 */
public class BannerItemTask {
    public boolean isCancelled;
    public Object error;
}
