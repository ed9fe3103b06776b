/*
 * Runs one of many small deferred actions, picked by caseId, against a target whose type each
 * branch assumes. Most branches perform a side effect and return Unit: cancelling loaders,
 * starting idle scripts, finishing screens, requesting updates or rebuilding geometry. Several
 * instead return a newly built object, such as a text label, a list of provider rows, a sound
 * effect or a SQLite open helper. The larger branches remap landscape ids across cached locations
 * and the geolocation, flush a glyph cache, and rebuild a weather forecast from cached nowcast and
 * forecast data before firing a change event. Nothing is kept between calls, and any caseId not
 * listed falls through to the last branch.
 */
package unnamed

import android.database.sqlite.SQLiteOpenHelper
import rs.core.log
import yo.host.worker.DownloadGeoLocationInfoWorker
import yo.host.worker.DownloadLocationInfoWorker
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.landscape.DownloadRandomLandscapeWorker
import yo.weather.ui.mp.ForecastWeatherSettingsActivity
import java.io.File

/**
 * Each branch casts target without checking it, so the case number and target type must be paired
 * when the action is built, or invoke throws ClassCastException.
 */
class ContinuationDispatcher(val target: Any?, val caseId: Int) : NoArgAction {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val holder = target as ViewStateHolder
                // The task is reached through the holder's session; once it is cancelled, nothing
                // further happens.
                val task = holder.session.target as ScopedExecutionTask
                if (task.isCancelled) return Unit
                val e = task.pendingError
                // A pending error wins over auto-finish. The task finishes with the error, and
                // only when no error is set and auto-finish is on is completion posted to the
                // task's thread controller instead of being run here.
                if (e != null) {
                    ScopedExecutionTask.`_access$errorFinish$s_1838572666`(task, e)
                } else if (task.isAutoFinish) {
                    task.threadController.post(TaskDoneRunnable(task, 1))
                }
                return Unit
            }

            1 -> {
                val actor = target as CowActor
                // This may run after the actor is disposed, so skins are applied only while it is
                // alive.
                if (!actor.isDisposed) actor.applySkins()
                return Unit
            }

            2 -> {
                val node = target as GlRenderNode
                node.detachRenderer()
                return Unit
            }

            3 -> {
                // Cases 3, 6, 8 and 16 are identical. The font manager is looked up for the
                // calling thread, so the label belongs to whichever thread invokes the action.
                val holder = target as TextWidgetItem
                val style = holder.getStyleProvider().getTextStyle()
                val fontManager = AngleMath.currentForThread().fontManager
                val label = LabelActor(fontManager, style)
                label.alignment = 0
                return label
            }

            4 -> {
                // Cases 4, 7, 9 and 17 leave label creation to the tile's host.
                val task = target as DetailTextTile
                return task.getHost().createFontLabel()
            }

            5 -> {
                val dlg = target as DebugMenuDialog
                // Logs the text that formatValue produces for the root of the host activity's GL
                // view.
                log(formatValue(1.0f, dlg.getHostActivity().getGlView().getRoot(), ""))
                return Unit
            }

            6 -> {
                val holder = target as TextWidgetItem
                val style = holder.getStyleProvider().getTextStyle()
                val fontManager = AngleMath.currentForThread().fontManager
                val label = LabelActor(fontManager, style)
                label.alignment = 0
                return label
            }

            7 -> {
                val task = target as DetailTextTile
                return task.getHost().createFontLabel()
            }

            8 -> {
                val holder = target as TextWidgetItem
                val style = holder.getStyleProvider().getTextStyle()
                val fontManager = AngleMath.currentForThread().fontManager
                val label = LabelActor(fontManager, style)
                label.alignment = 0
                return label
            }

            9 -> {
                val task = target as DetailTextTile
                return task.getHost().createFontLabel()
            }

            10 -> {
                val action = target as DogPart
                // The walk starts only on a live part with no script running, so repeated
                // invocations never stack scripts.
                if (!action.isDisposed && action.script == null) action.runScript(DogWalkBehavior())
                return Unit
            }

            11 -> {
                val task = target as DownloadGeoLocationInfoWorker
                // Cases 11 and 12 cancel the loader only while it runs, but always clear the
                // field. A null field makes the call a no-op, so repeating it is harmless.
                val loader = task.geoInfoLoader
                if (loader != null) {
                    if (loader.isRunning()) loader.cancel()
                    task.geoInfoLoader = null
                }
                return Unit
            }

            12 -> {
                val task = target as DownloadLocationInfoWorker
                val loader = task.locationInfoLoader
                if (loader != null) {
                    if (loader.isRunning()) loader.cancel()
                    task.locationInfoLoader = null
                }
                return Unit
            }

            13 -> {
                val task = target as DownloadRandomLandscapeWorker
                return DownloadRandomLandscapeWorker.stopCompositeTask(task)
            }

            14 -> {
                val action = target as ArenaOwner
                // The landscape must be a SeasonalLandscapeScreen whose model is set; otherwise
                // the cast or the !! throws.
                val screen = action.arena.getLandscape() as SeasonalLandscapeScreen
                val model = screen.landscapeModel
                val renderer = model!!.getContext().owner
                return SoundEffect2(renderer, 3)
            }

            15 -> {
                val job = target as UpdateSession
                job.requestFinish()
                return Unit
            }

            16 -> {
                val holder = target as TextWidgetItem
                val style = holder.getStyleProvider().getTextStyle()
                val fontManager = AngleMath.currentForThread().fontManager
                val label = LabelActor(fontManager, style)
                label.alignment = 0
                return label
            }

            17 -> {
                val task = target as DetailTextTile
                return task.getHost().createFontLabel()
            }

            18 -> {
                // Keys are old landscape ids and values are their replacements; a key mapped to
                // null clears the reference. For example, with {"a" to "b"}, every cached location
                // whose landscape is "a" switches to "b" and is applied, while all others stay
                // untouched.
                val map = target as HashMap<String, Any?>
                log("updateLandscapeReferences()")
                ListUtils.prepare()

                var hasChanges = false
                val locationDataRepository = LocationInfoCache.INSTANCE
                val s = LocationInfoCache.getIds()
                for (locationId in s) {
                    val info = LocationInfoCache.getInfo(locationId)
                    // Thread ownership is asserted before each info object is read or changed.
                    info.assertThread()
                    val landscapeId = info.landscapeId
                    // The check uses containsKey rather than a null result from get, so that an
                    // entry whose replacement is null still takes effect.
                    if (!map.containsKey(landscapeId)) continue
                    val nextLandscapeId = map[landscapeId] as String?
                    info.setLandscapeId(nextLandscapeId)
                    log("updateLandscapeReferences: updating landscapeId=$landscapeId, locationId=$locationId")
                    info.apply()
                    hasChanges = true
                }
                val locationManager = YoModel.locationManager
                val geoInfo = locationManager.geoLocationInfo
                // The geolocation follows the same mapping, with its own thread check.
                geoInfo.checkThread()
                val landscapeId = geoInfo.landscape
                if (map.containsKey(landscapeId)) {
                    // The geolocation is set to the mapped replacement id.
                    geoInfo.setLandscape(map[landscapeId] as String?)
                    log("updateLandscapeReferences: updating landscapeId=$landscapeId in geolocation")
                    geoInfo.dispatchPendingUpdate()
                    hasChanges = true
                }
                // The location manager is invalidated and applied once, after all updates, and
                // only if at least one reference changed.
                if (hasChanges) {
                    locationManager.invalidate()
                    locationManager.apply()
                }
                return Unit
            }

            19 -> {
                val manager = target as SelectionHolder
                log("FontManager.onTextureReload()")
                // The selection is reset to an empty range (endIndex equal to startIndex) before
                // the glyph cache is flushed.
                manager.position = 0
                manager.endIndex = manager.startIndex
                manager.cursor = 0
                val collection = manager.cache!!.values
                for (item in collection) {
                    // Every glyph's bitmap is recycled and its shape cleared, then each page's map
                    // is emptied. The pages themselves stay in the cache, and cache must be
                    // non-null.
                    val page = item!! as StyleGlyphs
                    val glyphMap = page.glyphs
                    val set = glyphMap.entries
                    for (entry in set) {
                        val bitmap = (entry as Map.Entry<*, *>).value as Glyph
                        bitmap.bitmap?.recycle()
                        bitmap.shape = null
                    }
                    glyphMap.clear()
                }
                // Listeners are told only after every page has been cleared.
                manager.stateFlow.fireEmpty()

                return Unit
            }

            20 -> {
                val task = target as MultiModeLoadTask
                if (task.isDisposed) return Unit
                val forecast = task.input as WeatherForecast
                val changeEvents = forecast.changeEvents
                val threadChecker = forecast.threadChecker as ThreadBoundObject

                threadChecker.checkThread()
                // When rawJson is set, the forecast is left entirely unchanged, including its
                // derived fields.
                if (forecast.rawJson != null) return Unit

                // Every derived field is reset before rebuilding, so ranges and intervals from an
                // earlier load cannot survive.
                forecast.fullRange = null
                forecast.nowcastRange = null
                forecast.forecastRange = null
                forecast.hourIndexes = null
                forecast.error = null
                forecast.startTime = 0L
                forecast.forecastIntervals = ArrayList<Any?>()
                forecast.forecastIndex = -1
                var cache = task.holder
                var data = task.state
                // With neither nowcast data (holder) nor forecast data (state), listeners still
                // get a change event for the now-empty forecast.
                if (cache == null && data == null) {
                    val event = Event(EventWrapper.CHANGE)
                    event.data = Any()
                    changeEvents.dispatch(event)
                    return Unit
                }
                // The forecast result is applied first, so that any forecast range and intervals
                // it sets are in place when the nowcast merge below reads them.
                data?.let {
                    forecast.applyLoadResult(it as WeatherCacheEntry)
                }


                // Checks the nowcast intervals, fills empty ones from the latest observation, sets
                // nowcastRange, and then merges the forecast intervals that follow. Any early
                // return leaves nowcastRange null.
                fun fillCurrentNowcasting(forecast: WeatherForecast, cache: WeatherCacheEntry) {
                    val tmp = cache as ForecastRecord
                    threadChecker.checkThread()
                    val intervals = tmp.intervals
                    // An empty nowcast adds nothing and leaves the forecast as it was.
                    if (intervals.isEmpty()) {
                        return
                    }

                    val first = intervals[0] as ForecastEntry
                    val last = MathUtils.fromEnd(1, intervals) as ForecastEntry
                    // Both the first start and the last end must be real times, because they
                    // become the bounds of nowcastRange.
                    if (TimeUtils.isNullTime(first.startTime) || TimeUtils.isNullTime(last.endTime)) {
                        Diagnostics.logError("ForecastWeather.fillNowcasting(), start or end time is missing")
                        return
                    }
                    forecast.sourceName = cache.sourceName
                    val digest = forecast.location.weather.current
                    val serverTime = digest.observers.visibility
                    var previous: ForecastEntry? = null
                    for (item in intervals) {
                        val next = item as ForecastEntry
                        val end = next.endTime
                        val start = next.startTime
                        val length = end - start
                        // Every interval must be exactly 900000 ms, which is 15 minutes. For
                        // example, a 10:00–10:30 slot gives 1800000, is reported, and stops the
                        // whole fill.
                        if (length != 900000L) {
                            CrashReporter.putString("start", TimeUtils.formatTimestamp(start))
                            CrashReporter.putString("end", TimeUtils.formatTimestamp(next.endTime))
                            CrashReporter.putLong(length, "lengthMs")
                            Diagnostics.logError("Unexpected length of nowcasting interval, skipped")
                            return
                        }

                        if (start >= end) {
                            CrashReporter.putString("nowcasting.start", TimeUtils.formatDateTimeOrDefault(start))
                            CrashReporter.putString("nowcasting.end", TimeUtils.formatDateTimeOrDefault(next.endTime))
                            CrashReporter.recordException(IllegalStateException("nowcastingInterval, start > end"))
                        }

                        // Intervals must be contiguous, each one starting exactly where the
                        // previous one ended. A gap or an overlap stops the fill.
                        if (previous != null && next.startTime != previous.endTime) {
                            CrashReporter.putString("start", TimeUtils.formatTimestamp(next.startTime))
                            CrashReporter.putString("end", TimeUtils.formatTimestamp(next.endTime))
                            CrashReporter.putLong(length, "lengthMs")
                            Diagnostics.logError("Nowcasting interval start does't match previous end")
                            return
                        }
                        val timeline = next.weather.visibility
                        val weather = timeline.currentWeather
                        // Intervals within an hour of the last observation take the observed weather
                        if (serverTime.currentWeather.hasValue() && !weather.hasValue() &&
                            next.startTime - digest.observers.updateTime.duration <= 3600000L
                        ) {
                            // For example, with the last observation at 10:00, a slot starting at
                            // 10:45 (2700000 ms later) copies the observed weather, but one at
                            // 11:15 (4500000 ms later) does not. Slots that already have weather
                            // are never overwritten.
                            timeline.copyFrom(serverTime)
                            timeline.nextWeather.copyFrom(serverTime.nextWeather)
                            weather.copyFrom(serverTime.currentWeather)
                        }
                        previous = next
                    }
                    forecast.nowcastRange = TimeRange(first.startTime, last.endTime)
                    // forecastIndex points at the last nowcast interval.
                    forecast.forecastIndex = intervals.size - 1
                    // Without a forecast range, the nowcast alone forms both the full range and
                    // the interval list.
                    if (forecast.forecastRange == null) {
                        forecast.fullRange = forecast.nowcastRange
                        forecast.forecastIntervals = intervals
                        return
                    }
                    // Forecast intervals overlapping the nowcasting range are cut to start where it ends
                    val merged = ArrayList(intervals)
                    val forecastIntervals = forecast.getForecastIntervals() as ArrayList<*>
                    for (item in forecastIntervals) {
                        val interval = item as ForecastEntry
                        val intervalEnd = interval.endTime
                        val nowcastEnd = last.endTime
                        // The merge keeps forecast intervals that end at or after the nowcast end.
                        // If the nowcast ends at 11:00, then 9:00–10:00 is dropped, 10:00–11:00
                        // shrinks to zero length and is skipped, 10:30–12:00 becomes 11:00–12:00,
                        // and 11:00–12:00 is kept unchanged.
                        if (intervalEnd < nowcastEnd) continue
                        val intervalStart = interval.startTime
                        if (intervalStart < nowcastEnd) {
                            val trimmed = ForecastEntry()
                            trimmed.startTime = intervalStart
                            trimmed.endTime = intervalEnd
                            trimmed.updateTime = interval.updateTime
                            trimmed.weather = interval.weather
                            trimmed.requestId = "forecast"
                            threadChecker.checkThread()
                            trimmed.source = forecast.getProvider()
                            val trimmedStart = last.endTime
                            trimmed.startTime = trimmedStart
                            // The forecast range is moved to start at the nowcast end, keeping its
                            // end and valid flag. Every trimmed interval sets the same start.
                            forecast.forecastRange?.let { forecast.forecastRange = TimeRange(trimmedStart, it.endTime, it.valid) }
                            val trimmedEnd = trimmed.endTime
                            if (trimmedStart > trimmedEnd) {
                                CrashReporter.putString("trimmed.start", TimeUtils.formatDateTimeOrDefault(trimmedStart))
                                CrashReporter.putString("trimmed.end", TimeUtils.formatDateTimeOrDefault(trimmed.endTime))
                                CrashReporter.recordException(IllegalStateException("trimmedInterval, start > end"))
                            } else if (trimmedStart == trimmedEnd) {
                                continue
                            }
                            merged.add(trimmed)
                            continue
                        }
                        merged.add(interval)
                    }
                    forecast.forecastIntervals = merged
                }

                if (forecast.rawJson == null) {
                    cache = task.holder
                    // The holder is read again here; nowcasting is filled only when it is present.
                    if (cache != null) fillCurrentNowcasting(forecast, cache as WeatherCacheEntry)
                }
                // The hour grid is built only when forecast state was loaded, and the change event
                // is fired in every case that reaches this point.
                if ((task.state != null)) forecast.buildHourGrid()
                val event = Event(EventWrapper.CHANGE)
                event.data = Any()
                changeEvents.dispatch(event)
                return Unit

            }

            21 -> {
                val activity = target as ForecastWeatherSettingsActivity
                val NONE_FLAG = ForecastWeatherSettingsActivity.FLAGS
                activity.finish()
                return Unit
            }

            22 -> {
                val selector = target as ForecastWeatherSettingsViewModel
                val list = ArrayList<Any>()
                val locationManager = CommonUtils.requireLocationManager(YoModel.INSTANCE)
                val id = locationManager.resolveId(locationManager.selectedId)
                // Private providers are offered only when the selected location resolves to an id
                // and its info supports Nws. With nothing selected, the value is false.
                val showPrivateItems = if (id != null) LocationInfoCache.getInfo(id).supportsNws() else false
                val items: List<TextHolder> = AndroidUtils.buildProviderList(showPrivateItems)

                for (item in items) {
                    val name = item.description
                    val hint = item.hint
                    val title = item.title?.toString()

                    val entry =
                        ShowcaseSymbolItem(ItemTypes.TYPE_PROVIDER, name, hint, title)
                    entry.option = ChoiceOption()
                    // Every row whose description equals the current providerId is marked
                    // selected.
                    entry.selected = selector.providerId == item.description
                    list.add(entry)
                }

                return list
            }

            23 -> {
                val widget = target as ForecastWidgetController2
                widget.requestUpdate()
                return Unit
            }

            24 -> {
                val dialog = target as EventDispatcher2
                val dialogHost = dialog.target as TickerDialogHost
                if (!dialogHost.active) {
                    val display = dialogHost.entries as MainFragment
                    val renderer = (display.windowController.getGlView() as StageHost).surface.renderer
                }
                return null
            }

            25 -> {
                // A read-only database with a name lives in noBackupFilesDir under an absolute
                // path. Otherwise, including when the name is null, the name is passed through
                // unchanged.
                val helper = target as DatabaseHelper
                val ctx = helper.context
                val base = helper.name
                val name = helper.name
                val openHelper: SQLiteOpenHelper = if (name != null && helper.readOnly) {
                    DatabaseOpenHelper(
                        ctx,
                        File(ctx.noBackupFilesDir!!, base).absolutePath,
                        Cache(18, 0.toByte()),
                        helper.settings,
                        helper.allowCache
                    )
                } else {
                    DatabaseOpenHelper(
                        ctx,
                        base,
                        Cache(18, 0.toByte()),
                        helper.settings,
                        helper.allowCache
                    )
                }
                // Write-ahead logging is configured on the helper before it is returned. The
                // database is not opened here.
                openHelper.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled)
                return openHelper
            }

            26 -> {
                val tracker = target as LocationTracker
                val mapContext = tracker.locationManager
                // The manager updates first. Only while it is active are its settings flagged as
                // changed and listeners notified.
                mapContext.update()
                if (mapContext.isActive) {
                    val camera = mapContext.getSettings()
                    camera.changed = true
                    mapContext.notifyChanged()
                }
                return Unit
            }

            27 -> {
                val sheet = target as RainSheet
                // Rain geometry is rebuilt from the sheet's current state.
                RainSheet.rebuildMesh(sheet)
                return Unit
            }

            28 -> {
                val sheet = target as SnowSheet
                SnowSheet.buildGeometry(sheet)
                return Unit
            }

            else -> {
                // Reached for every unlisted caseId. It uses the same guard as case 10: the
                // character must be alive and have no running script.
                val character = target as GrandmaCharacter
                if (!character.isDisposed && character.script == null) character.runScript(WanderScript(0))
                return Unit
            }
        }
    }
}
