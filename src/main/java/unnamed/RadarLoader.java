package unnamed;

import java.io.IOException;

/**
 * The radar tile server's client as the tile loads use it: the web client (api) and its sign-in,
 * which keeps the access token (LazyImpl over the same client).
 */
public final class RadarLoader {
    public final ForecaTileClient api;
    public final LazyImpl authenticator;

    public RadarLoader(ForecaTileClient api) {
        this.api = api;
        this.authenticator = new LazyImpl(api);
    }

    // Signs in unless the token held is still valid; false when no token was got.
    public final boolean authenticate() throws IOException {
        return this.authenticator.ensureAuthenticated();
    }
}
