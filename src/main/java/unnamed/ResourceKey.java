package unnamed;

public final class ResourceKey {

    public final String key;
    public boolean marked;

    public ResourceKey(String str) {
        this.key = str;
    }

    /**
     * Text comes from LocationInfoCache by key; a key starting with "#" leaves info null, so
     * the key itself is returned.
     */
    @Override
    public final String toString() {
        LocationInfo info;
        String str = this.key;
        if (str.indexOf("#") == 0) {
            info = null;
        } else {
            info = LocationInfoCache.get(str);
        }
        return info != null ? info.getName() : str;
    }
}
