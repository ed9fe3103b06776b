/*
 * Bundles many unrelated controllers into one class whose role is fixed by the constructor used
 * and recorded in tag: styled-text paragraph intrinsics, permission request routing, location
 * settings edits, landscape and unlock dialogs, random train assembly, ambient sound, action mode
 * adapters, vector animation specs, nested-scroll fling dispatch, view model lookup and a one-time
 * refresh. Each constructor fills the generic slots first to fourth with its role's objects, and
 * that role's methods cast them back, so a method must run on an instance built by its own
 * constructor. State kept across calls includes permission callbacks keyed by request code,
 * animation vectors created on first use and then overwritten, and wrapper caches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import java.nio.ByteBuffer
import java.util.HashMap
import java.util.LinkedHashMap

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import rs.core.p

import yo.host.ui.options.WidgetSettingsActivity
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.landscape.DepthInfo
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeInfoCollection
import yo.lib.mp.model.landscape.LandscapeManifest
import yo.lib.mp.model.landscape.LandscapeServer
import yo.lib.mp.model.landscape.ParallaxInfo
import yo.lib.mp.model.landscape.WaterConfig
import yo.lib.mp.model.ui.AndroidImages

import unnamed.IntArrayVisitor as PermissionCallback
import unnamed.BaseActivity as HostActivity
import androidx.appcompat.view.ActionMode as SupportActionMode
import androidx.appcompat.view.ActionMode.Callback as SupportActionModeCallback
import androidx.appcompat.view.menu.MenuBuilder as CompatMenuBuilder
import androidx.core.internal.view.SupportMenuItem as CompatMenuItem
import androidx.appcompat.view.menu.MenuWrapperICS as MenuWrapper
import androidx.appcompat.view.menu.MenuItemWrapperICS as MenuItemWrapper
import androidx.collection.SimpleArrayMap as SimpleMap
import unnamed.Checks as Failures
import androidx.core.content.ContextCompat as ContextHelper
import android.app.PendingIntent as PendingIntents
import unnamed.LocaleManager as Translations
import unnamed.LocationInfo as LocationSettingsEditor
import unnamed.WidgetOption as WidgetInfo
import unnamed.Range as RangeItem
import unnamed.TaskDeque as RangeDeque
import unnamed.ParagraphStyle as ParagraphStyleSpec
import unnamed.ParagraphIntrinsicInfo as ParagraphMeasureInfo
import unnamed.StyledText as AnnotatedText
import unnamed.UnitConverter as DensitySpec
import kotlin.LazyThreadSafetyMode as LazyMode
import unnamed.ComparatorFactory as ComparatorLambdas
import unnamed.VerbatimTtsAnnotationBase as AnnotationItem
import unnamed.Measurer as ValueVector
import unnamed.Task4 as LoadTask
import unnamed.CompositeTask as LoadTaskGroup
import unnamed.PhotoLoadTask as LandscapeFilesTask
import unnamed.TrainLocomotive as Train
import unnamed.Train as Steamer
import unnamed.CargoCarView as GoodsVan
import unnamed.LayoutBuilder as CargoGroup
import unnamed.SwingingSprite as Locomotive
import unnamed.SpriteTree as TrainAssets
import unnamed.LandscapeView2 as TrainLayer
import unnamed.ArmatureFactoryCollection as SkeletonCache
import unnamed.PassengerCharacter as SemiTrain
import androidx.compose.ui.autofill.AutofillTree as AutofillRegistry
import java.lang.Object as ControllerOwner
import java.lang.Object as TaskSource
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope as ScopeOwner
import kotlinx.coroutines.Job as JobHandle
import kotlinx.coroutines.CompletableDeferred as CompletionSignal
import java.lang.Object as AlignmentSpec
import java.lang.Object as ArrangementSpec
import unnamed.SoundEffect as SoundPlayer
import unnamed.SoundTickHandler as TickHandler
import unnamed.AmbientSoundScheduler as SoundScheduler
import unnamed.StoreLoadResult as LoadResult
import unnamed.ControllerAction as DefaultCallback
import unnamed.BrightnessLookup as TrainSettings
import unnamed.RandomGenerator as Randoms
import unnamed.Scene as DialogFactory
import unnamed.ControllerAction as UnlockCallback
import unnamed.ActionDispatcher as EventSignal
import unnamed.EventDispatcher4 as WidgetEventListener
import yo.app.AppHost as LandscapeCardHost
import unnamed.SceneHolder as IndexedAnimations
import unnamed.CurveInterpolator as DecayFunction
import unnamed.CallbackResetter as SuspendLockImpl
import unnamed.ItemKey as TreeNode
import unnamed.LayoutHostNode as LayoutTreeNode
import unnamed.IndexChecker as NodeUtils
import unnamed.NodeVector as NodeStack
import unnamed.LayoutNode2 as DelegatingTreeNode
import unnamed.Checks as InternalChecks
import unnamed.PooledBuffer as ItemHost
import unnamed.RecyclerAdapterBinder as ItemSource
import unnamed.FlingDecay as FlingDecaySpec
import unnamed.FlingMath as FlingCalculator
import unnamed.FlingSpline as SplineMath
import unnamed.PackedVector2 as PackedVelocity
import androidx.lifecycle.ViewModelStore as ViewModelStoreMap
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras as ExtrasSource
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras

/**
 * Implements the interfaces of several roles at once, and each override only works on the instance
 * built for its role: the animation-spec methods need first to be the IndexedAnimations from the
 * DecayFunction constructor, and the action-mode callbacks need the tag 18 constructor.
 */
