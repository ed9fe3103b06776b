package unnamed;

import yo.lib.mp.model.ad.BannerController;

/**
 * The main window's native ad banner with the listeners it attached to the banner and to the
 * window's signals. Ads are not rebuilt here: nothing in the tree attaches a banner, so the window
 * only finds none (YoWindowApp.bannerController stays null) and reserves no space for it.
 */
public final class NativeBannerHolder extends ViewRefresher {
    public BannerController banner;
    public YoWindowApp window;
    public boolean attached;
    public Object adClickListener;
    public Object startListener;
    public Object stopListener;
    public Object windowOpenListener;
    public Object windowCloseListener;
    public Object cloudListener;
}
