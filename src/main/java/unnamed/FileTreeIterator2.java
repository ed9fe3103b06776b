/*
 * Yields a root file first, then its immediate children one per next() call, then null once they
 * run out. The child listing is read on the second call and cached, so later changes on disk are
 * not seen.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator2 extends FileBackedTask {
    public boolean rootVisited;
    public File[] children;
    public int index;
    public FileTreeIterator2(File rootFile) {
        super(rootFile);
    }
    @Override
    public final File next() {
        // For a directory holding a and b, calls return root, a, b, then null. A plain file or an
        // empty directory returns root, then null.
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.file;
        } else if (this.children != null && this.index >= this.children.length) {
            return null;
        } else {
            if (this.children == null) {
                File[] childArray = this.file.listFiles();
                this.children = childArray;
                if (childArray == null || childArray.length == 0) {
                    return null;
                }
            }
            File[] placeArray = this.children;
            placeArray.getClass();
            File currentFile = placeArray[this.index];
            this.index++;
            return currentFile;
        }
    }
}
