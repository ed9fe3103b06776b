package unnamed;

/**
 * A comments-server answer about commenters: whether the request succeeded. Its subclasses carry
 * the commenter items (ItemListHolder.items); SuspendBlock's loadCommenters reads success before
 * it takes the list.
 */
public class CommenterResponse {
    public boolean success;
}
