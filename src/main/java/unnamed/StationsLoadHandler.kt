/*
 * Handles a finished download for an EditorModel and posts an OperationResult to one of the
 * owner's state holders. Mode 0 takes the single-location weather path; any other mode takes the
 * station-list path. The weather path reads the task from the response and builds a ChoiceOption
 * with a temperature label and a day or night icon. The station path reads the owner's player task
 * and turns its JSON into a list of StationItem with duplicate ids removed. Both paths post code 0
 * with data on success and code 2 on failure.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import rs.core.analyticsAssert
import rs.core.printWithTag

class StationsLoadHandler(
    private val owner: EditorModel,
    private val mode: Int) : Callback2 {

    /**
     * The argument must be a PendingResponse, or the cast throws; both handlers return Unit, which
     * becomes the callback's result.
     */
    override fun invoke(o: Any?): Any? {
        val response = o as PendingResponse

        return if (mode == 0) handleStations(response) else handleNationals(response)
    }

    private fun handleStations(response: PendingResponse) {
        // The finished download (the event's target; onResponseDone counts answers and returns none)
        val handleResult = response.requireTarget()
        val task = handleResult as WeatherDownloadTask
        val state = owner.stateA

        printWithTag("StationsMapViewModel", "handleLoadTaskFinish: " + task.request.locationName)
        // Acts only while owner.mode is set and clears it first, so later calls do nothing until
        // mode is set again.
        if (owner.mode != null) {
            owner.mode = null

            if (task.isSuccess()) {
                val json = checkNotNull(task.getJson())

                val jsonObject = JsonElements.toJsonObject(json)
                val weather = JsonUtils.getJsonObject(jsonObject, "weather")
                val info = owner.timeline
                // When the JSON has no weather object, these defaults stay: no label and the
                // default icon, still posted with code 0.
                val entry = ChoiceOption()
                entry.label = null
                entry.icon = WeatherIcon.DEFAULT
                if (weather != null) {
                    info.updateFromJson(weather)
                    entry.label = WeatherUtils.getTemperatureText(info)
                    val locationId = checkNotNull(owner.viewState.getString("location_id"))
                    val location = LocationInfoCache.getLocation(locationId)
                    val now = Clock2.getCurrentTime()
                    val night = owner.itemList
                    night.updateTime(now)
                    val rotation = night.computeRotation(location.earthPosition)
                    // Night is decided by the sign of the rotation computed for the location's
                    // earth position at the current time: a negative longitude means night.
                    val isNight = rotation.longitude < 0.0
                    entry.icon = WeatherIconPicker.iconIndexForState(info, isNight)

                    // A zero update duration is reported to analytics but does not stop the result
                    // from being posted.
                    if (info.updateTime.duration == 0L) {
                        analyticsAssert("StationsListActivity, updateTime is null")
                    }
                }

                state.setValue(OperationResult(entry, null, 0))
                return
            }
            // A failed download carries neither data nor a message, with code 2.
            val localOperationResult = OperationResult(null, null, 2)

            state.setValue(localOperationResult)
        }
    }

    private fun handleNationals(response: PendingResponse) {
        val result = owner.stateB
        // Uses the owner's player task, not the response; with no task set, nothing is posted.
        val task = owner.player
            ?: return

        if (!task.isSuccess()) {
            val error = LocaleManager.translate("Error")

            result.setValue(OperationResult(null, error, 2))
            return
        }

        val json = checkNotNull(task.getJson())

        val jsonObject = JsonElements.toJsonObject(json)

        val locIds = HashSet<String>()

        // The key may name a nested path of the form outer/inner
        val key = "station"
        // With the fixed key "station" there is no slash, so the top-level lookup is taken.
        val slashIndex = key.indexOf("/")

        val inner = if (slashIndex != -1) {
            val outerKey = key.substring(0, slashIndex)
            val innerKey = key.substring(slashIndex + 1)
            JsonUtils.getJsonObject(JsonUtils.getJsonObject(jsonObject, outerKey), innerKey)
        } else {
            JsonElements.toJsonObject(jsonObject)[key]
        }

        // A single station object is wrapped into an array
        val stationsJsonArray = when (inner) {
            is JsonArray -> {
                inner
            }
            null -> {
                null
            }
            else -> {
                JsonArray(listOf(JsonElements.toJsonObject(inner)))
            }
        }

        if (stationsJsonArray != null) {
            val list = ArrayList<StationItem>()

            for (i in 0 until stationsJsonArray.size) {
                val jObj = stationsJsonArray.get(i) as JsonObject


                var locId = JsonUtils.getJsonString(jObj, "id")
                // A missing id becomes empty, so only the first station without an id is
                // considered.
                if (locId == null) locId = ""

                // The id is recorded before parsing, so if an id's first entry fails
                // ObservationStation.fromJson, later entries with the same id are skipped as well.
                if (!locIds.contains(locId)) {
                    locIds.add(locId)

                    val station = WeatherUtils.parseStation(jObj)
                    val loc = ObservationStation.fromJson(jObj)
                    if (loc != null) {
                        station.station = loc

                        list.add(station)
                    }
                }
            }

            result.setValue(OperationResult(list, null, 0))
            // The task is cleared only here; the error paths leave it in place.
            owner.player = null
        } else {
            // No station element under the key is reported with the same translated error as a
            // failed download.
            val error = LocaleManager.translate("Error")
            result.setValue(OperationResult(null, error, 2))
        }
    }
}
