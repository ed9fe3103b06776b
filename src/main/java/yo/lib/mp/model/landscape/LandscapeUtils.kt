/*
 * Helpers for authored landscapes: one picks the next free numbered landscape name, and the other
 * locates the storage directory for those landscapes.
 */
package yo.lib.mp.model.landscape

import android.os.Build
import unnamed.CommonHelpers
import unnamed.DeviceQuirks
import unnamed.GarbageMonitor
import unnamed.SessionPrefs
import unnamed.FileDirectory as StorageDir
import unnamed.StoreFeatures
import yo.lib.mp.model.Disk

object LandscapeUtils {
    // Counts up from the saved counter until a name is found that is not taken yet.
    fun findLandscapeName(isNameTaken: (String) -> Boolean): FindLandscapeNameResult? {
        val version = SessionPrefs.version
        val policy = StoreFeatures.policy
        // The counter is only read here and is never written back; the counter that produced the
        // free name is returned in the result so the caller can keep it.
        var counter = GarbageMonitor.getLong("savedAuthorLandscapeCounter")
        var landscapeName: String
        do {
            counter++
            if (counter >= Long.MAX_VALUE) {
                return null
            }
            landscapeName = CommonHelpers.concatLong(counter, "p")
        } while (isNameTaken(landscapeName))
        return FindLandscapeNameResult(landscapeName, counter)
    }

    fun getAuthoredLandscapesDir(): StorageDir {
        val flag = DeviceQuirks.flag
        val path: String
        // Android 10 (API 29) and later ask Disk for a different storage directory than older
        // releases do.
        if (Build.VERSION.SDK_INT < 29) {
            path = Disk.getStorageDirPath(1)
        } else {
            path = Disk.getStorageDirPath(6)
        }
        return StorageDir(path)
    }

    data class FindLandscapeNameResult(val name: String, val counter: Long)
}
