/*
 * Holds one landscape item together with its pending like and dislike requests, and builds the
 * server's API endpoints once for all instances. onDispose drops both listeners, then cancels and
 * forgets any request still held.
 */
package unnamed

import yo.lib.mp.model.landscape.LandscapeServer

class LandscapeLikeController: ViewModelBase() {
    @JvmField var onLoadedListener: ServerInfoSectionUpdater? = null
    @JvmField var onErrorListener: ServerInfoSectionUpdater? = null
    lateinit var landscapeItem: LandscapeViewItem
    @JvmField var likeRequest: JsonUploadTask? = null
    @JvmField var dislikeRequest: ServerLoadTask? = null

    /**
     * Any category other than "native" or "author" counts as a user landscape, and a null category
     * does too.
     */
    val isUserLandscape: Boolean
        get() = "native" != landscapeItem.category && "author" != landscapeItem.category

    /** True when the landscape's info already carries the server's info (likes and the rest). */
    fun hasServerInfo(): Boolean = landscapeItem.landscapeInfo?.getServerInfo() != null

    override fun onDispose() {
        onLoadedListener = null
        onErrorListener = null
        // Finish handlers are removed before cancel, so no finish signal raised by cancelling
        // reaches this disposed controller.
        likeRequest?.let {
            it.onFinishSignal.removeAll()
            it.cancel()
            likeRequest = null
        }
        dislikeRequest?.let {
            it.onFinishSignal.removeAll()
            it.cancel()
            dislikeRequest = null
        }
    }


    companion object {
        @JvmField val landscapeInfoUrl: String
        @JvmField val likeUrl: String
        @JvmField val dislikeUrl: String

        init {
            // Runs once when the companion loads; each endpoint is the server URL plus "/api/" and
            // a fixed name.
            val apiUrl = LandscapeServer.getServerUrl() + "/api/"
            landscapeInfoUrl = apiUrl + "landscape_info"
            likeUrl = apiUrl + "like"
            dislikeUrl = apiUrl + "dislike"
        }
    }
}
