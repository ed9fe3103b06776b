package unnamed;

/**
 * One diagonal run of DiffResult (RecyclerView DiffUtil's Diagonal): size items that match one to
 * one, from startOld in the old list and startNew in the new list.
 */
public final class Snake {
    public final int startOld;
    public final int startNew;
    public final int size;

    public Snake(int startOld, int startNew, int size) {
        this.startOld = startOld;
        this.startNew = startNew;
        this.size = size;
    }
}
