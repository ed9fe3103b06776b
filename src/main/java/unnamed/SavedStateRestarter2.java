/*
 * Holds a saved-state owner, an attach callback and the restore flags, and attaches itself to the
 * owner's lifecycle at most once.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestarter2 {
    public final SavedStateOwner owner;
    public final LambdaDispatcher2 attachCallback;
    public final ProfileInstallerCallback tokenCache;
    public final LinkedHashMap savedStates;
    public boolean attached;
    public boolean restored;
    public boolean allowRestore;
    public Bundle savedState;

    public SavedStateRestarter2(SavedStateOwner owner, LambdaDispatcher2 attachCallback) {
        this.owner = owner;
        this.attachCallback = attachCallback;
        this.tokenCache = new ProfileInstallerCallback(24);
        this.savedStates = new LinkedHashMap();
        this.allowRestore = true;
    }

    /**
     * attach is accepted only while the owner's lifecycle reports INITIALIZED and only once;
     * otherwise it fails through throwIllegalState. The callback runs before the RestarterObserver
     * is added, and attached is set last.
     */
    public final void attach() {
        DialogContent owner = this.owner;
        if (owner.getLifecycle().createSession() != LifecycleState.INITIALIZED) {
            ThrowHelpers.throwIllegalState("Restarter must be created only during owner's initialization stage");
        } else if (this.attached) {
            ThrowHelpers.throwIllegalState("SavedStateRegistry was already attached.");
        } else {
            this.attachCallback.invoke();
            owner.getLifecycle().attach(new RestarterObserver(this, 0));
            this.attached = true;
        }
    }
}
