package unnamed;

/**
 * Cache key pairing a request payload with a location; equal keys must hash alike, so equals and
 * hashCode have to compare the same ImageRequest fields.
 */
public final class WeatherCacheKey {
    public final Object data;
    public final Providers lock;
    public final coil.ImageLoader location;

    public WeatherCacheKey(Object data, Providers lock, coil.ImageLoader location) {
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
            // Two ImageRequest payloads are compared field by field rather than through their own
            // equals; keys, payload and the other non-null-safe fields must not be null here.
            if (data instanceof ImageRequest && otherData instanceof ImageRequest) {
                ImageRequest l = (ImageRequest) data;
                ImageRequest o = (ImageRequest) otherData;
                if (Checks.equalsNullSafe(l.context, o.context) && l.data.equals(o.data) && l.bitmapConfig == o.bitmapConfig && Checks.equalsNullSafe(l.transformations, o.transformations) && Checks.equalsNullSafe(l.headers, o.headers) && l.allowHardware == o.allowHardware && l.allowRgb565 == o.allowRgb565 && l.memoryCachePolicy == o.memoryCachePolicy && l.diskCachePolicy == o.diskCachePolicy && l.networkCachePolicy == o.networkCachePolicy && l.sizeResolver.equals(o.sizeResolver) && l.scale == o.scale && l.precision == o.precision && l.defaults.equals(o.defaults)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = AppUtilsKt.equalsNullSafe(data, otherData);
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
        // Mirrors the field-wise equals; context, transformations and headers are hashed directly here, so a
        // null in any of them throws even though equals tolerates it.
        if (data instanceof ImageRequest) {
            ImageRequest d = (ImageRequest) data;
            int hashCode2 = d.context.hashCode() * 31;
            int hashCode3 = (d.data.hashCode() + hashCode2) * 923521;
            int hashCode4 = (d.bitmapConfig.hashCode() + hashCode3) * 961;
            int hashCode5 = (d.transformations.hashCode() + hashCode4) * 31;
            int hashCode6 = (((((d.headers.hashCode() + hashCode5) * 31 + 1231) * 31 + (d.allowHardware ? 1231 : 1237)) * 31 + (d.allowRgb565 ? 1231 : 1237)) * 31 + 1231) * 31;
            int hashCode7 = (d.memoryCachePolicy.hashCode() + hashCode6) * 31;
            int hashCode8 = (d.diskCachePolicy.hashCode() + hashCode7) * 31;
            int hashCode9 = (d.networkCachePolicy.hashCode() + hashCode8) * 31;
            int hashCode10 = (d.sizeResolver.hashCode() + hashCode9) * 31;
            int hashCode11 = (d.scale.hashCode() + hashCode10) * 31;
            int hashCode12 = (d.precision.hashCode() + hashCode11) * 31;
            hashCode = d.defaults.entries.hashCode() + hashCode12;
        } else if (data != null) {
            hashCode = data.hashCode();
        } else {
            hashCode = 0;
        }
        // A null payload hashes as 0, so the result comes from the location alone.
        return this.location.hashCode() + hashCode * 31;
    }
}
