package unnamed

/**
 * The image loader of the image painter (DownloadFlowHolder.loaderState) as the painter's load
 * step (SuspendBlock2 kind 2) uses it: it runs the request and hands back the painter state for
 * the result (coil's ImageLoader.execute, then coil-compose's toState). Nothing in the tree
 * implements it; the painter's only builder, InputStreamSource.ImageContent, has no caller.
 */
interface PainterImageLoader {
    suspend fun load(request: ImageRequest): Any?
}
