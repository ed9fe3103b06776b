/*
 * Holds the observable state of a landscape's cover screen and starts its loads. load() must run
 * on the main thread, and every lateinit callback must be assigned before it runs. It starts a
 * manifest download for non-native landscapes, or reads a native landscape's info straight from
 * LandscapeInfoCollection. It then picks the cover url by id kind and hands the url to
 * onLoadThumbnail and onLoadCover. onManifestLoadFinished later fills the author, night-view and
 * water observables through populateLandscapeInfo. onDispose detaches and cancels a pending
 * manifest task and disposes every observable.
 */
package unnamed

import android.net.Uri

import java.io.File

import rs.core.p

import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeInfoCollection
import yo.lib.mp.model.landscape.LandscapeManifestLoadTask
import yo.lib.mp.model.landscape.LandscapeServer
import yo.lib.mp.model.landscape.LandscapeViewInfo
import yo.lib.mp.model.landscape.NativeLandscapeIds

class CoverViewModel : ViewModelBase() {
    lateinit var landscapeItem: LandscapeViewItem;
    lateinit var onLoadThumbnail: CoverLoadAction;
    lateinit var onLoadCover: CoverLoadAction;
    lateinit var onLoadCoverForItem: CoverLoadAction;
    lateinit var nativeLandscapeThumbnailUriFactory: ScopeInitializer;
    lateinit var fallbackThumbnailUriFactory: ScopeInitializer;
    lateinit var photoLoader: DispatchingThunk
    /** Opens a photo url; photoLoader hands it the landscape's photo url. */
    lateinit var onOpenUrl: Callback2
    @JvmField var manifestLoadTask: LandscapeManifestLoadTask? = null
    @JvmField var manifestLoaded = false
    @JvmField val isLoading = ObservableValue2<kotlin.Boolean>(false)
    @JvmField val hasManifest = ObservableValue2<kotlin.Boolean>(false)
    @JvmField val photoAuthor = ObservableValue2<String?>(null)
    @JvmField val hasNightView = ObservableValue2<kotlin.Boolean>(false)
    @JvmField val hasWater = ObservableValue2<kotlin.Boolean>(false)
    /** What a click on the cover runs; null when a click does nothing. */
    @JvmField var clickAction: CoverCallback? = null

    fun load() {
        p("CoverViewModel", "load: $landscapeItem")
        // A second load() while isLoading is still true throws IllegalStateException.
        check(!(isLoading.value as kotlin.Boolean)) { "Already loading" }
        ArrayUtil.assertMainThread()
        setIsLoading(true)
        manifestLoaded = false
        if (!LandscapeInfo.isNative(landscapeItem.landscapeId)) {
            // If a manifest task is already pending it is reused, so no second download starts.
            if (manifestLoadTask == null) {
                val task = LandscapeManifestLoadTask(landscapeItem.landscapeId)
                // The lambda captures this exact task so onManifestLoadFinished can check that it
                // is still the current one.
                task.onFinishSignal.add(EventDispatcher2(ScopeInitializer { onManifestLoadFinished(task) }, 20));
                // Assigned before start(), so a finish delivered during start() still finds and
                // clears it.
                manifestLoadTask = task
                task.start()
            }
        } else {
            // A native landscape missing from the collection leaves the observables at their
            // defaults.
            val info = LandscapeInfoCollection.getOrNull(landscapeItem.landscapeId)
            if (info != null) {
                populateLandscapeInfo(info)
            }
        }
        val id = landscapeItem.landscapeId
        var url: String?
        if (LandscapeInfo.isRemote(id)) {
            url = LandscapeServer.createFileDownloadUri(landscapeItem.landscapeId, "photo.jpg")
            val remoteLandscapeDirectory = LandscapeServer.getLandscapeDirForRemoteLandscape(landscapeItem.landscapeId)
            val uri = Uri.parse(url)
            val lastPathSegment = checkNotNull(uri.lastPathSegment)
            val path = remoteLandscapeDirectory.path + File.separator + lastPathSegment
            url = "file://$path"
        } else if (LandscapeInfo.isLocal(id) || LandscapeInfo.isContentUrl(id)) {
            // Local and content ids hand the whole item over and return early, so they skip the
            // thumbnail and onLoadCover.
            onLoadCoverForItem.invoke(landscapeItem)
            return
        } else if (LandscapeInfo.isNative(id)) {
            url = LandscapeServer.createNativeLandscapeCoverDownloadUri(NativeLandscapeIds.findShortId(landscapeItem.landscapeId))
        } else {
            url = null
        }
        // An id of no known kind leaves url null, so this throws IllegalStateException after
        // isLoading has already been set true.
        checkNotNull(url)
        if (LandscapeInfo.isNative(id)) {
            val shortId = NativeLandscapeIds.findShortId(id)
            val thumbUrl = nativeLandscapeThumbnailUriFactory.invoke(shortId)
            // The thumbnail request is issued before the full cover request.
            onLoadThumbnail.invoke(thumbUrl)
        } else if (LandscapeInfo.isRemote(id)) {
            // A remote item with no thumbnailUrl passes an empty string.
            onLoadThumbnail.invoke(landscapeItem.thumbnailUrl ?: "")
        }
        onLoadCover.invoke(url)
    }

