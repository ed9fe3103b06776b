/*
 * Builds URLs and paths for the landscape server. A landscape id is a URL whose last segment is
 * the short id. A short id maps to file URLs on the landscape host, which is the subdomain plus a
 * given server name or the store locale, and to a cache folder under the app's cache directory.
 * The object also creates file download tasks that can rebuild their URL for another server,
 * appends the shared default query parameters, and recognises landscape URLs.
 */
package yo.lib.mp.model.landscape

import unnamed.AppContextHolder
import unnamed.ThrowHelpers as CommonListener
import unnamed.FileDirectory
import unnamed.FileDownloadTask
import unnamed.OrderedMap
import unnamed.StoreFeatures
import unnamed.UrlBuilder2
import java.io.File

object LandscapeServer {

    private const val LOCAL_LANDSCAPE_ROOT_PATH = "landscape"

    const val SUBDOMAIN = "landscape"

    const val SCHEME = "http://"

    private const val THUMB_FILE_NAME = "thumb.jpg"

    @JvmStatic
    fun parseShortId(landscapeId: String): String {
        var shortId = landscapeId
        var i = shortId.lastIndexOf("/")
        if (i != -1) {
            shortId = shortId.substring(i + 1)
        }
        return shortId
    }

    @JvmStatic
    fun getShortId(landscapeId: String): String? {
        val i = landscapeId.lastIndexOf("/")
        if (i != -1) {
            val shortId = landscapeId.substring(i + 1)
            return shortId
        }
        CommonListener.throwIllegalState("/ not found in " + landscapeId)
        return null
    }

    fun getServerUrl(serverName: String? = null) = "http://" + SUBDOMAIN + "." + (serverName ?: StoreFeatures.getCurrentLocale())

    fun getLandscapeBaseUrl(serverName: String? = null) = getServerUrl(serverName) + "/l"

    @JvmStatic
    fun resolvePhotoLandscapeId(shortId: String) = "http://${SUBDOMAIN}.skyview.example/l/${shortId}"

    @JvmStatic
    fun resolvePhotoFileUrl(shortId: String, fileName: String, serverName: String? = null) =
            getLandscapeBaseUrl(serverName) + "/" + shortId + "/" + fileName

    @JvmStatic
    fun resolvePhotoThumbnailUrl(shortId: String) = "${getLandscapeBaseUrl()}/${shortId}/${THUMB_FILE_NAME}"

    @JvmStatic
    fun resolveCachePath(shortId: String): String {
        val cachePath = getCachePath()
        val root = File(cachePath).canonicalFile
        require(File(root, shortId).canonicalFile.parentFile == root) { "Invalid landscape id: $shortId" }
        return cachePath + "/" + shortId
    }

    @JvmStatic
    fun isLandscapeUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val yoUrl = url
        // The prefix test is case-sensitive and accepts both http and https.
        return yoUrl.startsWith("http://${SUBDOMAIN}.skyview", false) || yoUrl.startsWith("https://${SUBDOMAIN}.skyview", false)
    }

    @JvmStatic
    fun isLandscapeCommentoUrl(url: String?): Boolean {
        return url != null && isLandscapeUrl(url) && url.contains("#commento")
    }

    /**
     * Covers for native landscapes come from the appdata host, not the landscape host.
     */
    fun createNativeLandscapeCoverDownloadUri(path: String): String =
            "http://appdata." + StoreFeatures.getCurrentLocale() + "/landscape/cover/" + path + ".jpg"

    fun createFileDownloadUri(landscapeId: String, fileName: String, serverName: String? = null): String {
        val shortId = parseShortId(landscapeId)
        return resolvePhotoFileUrl(shortId, fileName, serverName)
    }

    fun createFileDownloadTask(landscapeId: String, fileName: String, serverName: String? = null): FileDownloadTask {
        val downloadUrl = createFileDownloadUri(landscapeId, fileName, serverName)
        // The id's short form goes through resolveCachePath, so an id whose last segment is ".."
        // throws here.
        val dir = getLandscapeDirForRemoteLandscape(landscapeId)
        // The anonymous subclass installs a provider that rebuilds the URL from the same id and
        // file name for another server name.
        val task = object : FileDownloadTask(dir, downloadUrl) {
            init{
                setDomainUrlProvider(object : UrlBuilder2(){
                    override fun buildUrl(serverName: String?): String {
                        return createFileDownloadUri(landscapeId, fileName, serverName)
                    }
                })
            }
        }
        return task
    }

    @JvmStatic
    fun getLandscapeDirForRemoteLandscape(landscapeId: String): FileDirectory {
        val shortId = parseShortId(landscapeId)
        return FileDirectory(resolveCachePath(shortId))
    }

    @JvmStatic
    fun getCachePath() = AppContextHolder.get().cacheDir.absolutePath + "/" + LOCAL_LANDSCAPE_ROOT_PATH

    /**
     * Must be assigned before addBaseParams runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultParams: OrderedMap

    /**
     * Parameters are appended in key order, with "?" first and "&" after that. For "h/api" with
     * a=1 and b=2 the result is "h/api?a=1&b=2". Values are added without encoding.
     */
    fun addBaseParams(url: String): String {
        var url = url
        val keys = defaultParams.keys
        for (name in keys) {
            val value = defaultParams.get(name)
            val separator = if (url.contains("?")) "&" else "?"
            url += separator + name + "=" + value
        }
        return url
    }

    fun randomiseLandscapeScriptUrl(serverName: String?): String {
        // A null server name falls back to the store locale through getServerUrl.
        return getServerUrl(serverName) + "/api/randomize_landscape"
    }
}
