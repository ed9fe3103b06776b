/*
 * Abstract base for a host that shows text, dismisses itself, supplies an Android Context, applies
 * an int code, checks three strings and gives out a NewFeatureDialog; subclasses implement each of
 * these around the HostApp passed in at construction.
 */
package unnamed;

public abstract class AbstractHost {
    public final HostApp settings;

    public abstract void showText(String text);

    public abstract void dismiss();

    public abstract android.content.Context getHostContext();

    public abstract void applyCode(int code);

    public abstract boolean verify(String first, String second, String third);

    public abstract NewFeatureDialog getNewFeatureDialog();

    public AbstractHost(HostApp appProxy) {
        this.settings = appProxy;
    }
}