    /**
     * Populates landscape info into the view model.
     */
    fun populateLandscapeInfo(info: LandscapeInfo) {
        // Without a manifest nothing changes, including any author or flags already set.
        if (!info.hasManifest) {
            p("populateLandscapeInfo: manifest NOT loaded")
            return
        }

        val photoAuthor = info.manifest.getDefaultView().getPhotoAuthor()
        this.photoAuthor.setValue(photoAuthor)
        if (!photoAuthor.isNullOrEmpty()) {
            val photoUrl = info.manifest.getDefaultView().getPhotoUrl()
            // photoLoader is assigned only when an author is present, so reading the lateinit
            // field in any other case throws.
            photoLoader = DispatchingThunk(1, photoUrl, this)
        }

        val hasNightView = info.manifest.hasView(LandscapeViewInfo.ID_NIGHT)
        this.hasNightView.setValue(hasNightView)
        val hasWater = info.manifest.getDefaultView().getWater() != null
        this.hasWater.setValue(hasWater)
    }

    /**
     * The manifest load that load() started has finished: the task is dropped, and on success the
     * landscape's info (now with its manifest) fills the observable fields. (hasManifest is the
     * cover-loaded flag that CoverLoadAction sets, so it is left alone here.)
     */
    fun onManifestLoadFinished(task: LandscapeManifestLoadTask) {
        // Identity check: the finish of an older task must not clear a newer one that load()
        // stored.
        if (manifestLoadTask === task) {
            manifestLoadTask = null
        }
        // A cancelled task, such as one cancelled in onDispose, leaves the observables alone.
        if (task.isCancelled()) {
            return
        }
        if (task.isSuccess()) {
            val info = LandscapeInfoCollection.getOrNull(landscapeItem.landscapeId)
            if (info != null) {
                populateLandscapeInfo(info)
            }
        }
    }

    fun setIsLoading(value: kotlin.Boolean) {
        // Setting the same value again is a no-op, so observers and the log see only real changes.
        if (value == isLoading.value) return
        isLoading.setValue(value)
        p("CoverViewModel", "setIsLoading: $value")
    }



    override fun onDispose() {
        manifestLoadTask?.let {
            // Listeners are removed before cancel(), so a finish signalled by the cancellation
            // cannot reach onManifestLoadFinished.
            it.onFinishSignal.removeAll()
            it.cancel()
            manifestLoadTask = null
        }
        isLoading.dispose()
        hasManifest.dispose()
        photoAuthor.dispose()
        hasNightView.dispose()
        hasWater.dispose()
    }
}
