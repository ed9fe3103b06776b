/*
 * A checked exception type that adds no fields, constructors or message.
 */
package unnamed;

public final class SkipException extends Exception {
}
