/*
 * Runs one of many small actions on an untyped target, selected by the integer type fixed at
 * construction. Each branch casts target to the class it expects, so a mismatched type and target
 * throws ClassCastException, and any type outside 0–28 falls through to SSLConfigurator. Most
 * branches return Unit. The rest return whatever they build or whatever their helper returns, such
 * as a MoonActor, a decoded bitmap, a name map, a button, a buffered source or a serial
 * descriptor. The radar tile branch is the longest: it authenticates when needed, loads and
 * optionally recolors the tile, and reports the result to the request's listener.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import com.google.firebase.sessions.ProcessDataManagerImpl
import com.google.firebase.sessions.UuidGenerator
import com.vk.id.network.http.ssl.SSLConfigurator
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetKt
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetState
import com.vk.id.onetap.xml.OneTapBottomSheet
import kotlinx.serialization.SerializationException
import okio.buffer
import rs.core.severe
import yo.host.ui.options.NotificationSettingsActivity
import yo.lib.mp.model.LocationLandscapeUtil
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.ad.NativeSplashAdOwner
import yo.lib.mp.window.edit.NativePickPhotoPage
import unnamed.Invocation as RadarTileRequest
import unnamed.RadarLoader as RadarClient
import unnamed.LayerDescriptor as RadarTile
import unnamed.PrecipRadarLayer as RadarFrame
import unnamed.ForecaTileClient as RadarApi
import unnamed.RewardedAdController as DialogOwner
import unnamed.BitmapUtils as Decoder
import android.graphics.Bitmap as DecodedData
import unnamed.UpdateSession as SessionTracker
import unnamed.ActorModel as ScriptedView
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import unnamed.LabeledButton as FlatButton
import unnamed.TileBase as ControlOwner
import unnamed.Stage as UiStage
import unnamed.RotatingIndicatorController as PullRefreshHandler

private typealias OpenSerializer = PolymorphicSerializer<*>
private typealias WeatherLoader = WeatherLocationLoader

/**
 * Runs one of several small actions on [target], selected by [type].
 */
