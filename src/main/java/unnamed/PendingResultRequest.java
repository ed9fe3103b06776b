package unnamed;

/**
 * A sky eraser fragment's wait for the activity's photo data: SkyEraserBaseFragment adds one to
 * SkyEraserActivity.pendingRequests when it needs the photo, and the activity answers every waiting
 * fragment with onPhotoDataLoaded once the load finishes, then clears the list.
 *
 * Two requests of the same fragment are equal, so the fragment's "already listening" check
 * (ListUtils.contains on the list) finds an earlier request of its own.
 */
public final class PendingResultRequest {
    public final SkyEraserBaseFragment fragment;

    public PendingResultRequest(SkyEraserBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof PendingResultRequest && ((PendingResultRequest) other).fragment == this.fragment);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.fragment);
    }

    @Override
    public String toString() {
        return "PendingResultRequest(fragment=" + this.fragment + ")";
    }
}
