/*
 * Abstract subclass of WidgetBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractPlaceholder extends WidgetBase {
}
