/*
 * A ViewBase subclass that declares no members of its own.
 */
package unnamed;

public final class EmptyView extends ViewBase {}
