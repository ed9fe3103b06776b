package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Hands an emoji font load's outcome to the caller's callback, then shuts down the executor the
 * load ran on (RunnableTask case 2, as EmojiCompatInitializer's default loader does).
 */
public final class LoaderCallback implements FontMetadataCallback {
    public final FontMetadataCallback callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallback(FontMetadataCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void onLoaded(MultiPanelController metadata) {
        try {
            this.callback.onLoaded(metadata);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        try {
            this.callback.onFailed(throwable);
        } finally {
            this.executor.shutdown();
        }
    }

    /**
     * Starts the activity again with its own intent; without animate the switch shows no
     * transition.
     */
    public static void restart(androidx.fragment.app.FragmentActivity activity, boolean animate) {
        android.content.Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
        if (!animate) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
