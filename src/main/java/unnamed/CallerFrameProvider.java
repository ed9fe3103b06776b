package unnamed;

/**
 * A continuation that exposes its caller's frame; a CallerFrame under the name its users take.
 */
public interface CallerFrameProvider extends CallerFrame {
}
