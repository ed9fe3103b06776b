/*
 * Marker interface adding nothing beyond CoroutineBody.
 */
package unnamed;

public interface SpecProvider extends CoroutineBody {
}
