/*
 * Routes a result back to its LocationSearchController, using the pending flag set on this object
 * and the mode chosen at construction. The int array given to apply is only null-checked, never
 * read.
 */
package unnamed;

public final class StateAction2 extends IntArrayVisitor {
    public final int mode;
    public final LocationSearchController owner;
    public boolean pending;

    public StateAction2(LocationSearchController owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void apply(int[] values) {
        int mode = this.mode;
        LocationSearchController owner = this.owner;
        // getClass throws NullPointerException for a null array.
        values.getClass();
        // In home-search mode both modes pass pending to onHomePermissionResult. Otherwise mode 0
        // requests geolocation when pending, else fires permissionTrigger if hasPendingGeo or
        // starts home search. Other modes reset to the current location when pending, else fire
        // the trigger when hasPendingGeo and then start home search in every case.
        switch (mode) {
            case 0: {
                boolean homeSearch = owner.homeSearchMode;
                boolean pending = this.pending;
                if (homeSearch) {
                    owner.onHomePermissionResult(pending);
                } else if (pending) {
                    owner.requestGeoLocation();
                } else if (owner.hasPendingGeo) {
                    owner.permissionTrigger.fireEmpty();
                } else {
                    owner.startHomeSearch();
                }
                return;
            }
            default: {
                boolean homeSearch = owner.homeSearchMode;
                boolean pending = this.pending;
                if (homeSearch) {
                    owner.onHomePermissionResult(pending);
                } else if (pending) {
                    owner.resetToCurrentLocation();
                } else {
                    if (!owner.hasPendingGeo) {
                        boolean quirk = GeoUtils.quirkEnabled;
                    } else {
                        owner.permissionTrigger.fireEmpty();
                    }

                    owner.startHomeSearch();
                }
            }
        }
    }
}
