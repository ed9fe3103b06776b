package unnamed;

/**
 * What the sky eraser's preview tells when it is ready (EditorPreviewFragment.host): onReady runs
 * once the preview is shown with no result pending (PreviewFragmentLambda kind 1); none is set by
 * default.
 */
public final class PreviewHost {
    public NoArgAction onReady;
}
