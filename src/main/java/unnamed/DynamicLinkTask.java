package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

/** Asks for a short dynamic link to the shared landscape; url holds the link when it is done. */
public final class DynamicLinkTask extends Task4 {
    public final ScreenshotSharer parent;
    public final LandscapeInfo landscapeInfo;
    public String url;

    public DynamicLinkTask(ScreenshotSharer parent, LandscapeInfo landscapeInfo) {
        this.parent = parent;
        this.landscapeInfo = landscapeInfo;
    }

    @Override
    public final void doStart() {
        LandscapeLinkBuilder.createShortLink(this.landscapeInfo.getId()).addOnCompleteListener(new MultiRoleHolder(this, 8));
    }
}
