package unnamed

import rs.core.RsError
import rs.core.log
import yo.lib.mp.model.YoModel

// The names that PromiseLambdaTask kind 14 (the landscape organizer's result) calls.

/** Result code 15, the organizer's Camera (its source menu's code 0): the window asks its host for the other image request. */
object ShowLandscapesAction : ScopeInitializer {
    override fun invoke(host: Any?): Any? {
        (host as YoWindowApp).initialize(ShareOption.INSTANCE)
        return null
    }
}

/** Result code 16, the organizer's Photos (its source menu's code 1): the window's photo picker, whose photo starts the editor's wizard. */
object ReopenOrganizerAction : ScopeInitializer {
    override fun invoke(host: Any?): Any? {
        (host as YoWindowApp).initialize(PhotoPickerOption.INSTANCE)
        return null
    }
}

/** The end of an edit page the organizer started (kind 0 horizon, 1 pan, 2 sky edge): the edited landscape is redrawn. */
class EditPageCallback(val host: YoWindowApp, val kind: Int) : (Boolean, RsError?) -> kotlin.Unit {
    override fun invoke(complete: Boolean, error: RsError?) {
        log("EditPageCallback($kind): complete=$complete, error=$error")
        if (complete) {
            host.refresh(true)
        }
    }
}

/** The model's current location. */
object ModelLocations {
    fun current(model: YoModel): LocationManager = model.locationManager
}

val LocationManager2.locationId: String
    get() = selectedId

/** The organizer's "new" badges: on once a landscape was picked; onChange fires when a badge goes. */
object LandscapeBadges {
    var badgesEnabled = false
    val onChange = BadgeSignal()

    fun setEnabled(value: Boolean) {
        badgesEnabled = value
    }
}

class BadgeSignal : Signal<Any?>(false) {
    fun invalidate() = fire()
}

/** The native landscapes the user has viewed (their badge is gone). */
object LandscapeBadgeStore {
    val viewedIds = LinkedHashMap<String, Boolean>()
}

fun TickerDialogHost.create() = createDialog()

/** The binding prompt was dismissed: its chosen binding is kept for the selected landscape, and the organizer is done. */
class BindingPromptCallback(val host: YoWindowApp, val kind: Int) : ScopeInitializer {
    override fun invoke(binding: Any?): Any? {
        host.saveGeoLocation(YoModel.INSTANCE.landscapeManager.selectedLandscapeId, binding as String?)
        host.onOrganizerClosed()
        return null
    }
}
