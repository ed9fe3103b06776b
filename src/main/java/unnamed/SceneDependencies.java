/*
 * Bundles the asset cache, timeline, config and service registry a scene needs, all fixed at
 * construction.
 */
package unnamed;

public final class SceneDependencies {
    public final LazyComponentCache assets;
    public final ConfigHolder config;
    public final ServiceRegistry services;
    public final Timeline timeline;

    public SceneDependencies(LazyComponentCache assets, Timeline timeline, ConfigHolder config, ServiceRegistry services) {
        this.assets = assets;
        this.timeline = timeline;
        this.config = config;
        this.services = services;
    }
}
