/*
 * Bundles the application, the landscape host and the config for one host. Construction fails when
 * the shared system context has not been initialized, so that context must be set up first.
 */
package unnamed;

import yo.host.YoWindowApplication;

public final class SystemContextHolder {
    public final YoWindowApplication application;
    public final LandscapeController2 host;
    public SystemSettingsSnapshot sidebar;
    public boolean initialized;
    public final LiveMomentModel config;

    public SystemContextHolder(LiveMomentModel config, LandscapeController2 host) {
        RsSystemContext scene = RsSystemContext.instance;
        if (scene == null) {
            DebugLog.reportError("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            // throw null raises a NullPointerException right after the error is reported.
            throw null;
        }
        this.application = (YoWindowApplication) scene.application;
        this.host = host;
        this.config = config;
    }
}
