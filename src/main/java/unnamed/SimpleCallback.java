package unnamed;

/**
 * The main button of a paid-feature dialog under the name LandscapeUnlockTask gives it (kind 3):
 * it takes the full-version offer, as DialogErrorHandler.
 */
public final class SimpleCallback extends DialogErrorHandler {

    public SimpleCallback(int kind) {
        super(kind);
    }
}
