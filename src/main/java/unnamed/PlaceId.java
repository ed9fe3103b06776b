package unnamed;

public final class PlaceId {
    public int index;
    public boolean selected;
    public String[] categories;
    public String address;
    public boolean enabled;
    public String shortId;
    public String name;
    /** Set by the location info load when the server lists this landscape for the first time; cleared once LandscapeInfo is marked new. */
    public boolean isNew;
    /** Set by the location info load when the server's version is higher than the cached one; cleared once a redownload is requested. */
    public boolean isReloadPending;

    public final String getShortId() {
        String shortId = this.shortId;
        if (shortId == null) {
            Checks.throwUninitialized("shortId");
            throw null;
        }

        return shortId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            PlaceId place = (PlaceId) other;
            return this.getShortId().equals(place.getShortId());
        }
    }

    @Override
    public final int hashCode() {
        return this.getShortId().hashCode();
    }
}
