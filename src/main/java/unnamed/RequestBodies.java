/*
 * Builds a request body of the given media type whose content comes from a landscape load session.
 */
package unnamed;

import okhttp3.MediaType;

public abstract class RequestBodies {
    public static final MediaRequestBody create(LandscapeLoadSession landscapeLoadSession, MediaType mediaType) {
        return new MediaRequestBody(mediaType, new MultiRoleHolder(landscapeLoadSession, 5));
    }
}
