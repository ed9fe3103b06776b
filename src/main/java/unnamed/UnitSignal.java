/*
 * Empty implementation of Signal2 with no members of its own.
 */
package unnamed;

public final class UnitSignal implements Signal2 {}
