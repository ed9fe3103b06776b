package unnamed;

/**
 * Builds a ModifierOwner for the given services and scope (Compose's Indication:
 * rememberUpdatedInstance(interactionSource, composer)).
 */
public interface ControllerFactory {
    ModifierOwner create(EventChannel platformServices, androidx.compose.runtime.Composer scope);
}
