package unnamed;

/**
 * An add or removal that DiffResult holds back while it dispatches updates (RecyclerView DiffUtil's
 * PostponedUpdate): position is the item's position in its own list, currentPos its position in the
 * list being updated, which later updates shift (findAndRemoveMatchingItem), and isAdd the flag
 * the match is looked up by.
 */
public final class PostponedUpdate {
    public final int position;
    public int currentPos;
    public final boolean isAdd;

    public PostponedUpdate(int position, int currentPos, boolean isAdd) {
        this.position = position;
        this.currentPos = currentPos;
        this.isAdd = isAdd;
    }
}
