/*
 * Handles a permission request's result array in one of three ways chosen by kind, and casts owner
 * and payload according to that kind, so callers must pair each kind with matching objects. Kinds
 * 0 and 1 set a result code on a BackgroundLocationPrompt. Any other kind starts the landscape
 * wizard for the Uri payload, but only when the first entry is 0.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Build

class PermissionResultHandler2(
    val kind: Int,
    val owner: Any,
    val payload: Any
) : IntArrayVisitor() {

    override fun apply(values: IntArray) {
        when (kind) {
            0 -> {
                val activity = payload as Activity
                val prompt = owner as BackgroundLocationPrompt
                val locationManager = AuthorLandscapeState.model.locationManager as LocationManager2
                // Geolocation is switched on before the array is read, so this happens even when
                // the array is empty.
                if (!locationManager.isGeoLocationEnabled()) {
                    locationManager.setGeoLocationEnabled(true)
                }
                if (values.isEmpty()) {
                    prompt.setResultCode(3)
                } else {
                    // When the array holds one or two entries that are all -1, code 2 is set. On
                    // API 30 and later, a two-entry result still shows the dialog first. Any other
                    // result marks the prompt foreground-only and shows the dialog.
                    if ((values.size == 1 && values[0] == -1) || (values.size == 2 && values[0] == -1 && values[1] == -1)) {
                        if (Build.VERSION.SDK_INT >= 30 && values.size == 2) {
                            prompt.showDialog(activity)
                        }
                        prompt.setResultCode(2)
                    } else {
                        prompt.foregroundOnly = true
                        prompt.showDialog(activity)
                    }
                }
            }

            1 -> {
                val prompt = owner as BackgroundLocationPrompt
                if (values.isEmpty()) {
                    prompt.setResultCode(3)
                } else if (values[0] == 0) {
                    prompt.setResultCode(1)
                } else {
                    val activity = payload as Activity
                    activity.startActivity(MemoryUtils.createAppSettingsIntent(activity))
                    prompt.setResultCode(3)
                }
            }

            else -> {
                if (values.isNotEmpty() && values[0] == 0) {
                    val mainFragment = owner as MainFragment
                    mainFragment.getWindowController().getEditLandscapeController().startWizard(
                        WizardParams((payload as Uri).toString())
                    )
                }
            }
        }
    }
}
