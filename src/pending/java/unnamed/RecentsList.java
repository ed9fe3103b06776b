package unnamed;

/**
 * Accepts every permission type and reports itself as immutable.
 */
public final class RecentsList extends AnalyticsHolder {
    @Override
    public final boolean canHandle(PermissionType permission) {
        return true;
    }

    @Override
    public final boolean isMutable() {
        return false;
    }

    @Override
    public final AndroidUtils createDefaultSpec() {
        return new IntArrayFilter(1);
    }
}
