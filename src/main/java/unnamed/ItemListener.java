package unnamed;

/**
 * Hears row ranges of a comments tree section appear and go (CompositeTreeNode forwards its
 * children's ranges up; CommentsAdapter turns them into RecyclerView notifications). Positions are
 * local to the sending section.
 */
public interface ItemListener {
    void onRangeInserted(CompositeTreeNode section, int position, int count);

    void onRangeRemoved(CompositeTreeNode section, int position, int count);
}
