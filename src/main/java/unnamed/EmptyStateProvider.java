/*
 * Value provider that always returns one shared ProfileInstallerCallback built with 11.
 */
package unnamed;

public final class EmptyStateProvider extends ItemKey implements ValueProvider {

    public static final ProfileInstallerCallback DEFAULT_STATE = new ProfileInstallerCallback(11);

    public boolean isDirty;

    @Override
    public final Object provideValue() {
        return DEFAULT_STATE;
    }

}
