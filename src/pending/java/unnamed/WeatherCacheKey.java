package unnamed;

/**
 * Cache key pairing a request payload with a location; equal keys must hash alike, so equals and
 * hashCode have to compare the same RequestModel fields.
 */
public final class WeatherCacheKey {
    public final Object data;
    public final Providers lock;
    public final LocationKey location;

    public WeatherCacheKey(Object data, Providers lock, LocationKey location) {
        this.data = data;
        this.lock = lock;
        this.location = location;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof WeatherCacheKey) == false) {
            return false;
        }
        WeatherCacheKey other = (WeatherCacheKey) obj;
        Object otherData = other.data;
        Providers lock = this.lock;
        // Fails fast with a NullPointerException when lock is null, although lock takes no part in
        // equality.
        lock.getClass();
        Object data = this.data;
        boolean result = true;
        if (data != otherData) {
            // Two RequestModel payloads are compared field by field rather than through their own
            // equals; keys, payload and the other non-null-safe fields must not be null here.
            if (data instanceof RequestModel && otherData instanceof RequestModel) {
                RequestModel l = (RequestModel) data;
                RequestModel o = (RequestModel) otherData;
                if (Checks.equalsNullSafe(l.context, o.context) && l.key.equals(o.key) && l.flag == o.flag && Checks.equalsNullSafe(l.label, o.label) && Checks.equalsNullSafe(l.tag, o.tag) && l.enabled == o.enabled && l.visible == o.visible && l.count == o.count && l.offset == o.offset && l.scale == o.scale && l.keys.equals(o.keys) && l.mode == o.mode && l.level == o.level && l.payload.equals(o.payload)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = Checks.equalsNullSafe(data, otherData);
            }
        }
        if (result == false) {
            return false;
        }
        // The location has to match too, so the same request for two places gives two cache
        // entries.
        if (this.location.equals(other.location) == false) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Providers lock = this.lock;
        lock.getClass();
        int hashCode;
        Object data = this.data;
        // Mirrors the field-wise equals; context, label and tag are hashed directly here, so a
        // null in any of them throws even though equals tolerates it.
        if (data instanceof RequestModel) {
            RequestModel d = (RequestModel) data;
            int hashCode2 = d.context.hashCode() * 31;
            int hashCode3 = (d.key.hashCode() + hashCode2) * 923521;
            int hashCode4 = (d.flag.hashCode() + hashCode3) * 961;
            int hashCode5 = (d.label.hashCode() + hashCode4) * 31;
            int hashCode6 = (((((d.tag.hashCode() + hashCode5) * 31 + 1231) * 31 + (d.enabled ? 1231 : 1237)) * 31 + (d.visible ? 1231 : 1237)) * 31 + 1231) * 31;
            int hashCode7 = (d.count.hashCode() + hashCode6) * 31;
            int hashCode8 = (d.offset.hashCode() + hashCode7) * 31;
            int hashCode9 = (d.scale.hashCode() + hashCode8) * 31;
            int hashCode10 = (d.keys.hashCode() + hashCode9) * 31;
            int hashCode11 = (d.mode.hashCode() + hashCode10) * 31;
            int hashCode12 = (d.level.hashCode() + hashCode11) * 31;
            hashCode = d.payload.value.hashCode() + hashCode12;
        } else if (data != null) {
            hashCode = data.hashCode();
        } else {
            hashCode = 0;
        }
        // A null payload hashes as 0, so the result comes from the location alone.
        return this.location.hashCode() + hashCode * 31;
    }
}
