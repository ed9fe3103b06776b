/*
 * Identifies a list item by position, category and landscape item, with value equality, hashing
 * and a readable text form.
 */
package unnamed;

public final class ItemKey2 {
    public final int position;
    public final ItemCategory category;
    public final LandscapeViewItem orientation;

    public ItemKey2(int position, ItemCategory category, LandscapeViewItem orientation) {
        this.position = position;
        this.category = category;
        this.orientation = orientation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemKey2) {
                ItemKey2 o = (ItemKey2) other;
                // category is compared with equals, so it must be non-null. orientation is
                // compared null-safely.
                if (this.position == o.position && this.category.equals(o.category) && AppUtilsKt.equalsNullSafe(this.orientation, o.orientation)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The position and category id are mixed by mixHash, and the landscape id's hash is added
        // on top.
        int i = Diagnostics.mixHash(31 * this.position, 31, this.category.id);
        return this.orientation.landscapeId.hashCode() + i;
    }

    @Override
    public final String toString() {
        String categoryId = this.category.id;
        LandscapeViewItem item = this.orientation;
        String landscapeId = item.landscapeId;
        // For position 3 this gives "pos=3, cat=<category id>, landscape=<landscape id>".
        return "pos=" + this.position + ", cat=" + categoryId + ", landscape=" + landscapeId;
    }
}
