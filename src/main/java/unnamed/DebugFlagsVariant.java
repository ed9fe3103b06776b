/*
 * Final subclass of DebugFlags3 that adds no members of its own.
 */
package unnamed;

public final class DebugFlagsVariant extends DebugFlags3 {
}