class MultiPanelController : LoadTaskProvider, VectorAnimationSpec, TextIntrinsics, androidx.core.os.CancellationSignal.OnCancelListener,
    SupportActionModeCallback, FiniteVectorAnimationSpec {

    // Selects which of the merged behaviours this instance serves
    @JvmField
    var tag: Int = 0

    /**
     * Third generic slot, for example the lazy max-width value (tag 10), the host fragment (13),
     * the skeleton cache (19), the action-mode wrapper list (18), the sound player or volume
     * controller, the pending widget receiver (26), the refresh items (2) or the cached velocity
     * vector of an animation spec.
     */
    @JvmField
    var third: Any? = null

    @JvmField
    var target: Any? = null

    /**
     * First generic slot, the role's main object: the styled text (tag 10), default permission
     * callbacks by request code (13), the train layer (19), the framework action-mode callback
     * (18), the scroll node (0), the view model store (23), the refresh mutex (2), the glyph
     * metadata table (9) or the IndexedAnimations (21).
     */
    @JvmField
    var first: Any? = null

    /**
     * Second generic slot: the placeholders (tag 10), one-shot permission callbacks by request
     * code (13), the sprite tree (19), the context used for wrappers (18), the sound controller,
     * the view model factory (23), the completion signal (2), the glyph character array (9), the
     * widget activity (26), the location editor or the cached value vector of an animation spec.
     */
    @JvmField
    var second: Any? = null

    /**
     * Fourth generic slot: the paragraph measure infos (tag 10), the host activity (13), the train
     * environment (19), the menu wrapper cache (18), the lock object (23), the data repository
     * (2), the typeface (9), the unlock dialog factory (20) or the cached end-velocity vector of
     * an animation spec.
     */
    @JvmField
    var fourth: Any? = null

    // The input dialog's (createInputDialog) cancel action and the callback that gets the text.
    @JvmField
    var cancelAction: Any? = null

    @JvmField
    var resultCallback: Any? = null

    /**
     * The crickets loop of the scene constructor, which updateVolume updates; the unlock
     * constructor (tag 20) puts its action signal here instead.
     */
    @JvmField
    var helper: Any? = null

    // The unlock dialog's dismiss signal (tag 20); ControllerAction fires and finishes it.
    @JvmField
    var holder: Any? = null

    // The landscape context of a scene's sound controller (SeaSceneScreen, SkyScene); its fog
    // signal carries the weather and moment changes that the sound follows.
    @JvmField
    var host: Any? = null

    // Splits the text into paragraphs and prepares the intrinsics of each one
    constructor(
        text: AnnotatedText,
        style: TextStyleSpec,
        placeholders: List<*>,
        density: DensitySpec,
        fontResolver: FontResolver
    ) {
        // The source text goes to first and the placeholders to second; the per-paragraph loop
        // below reads the placeholders back from second, so they must be stored before it runs.
        this.tag = 10
        this.first = text
        second = placeholders
        val minWidthInitializer = IntrinsicWidthInitializer(this, 0)
        val mode = LazyMode.NONE
        CoreUtils.createLazy(mode, minWidthInitializer)
        // third holds a lazy max intrinsic width built by IntrinsicWidthInitializer kind 1;
        // LazyThreadSafetyMode.NONE does no locking, so maxIntrinsicWidth must not be first called
        // from two threads at once.
        third = CoreUtils.createLazy(mode, IntrinsicWidthInitializer(this, 1))
        val defaultParagraphStyle = style.paragraphStyle
        val paragraphRanges = text.paragraphRanges
        val source = text.text
        val emptyList = EmptyList.INSTANCE
        val sorted: List<*>
        if (paragraphRanges != null) {
            // Without paragraph ranges the list is empty, the sweep below emits nothing, and the
            // whole text becomes one paragraph in the default style; with ranges, the sweep
            // expects them in the order ComparatorLambdas(7) gives.
            sorted = CollectionUtils.sortedWith(paragraphRanges, ComparatorLambdas(7))
        } else {
            sorted = emptyList
        }
        // resolved receives disjoint ranges in text order, each with its final style; stack holds
        // the ranges still open, innermost last; lastEnd marks where the text already emitted
        // ends.
        val resolved = ArrayList<RangeItem>()
        val stack = RangeDeque()
        val size = sorted.size
        var lastEnd = 0
        for (index in 0 until size) {
            val range = sorted.get(index) as RangeItem
            // The range's own style is merged onto the default paragraph style before it is
            // placed.
            val paragraphStyle = defaultParagraphStyle.merge(range.item as ParagraphStyleSpec)
            val start = range.start
            val end = range.end
            if (start > end) {
                Failures.illegalArgument("Reversed range is not supported")
            }
            // Closes the gap up to the new start from the open ranges: if the innermost one
            // reaches past start, only [lastEnd, start) is emitted with its style; otherwise it is
            // emitted up to its own end and every open range ending there is popped. For example,
            // open [0,10) and a new range at 4 emit [0,4) and set lastEnd to 4.
            while (lastEnd < start && !stack.isEmpty()) {
                val top = stack.last() as RangeItem
                val topEnd = top.end
                val topItem = top.item
                if (start < topEnd) {
                    resolved.add(RangeItem(lastEnd, start, topItem))
                    lastEnd = start
                    continue
                }
                resolved.add(RangeItem(lastEnd, topEnd, topItem))
                lastEnd = top.end
                while (!stack.isEmpty() && lastEnd == (stack.last() as RangeItem).end) {
                    stack.removeLast()
                }
            }
            // Text that no open range covers takes the default style: with nothing open, lastEnd 4
            // and start 7 give [4,7).
            if (lastEnd < start) {
                resolved.add(RangeItem(lastEnd, start, defaultParagraphStyle))
                lastEnd = start
            }
            val top: Any?
            if (stack.isEmpty()) {
                top = null
            } else {
                top = stack.last()
            }
            val topRange = top as RangeItem?
            if (topRange != null) {
                val topEnd = topRange.end
                val topItem = topRange.item
                val topStart = topRange.start
                if (topStart == start && topEnd == end) {
                    stack.removeLast()
                    val merged = (topItem as ParagraphStyleSpec).merge(paragraphStyle)
                    stack.addLast(RangeItem(start, end, merged))
                } else if (topStart == topEnd) {
                    resolved.add(RangeItem(topStart, topEnd, topItem))
                    stack.removeLast()
                    stack.addLast(RangeItem(start, end, paragraphStyle))
                } else {
                    // A range that starts inside the top but ends after it would partly overlap
                    // it; such paragraph ranges are not accepted.
                    if (topEnd < end) {
                        Diagnostics.throwIllegalState()
                        throw NullPointerException()
                    }
                    val merged = (topItem as ParagraphStyleSpec).merge(paragraphStyle)
                    stack.addLast(RangeItem(start, end, merged))
                }
            } else {
                stack.addLast(RangeItem(start, end, paragraphStyle))
            }
        }
        // After the last range, open ranges are closed innermost first, each pop clearing every
        // entry that shares its end: open [0,10) and [2,5) with lastEnd 2 emit [2,5) and then
        // [5,10).
        while (lastEnd <= source.length && !stack.isEmpty()) {
            val top = stack.last() as RangeItem
            val topItem = top.item
            val topEnd = top.end
            resolved.add(RangeItem(lastEnd, topEnd, topItem))
            while (!stack.isEmpty() && topEnd == (stack.last() as RangeItem).end) {
                stack.removeLast()
            }
            lastEnd = topEnd
        }
        // Any text after the last range gets the default style, e.g. length 12 with lastEnd 10
        // adds [10,12).
        if (lastEnd < source.length) {
            val length = source.length
            resolved.add(RangeItem(lastEnd, length, defaultParagraphStyle))
        }
        // Empty text without ranges still yields the single paragraph [0,0), so fourth never ends
        // up empty.
        if (resolved.isEmpty()) {
            resolved.add(RangeItem(0, 0, defaultParagraphStyle))
        }
        val infos = ArrayList<ParagraphMeasureInfo>(resolved.size)
        val resolvedSize = resolved.size
        for (index in 0 until resolvedSize) {
            val range = resolved.get(index)
            val start = range.start
            val end = range.end
            val paragraphText: String
            // A zero-length paragraph gets an empty string and no annotations.
            if (start != end) {
                paragraphText = source.substring(start, end)
            } else {
                paragraphText = ""
            }
            var annotations: List<*>?
            val allAnnotations = if (start != end) text.annotations else null
            if (start != end && allAnnotations != null) {
                // A paragraph spanning the whole text keeps every non-paragraph annotation at its
                // original offsets; any other paragraph keeps only the annotations that intersect
                // it, clamped to its bounds and shifted to local offsets, e.g. paragraph [10,20)
                // and annotation [5,15) give [0,5).
                if (start == 0 && end >= source.length) {
                    val filtered = ArrayList<Any?>(allAnnotations.size)
                    annotations = filtered
                    val count = allAnnotations.size
                    for (i in 0 until count) {
                        val item = allAnnotations.get(i)
                        if ((item as RangeItem).item !is ParagraphStyleSpec) {
                            filtered.add(item)
                        }
                    }
                } else {
                    val filtered = ArrayList<Any?>(allAnnotations.size)
                    annotations = filtered
                    val count = allAnnotations.size
                    for (i in 0 until count) {
                        val annotation = allAnnotations.get(i) as RangeItem
                        val annotationItem = annotation.item
                        val annotationStart = annotation.start
                        if (annotationItem !is ParagraphStyleSpec) {
                            val annotationEnd = annotation.end
                            if (AnnotatedTextUtils.intersects(start, end, annotationStart, annotationEnd)) {
                                val annotationTag = annotation.tag
                                val item = annotation.item as AnnotationItem
                                val localStart = Platform.coerceIn(annotationStart, start, end) - start
                                val localEnd = Platform.coerceIn(annotationEnd, start, end) - start
                                filtered.add(RangeItem(item, annotationTag, localStart, localEnd))
                            }
                        }
                    }
                }
            } else {
                annotations = null
            }
            if (annotations == null) {
                annotations = emptyList
            }
            val paragraph = AnnotatedText(paragraphText, annotations)
            var paragraphStyle = range.item as ParagraphStyleSpec
            // A paragraph style with text direction 0 takes the text direction of the default
            // paragraph style.
            if (paragraphStyle.textDirection == 0) {
                paragraphStyle = ParagraphStyleSpec(
                    paragraphStyle.textAlign,
                    defaultParagraphStyle.textDirection,
                    paragraphStyle.lineHeight,
                    paragraphStyle.textIndent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.textMotion
                )
            }
            // Each paragraph keeps the text's span style and gets the default paragraph style
            // merged with its own; platform options are built from the merged style's platform
            // style when it has one.
            val paragraphTextStyle = defaultParagraphStyle.merge(paragraphStyle).let { TextStyleSpec(style.spanStyle, it, it.platformStyle?.let(::PlatformTextOptions)) }
            val paragraphAnnotations = paragraph.annotations
            val spans = if (paragraphAnnotations == null) emptyList else paragraphAnnotations
            val allPlaceholders = second as List<*>
            val paragraphPlaceholders = ArrayList<RangeItem>(allPlaceholders.size)
            val placeholderCount = allPlaceholders.size
            // Placeholders that touch the paragraph must lie wholly inside it and are shifted to
            // paragraph offsets: paragraph [10,20) turns placeholder [12,13) into [2,3), while
            // [18,22) is rejected through Failures.illegalArgument.
            for (i in 0 until placeholderCount) {
                val placeholder = allPlaceholders.get(i) as RangeItem
                val placeholderStart = placeholder.start
                val placeholderEnd = placeholder.end
                if (AnnotatedTextUtils.intersects(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        Failures.illegalArgument("placeholder can not overlap with paragraph.")
                    }
                    val placeholderItem = placeholder.item
                    paragraphPlaceholders.add(RangeItem(placeholderStart - start, placeholderEnd - start, placeholderItem))
                }
            }
            // Each paragraph is measured on its own; its info keeps the paragraph's global start
            // and end next to the intrinsics.
            val intrinsics = PlatformParagraphIntrinsics(
                paragraphText,
                paragraphTextStyle,
                spans,
                paragraphPlaceholders,
                fontResolver,
                density
            )
            infos.add(ParagraphMeasureInfo(intrinsics, start, end))
        }
        // hasStaleResolvedFonts scans these infos.
        fourth = infos
    }

    /**
     * Points the location role at an id: first keeps the id, which getCoordinates compares with
     * "#home", second the info for the resolved id and third the info for the city id, which must
     * exist or Failures.illegalState is called.
     */
    fun updateLocation(locationId: String) {
        this.first = locationId
        val model = YoModel.INSTANCE
        val resolvedId = model.locationManager.resolveId(locationId)
        if (resolvedId != null) {
            // The resolved id is optional; second keeps its previous value when it is null.
            // second is the location's info, which the settings members edit (LocationSettingsEditor).
            second = LocationInfoCache.get(resolvedId)
        }
        val mainId = model.locationManager.resolveCityId(locationId)
        if (mainId != null) {
            third = LocationInfoCache.get(mainId)
            return
        }
        Failures.illegalState("Required value was null.")
    }

    /**
     * True when a one-shot callback stored by requestPermissions waits in second for this request
     * code.
     */
    fun isRequestPending(requestCode: Int): Boolean {
        return (second as SparseArray<*>).get(requestCode) != null
    }

    /**
     * Whether a result for this code is the controller's: a default or a pending callback waits
     * for it.
     */
    fun hasPendingCallback(requestCode: Int): Boolean {
        return (first as SparseArray<*>).get(requestCode) != null || isRequestPending(requestCode)
    }

    /**
     * Drops every callback when the host goes away, so no result reaches a destroyed host.
     */
    fun clearAll() {
        (first as SparseArray<*>).clear()
        (second as SparseArray<*>).clear()
    }

    /**
     * The ids "default" and empty are stored as a null forecast provider. Without location info in
     * second, only the location manager is invalidated and applied.
     */
    fun onForecastProviderSelected(providerId: String) {
        p("WeatherSettingsUtil", "onForecastProviderSelected: $providerId, apply=true")
        var id: String? = providerId
        if (providerId == "default" || providerId == "") {
            id = null
        }
        val editor = second as LocationSettingsEditor?
        if (editor != null) {
            editor.setProviderId("forecast", id)
            editor.apply()
        }
        val model = YoModel.INSTANCE
        model.locationManager.invalidate()
        model.locationManager.apply()
    }

    /**
     * Sends an analytics event when the result covers a location permission, then hands
     * grantResults to the waiting callback: a one-shot callback from second wins and is removed,
     * otherwise the default callback in first is used and stays registered. A code with neither is
     * reported and dropped.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val pending = second as SparseArray<PermissionCallback>
        p("PermissionUiController", "onRequestPermissionsResult: code=$requestCode")
        if (permissions.size != 0) {
            var hasLocation = false
            var index = 0
            var granted = false
            for (permission in permissions) {
                val next = index + 1
                if (permission == "android.permission.ACCESS_FINE_LOCATION"
                    || permission == "android.permission.ACCESS_COARSE_LOCATION"
                ) {
                    hasLocation = true
                    // granted ends true if any location permission got result 0, the granted
                    // value, so fine denied with coarse granted still sends the allowed event.
                    granted = !(!granted && grantResults[index] != 0)
                }
                index = next
            }
            if (hasLocation) {
                val event = if (granted) "geo_location_access_allowed" else "geo_location_access_denied"
                val tracker = AnalyticsHolder.analytics
                if (tracker != null) {
                    tracker.logEvent(event, null)
                }
            }
        }
        var callback = (first as SparseArray<PermissionCallback>).get(requestCode)
        val pendingCallback = pending.get(requestCode)
        if (pendingCallback == null && callback == null) {
            Diagnostics.report("callback not found for code, requestCode=$requestCode")
            return
        }
        // Removing the one-shot entry lets a later requestPermissions use the same code again.
        if (pendingCallback != null) {
            pending.remove(requestCode)
            callback = pendingCallback
        }
        callback!!.apply(grantResults)
    }

    /**
     * Sets the current-weather provider and its station together in one apply; nothing happens
     * without location info in second.
     */
    fun putCurrentStation(providerId: String?, station: ObservationStation?) {
        p("WeatherSettingsUtil", "onStationSelected: providerId=$providerId, st=$station, apply=true")
        val editor = second as LocationSettingsEditor?
        if (editor != null) {
            editor.setProviderId("current", providerId)
            editor.setStation(station)
            editor.apply()
        }
    }

    /**
     * Needs API 26 and launcher support for pinning; otherwise no request is made and only fourth
     * records the widget.
     */
    fun onWidgetSelected(widget: WidgetInfo) {
        DebugFlags3.logFormatted("AppWidgetPinning", "onWidgetSelected: %s", widget)
        val activity = second as WidgetSettingsActivity
        val manager = activity.getSystemService("appwidget") as AppWidgetManager
        val provider = ComponentName(activity, widget.providerClass)
        if (Build.VERSION.SDK_INT >= 26 && manager.isRequestPinAppWidgetSupported) {
            // A receiver left from an earlier selection is unregistered first, so only one
            // receiver waits for the success broadcast.
            val previous = third as? android.content.BroadcastReceiver
            if (previous != null) {
                activity.unregisterReceiver(previous)
            }
            val receiver = AppBroadcastReceiver(this)
            third = receiver
            ContextHelper.registerReceiver(
                activity,
                receiver,
                IntentFilter("yo.host.ui.widget.ACTION_APP_WIDGET_PIN_SUCCESS"),
                2
            )
            // setPackage keeps the success broadcast inside this app; every pin uses request code
            // 0 and this same intent for its broadcast PendingIntent.
            val intent = Intent("yo.host.ui.widget.ACTION_APP_WIDGET_PIN_SUCCESS")
            intent.setPackage(activity.packageName)
            val pinCallback = PendingIntents.getBroadcast(activity.applicationContext, 0, intent, 134217728)
            // The listener in first is created and added to the UI state's emptyListener only on
            // the first pin request.
            if (first as WidgetEventListener? == null) {
                first = WidgetEventListener(this, 5)
                AuthorLandscapeState.getUiState().emptyListener.add(first as WidgetEventListener)
            }
            manager.requestPinAppWidget(provider, null, pinCallback)
        }
        fourth = widget
    }

    /**
     * Turns a comment link into a landscape card request: the URL fragment with "commento-"
     * removed is the comment, the authority with "landscape." removed is the domain, and scheme,
     * authority and path alone give the landscape id.
     */
    fun openCommentLink(url: String) {
        val uri = Uri.parse(url)
        val fragment = uri.fragment
        val comment: String?
        if (fragment != null) {
            comment = StringHelpers.replace(fragment, "commento-", "")
        } else {
            comment = null
        }
        // Without a fragment, an authority or a last path segment, the link goes to
        // Failures.illegalState and nothing opens.
        if (comment != null) {
            val authority = uri.authority
            if (authority != null) {
                val domain = StringHelpers.replace(authority, "landscape.", "")
                val cleanUri = Uri.Builder().scheme(uri.scheme).authority(uri.authority).path(uri.path)
                    .build()
                // A numeric last path segment keeps the whole URL as the id; any other segment,
                // e.g. "forest", is put after a fixed prefix instead.
                var landscapeId = cleanUri.toString()
                val lastPathSegment = cleanUri.lastPathSegment
                if (lastPathSegment != null) {
                    try {
                        Integer.parseInt(lastPathSegment)
                    } catch (e: NumberFormatException) {
                        landscapeId = "com.yowindow." + lastPathSegment
                    }
                    openLandscapeCard(landscapeId, comment, domain)
                    return
                }
                Failures.illegalState("Required value was null.")
                return
            }
            Failures.illegalState("Required value was null.")
            return
        }
        Failures.illegalState("Required value was null.")
    }

    /**
     * Stores the id, comment and domain in second to fourth, then opens the landscape organizer
     * scrolled to that landscape, passing the reply target as a JSON object string under
     * reply_to_comment_params; first must be the app host whose controller opens it.
     */
    fun openLandscapeCard(landscapeId: String, commentHex: String, domain: String) {
        p("LandscapeCardController", "openLandscapeCard: $landscapeId, comment=$commentHex, domain=$domain")
        second = landscapeId
        third = commentHex
        fourth = domain
        val viewItem = LandscapeItemFactory.createLandscapeItem(landscapeId)
        val params = HashMap<String, Any?>()
        val comment = third as String
        val domainValue = fourth as String
        params.put("extra_scroll_to_landscape", second as String)
        params.put("extra_scroll_to_middle", true)
        // The reply parameters are the landscape item as JSON text, the comment hex and the
        // domain.
        val replyParams = LinkedHashMap<String, JsonElement>()
        replyParams.put("landscapeViewItem", JsonPrimitive(viewItem.toJsonString()))
        replyParams.put("commentHex", JsonPrimitive(comment))
        replyParams.put("domain", JsonPrimitive(domainValue))
        params.put("reply_to_comment_params", JsonUtils.jsonObjectToString(JsonObject(replyParams)))
        val event = HashMap<String, String>()
        event.put("name", "view_landscape_card_open_landscape")
        val tracker = AnalyticsHolder.analytics
        if (tracker != null) {
            tracker.logEvent("action", event)
        }
        YoWindowApp.openLandscapeOrganizerWithDefaults(
            (first as LandscapeCardHost).controller,
            second as String,
            params,
            null,
            4
        )
    }

    /**
     * Train role (tag 19): sprites come from the tree in second and sounds from the environment in
     * fourth; a missing sprite makes the !! throw NullPointerException.
     */
    fun createDieselLocomotive(train: Train): DieselLocomotive {
        val soundBank = (fourth as TrainEnvironment).getSoundBank()
        val assets = second as TrainAssets
        val headLight = assets.findSprite("TrainHeadLight")!!
        return DieselLocomotive(train, first as TrainLayer, assets.findSprite("DieselLocomotive")!!, soundBank, headLight)
    }

    /**
     * Picks one goods-train layout by a cascade of fresh rolls, each checked only if the earlier
     * ones failed: steamer with open loads 5%, steamer with wood 4.75% (0.95 x 0.05), diesel with
     * tanks about 9%, diesel with containers about 8.1%, else a mixed train about 73%. It returns
     * null only when one of its checks fails.
     */
    fun buildGoodsTrain(): Train? {
        val layer = this.first as TrainLayer
        val random = Randoms.DEFAULT
        val roll = random.nextDouble()
        // These start values are shared by the branches below; index stays 0 until the wood or the
        // mixed branch uses it.
        var groupCount = 2
        var kindCount = 1
        var index = 0
        if (roll < 0.05) {
            val train = Train(layer, "goods")
            val steamer = createSteamer(train)
            train.locomotive = steamer
            train.addCar(steamer)
            // kindCount starts at 1; the first 40% roll sets it to 2 and the second adds one, so a
            // train carries 1 to 3 load kinds.
            if (random.nextDouble() < 0.4) {
                kindCount = 2
            }
            if (random.nextDouble() < 0.4) {
                kindCount++
            }
            val loads = arrayListOf<String?>("empty", "coal", "sand")
            for (kind in 0 until kindCount) {
                // A random load is taken and, if already used (null), the next slot in cyclic
                // order is tried: loads [empty, null, sand] with pick 1 move on to sand. The
                // chosen slot is then set to null, so every kind gets a different load.
                var pick = ListUtils.randomIndexOfList(loads)
                var load = loads.get(pick)
                val size = loads.size
                for (attempt in 0 until size) {
                    if (load == null) {
                        pick++
                        pick %= loads.size
                        load = loads.get(pick)
                    }
                }
                loads.set(pick, null)
                val cargo = load
                // With at most three kinds and three loads a free load is always found, so this
                // check only guards the search above.
                if (cargo == null) {
                    Failures.illegalState("Check failed.")
                    return null
                }
                // The first kind allows up to 5 vans and later ones 2, sometimes raised after a
                // 10% roll; vanCount is then 1 to maxVans, e.g. maxVans 5 and nextFloat 0.63 give
                // int(4.15) = 4.
                var maxVans: Int
                if (kind == 0) {
                    maxVans = 5
                } else {
                    maxVans = 2
                }
                val extraRandom = Randoms.DEFAULT
                if (extraRandom.nextDouble() < 0.1) {
                    maxVans += Diagnostics.randomInRange(extraRandom, 2.0f, 1.0f).toInt()
                }
                val vanCount = (Randoms.DEFAULT.nextFloat() * maxVans + 1.0f).toInt()
                for (v in 0 until vanCount) {
                    val van = createGoodsVan(train)
                    van.cargoType = "openContainer"
                    van.cargoKind = cargo
                    van.updateCargo()
                    train.addCar(van)
                }
            }
            return train
        }
        if (random.nextDouble() < 0.05) {
            val train = Train(layer, "goods")
            val steamer = createSteamer(train)
            train.locomotive = steamer
            train.addCar(steamer)
            // A wood train's van count comes straight from random.nextInt(3, 9), and every van
            // carries wood.
            val vanCount = random.nextInt(3, 9)
            while (index < vanCount) {
                val van = createGoodsVan(train)
                van.cargoType = "wood"
                van.updateCargo()
                train.addCar(van)
                index++
            }
            return train
        }
        if (random.nextDouble() < 0.1) {
            val train = Train(layer, "goods")
            val diesel = createDieselLocomotive(train)
            train.locomotive = diesel
            train.addCar(diesel)
            if (random.nextDouble() < 0.4) {
                kindCount = 2
            }
            if (random.nextDouble() < 0.4) {
                kindCount++
            }
            // Each tank kind gets its own CargoGroup shared by all of its vans; a group has 1 to 4
            // vans, or more after a 10% roll adds ArrayUtil.randomInt(2, 5).
            for (kind in 0 until kindCount) {
                val cargo = CargoGroup()
                cargo.type = "tank"
                cargo.resolveSettings()
                val extraRoll = Randoms.DEFAULT.nextDouble()
                var maxVans = 4
                if (extraRoll < 0.1) {
                    maxVans = 4 + ArrayUtil.randomInt(2, 5)
                }
                val vanCount = (Randoms.DEFAULT.nextFloat() * maxVans + 1.0f).toInt()
                for (v in 0 until vanCount) {
                    val van = createGoodsVan(train)
                    van.carData = cargo
                    van.updateCargo()
                    train.addCar(van)
                }
            }
            return train
        }
        if (random.nextDouble() < 0.1) {
            val train = Train(layer, "goods")
            val diesel = createDieselLocomotive(train)
            train.locomotive = diesel
            train.addCar(diesel)
            // groupCount begins at 2, falls to 1 unless a 40% roll hits, then gains 1 at 40% and 2
            // at 10%, so a container train has 1 to 5 groups; the first group allows up to 5 vans
            // and later ones 3.
            if (!(random.nextDouble() < 0.4)) {
                groupCount = 1
            }
            if (random.nextDouble() < 0.4) {
                groupCount++
            }
            if (random.nextDouble() < 0.1) {
                groupCount += 2
            }
            for (group in 0 until groupCount) {
                var maxVans: Int
                if (group == 0) {
                    maxVans = 5
                } else {
                    maxVans = 3
                }
                val extraRandom = Randoms.DEFAULT
                if (extraRandom.nextDouble() < 0.1) {
                    maxVans += Diagnostics.randomInRange(extraRandom, 2.0f, 1.0f).toInt()
                }
                val cargo = CargoGroup()
                cargo.type = "container"
                cargo.resolveSettings()
                val vanCount = (Randoms.DEFAULT.nextFloat() * maxVans + 1.0f).toInt()
                for (v in 0 until vanCount) {
                    val van = createGoodsVan(train)
                    van.carData = cargo
                    van.updateCargo()
                    train.addCar(van)
                }
            }
            return train
        }
        // The mixed train builds its vans before choosing the locomotive, because any container or
        // tank van rules out a steamer; the locomotive is still added first, so it leads the vans.
        val train = Train(layer, "goods")
        // groupCount is 2, or 1 after a 10% roll, then gains 1 at 50%, 50% and 10%, giving 1 to 5
        // groups of 1 to 3 vans each, with no cargo type set before resolveSettings.
        if (!(random.nextDouble() < 0.9)) {
            groupCount = 1
        }
        if (random.nextDouble() < 0.5) {
            groupCount++
        }
        if (random.nextDouble() < 0.5) {
            groupCount++
        }
        if (random.nextDouble() < 0.1) {
            groupCount++
        }
        var steamerAllowed = true
        val vans = ArrayList<GoodsVan>()
        for (group in 0 until groupCount) {
            val vanCount = (Randoms.DEFAULT.nextFloat() * 3.0f + 1.0f).toInt()
            val cargo = CargoGroup()
            cargo.resolveSettings()
            for (v in 0 until vanCount) {
                val van = createGoodsVan(train)
                van.carData = cargo
                van.updateCargo()
                if (van.cargoType == "container" || van.cargoType == "tank") {
                    steamerAllowed = false
                }
                vans.add(van)
            }
        }
        val kind: String
        // Without container or tank vans a steamer is taken 90% of the time; otherwise the train
        // gets a diesel.
        if (steamerAllowed && Randoms.DEFAULT.nextDouble() < 0.9) {
            kind = "steamer"
        } else {
            kind = "diesel"
        }
        val locomotive: Locomotive
        if (kind == "steamer") {
            locomotive = createSteamer(train)
        } else {
            if (kind != "diesel") {
                Failures.illegalState("Unexpected type, type=" + kind)
                return null
            }
            locomotive = createDieselLocomotive(train)
        }
        train.locomotive = locomotive
        train.addCar(locomotive)
        val size = vans.size
        // index is still 0 here, since only the wood branch advances it and that branch returns.
        while (index < size) {
            val van = vans.get(index)
            index++
            train.addCar(van)
        }
        return train
    }

    /**
     * Loads the train skeleton from the cache in third, marks it shared and takes its
     * SteamerEngine part for the steamer.
     */
    fun createSteamer(train: Train): Steamer {
        val skeleton = (third as SkeletonCache).load("train_collection_skeleton")
        skeleton.isShared = true
        val engine = skeleton.findPart("SteamerEngine")
        val soundBank = (fourth as TrainEnvironment).getSoundBank()
        val assets = second as TrainAssets
        val headLight = assets.findSprite("TrainHeadLight")!!
        return Steamer(train, first as TrainLayer, assets.findSprite("Steamer2")!!, engine, soundBank, headLight)
    }

    /**
     * Builds a passenger train: a steamer, a front and a middle carriage, then either a post van
     * (30%) or a rear carriage. An unset color (-1) is picked first, and the density starts from
     * the season's entry in TrainEnvironment.DENSITY_MAP, which must exist for the cast to Float.
     */
    fun buildCarriageTrain(): SemiTrain {
        val train = SemiTrain(this.first as TrainLayer)
        if (train.color == -1) {
            train.color = (train.colorSource.pick() as Number).toInt()
        }
        val environmentValue = train.getContext().model.season.getSeasonId()
        train.density = TrainEnvironment.DENSITY_MAP.get(environmentValue) as Float
        val density = train.density.toDouble()
        val limit = 1.0f
        val random: RandomSource
        // Low density (below 0.5) is doubled at 20% and set to 1 at 10%; higher density is halved
        // at 20% and set to 0.1 at 10%; e.g. 0.4 doubled gives 0.8 and 0.6 halved gives 0.3. The
        // result is then capped at 1.
        if (density < 0.5) {
            random = Randoms.DEFAULT
            if (random.nextDouble() < 0.2) {
                train.density *= 2.0f
            }
            if (random.nextDouble() < 0.1) {
                train.density = 1.0f
            }
        } else {
            random = Randoms.DEFAULT
            if (random.nextDouble() < 0.2) {
                train.density /= 2.0f
            }
            if (random.nextDouble() < 0.1) {
                train.density = 0.1f
            }
        }
        val current = train.density
        train.density = if (1.0f > current) current else limit
        // With a post van the middle carriage is the last carriage and is marked rear; the van
        // takes the train's color through firstIndex.
        val withPostVan = random.nextDouble() < 0.3
        val steamer = createSteamer(train)
        train.locomotive = steamer
        train.addCar(steamer)
        val frontCarriage = createSemiCarriage(train)
        frontCarriage.isFront = true
        frontCarriage.build()
        train.addCar(frontCarriage)
        val middleCarriage = createSemiCarriage(train)
        middleCarriage.isRear = withPostVan
        middleCarriage.build()
        train.addCar(middleCarriage)
        if (withPostVan) {
            val cargo = CargoGroup()
            cargo.type = "ntv"
            cargo.subtype = "post"
            cargo.firstIndex = train.color
            cargo.resolveSettings()
            val van = createGoodsVan(train)
            van.carData = cargo
            van.updateCargo()
            train.addCar(van)
            return train
        }
        val rearCarriage = createSemiCarriage(train)
        rearCarriage.isRear = true
        rearCarriage.build()
        train.addCar(rearCarriage)
        return train
    }

    /**
     * Airport-sound role (constructor tags other than 16): the looping player in third is set
     * playing at volume 1, queued sounds are flushed when the scheduler's owner plays and the
     * scheduler is enabled, and then the scheduler starts. Only that constructor creates a
     * scheduler; without one Failures.illegalState is called.
     */
    fun startAmbience() {
        val player = third as SoundPlayer
        val isNaN = 1.0f.isNaN()
        player.setPlaying(!isNaN)
        if (!isNaN) {
            player.setVolume(1.0f)
        }
        val scheduler = (second as SoundController).scheduler
        if (scheduler != null) {
            if (scheduler.owner.isPlaying && scheduler.queue.size != 0 && scheduler.isEnabled) {
                scheduler.flush()
            }
            scheduler.start()
            return
        }
        Failures.illegalState("Required value was null.")
    }

    /**
     * A code holds either a default callback in first or a one-shot one in second, never both;
     * registering a code taken by either is rejected through Failures.illegalArgument.
     */
    fun registerDefaultCallback(requestCode: Int, callback: PermissionCallback) {
        val defaults = this.first as SparseArray<PermissionCallback>
        if (defaults.get(requestCode) == null) {
            if ((second as SparseArray<*>).get(requestCode) == null) {
                defaults.put(requestCode, callback)
                return
            }
            Failures.illegalArgument("Callback already registered for $requestCode")
            return
        }
        Failures.illegalArgument("Default callback already registered for $requestCode")
    }

    /**
     * Checks each permission first; when all are granted (0), callback runs at once with the
     * results and nothing is stored or shown. Otherwise the callback is kept one-shot in second
     * unless a default callback owns the code, in which case the result goes to that default and
     * this callback is not kept; a code already pending is reported and skipped. The prompt goes
     * to whichever host, fragment or activity, the constructor set.
     */
    fun requestPermissions(requestCode: Int, permissions: Array<String>, callback: PermissionCallback) {
        p(
            "PermissionUiController",
            "requestPermissions: code=$requestCode, perm=" + permissions.joinToString()
        )
        val results = IntArray(permissions.size)
        val length = permissions.size
        var allGranted = true
        for (index in 0 until length) {
            val permission = permissions[index]
            // requireHostActivity supplies the context even for a fragment host, so the fragment
            // must be attached.
            results[index] = ContextHelper.checkSelfPermission(requireHostActivity()!!, permission)
            val granted = results[index] == 0
            allGranted = allGranted && granted
        }
        if (allGranted) {
            callback.apply(results)
            return
        }
        if ((first as SparseArray<*>).get(requestCode) == null) {
            if (isRequestPending(requestCode)) {
                Diagnostics.report("Permission is already being requested on this code, requestCode=$requestCode")
                return
            }
            (second as SparseArray<PermissionCallback>).put(requestCode, callback)
        }
        val fragment = third as Fragment?
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode)
        }
        val activity: Activity? = fourth as HostActivity?
        if (activity != null) {
            activity.requestPermissions(permissions, requestCode)
        }
    }

    /**
     * Clears the provider for key; for "current" the station is cleared too, matching
     * putCurrentStation, which sets the two together.
     */
    fun clearPreference(key: String) {
        val editor = second as LocationSettingsEditor?
        if (editor != null) {
            editor.setProviderId(key, null)
            if (key == "current") {
                editor.setStation(null)
            }
            editor.apply()
        }
    }

    // Runs the refresh once, guarded by the lock, unless the signal is already complete
    suspend fun ensureLoaded() {
        // Fast path: once the signal is complete, callers return without taking the mutex.
        if ((second as CompletionSignal<Unit>).isCompleted) {
            return
        }
        val lock = this.first as SuspendLockImpl
        lock.lock()
        try {
            // Checked again under the lock because another caller may have finished the refresh
            // while this one waited; the finally block frees the lock even when refresh throws,
            // leaving the signal incomplete so a later call retries.
            if (!(second as CompletionSignal<Unit>).isCompleted) {
                refresh()
                (second as CompletionSignal<Unit>).complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * The spec always reports a finite duration, which getDurationNanos computes.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * True as soon as any paragraph's intrinsics report stale resolved fonts.
     */
    override fun hasStaleResolvedFonts(): Boolean {
        val infos = fourth as ArrayList<ParagraphMeasureInfo>
        val size = infos.size
        for (i in 0 until size) {
            if (infos.get(i).intrinsics.hasStaleResolvedFonts()) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the download group for a landscape's files, with first as the photo load task: photo
     * and mask always, and the depth, parallax and water maps only when their info in second to
     * fourth is set. A finished task yields an empty group.
     */
    override fun build(): LoadTask {
        val group = LoadTaskGroup()
        val filesTask = this.first as LandscapeFilesTask
        val loader = filesTask.host.info.landscapeInfo.id
        if (!filesTask.isFinished()) {
            group.add(LandscapeServer.createFileDownloadTask(loader, "photo.jpg"))
            group.add(LandscapeServer.createFileDownloadTask(loader, "mask.png"))
            if (second as DepthInfo? != null) {
                group.add(LandscapeServer.createFileDownloadTask(loader, "depth_map.jpg"))
            }
            if (third as ParallaxInfo? != null) {
                group.add(LandscapeServer.createFileDownloadTask(loader, "parallax_map.jpg"), true)
            }
            if (fourth as WaterConfig? != null) {
                group.add(LandscapeServer.createFileDownloadTask(loader, "water_mask.png"), true)
            }
        }
        return group
    }

    /**
     * Action-mode adapter (tag 18): events from the support ActionMode go to the framework
     * callback in first, with mode and item wrapped; getOrCreateActionMode keeps one wrapper per
     * mode, so the callback sees the same object on each call.
     */
    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        return (first as ActionMode.Callback).onActionItemClicked(
            getOrCreateActionMode(mode),
            MenuItemWrapper(second as Context, item as CompatMenuItem)
        )
    }

    override fun onDestroyActionMode(mode: SupportActionMode) {
        (first as ActionMode.Callback).onDestroyActionMode(getOrCreateActionMode(mode))
    }

    /**
     * The first read runs the max-width initializer; later reads return the stored value.
     */
    override fun maxIntrinsicWidth(): Float {
        return ((third as Lazy).getValue() as Number).toFloat()
    }

    /**
     * fourth caches one framework wrapper per support menu, so create and prepare hand the
     * callback the same Menu object; the menu must be a MenuBuilder for the cast.
     */
    override fun onCreateActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        val callback = this.first as ActionMode.Callback
        val wrapper = getOrCreateActionMode(mode)
        val menus = fourth as SimpleMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu as CompatMenuBuilder)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Fills third, created on first use with initialVelocity's shape, with each dimension's
     * velocity from its own part of the IndexedAnimations in first. The same vector is returned
     * and overwritten on every call, so callers that keep a result must copy it, and its size is
     * fixed by the first call.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector {
        var velocityVector = third as ValueVector?
        if (velocityVector == null) {
            velocityVector = initialVelocity.newVector()
            third = velocityVector
        }
        val size = velocityVector.size()
        var i = 0
        while (i < size) {
            (third as ValueVector).set(
                (this.first as IndexedAnimations).getPart(i)
                    .interpolateAtTime(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
            i++
        }
        return third as ValueVector
    }

    override fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        val callback = this.first as ActionMode.Callback
        val wrapper = getOrCreateActionMode(mode)
        val menus = fourth as SimpleMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu as CompatMenuBuilder)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrapper, wrappedMenu)
    }

    /**
     * Applies the edits in second when present; the location manager is invalidated and applied
     * either way.
     */
    fun saveLocation() {
        val editor = second as LocationSettingsEditor?
        if (editor != null) {
            editor.apply()
        }
        val model = YoModel.INSTANCE
        model.locationManager.invalidate()
        model.locationManager.apply()
    }

    /**
     * Builds a text input dialog for the activity in first, prefilled with text and the cursor at
     * its end. Bit 0x10 of flags gives a single Next button, otherwise Ok and Cancel; both
     * positive buttons get NoOpClickListener, and ShowListener, set as the show listener, gets the
     * dialog and the field. cancelAction is read during this call, so it must be set before.
     */
    fun createInputDialog(title: String, flags: Int, hint: String, text: String): AlertDialog {
        val activity = this.first as FragmentActivity
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        val view = LayoutInflater.from(activity).inflate(2131558565, null)
        val editText = view.findViewById<EditText>(2131362520)!!
        editText.setHint(hint)
        editText.setText(text)
        if (text.length != 0) {
            editText.setSelection(text.length)
        }
        builder.setView(view)
        val dialog = builder.create()
        dialog.setOnDismissListener(InputDismissListener(this, 8))
        if ((flags and 0x10) != 0) {
            dialog.setButton(-1, Translations.translate("Next"), NoOpClickListener())
        } else {
            dialog.setButton(-1, Translations.translate("Ok"), NoOpClickListener())
            dialog.setButton(-2, Translations.translate("Cancel"), CancelClickListener(this, 7))
        }
        dialog.setOnCancelListener(DialogCancelListener(cancelAction, 5))
        dialog.setOnShowListener(ShowListener(dialog, editText, this, 0))
        editText.setOnFocusChangeListener(FocusChangeHandler(this, 3))
        editText.requestFocus()
        return dialog
    }

    /**
     * Unlock dialog (tag 20): a premium plugin landscape with a manifest gets its name in the
     * title, its cover image and a trial-over line before the full-version text; any other id gets
     * the generic title and text. A manifest without a name or cover id goes to
     * Failures.illegalState and null is returned.
     */
    fun buildForLandscapeId(landscapeId: String): AlertDialog? {
        p("UnlockDialog", "buildForLandscapeId " + landscapeId)
        var title = Translations.translate("Get Full Version")
        val info: LandscapeInfo? = LandscapeInfoCollection.getOrNull(landscapeId)
        var cover: Drawable? = null
        val showTrialNotice: Boolean
        if (info != null && info.hasManifest && info.isPremium()
            && info.manifest.type == "plugin"
        ) {
            val manifest: LandscapeManifest = info.manifest
            val name = info.manifest.name
            if (name == null) {
                Failures.illegalState("Required value was null.")
                return null
            }
            title = Translations.translate("Landscape") + " - " + Translations.translate(name)
            val activity = this.first as Activity
            val images = AndroidImages.INSTANCE
            val coverId = manifest.coverId
            if (coverId == null) {
                Failures.illegalState("Required value was null.")
                return null
            }
            cover = ContextHelper.getDrawable(activity, images.get(coverId))
            showTrialNotice = true
        } else {
            showTrialNotice = false
        }
        val fullVersionText = Translations.translate("All the landscapes available in Full Version of YoWindow")
        val message = if (showTrialNotice) {
            Translations.translate("Time trial is over.") + " " + fullVersionText
        } else {
            fullVersionText
        }
        return (fourth as DialogFactory).buildDialog(
            title,
            message,
            Translations.translate("Unlock landscape"),
            cover
        )
    }

    /**
     * Same scheme as getVelocityFromNanos, with the value vector cached in second and each part's
     * interpolate giving the values.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector {
        var valueVector = second as ValueVector?
        if (valueVector == null) {
            valueVector = initialValue.newVector()
            second = valueVector
        }
        val size = valueVector.size()
        var i = 0
        while (i < size) {
            (second as ValueVector).set(
                (this.first as IndexedAnimations).getPart(i)
                    .interpolate(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
            i++
        }
        return second as ValueVector
    }

    /**
     * Same scheme again, with the end-velocity vector cached in fourth and each part's
     * computeSpeed giving the entries.
     */
    override fun getEndVelocity(
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector {
        var endVelocityVector = fourth as ValueVector?
        if (endVelocityVector == null) {
            endVelocityVector = initialVelocity.newVector()
            fourth = endVelocityVector
        }
        val size = endVelocityVector.size()
        var i = 0
        while (i < size) {
            (fourth as ValueVector).set(
                (this.first as IndexedAnimations).getPart(i)
                    .computeSpeed(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
            i++
        }
        return fourth as ValueVector
    }

    /**
     * The animation lasts as long as its slowest dimension: parts lasting 200 ms and 350 ms give
     * the 350 ms one; a vector with no dimensions gives 0.
     */
    override fun getDurationNanos(
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): Long {
        val size = initialValue.size()
        var duration = 0L
        for (i in 0 until size) {
            duration = Math.max(
                duration,
                (this.first as IndexedAnimations).getPart(i)
                    .convertToLong(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return duration
    }

    /**
     * Goods vans take the sprite tree in second as their assets and the layer in first.
     */
    fun createGoodsVan(train: Train): GoodsVan {
        val assets = second as TrainAssets
        val symbol = assets.findSprite("GoodsVan")!!
        return GoodsVan(train, assets, first as TrainLayer, symbol)
    }

    /**
     * Cancels a fragment transition animation: the animation is cleared, the container in second
     * ends the view's transition, and the operation in fourth marks the effect in third complete,
     * with a log line when FragmentManager logging is enabled for that level.
     */
    override fun onCancel() {
        val view = this.first as View
        view.clearAnimation()
        (second as ViewGroup).endViewTransition(view)
        (fourth as androidx.fragment.app.SpecialEffectsController.Operation).completeEffect(third as androidx.fragment.app.SpecialEffectsController.Effect)
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animation from operation " + (fourth as androidx.fragment.app.SpecialEffectsController.Operation) + " has been cancelled."
            )
        }
    }

    /**
     * Carriages also get the train environment from fourth.
     */
    fun createSemiCarriage(train: SemiTrain): SemiCarriage {
        val assets = second as TrainAssets
        val symbol = assets.findSprite("SemiCarriage")!!
        return SemiCarriage(train, assets, first as TrainLayer, symbol, fourth as TrainEnvironment)
    }

    /**
     * Nested-scroll dispatcher (tag 0): the post-fling goes to the nearest ancestor
     * ScrollConnectionNode with the same traverse key, or, when there is none, to the connection
     * in second. The result is the velocity that receiver consumed, or 0 when there is no
     * receiver.
     */
    suspend fun dispatchPostFling(consumed: Long, available: Long): PackedVelocity {
        val result: Long
        val node = this.first as ScrollConnectionNode?
        val parent: ScrollConnectionNode?
        if (node != null && node.isAttached) {
            if (!node.node.isAttached) {
                InternalChecks.fail("visitAncestors called on an unattached node")
            }
            // Walks up the node tree to the nearest ancestor scroll node with the same traverse key
            var current: TreeNode? = node.node.parent
            var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(node)
            var found: KeyedTraversable? = null
            search@ while (layoutNode != null) {
                // A layout node whose aggregate child kind set lacks bit 0x40000 holds no matching
                // node, so its whole chain is skipped.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: TreeNode? = current
                            var stack: NodeStack? = null
                            while (candidate != null) {
                                // Only the exact class ScrollConnectionNode matches; a subclass
                                // with the same key is passed over.
                                if (candidate is KeyedTraversable
                                    && node.traverseKey() == candidate.traverseKey()
                                    && candidate.javaClass == ScrollConnectionNode::class.java
                                ) {
                                    found = candidate
                                    break@search
                                }
                                // A delegating node's delegates carrying the bit are searched too:
                                // a single one is followed directly, while with two or more all
                                // are pushed on a stack of initial room 16 and popped in turn.
                                if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingTreeNode) {
                                    var delegate = candidate.delegateHead
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls<TreeNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeUtils.popNode(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                // After a layout node's chain, the search moves to the parent layout node and
                // starts again at the tail of its chain.
                layoutNode = layoutNode.getParentNode()
                current = layoutNode?.nodes?.tail
            }
            parent = found as ScrollConnectionNode?
        } else {
            parent = null
        }
        var velocity = 0L
        if (parent == null) {
            val fallback = second as ScrollConnectionNode?
            if (fallback != null) {
                velocity = fallback.onPostFling(consumed, available).packed
            }
        } else {
            // With a parent found, the same search runs again from first, and the node it returns
            // gets the post-fling; if it returns none, the result stays 0.
            val ownNode = this.first as ScrollConnectionNode?
            val ancestor: ScrollConnectionNode?
            if (ownNode != null && ownNode.isAttached) {
                if (!ownNode.node.isAttached) {
                    InternalChecks.fail("visitAncestors called on an unattached node")
                }
                var current: TreeNode? = ownNode.node.parent
                var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(ownNode)
                var found: KeyedTraversable? = null
                search@ while (layoutNode != null) {
                    if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x40000) != 0) {
                                var candidate: TreeNode? = current
                                var stack: NodeStack? = null
                                while (candidate != null) {
                                    if (candidate is KeyedTraversable
                                        && ownNode.traverseKey() == candidate.traverseKey()
                                        && candidate.javaClass == ScrollConnectionNode::class.java
                                    ) {
                                        found = candidate
                                        break@search
                                    }
                                    if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingTreeNode) {
                                        var delegate = candidate.delegateHead
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x40000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeStack(arrayOfNulls<TreeNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate)
                                                        candidate = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    candidate = NodeUtils.popNode(stack)
                                }
                            }
                            current = current.parent
                        }
                    }
                    layoutNode = layoutNode.getParentNode()
                    current = layoutNode?.nodes?.tail
                }
                ancestor = found as ScrollConnectionNode?
            } else {
                ancestor = null
            }
            if (ancestor != null) {
                velocity = ancestor.onPostFling(consumed, available).packed
            }
        }
        result = velocity
        return PackedVelocity(result)
    }

    /**
     * Pre-fling goes only to the nearest ancestor ScrollConnectionNode with the same traverse key,
     * found by the same search as dispatchPostFling; there is no fallback here, and with no
     * ancestor the result is 0.
     */
    suspend fun dispatchPreFling(available: Long): PackedVelocity {
        var parent: ScrollConnectionNode? = null
        var found: KeyedTraversable? = null
        val result: Long
        val node = this.first as ScrollConnectionNode?
        if (node != null && node.isAttached) {
            if (!node.node.isAttached) {
                InternalChecks.fail("visitAncestors called on an unattached node")
            }
            // Walks up the node tree to the nearest ancestor scroll node with the same traverse key
            var current: TreeNode? = node.node.parent
            var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(node)
            search@ while (layoutNode != null) {
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: TreeNode? = current
                            var stack: NodeStack? = null
                            while (candidate != null) {
                                if (candidate is KeyedTraversable
                                    && node.traverseKey() == candidate.traverseKey()
                                    && candidate.javaClass == ScrollConnectionNode::class.java
                                ) {
                                    found = candidate
                                    break@search
                                }
                                if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingTreeNode) {
                                    var delegate = candidate.delegateHead
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls<TreeNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeUtils.popNode(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.getParentNode()
                current = layoutNode?.nodes?.tail
            }
            parent = found as ScrollConnectionNode?
            found = parent
        }
        if (found == null) {
            result = 0L
        } else {
            result = parent!!.onPreFling(available).packed
        }
        return PackedVelocity(result)
    }

    /**
     * Resets the permission role: the hosts in third and fourth are dropped and both callback maps
     * emptied, so later results find no callback and are reported.
     */
    fun clear() {
        third = null
        fourth = null
        (second as SparseArray<*>).clear()
        (first as SparseArray<*>).clear()
    }

    /**
     * A widget pinned from the widget list: the pin's success broadcast (AppBroadcastReceiver kind
     * 0, registered in onWidgetSelected) unregisters its receiver and closes the list. Java callers
     * take it as refresh().
     */
    @JvmName("refresh")
    fun onWidgetPinned() {
        val activity = second as WidgetSettingsActivity
        val receiver = third as? android.content.BroadcastReceiver
        if (receiver != null) {
            activity.unregisterReceiver(receiver)
        }
        third = null
        activity.finish()
    }

    /**
     * With items, the load runs as a RefreshBlock through the repository's runner; with a null or
     * empty list, repository.load(false) runs instead. Either result is written to the repository
     * state.
     */
    suspend fun refresh() {
        val repository = fourth as DataRepository
        val items = third as List<*>?
        val result: LoadResult
        if (items != null && !items.isEmpty()) {
            val runner = repository.getRunner()
            result = runner.run(RefreshBlock(repository, this, null)) as LoadResult
        } else {
            result = repository.load(false) as LoadResult
        }
        (fourth as DataRepository).state.update(result)
    }

    /**
     * Tags 27 and 28 print the horizontal spec from first and the vertical spec from second.
     */
    override fun toString(): String {
        when (tag) {
            27 -> return StringBuffer("horizontal=").append((first as AlignmentSpec).toString()).append("; vertical=")
                .append((second as AlignmentSpec).toString()).toString()
            28 -> return "horizontal=" + (first as ArrangementSpec) + "; vertical=" + (second as ArrangementSpec)
            else -> return super.toString()
        }
    }

    /**
     * Finds a wrapper by identity with the support mode; each new mode appends one, so the list
     * grows with every distinct mode.
     */
    fun getOrCreateActionMode(mode: SupportActionMode): ActionModeWrapper {
        val wrappers = third as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers.get(i)
            if (wrapper != null && wrapper.wrapped === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Returns the activity in fourth, else the fragment's activity, where requireActivity throws
     * if the fragment is not attached. With no host at all Failures.illegalState is called, and
     * null is returned if that call comes back.
     */
    fun requireHostActivity(): Activity? {
        var activity: Activity? = fourth as HostActivity?
        if (activity == null) {
            val fragment = third as Fragment?
            activity = null
            val fragmentActivity: FragmentActivity?
            if (fragment != null) {
                fragmentActivity = fragment.requireActivity()
            } else {
                fragmentActivity = null
            }
            if (fragmentActivity != null) {
                return fragmentActivity
            }
            Failures.illegalState("Required value was null.")
        }
        return activity
    }

    /**
     * The "#home" location with geolocation on uses the live geolocation, with checkThread before
     * each read; otherwise the edited location's position; without location info the point is (0,
     * 0).
     */
    fun getCoordinates(): GeoPoint {
        val editor = second as LocationSettingsEditor?
        val model = YoModel.INSTANCE
        val latitude: Double
        val longitude: Double
        if (model.locationManager.isGeoLocationEnabled() && first as String? == "#home") {
            val geoLocation = model.locationManager.geoLocationInfo
            geoLocation.checkThread()
            latitude = geoLocation.latitude
            geoLocation.checkThread()
            longitude = geoLocation.longitude
        } else if (editor != null) {
            latitude = editor.getEarthPosition().latitude
            longitude = editor.getEarthPosition().longitude
        } else {
            latitude = 0.0
            longitude = 0.0
        }
        return GeoPoint(latitude, longitude)
    }

    /**
     * The fling decay animation's caches (AlarmClockController): its decay, and the target,
     * value and velocity vectors, each created on first use from the start vector and reused.
     */
    @JvmField
    var decay: Any? = null
    @JvmField
    var targetVector: Any? = null
    @JvmField
    var valueVector: Any? = null
    @JvmField
    var velocityVector: Any? = null

    /** The fling's velocity vector at a play time in nanoseconds (AlarmClockController): computeVelocity. */
    fun updateVelocityVector(playTimeNanos: Long, initialValue: ValueVector, initialVelocity: ValueVector): ValueVector =
        computeVelocity(playTimeNanos, initialValue, initialVelocity)

    /**
     * Per dimension, the fling info for that dimension's start velocity gives a duration in ms and
     * a distance; the spline coefficient at playTime/duration scales distance per ms to units per
     * second. E.g. distance 300, duration 500 and coefficient 0.4 give 0.4 x 300 / 500 x 1000 =
     * 240, signed like the start velocity. third is cached and overwritten as in
     * getVelocityFromNanos.
     */
    fun computeVelocity(playTimeNanos: Long, initialValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        var velocityVector = third as ValueVector?
        if (velocityVector == null) {
            velocityVector = initialValue.newVector()
            third = velocityVector
        }
        val size = velocityVector.size()
        var i = 0
        while (i < size) {
            val decaySpec = this.first as FlingDecaySpec
            val velocity = initialVelocity.get(i)
            val playTimeMillis = playTimeNanos / 1000000L
            val info = (decaySpec.calculator as FlingCalculator).flingInfo(velocity)
            val duration = info.duration
            val coefficient = SplineMath.at(
                if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
            ).velocityCoefficient
            (third as ValueVector).set(
                Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f,
                i
            )
            i++
        }
        return third as ValueVector
    }

    /**
     * View model lookup (tag 23): locking on the object in fourth makes get-or-create atomic, so
     * one instance is made per key. A stored instance of the class is returned, after onRequery
     * when the factory supports it; otherwise a new one is built with extras carrying the key and
     * stored under it.
     */
    fun getOrCreateViewModel(modelClass: kotlin.reflect.KClass<ViewModelBase>, key: String): ViewModelBase {
        val viewModel: ViewModelBase = synchronized(fourth as Any) {
            val store = this.first as ViewModelStoreMap
            val existing = store.get(key) as ViewModelBase?
            if (modelClass.isInstance(existing)) {
                val factory = second as ViewModelFactory
                if (factory is androidx.lifecycle.ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(existing!!)
                }
                existing!!
            } else {
                val extras = MutableExtras(third as ExtrasSource)
                val viewModelKey = androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY
                extras.set(viewModelKey, key)
                val factory = second as ViewModelFactory
                // The factory is tried with its KClass create, then the Java class with extras,
                // then the Java class alone; AbstractMethodError arises when the factory's class
                // has no body for the method called.
                val created: ViewModelBase = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        val javaClass = modelClass.java
                        factory.create(javaClass, extras)
                    } catch (e2: AbstractMethodError) {
                        val javaClass = modelClass.java
                        factory.create(javaClass)
                    }
                }
                val updatedStore = this.first as ViewModelStoreMap
                // The served store clears the view model that the key held before.
                updatedStore.put(key, created)
                created
            }
        }
        return viewModel
    }

    /**
     * Reloads the location role from the location manager's selected id.
     */
    fun updateLocationFromSettings() {
        updateLocation(YoModel.locationManager.selectedId)
    }

    /**
     * Stores value in first under tag; the role reads first as its main object, e.g. the
     * IndexedAnimations of the DecayFunction constructor (tag 21).
     */
    constructor(value: Any?, tag: Int) {
        this.tag = tag
        first = value
        // Tag 22 is the fling decay animation (AlarmClockController's fling constructor): the
        // value is its FlingDecay, which it reads as decay.
        if (tag == 22) decay = value
        // Tag 0 is a nested-scroll node's dispatcher (ScrollConnectionNode): its scope is the
        // node's while the node is attached, else there is none.
        if (tag == 0 && value is ScrollConnectionNode) {
            scopeProvider = NoArgAction { if (value.isAttached) ContextScope(value.coroutineScope.coroutineContext) else null }
        }
    }

    // The nested-scroll dispatcher's scope provider (tag 0; Compose's calculateNestedScrollScope):
    // a NoArgAction giving the scope that nested flings are launched in, null while detached.
    @JvmField
    var scopeProvider: Any? = null

    /**
     * Fills all four slots directly, for roles whose four objects the caller supplies.
     */
    constructor(value: Any?, second: Any?, third: Any?, fourth: Any?, tag: Int) {
        this.tag = tag
        first = value
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(owner: ControllerOwner, source: TaskSource) {
        tag = 5
        first = EventSignal(false)
        second = source
        fourth = SignalHandler(this, 17)
    }

    /**
     * Tag 16 builds a sound controller with a volume controller and a tick handler; any other tag
     * builds the airport ambience, a looping player added to a controller that has a scheduler,
     * which startAmbience needs.
     */
    constructor(soundContext: ModelSnapshot, tag: Int) {
        this.tag = tag
        when (tag) {
            16 -> {
                this.first = soundContext
                val manager = soundContext.sceneHost
                val controller = SoundController(manager, soundContext)
                second = controller
                third = SoundVolumeController(controller)
                fourth = TickHandler(this, 8)
                return
            }
            else -> {
                val manager = soundContext.sceneHost
                val controller = SoundController(manager, soundContext)
                controller.scheduler = SoundScheduler()
                second = controller
                this.first = soundContext
                // The extension is added when the bare asset path is not found; a found path is
                // used as it is.
                val path = if (SharedHelpers.findAsset("assets://sound/airport/airport_ambient_loop") == null)
                    "assets://sound/airport/airport_ambient_loop" + ".mp3"
                else
                    "assets://sound/airport/airport_ambient_loop"
                val player = SoundPlayer(manager, path)
                player.player.setLooping(true)
                third = player
                controller.sounds.add(player)
                fourth = AirportTickHandler(this, 1)
                return
            }
        }
    }

    /**
     * Train role (tag 19): the environment in fourth supplies the sound bank to locomotives and is
     * passed on to carriages.
     */
    constructor(layer: TrainLayer, assets: TrainAssets, skeletons: SkeletonCache, values: TaggedDispatcher, settings: TrainSettings) {
        tag = 19
        this.first = layer
        second = assets
        third = skeletons
        fourth = TrainEnvironment(values, settings)
    }

    constructor(activity: FragmentActivity) {
        tag = 20
        this.first = activity
        second = EventSignal(false)
        third = EventSignal(false)
        // ControllerAction fires helper on the unlock action (0) and holder on dismiss (1).
        helper = second
        holder = third
        // The dialog factory in fourth calls UnlockCallback kind 0 as its source and kind 1 on
        // dismiss.
        val factory = DialogFactory(activity)
        fourth = factory
        factory.source = UnlockCallback(this, 0)
        factory.dismissAction = UnlockCallback(this, 1)
    }

    /**
     * Permission role with a fragment host; the activity constructor below is the same with the
     * activity in fourth, and requestPermissions prompts through whichever host is set.
     */
    constructor(fragment: Fragment) {
        tag = 13
        first = SparseArray<PermissionCallback>()
        second = SparseArray<PermissionCallback>()
        third = fragment
    }

    /**
     * Tag 17: an unbounded channel (capacity Int.MAX_VALUE) in third and a counter from 0 in
     * fourth; when the scope has a job, CompletionHook kind 7 with onCompletion runs as that job
     * completes.
     */
    constructor(scope: ScopeOwner, onCompletion: (Throwable?) -> Unit, producer: suspend (Any?) -> Unit) {
        tag = 17
        this.first = scope
        second = producer
        third = kotlinx.coroutines.channels.Channel<Any?>(Int.MAX_VALUE)
        fourth = java.util.concurrent.atomic.AtomicInteger(0)
        val job = scope.coroutineContext.get(ContextKeys.JOB)
        if (job != null) {
            job.invokeOnCompletion(CompletionHook(7, onCompletion, this))
        }
    }

    constructor(activity: HostActivity) {
        tag = 13
        first = SparseArray<PermissionCallback>()
        second = SparseArray<PermissionCallback>()
        fourth = activity
    }

    /**
     * The plain object in fourth serves only as the lock of getOrCreateViewModel.
     */
    constructor(store: ViewModelStoreMap, factory: ViewModelFactory, extras: ExtrasSource) {
        tag = 23
        this.first = store
        second = factory
        third = extras
        fourth = Any()
    }

    /**
     * Autofill role (tag 1): requires the platform AutofillManager and the view's autofill id,
     * failing without either, and marks the view important for autofill.
     */
    constructor(view: ComposeHostView, registry: AutofillRegistry) {
        tag = 1
        this.first = view
        second = registry
        val manager = view.context.getSystemService(AutofillManager::class.java)
        var id: AutofillId? = null
        if (manager == null) {
            Failures.illegalState("Autofill service could not be located.")
            throw NullPointerException()
        }
        third = manager
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        val holder = androidx.core.view.ViewCompat.getAutofillId(view)
        if (holder != null) {
            id = holder.toAutofillId()
        }
        if (id == null) {
            throw IllegalStateException("Required value was null.")
        }
        fourth = id
    }

    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    /**
     * Widget list role (tag 26): only the activity is stored; onWidgetSelected fills the other
     * slots.
     */
    constructor(activity: WidgetSettingsActivity) {
        tag = 26
        second = activity
    }

    /**
     * Glyph metadata (tag 9): field 6 is a vector of entries, stored as an int offset from its own
     * position, with its length at the vector start. second gets two chars per entry for the code
     * point in the entry's field 4, and third, a tree root, receives every entry under its code
     * points.
     */
    constructor(typeface: Typeface, metadata: GlyphMetadataTable) {
        this.tag = 9
        fourth = typeface
        this.first = metadata
        third = GlyphTreeNode(1024)
        val listOffset = metadata.fieldOffset(6)
        val listLength: Int
        if (listOffset != 0) {
            val position = listOffset + metadata.position
            val vectorStart = (metadata.buffer as ByteBuffer).getInt(position) + position
            listLength = (metadata.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            listLength = 0
        }
        // Two chars per entry fit any code point, which takes one or two UTF-16 chars; a one-char
        // code point leaves its second slot unchanged.
        second = CharArray(listLength * 2)
        val countOffset = metadata.fieldOffset(6)
        val count: Int
        if (countOffset != 0) {
            val position = countOffset + metadata.position
            val vectorStart = (metadata.buffer as ByteBuffer).getInt(position) + position
            count = (metadata.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val entry = GlyphEntry(this, index)
            val item = entry.getMetadataItem()
            val idOffset = item.fieldOffset(4)
            Character.toChars(
                if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0,
                second as CharArray,
                index * 2
            )
            val lengthItem = entry.getMetadataItem()
            val codepointsOffset = lengthItem.fieldOffset(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val position = codepointsOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(position) + position
                codepointsLength = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // An entry's field-16 vector must be non-empty; its last index, endLength - 1, bounds
            // the tree insert.
            androidx.core.util.Preconditions.checkArgument(codepointsLength > 0, "invalid metadata codepoint length")
            val root = third as GlyphTreeNode
            val endItem = entry.getMetadataItem()
            val endOffset = endItem.fieldOffset(16)
            val endLength: Int
            if (endOffset != 0) {
                val position = endOffset + endItem.position
                val vectorStart = (endItem.buffer as ByteBuffer).getInt(position) + position
                endLength = (endItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                endLength = 0
            }
            root.put(entry, 0, endLength - 1)
        }
    }

    /**
     * Popup menu role (tag 15): a menu builder in second with MenuCallbackLambda kind 19 as its
     * callback, anchored to the view in third.
     */
    constructor(context: ContextWrapper, anchor: View) {
        tag = 15
        this.first = context
        third = anchor
        val menu = CompatMenuBuilder(context)
        second = menu
        menu.setCallback(MenuCallbackLambda(this, 19))
        val popup = MenuPopupController(context, menu, anchor, false, yo.app.R.attr.popupMenuStyle, 0)
        popup.gravity = 0
        popup.onDismissListener = PopupDismissHandler()
    }

    /**
     * Tags 27 and 28 keep a horizontal and a vertical spec, with third and fourth pointing at the
     * same objects as second and first; tags other than 25, 27 and 28 get DefaultCallback kind 13
     * in third.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            25 -> {
                // The settings store's lazy sun calculator (ConfigSupplier kind 2).
                val factory = ConfigSupplier(2)
                fourth = Lazy(factory)
                return
            }
            27 -> {
                val horizontal = AlignmentSpec()
                first = horizontal
                second = AlignmentSpec()
                third = second
                fourth = horizontal
                return
            }
            28 -> {
                val horizontal = ArrangementSpec()
                first = horizontal
                second = ArrangementSpec()
                third = second
                fourth = horizontal
                return
            }
            else -> {
                third = DefaultCallback(this, 13)
                return
            }
        }
    }

    /**
     * Action-mode adapter (tag 18) around a framework callback; the wrapper list and the menu
     * cache start empty.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        tag = 18
        second = context
        this.first = callback
        third = ArrayList<ActionModeWrapper?>()
        fourth = SimpleMap<Any?, Any?>(0)
    }

    constructor(host: ItemHost, source: ItemSource) {
        tag = 24
        fourth = host
        first = SparseIntArray(1)
        second = SparseIntArray(1)
        third = source
    }

    /**
     * Refresh role (tag 2): a mutex in first, an incomplete signal without a parent job in second
     * and the items as a list in third; ensureLoaded uses all three to run refresh once.
     */
    constructor(repository: DataRepository, items: List<*>) {
        tag = 2
        fourth = repository
        first = Locks.newMutex()
        val signal: CompletionSignal<Unit> = CompletionSignal(null as JobHandle?)
        second = signal
        third = CollectionUtils.toList(items as Iterable<*>)
    }

    /**
     * Vector animation spec (tag 21): each dimension's part comes from the IndexedAnimations built
     * on decay.
     */
    constructor(decay: DecayFunction) : this(IndexedAnimations(decay, 10), 21)

    /**
     * A scene's ambient sound (tag 16, SeaSceneScreen; tag 0, SkyScene): the landscape context as host, its sound
     * context as holder, the crickets loop as helper and the change listener as target, which the scene adds to
     * and removes from the context's fog signal: the sea casts it to ActionDispatcher3 (kind 8), the sky to
     * TaskEventHandler2 (kind 30, which runs that case).
     */
    constructor(context: LandscapeContext, tag: Int) {
        this.tag = tag
        host = context
        val soundContext = ModelSnapshot(context.owner, context)
        first = soundContext
        holder = soundContext
        helper = AmbientCricketsSound(soundContext)
        target = if (tag == 16) ActionDispatcher3(this, 8) else TaskEventHandler2(this, 30)
    }

    /**
     * Brings the ambient sound up to the model: the sound context is refreshed and the crickets
     * loop recomputes its volume, as the change listener does on weather or astro changes.
     */
    fun updateVolume() {
        (holder as ModelSnapshot).refreshFromModel()
        (helper as AmbientCricketsSound).update()
    }
}
