package unnamed;

/**
 * What TextInputSetup maps the text field's positions through besides its view (Compose's
 * TextInputServiceAndroid takes the root view's position calculator); the setup calls no member of
 * it yet.
 */
public interface TextInputService {
}
