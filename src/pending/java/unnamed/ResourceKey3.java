package unnamed;

public final class ResourceKey3 {
    public final ResourceSource resource;

    public final String key;

    public ResourceKey3(ResourceSource resource, String key) {
        // Both arguments must be non-null.
        resource.getClass();
        key.getClass();
        this.resource = resource;
        this.key = key;
    }
}
