/*
 * Holds two static caches, built once when the class is first initialized.
 */
package unnamed;

public abstract class SharedHolder {

    public static final LazyValueProvider2 primaryCache = new LazyValueProvider2(new ScriptStep(27));
    public static final SnapBehavior secondaryCache = new SnapBehavior(1);

}
