package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The painter of the tree's image composable (coil-compose's AsyncImagePainter), as
 * InputStreamSource.ImageContent keeps it across recompositions: the image request and the image
 * loader in observable states, so a change of either is seen by what reads them in a snapshot
 * (SuspendBlock case 1 follows the request), and the options the composable sets on every pass.
 */
public final class DownloadFlowHolder {
    /** What the painter's states pass through before they are shown. */
    public ScopeInitializer transform;
    public ImageScale contentScale;
    public int filterQuality;
    /** The preview flag (in coil-compose, set in inspection mode, where no request is run). */
    public boolean isPreview;
    public final MutableState loaderState;
    public final MutableState requestState;
    /** The scope of the request's collection, made when the painter is remembered. */
    public CoroutineScopeImpl rememberScope;

    public DownloadFlowHolder(ImageRequest request, Object imageLoader) {
        this.requestState = Platform.mutableStateOf(request);
        this.loaderState = Platform.mutableStateOf(imageLoader);
    }

    /**
     * Starts following the request (SuspendBlock case 1) in a scope on the main dispatcher, once;
     * in preview nothing is run.
     */
    public final void onRemembered() {
        if (this.rememberScope != null) {
            return;
        }
        CoroutineScopeImpl scope = AndroidUtils.withDefaultDispatcher(MainDispatcherHolder.MAIN_DISPATCHER);
        this.rememberScope = scope;
        if (this.isPreview) {
            return;
        }
        CoroutineUtils.launchCoroutine(scope, null, (kotlin.jvm.functions.Function2) (Object) new SuspendBlock(1, 0, this), 3);
    }
}
