/*
 * A zero-argument callback whose invoke() returns a result. It extends CoroutineBody.
 */
package unnamed;

public interface NoArgAction extends CoroutineBody {
    Object invoke();
}
