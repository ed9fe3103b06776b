package unnamed;

/**
 * Installs a composition's disposal on a host view (Compose's ViewCompositionStrategy.installFor);
 * the returned action undoes the installation.
 */
public interface InvokerFactory {
    NoArgAction createInvoker(HostView stateView);
}
