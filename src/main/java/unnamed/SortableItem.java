/*
 * Immutable pair of a landscape view item and a file entry, held together as one element.
 */
package unnamed;

public final class SortableItem {
    public final LandscapeViewItem resourceSet;
    public final FileEntry textureData;

    public SortableItem(LandscapeViewItem resourceSet, FileEntry textureData) {
        this.resourceSet = resourceSet;
        this.textureData = textureData;
    }
}
