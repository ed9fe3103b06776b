package unnamed;

import java.util.Map;

/**
 * What a file system knows of a file: whether it exists and can be written, the path it links
 * to, its size, times and version (each null when unknown), and other attributes.
 */
public final class FileMetadata {
    public final boolean exists;
    public final boolean writable;
    public final FilePath record;
    public final Long size;
    public final Long modified;
    public final Long created;
    public final Long version;
    public final Map attributes;

    public FileMetadata(boolean exists, boolean writable, FilePath record, Long size, Long modified, Long created, Long version, Map attributes) {
        this.exists = exists;
        this.writable = writable;
        this.record = record;
        this.size = size;
        this.modified = modified;
        this.created = created;
        this.version = version;
        this.attributes = attributes;
    }
}
