package unnamed;

/**
 * Component with a lifecycle that observers can attach to.
 */
public interface LifecycleOwner extends DialogContent {
}