class SwitchTask(val target: Any?, val type: Int) : () -> Any?, NoArgAction {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val list = target as LocationSearchController
                val items = list.itemsState.value as List<*>
                val size = items.size
                // Only LocationItem entries that already have a localTime are refreshed. Each one
                // gets the current time shifted into its location's time zone, and its index is
                // dispatched on tickEvent so only that row updates.
                for (i in 0 until size) {
                    val item = items[i] as? LocationItem
                    if (item != null && item.localTime != null) {
                        val locationInfo = LocationInfoCache.get(item.id)
                        val format = FormatterProvider.getTimeFormat()
                        item.localTime = HourMinuteFormat.formatTime(
                            format,
                            Clock2.applyTimeOffset(System.currentTimeMillis(), locationInfo.getTimeZone()),
                            true
                        )
                        list.tickEvent.dispatch(i)
                    }
                }
                return Unit
            }

            1 -> {
                val animator = (target as WeatherLocationLoader).loadTask
                // Cancels the loader's task only when one exists and is running.
                if (animator != null && animator.isRunning()) {
                    animator.cancel()
                }
                return Unit
            }

            2 -> {
                val panel = target as LoadingPage
                panel.updateTitle()
                panel.updateWeather()
                return Unit
            }

            3 -> {
                val animation = target as HeartsAnimator
                // The base is -30 times the landscape vector scale, so a scale of 2 gives -60; the
                // next heart follows 1500 ms after the first.
                animation.baseY = animation.host.getLandscapeVectorScale() * -30.0f
                animation.active = true
                animation.lastValue = 1500.0f
                animation.spawnHeart()
                return Unit
            }

            4 -> {
                val sky = (target as MoonBoxActor).owner
                // Builds a new MoonActor on the sky environment's texture.
                return MoonActor(sky.environment.getTexture())
            }

            // A null result from decode fails the non-null cast.
            5 -> return Decoder.decode((target as DataHolder).getData()) as DecodedData

            6 -> {
                val index = target as DescriptorIndex
                val map = HashMap<String, Any?>()
                val root = index.root
                // Collects the root's children whose descriptor has no owner, keyed by descriptor
                // name. A null name throws, and a duplicate name keeps the later child.
                val count = root.childCount()
                for (i in 0 until count) {
                    val child = root.childAt(i)
                    val descriptor = child.descriptor
                    if (descriptor.getOwner() == null) {
                        val name = checkNotNull(descriptor.name)
                        map[name] = child
                    }
                }
                return map
            }

            7 -> {
                val widget = target as StageWidget
                val revision = widget.requireStage().renderer.revision
                // onRevisionChanged fires only when the renderer's revision differs from the last
                // one seen, so repeated calls within one revision do nothing.
                if (widget.lastRevision != revision) {
                    widget.lastRevision = revision
                    widget.onRevisionChanged()
                }
                return Unit
            }

            8 -> return NativePickPhotoPage.openPicker(target as NativePickPhotoPage)

            9 -> return NativeSplashAdOwner.adProviderQueueLambda(target as NativeSplashAdOwner)

            10 -> {
                val notice = target as LandscapeNotice
                // Hides the notice and marks every landscape of the notice's location as notified.
                LandscapeNotice.hide()
                LocationLandscapeUtil.markAllLandscapesNotified(notice.locationId)
                return Unit
            }

            11 -> {
                (target as NewYearTree).updateLighting()
                return Unit
            }

            12 -> {
                val fragment = target as NotificationSettingsActivity.NotificationSettingsFragment
                // From API 33, Android requires the runtime POST_NOTIFICATIONS permission, which
                // is requested with code 1. Older versions open the system notification settings
                // instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.permissionHelper.requestPermissions(
                        1,
                        arrayOf("android.permission.POST_NOTIFICATIONS"),
                        fragment.changeListener
                    )
                } else {
                    SystemSettings.openNotificationSettings(fragment.requireActivity())
                }
                return Unit
            }

            13 -> {
                (target as FadingPanel).fadeAnimator?.cancel()
                return Unit
            }

            14 -> return OneTapBottomSheet.c(target as OneTapBottomSheet)

            15 -> return OneTapBottomSheetAnalytics.e(target)

            16 -> return OneTapBottomSheetKt.f(target as OneTapBottomSheetState)

            17 -> {
                (target as FlagStore).set("activity", true)
                return Unit
            }

            18 -> {
                (target as SessionTracker).stop()
                return Unit
            }

            19 -> {
                (target as DialogOwner).dialog.cancel()
                return Unit
            }

            20 -> {
                val view = target as ScriptedView
                // An IdleScript starts only on a live view with no current script, so a running
                // script is never replaced.
                if (!view.isDisposed && view.script == null) {
                    view.runScript(IdleScript())
                }
                return Unit
            }

            21 -> {
                (target as PlanePart).updateLights()
                return Unit
            }

            22 -> {
                val serializer = target as OpenSerializer
                // Builds an open polymorphic descriptor with no element descriptors and wraps it
                // with the serializer's base class in a ContextDescriptor.
                val descriptor = SerialHelpers.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    SerialKinds.open,
                    emptyArray<TypeDescriptor>(),
                    SerialLambda(serializer, 17)
                )
                return ContextDescriptor(descriptor, serializer.baseClass)
            }

            23 -> return ProcessDataManagerImpl.c(target as UuidGenerator)

            24 -> {
                val reader = target as ProgressResponseBody
                val source = reader.delegate.source()
                // Wraps the delegate's source in a ProgressSource and buffers it with okio.
                return ProgressSource(source, reader, 1).buffer()
            }

            25 -> {
                // Sizes are multiplied by the UI scale. At scale 2, horizontal padding is 8,
                // vertical padding is 2 and the minimum touch size is 100, while the minimum width
                // and height stay at 0.
                val stage = (target as ControlOwner).getRoot().requireStage()
                val scale = stage.getUi().getScale()
                val button = FlatButton()
                button.name = "RsButtonTransparent"
                button.init()
                button.isFlat = true
                button.setBackgroundColor(0)
                button.setAlphaKey("alpha")
                button.setColorKey("color")
                button.setPaddingX(4.0f * scale)
                button.setPaddingY(1.0f * scale)
                button.setMinWidth(0.0f)
                button.setMinHeight(0.0f)
                button.minTouchSize = 50.0f * scale
                return button
            }

            26 -> {
                val controller = (target as PullRefreshHandler).controller
                // A pull starts a reload only when the weather loader is not already active.
                if (!((controller.loader as WeatherLoader).getState() as LoadState).isActive()) {
                    HashMap<String, String>().put("name", "pull_update_weather")
                    (controller.loader as WeatherLoader).reload()
                }
                return Unit
            }

            27 -> {
                val request = target as RadarTileRequest
                val loader = request.loader
                val client = loader.client as RadarClient
                val coords = request.tile.coords
                val x = coords.x
                val y = coords.y
                val zoom = coords.zoom
                val frameIndex = request.frame.code
                val timeKey = request.timeKey
                // bytes stays null unless a tile load succeeds. isAuthenticated starts as true, so
                // valid stored authentication skips the authenticate call.
                var bytes: ByteArray? = null
                var isAuthenticated = true
                if (!YoModel.radar.isAuthenticationDatValid()) {
                    // In debug builds, a SerializationException fails hard and returns null
                    // without notifying the listener. Otherwise any failure is logged and treated
                    // as not authenticated.
                    isAuthenticated = try {
                        client.authenticate()
                    } catch (e: SerializationException) {
                        if (BuildFlags.isDebug) {
                            ErrorUtil.fail(e)
                            return null
                        }
                        severe(e)
                        false
                    } catch (e: Exception) {
                        severe(e)
                        false
                    }
                }
                if (isAuthenticated) {
                    val authenticationData = YoModel.radar.getAuthenticationData()
                    // The tile is requested only when both the authentication data and its header
                    // value are present. A missing value, or a failed load, leaves bytes null.
                    if (authenticationData != null) {
                        val authHeaderValue = authenticationData.authHeaderValue
                        if (authHeaderValue != null) {
                            try {
                                val tileBytes = (client.api as RadarApi).loadTile(
                                    zoom, x, y, timeKey, frameIndex, authHeaderValue
                                )
                                val params = mapOf("action" to "tile")
                                // The "radar_foreca" event is logged only after loadTile returns.
                                AnalyticsHolder.analytics?.logEvent("radar_foreca", params)
                                bytes = tileBytes
                            } catch (e: Exception) {
                                severe(e)
                            }
                        }
                    }
                }
                // The decoded tile is drawn through the tile paint into an ARGB_8888 copy. Both
                // bitmaps are recycled and the bytes are replaced by the copy's. If decoding
                // fails, the original bytes are kept.
                if (loader.recolor && bytes != null && bytes.size != 0) {
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    if (bitmap != null) {
                        val recolored = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                        Canvas(recolored).drawBitmap(bitmap, 0.0f, 0.0f, RadarPaints.tilePaint.value as Paint)
                        bitmap.recycle()
                        bytes = Helpers.toBytes(recolored)
                        recolored.recycle()
                    }
                }
                request.data = bytes
                // An empty or missing tile counts as not loaded, but the listener is told either
                // way.
                request.isLoaded = bytes != null && bytes.size != 0
                request.listener.onLoaded()
                return Unit
            }

            28 -> {
                // When the offer is triggered, the view is logged and the change tracker is
                // invalidated before the seen flag is set to true.
                if ((target as OfferTrigger).isTriggered()) {
                    AnalyticsHolder.analytics?.logEvent("ru_subscription_offer_seen", null)
                    SubscriptionFlags.changeTracker.invalidateOnChange(SubscriptionFlags.isRuOfferSeen, true)
                    SubscriptionFlags.isRuOfferSeen = true
                }
                return Unit
            }

            else -> return SSLConfigurator.a(target as SSLConfigurator)
        }
    }
}
