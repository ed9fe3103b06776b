/*
 * Action that deletes the key from the owner's restarter savedStates map when its remove flag is
 * set, and otherwise does nothing; it returns the unit value either way.
 */
package unnamed;

public final class RemoveCacheEntryAction extends ComposableLambdaBase implements NoArgAction {
    public final boolean remove;
    public final SavedStateRegistry owner;
    public final String key;

    public RemoveCacheEntryAction(boolean remove, SavedStateRegistry owner, String key) {
        super(0);
        this.remove = remove;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        if (this.remove) {
            SavedStateRegistry owner = this.owner;
            String key = this.key;
            SavedStateRestarter2 registry = owner.restarter;
            // The removal holds the tokenCache monitor, excluding any other block synchronized on
            // that same object.
            synchronized (registry.tokenCache) {
                registry.savedStates.remove(key);
            }
        }
        return UnitValue.INSTANCE;
    }
}
