package unnamed;

/**
 * The kind of a file picked for import (AbstractState.detectFileType): a landscape archive
 * (.yla), or else an image.
 */
public final class FileTypeInfo {
    public final boolean isLandscapeArchive;

    public FileTypeInfo(boolean isLandscapeArchive) {
        this.isLandscapeArchive = isLandscapeArchive;
    }
}
