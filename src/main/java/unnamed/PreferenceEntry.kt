package unnamed

import android.content.SharedPreferences
import java.io.IOException

/**
 * A migration from SharedPreferences into the data store (datastore's SharedPreferencesMigration),
 * as roomTransactionFold runs it: the preferences (made on first use), the keys it moves (null:
 * every key), whether it runs for the current data, and the migration, which reads the preferences
 * through a PreferenceSnapshot and answers the migrated data.
 */
class PreferenceEntry(
    produceSharedPreferences: () -> SharedPreferences,
    keysToMigrate: Set<String>?,
    private val shouldRunMigration: suspend (Any?) -> Boolean,
    @JvmField val migrate: suspend (PreferenceSnapshot, Any?) -> Any?,
) {
    @JvmField
    val preferences: kotlin.Lazy<SharedPreferences> = lazy(produceSharedPreferences)

    @JvmField
    val keys: MutableSet<String>? = keysToMigrate?.toMutableSet()

    /** Runs only when it is asked for and the preferences still hold a key that it moves. */
    suspend fun shouldMigrate(currentData: Any?): Boolean {
        if (!shouldRunMigration(currentData)) {
            return false
        }
        val sharedPrefs = preferences.value
        return if (keys == null) sharedPrefs.all.isNotEmpty() else keys.any { sharedPrefs.contains(it) }
    }

    /** After the migrated data is written: the moved keys leave the preferences. */
    fun cleanUp() {
        val editor = preferences.value.edit()
        if (keys == null) {
            editor.clear()
        } else {
            for (key in keys) {
                editor.remove(key)
            }
        }
        if (!editor.commit()) {
            throw IOException("Unable to delete migrated keys from SharedPreferences.")
        }
        keys?.clear()
    }
}
