/*
 * Reports every permission as granted, never asks for a rationale, skips the check and supplies an
 * IntArrayFilter(1) as its requester.
 */
package unnamed;

public final class RecentsList extends AnalyticsHolder {
    @Override
    public final boolean isGranted(PermissionType permission) {
        return true;
    }

    @Override
    public final boolean shouldShowRationale() {
        return false;
    }

    @Override
    public final boolean isPermissionCheckSkipped() {
        return true;
    }

    @Override
    public final AbstractState createRequester() {
        return new IntArrayFilter(1);
    }
}
