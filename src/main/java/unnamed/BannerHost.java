package unnamed;

/**
 * Where the daydream window's banner goes (DaydreamAdsController.bannerHost), attached once the
 * container has its bottom margin. No ad is shown: attaching only marks the host attached.
 */
public final class BannerHost {
    public boolean attached;

    public final void attach() {
        this.attached = true;
    }
}
