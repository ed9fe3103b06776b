package unnamed;

/**
 * A continuation that knows the frame of its caller, so the chain of suspended calls can be walked.
 */
public interface CallerFrame {
   CallerFrame getCallerFrame();
}
