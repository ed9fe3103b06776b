/*
 * Computes one of four values from a LocationInfo, selected by the kind fixed at construction.
 * Kind 0 gives a new LocationState, kind 1 the part of the path before its first slash, and kind 2
 * the part between the first and second slashes; any other kind gives 2. Both path cases read the
 * path of the containing location. They assert the thread before each access and re-read the path,
 * with its null check, at every use.
 */
package unnamed;

import java.util.Arrays;

public final class LocationInfoSource implements Invoker {
    public final int kind;
    public final LocationInfo locationInfo;

    public LocationInfoSource(LocationInfo locationInfo, int kind) {
        this.kind = kind;
        this.locationInfo = locationInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind other than 0, 1 or 2 asserts the thread and returns the boxed integer 2.
            default: {
                this.locationInfo.assertThread();
                String id = TextUtil.substringAfterColon(this.locationInfo.getId());
                String[] knownIds = LocationIds.knownIds;
                ArrayExtensions.asList(Arrays.copyOf(knownIds, knownIds.length)).contains(id);
                return 2;
            }
            case 1: {
                this.locationInfo.assertThread();
                this.locationInfo.assertThread();
                Location4 containingLocation = this.locationInfo.getLocationData();
                containingLocation.assertThread();
                String pathLocal = containingLocation.path;
                // An unset path throws through throwUninitialized rather than yielding null.
                if (pathLocal == null) {
                    Checks.throwUninitialized("_path");
                    throw null;
                } else {
                    // For example, in the path "a/b/c" the first slash is at 1, so this case
                    // returns "a"; a path with no slash is reported and yields null.
                    int index = StringSearch.indexOf(pathLocal, "/", 0, 6);
                    if (index != -1) {
                        this.locationInfo.assertThread();
                        Location4 containingLocation2 = this.locationInfo.getLocationData();
                        containingLocation2.assertThread();
                        String pathLocal2 = containingLocation2.path;
                        if (pathLocal2 == null) {
                            Checks.throwUninitialized("_path");
                            throw null;
                        }

                        return pathLocal2.substring(0, index);
                    } else {
                        DebugLog.report("LocationInfo.getCountryId(), country id missing");
                        return null;
                    }

                }
            }
            case 2: {
                this.locationInfo.assertThread();
                this.locationInfo.assertThread();
                Location4 containingLocation = this.locationInfo.getLocationData();
                containingLocation.assertThread();
                String pathLocal = containingLocation.path;
                if (pathLocal == null) {
                    Checks.throwUninitialized("_path");
                    throw null;
                } else {
                    int index = StringSearch.indexOf(pathLocal, "/", 0, 6);
                    int index2 = -1;
                    if (index != -1) {
                        this.locationInfo.assertThread();
                        Location4 containingLocation2 = this.locationInfo.getLocationData();
                        containingLocation2.assertThread();
                        String pathLocal2 = containingLocation2.path;
                        if (pathLocal2 == null) {
                            Checks.throwUninitialized("_path");
                            throw null;
                        }

                        // The search resumes just past the first slash to find the second one: for
                        // "a/b/c", index is 1 and index2 is 3.
                        index2 = StringSearch.indexOf(pathLocal2, "/", index + 1, 4);
                    }

                    // Both slashes are needed: "a/b" has no second slash and yields null, while
                    // "a/b/c" yields "b".
                    if (index != -1 && index2 != -1) {
                        this.locationInfo.assertThread();
                        Location4 containingLocation3 = this.locationInfo.getLocationData();
                        containingLocation3.assertThread();
                        String pathLocal3 = containingLocation3.path;
                        if (pathLocal3 == null) {
                            Checks.throwUninitialized("_path");
                            throw null;
                        }

                        return pathLocal3.substring(index + 1, index2);
                    } else {
                        return null;
                    }
                }
            }
            case 0:
                this.locationInfo.assertThread();
                // Kind 0 ignores the path and builds a fresh LocationState on each call.
                return new LocationState();
        }
    }
}
