/*
 * Gives empty default bodies for every ad lifecycle callback, so a subclass overrides only the
 * events it needs.
 */
package unnamed;

public abstract class AdListenerAdapter {
    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
