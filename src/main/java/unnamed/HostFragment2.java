/*
 * Subclasses FragmentManager and adds no members of its own.
 */
package unnamed;

public final class HostFragment2 extends androidx.fragment.app.FragmentManager {
}
