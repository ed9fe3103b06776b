package unnamed;

/**
 * Builds an invoker for a state view.
 */
public interface InvokerFactory {
    Invoker createInvoker(HostView stateView);
}
