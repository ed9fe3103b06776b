/*
 * Holds the names for the appdata server. Its host is made from the "appdata" subdomain plus
 * either a given server name or the current store locale. It also holds local folder names for
 * landscape, flag and water resources, and it converts native landscape ids.
 * AppdataFileDownloadTask uses LOCAL_DIR_NAME and getServerUrl to place and fetch its files.
 */
package yo.lib.mp.model.appdata

import unnamed.StoreFeatures
import yo.lib.mp.model.landscape.NativeLandscapeIds

object AppdataServer {

    val SERVER_NAME = "appdata"

    const val LOCAL_DIR_NAME = "appdata"

    const val LOCAL_LANDSCAPE_ROOT_PATH = "appdata/landscape"

    const val LANDSCAPE_DIR_NAME = "landscape"

    const val FLAG_256_PATH = "flag/256"

    const val WATER_DIR_NAME = "water"
    const val WATER_NORMAL_NAME = "normal"
    const val WATER_ICE_NAME = "ice"
    const val WATER_ANIMATION_NAME = "anim"
    const val WATER_OCEAN_SOUND_PACK_NAME = "ocean_sound_pack"

    fun getServerUrl(serverName: String? = null) = "http://" + SERVER_NAME + "." + (serverName ?: StoreFeatures.getCurrentLocale())

    fun getLandscapeRootUrl(serverName: String? = null) = getServerUrl(serverName) + "/landscape"

    @JvmStatic
    fun buildRelativePathForLandscapeResource(fileName: String): String {
        return "${LANDSCAPE_DIR_NAME}/$fileName"
    }

    @JvmStatic
    fun resolveNativeLandscapePath(id: String): String? {
        val newId = NativeLandscapeIds.INSTANCE.oldIdToNewId(id)
        return NativeLandscapeIds.findShortId(newId)
    }

}
