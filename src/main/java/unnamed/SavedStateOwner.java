/*
 * Marks a lifecycle owner that also exposes its SavedStateRegistry through a getter.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
