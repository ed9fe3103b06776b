package rs.lib.mp.ad;

import rs.core.RsError;

/**
 * The error an ad load task finishes with (its id, the message to show, the ad SDK's details).
 */
public class AdLoadError extends RsError {
    public AdLoadError(String errorId, String localeError, String internalError) {
        super(errorId, localeError, internalError);
    }
}
