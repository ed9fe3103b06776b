package unnamed;

/**
 * Where a content URI points: on the device, or at a remote (cloud) provider.
 */
public final class UriInfo {
    public final boolean isLocal;
    public final boolean isRemote;

    public UriInfo(boolean isLocal, boolean isRemote) {
        this.isLocal = isLocal;
        this.isRemote = isRemote;
    }
}
