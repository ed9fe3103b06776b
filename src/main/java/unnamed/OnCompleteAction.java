package unnamed;

/**
 * A completion posted to run later. kind 2: a sky eraser fragment that needs no photo data load
 * (SkyEraserBaseFragment.onViewCreated) completes as a finished load would, with the photo data it
 * already holds. kind 5: an ExecutorClient's completion (ExecutorClient.onComplete), posted on its
 * task executor.
 */
public final class OnCompleteAction implements Runnable {
    public final Object target;
    public final int kind;

    public OnCompleteAction(SkyEraserBaseFragment fragment, int kind) {
        this.target = fragment;
        this.kind = kind;
    }

    public OnCompleteAction(ExecutorClient client, int kind) {
        this.target = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 5) {
            ((ExecutorClient) this.target).onComplete();
            return;
        }
        SkyEraserBaseFragment fragment = (SkyEraserBaseFragment) this.target;
        fragment.onPhotoDataLoaded(fragment.getPhotoData());
    }
}
