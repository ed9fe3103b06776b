/*
 * A layout transform that can also supply a value through provideValue.
 */
package unnamed;

public interface ValueProvider extends LayoutTransform {

    Object provideValue();
}
