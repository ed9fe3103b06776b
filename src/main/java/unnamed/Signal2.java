/*
 * Marker subtype of CoroutineBody that adds no members of its own.
 */
package unnamed;

public interface Signal2 extends CoroutineBody {
}
