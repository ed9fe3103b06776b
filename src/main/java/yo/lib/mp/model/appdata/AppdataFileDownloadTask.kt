/*
 * Downloads one appdata file, given by a relative path, into an "appdata" folder of the app's
 * files directory that mirrors the path's directory, with a matching folder in the external cache
 * as an extra load location. The URL is the appdata server URL plus the path, and a domain URL
 * provider rebuilds it for any other server name. On start the task enqueues itself with the purge
 * manager and records the file's usage and expiry age before the base download begins.
 */
package yo.lib.mp.model.appdata

import unnamed.AppContextHolder
import unnamed.FileDirectory
import unnamed.FileDownloadTask
import unnamed.FilePurgeManager
import unnamed.JsonUtils
import unnamed.UrlBuilder2
import yo.lib.mp.model.YoModel

class AppdataFileDownloadTask(val path: String, val expirationAgeMs: Long) : FileDownloadTask(FileDirectory(AppContextHolder.get().filesDir.absolutePath, "${AppdataServer.LOCAL_DIR_NAME}/${JsonUtils.getDirectoryPath(path)}"), createDownloadUrl(path)) {
    init {
        // externalCacheDir may be null, and then extraLoadDir is set to null.
        extraLoadDir = AppContextHolder.get().externalCacheDir?.absolutePath?.let {
             FileDirectory(it, "${AppdataServer.LOCAL_DIR_NAME}/${JsonUtils.getDirectoryPath(path)}") }
        // The provider keeps the path fixed and swaps only the server name, so a retry on another
        // domain fetches the same file.
        setDomainUrlProvider(object : UrlBuilder2() {
            override fun buildUrl(serverName: String?): String {
                return createDownloadUrl(path, serverName)
            }
        })
    }

    override fun doStart() {
        FilePurgeManager.enqueue(this)
        YoModel.appdataRepo.markFileUsage(path, expirationAgeMs)
        super.doStart()
    }

    companion object {
        /**
         * With path "a/b.json" and no server name, the result is getServerUrl() with "/a/b.json"
         * appended.
         */
        private fun createDownloadUrl(path: String?, serverName: String? = null): String {
            return AppdataServer.getServerUrl(serverName) + "/" + path
        }
    }

}
