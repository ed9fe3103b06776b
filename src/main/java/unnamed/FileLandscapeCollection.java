package unnamed;

import java.io.File;

/**
 * A named landscape collection kept in a folder of files (the non-SAF "recent" collection, rooted
 * at the shared recent root). Like the file-folder Cache collection, a landscape is present when
 * its .yla file is in the root folder.
 */
public final class FileLandscapeCollection extends LandscapeCollection {
    public File root;

    public FileLandscapeCollection(String name) {
        super(name);
    }

    @Override
    public boolean contains(String landscapeName) {
        // Example: "abc" is present when root/abc.yla exists.
        return new File(this.root, landscapeName.concat(".yla")).exists();
    }
}
