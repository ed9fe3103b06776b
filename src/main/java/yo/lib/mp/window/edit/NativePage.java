package yo.lib.mp.window.edit;

/**
 * A landscape-wizard page that runs in the native (Android) UI rather than on the GL stage, as
 * GlPage pages do.
 */
public abstract class NativePage extends Page {
}
