package unnamed;

/**
 * An object the window owns and disposes of when it closes (its popup controller).
 */
public interface DisposableObject extends Disposable {
}
