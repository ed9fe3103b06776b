package unnamed;

import java.util.List;

/**
 * The change descriptors of location infos that LocationInfoCache sends in one onChanged event.
 * Its listeners read them as entries (the location repository) or as a LocationDelta's changes
 * (the host's listener, EventRouter kind 8).
 */
public final class LocationChangeData extends LocationDelta {
    public final List<LandscapeDescriptor> entries;

    public LocationChangeData(List<LandscapeDescriptor> entries) {
        this.entries = entries;
        this.changes = entries;
    }
}
