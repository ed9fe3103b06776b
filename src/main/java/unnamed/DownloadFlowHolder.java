package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The painter of the tree's image composable (coil-compose's AsyncImagePainter), as
 * InputStreamSource.ImageContent keeps it across recompositions: the image request and the image
 * loader in observable states, so a change of either is seen by what reads them in a snapshot
 * (SuspendBlock case 1 follows the request), and the options the composable sets on every pass.
 */
public final class DownloadFlowHolder extends IconPainter {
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

    /**
     * The painter of the state shown (coil-compose's AsyncImagePainter.painter), in an observable
     * state; null, as before the first state, draws nothing and has no intrinsic size.
     */
    public final MutableState painterState = Platform.mutableStateOf(null);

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

    /**
     * The intrinsic size of the painter shown, or the packed unspecified size while there is none
     * (coil-compose: painter?.intrinsicSize ?: Size.Unspecified).
     */
    @Override
    public long getIntrinsicSize_NH_jbRc() {
        IconPainter painter = (IconPainter) this.painterState.getValue();
        // packed unspecified size (NaN in both halves)
        return painter != null ? painter.getIntrinsicSize_NH_jbRc() : 9205357640488583168L;
    }

    /**
     * Shows a new state (coil-compose's AsyncImagePainter.updateState): the state first passes
     * through transform, then its painter becomes the one drawn and measured.
     */
    public final void updateState(PainterState input) {
        PainterState current = (PainterState) this.transform.invoke(input);
        this.painterState.setValue(current.painter);
    }

    /**
     * Draws the painter shown at size (a packed float size) with alpha and colorFilter
     * (coil-compose: painter?.draw(size, alpha, colorFilter)); of the copy's painters only this
     * holder draws, so a nested holder draws its own painter and nothing else is drawn.
     */
    public final void draw_x_KDEd0(DrawScope scope, long size, float alpha, ColorFilterHolder colorFilter) {
        IconPainter painter = (IconPainter) this.painterState.getValue();
        if (painter instanceof DownloadFlowHolder) {
            ((DownloadFlowHolder) painter).draw_x_KDEd0(scope, size, alpha, colorFilter);
        }
    }
}
