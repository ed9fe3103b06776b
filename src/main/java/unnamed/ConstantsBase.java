/*
 * Abstract item key that also provides values, with one shared static Providers instance.
 */
package unnamed;

public abstract class ConstantsBase extends ItemKey implements ValueProvider {
    public static final Providers DEFAULTS = new Providers();
}
