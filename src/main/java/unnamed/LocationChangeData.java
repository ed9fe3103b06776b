package unnamed;

import java.util.List;

/**
 * The change descriptors of location infos that LocationInfoCache sends in one onChanged event.
 */
public final class LocationChangeData {
    public final List<LandscapeDescriptor> entries;

    public LocationChangeData(List<LandscapeDescriptor> entries) {
        this.entries = entries;
    }
}
