package unnamed;

/**
 * The context element that intercepts continuations (a dispatcher); it is found under
 * Constants2.LEFT.
 */
public interface ContinuationInterceptor extends Element {
}
