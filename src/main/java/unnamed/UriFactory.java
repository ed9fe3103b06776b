package unnamed;

import yo.lib.mp.model.landscape.LandscapeServer;

/**
 * CoverViewModel's thumbnail uri factories, set by CoverFragment: each turns a landscape's short
 * id into the uri its thumbnail loads from. Kind 1 (nativeLandscapeThumbnailUriFactory) gives a
 * native landscape's thumbnail in the assets, as LandscapeItemFactory names it; kind 2
 * (fallbackThumbnailUriFactory) gives the thumbnail on the landscape server.
 */
public final class UriFactory implements ScopeInitializer {
    public final int kind;

    public UriFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object shortId) {
        String id = (String) shortId;
        if (this.kind == 1) {
            return StringUtil.concat("assets://landscape/thumb/", id, ".jpg");
        }
        return LandscapeServer.resolvePhotoThumbnailUrl(id);
    }
}
