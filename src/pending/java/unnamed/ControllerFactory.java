package unnamed;

/**
 * Builds a ModifierOwner for the given services and scope.
 */
public interface ControllerFactory {
    ModifierOwner create(EventChannel platformServices, ControllerScope scope);
}
