/*
 * Presents a ProviderRegistry as a saved-state and lifecycle owner, with the lookup methods
 * delegating straight to it. The constructor reads any Bundle stored under the SavedStateRegistry
 * key. If it finds one, it builds the controller at once and restores from that Bundle, then
 * registers its own provider under the same key. Otherwise getSavedStateRegistry creates the
 * controller on first use and restores from null.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateOwnerImpl implements SavedStateRegistryOwner, SavedStateOwner {
  public final ProviderRegistry handle;
  public LifecycleRegistry2 lifecycle;
  public SavedStateController savedStateController;

  public SavedStateOwnerImpl(ProviderRegistry handle) {
    this.handle = handle;
    final Object param = this.handle.resolveFirst("androidx.savedstate.SavedStateRegistry");

    final Bundle restoredState = param instanceof Bundle param2 ? param2 : null;
    // With no Bundle, controller creation waits until getSavedStateRegistry is called.
    if (restoredState != null && this.savedStateController == null) {
      var restarter = new SavedStateRestarter2(this, new LambdaDispatcher2(this, 3));
      this.savedStateController = new SavedStateController(restarter);
      this.savedStateController.restoreState(restoredState);
    }

    // The lookup above runs before this registration, so any earlier Bundle is read first.
    this.handle.register("androidx.savedstate.SavedStateRegistry", new LambdaDispatcher2(this, 1)::invoke);
  }

  @Override
  public final Scene registerCallback(String key, NoArgAction provider) {
    return handle.register(key, provider);
  }

  @Override
  public final boolean containsKey(Object key) {
    return handle.validate(key);
  }

  @Override
  public final Map getAll() {
    return handle.getAll();
  }

  @Override
  public final Object get(String key) {
    return handle.resolveFirst(key);
  }

  @Override
  public final AbstractSchedule getLifecycle() {
    // Created on the first call and reused afterwards.
    if (lifecycle == null) {
      this.lifecycle = new LifecycleRegistry2(this, false);
    }

    return lifecycle;
  }

  @Override
  public final SavedStateRegistry getSavedStateRegistry() {
    final var controller = this.savedStateController;
    SavedStateController controller2;

    if (controller == null) {
      var restarter = new SavedStateRestarter2(this, new LambdaDispatcher2(this, 3));
      controller2 = new SavedStateController(restarter);
      this.savedStateController = controller2;

      // No earlier Bundle exists on this path, so the restore gets null.
      controller2.restoreState(null);
    } else {
      controller2 = controller;
    }

    return controller2.savedStateRegistry;
  }
}
