package unnamed;

/**
 * A layout node as a coordinator's layer update reports failures to it (FunctionDispatcher, case
 * 28): rethrow hands the error on and does not return.
 */
public interface ComposeNode {
    void rethrow(Throwable error);
}
