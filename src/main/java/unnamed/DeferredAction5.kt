/*
 * Carries one deferred piece of work as a no-argument action. The constructor fixes kind and
 * first, and invoke switches on kind and casts first to the type that branch expects. The branch
 * then either performs a side effect and returns Unit (or null), or builds and returns a fresh
 * object such as sprites, a label, a sound effect, a container, a landscape, a tween or a view
 * model. Nothing is stored between calls, so each invoke repeats its branch's work from scratch. A
 * first that is not of the branch's type fails with ClassCastException at the cast.
 */
package unnamed

import java.util.ArrayList
import java.util.Objects

import rs.core.RsError

import yo.host.ui.landscape.LandscapeOrganizerFragment
import yo.lib.mp.model.LicenseManager
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.ad.InterstitialOwner
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeManifest
import yo.lib.mp.model.ui.GeoLandscapeBindingDialogViewModel

/**
 * kind is fixed for the instance's life, and together with first it is the only input invoke
 * reads, since invoke itself takes no arguments.
 */
class DeferredAction5(val first: Any?, val kind: Int) : NoArgAction {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val player = first as Player
                // Guarded on disposal and on no script running, so a repeated invoke never
                // replaces a wander already in progress or starts one on a disposed player.
                if (!player.isDisposed && player.script == null) {
                    player.runScript(WanderScript(1))
                }

                return Unit
            }
            1 -> {
                val folder = first as SpriteFrameSource
                val sprites = ArrayList<ScalableDisplayObject>()

                // Indices 0 through 4 take the first five frame names, so frameNames must hold at
                // least five. Each sprite's pivot is half its size: a 40 by 20 texture gets pivot
                // (20, 10), its centre.
                for (i in 0..4) {
                    val name = folder.frameNames[i]
                    val texture = folder.atlas.getTexture(name)
                    val sprite = ScalableDisplayObject(texture, false)
                    sprite.pivotX = sprite.getWidth() / 2.0f
                    sprite.pivotY = sprite.getHeight() / 2.0f
                    sprites.add(sprite)
                }

                return sprites.toTypedArray()
            }
            2 -> {
                val horse = first as HorseActor
                // Same guard as kind 0, starting a WalkScript2 only on a live horse with no
                // script.
                if (!horse.isDisposed && horse.script == null) {
                    horse.runScript(WalkScript2())
                }

                return Unit
            }
            3 -> {
                val host = first as TextWidgetItem
                val text = host.getFontStyles().getTextStyle()
                val registry = Stage.cache
                val style = Engine.getInstance().getFontManager()
                val label = LabelActor(style, text)
                label.alignment = 0
                return label
            }
            4 -> {
                val host = first as ValueHost
                // Resolves through the provider on every invoke, with nothing cached here.
                return host.provider().resolve()
            }
            5 -> {
                val service = first as SkateSoundPlayer
                val soundManager = service.context.getContext().owner
                return SoundEffect2(soundManager, 3)
            }
            6 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                return CoroutineHelpers.scopeOf(scope.coroutineContext)
            }
            7 -> {
                val state = first as Updatable
                state.update()
                return Unit
            }
            8 -> {
                val controller = first as TrackOwner
                controller.setActive(false)
                controller.track.invalidate()
                return Unit
            }
            9 -> {
                val owner: Behavior = first as PairIceSkatingAnimation
                val companion = SkateSoundPlayer.skateShortSounds
                val landscape = owner.landscape.landscapeModel
                // requireNonNull makes this branch fail with NullPointerException when
                // landscapeModel is null.
                return SkateSoundPlayer(Objects.requireNonNull(landscape))
            }
            10 -> {
                val script = first as AbductionScript
                return script.flagged
            }
            11 -> {
                // Unlike the Unit-returning side-effect kinds, this one and kind 18 return null.
                InterstitialOwner.createInterstitialDelegate(first as InterstitialOwner)
                return null
            }
            12 -> {
                val categories = first as ActionCategories
                categories.redrawTrigger.fireEmpty()
                return Unit
            }
            13 -> {
                val panel = first as LandscapeActionsPanel
                val container = SkinnedContainer(null as SizedControl?)
                container.initControl()
                // Height is twice the host's stage scale, so a scale of 1.5 gives 3.0. The skin is
                // a half-transparent highlightable background under the "color" scheme.
                container.setHeight(panel.host.getStageScale() * 2.0f)
                val image = BackgroundImage()
                val item = HighlightableItem(image)
                item.alphaOverride = 0.5f
                item.setColorSchemeId("color")
                container.setBaseSkin(item)
                return container
            }
            14 -> {
                val handler = first as TooltipGuide
                val callback = handler.listener
                // The handler's own listener takes precedence over the host's defaultAction, and
                // hide(2) runs after whichever one fired.
                if (callback != null) {
                    callback.invoke()
                } else {
                    handler.host.defaultAction.invoke()
                }

                handler.hide(2)
                return Unit
            }
            15 -> {
                val holder = first as LandscapeCardViewModel
                val args = holder.args
                // checkNotNull throws IllegalStateException when the arguments bundle has no
                // "locationId" string.
                val locationId = checkNotNull(args.getString("locationId"))
                return GeoLandscapeBindingDialogViewModel(locationId)
            }
            16 -> {
                val presenter = first as LandscapePresenter
                val landscape = SkyScene()
                val context = presenter.landscapeContext
                val info = LandscapeInfo("com.yowindow.sky")
                val manifest = LandscapeManifest()
                manifest.name = "Sky"
                info.setManifest(manifest)
                landscape.name = "SkyLandscape"
                // The manifest named "Sky" is attached to info before doInit2 receives it.
                // landscapeInfo is assigned only after init, and the thread controller's
                // assertThread runs last, before the landscape is returned.
                landscape.doInit2(context, info)
                landscape.landscapeInfo = info
                landscape.threadController.assertThread()
                return landscape
            }
            17 -> {
                val controller = first as LandscapeOrganizerController
                controller.reload()
                return Unit
            }
            18 -> {
                val callbacks = first as OrganizerCallbacks
                val fragment: LandscapeOrganizerFragment = callbacks.landscapeFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // The view model may be absent, but tipTracker is cleared either way.
                    viewModel.currentLandscapeState.setValue(FlagHolder(false))
                }

                fragment.tipTracker = null
                return null
            }
            19 -> {
                val task = first as LandscapeLocationTask
                val logger = Logging.instance
                RuntimeHelpers.trace("this.resolvedLocationId", task.resolvedLocationId)
                val resolvedId = task.resolvedLocationId
                // The task's resolved id wins. Without one, the location manager's selected id is
                // resolved and both ids are traced. A found record with a redirectId is swapped
                // for the redirect target's record via get, so id A redirecting to B returns B's
                // info. No record at all throws IllegalStateException.
                val info = if (resolvedId == null) {
                    val manager = YoModel.INSTANCE.getLocationManager()
                    val selectedId = manager.getSelectedId()
                    val locationId = manager.resolveId(selectedId)
                    RuntimeHelpers.trace("selectedLocationId", selectedId)
                    RuntimeHelpers.trace("resolvedLocationId", locationId)
                    LocationInfoCache.find(locationId)
                } else {
                    LocationInfoCache.find(resolvedId)
                }

                if (info != null) {
                    val redirectId = info.getLocationData().redirectId
                    return if (redirectId != null) LocationInfoCache.get(redirectId) else info
                }
                throw IllegalStateException("LocationInfo is null")
            }
            20 -> {
                val panel = first as LandscapePreviewPanel
                if (!panel.isDisposed) {
                    // A disposed panel is left alone. Otherwise the preview is disabled and the
                    // layout is redone to reflect it.
                    panel.host.getPreviewState().enabled = false
                    panel.relayout()
                }

                return Unit
            }
            21 -> {
                val task = first as LandscapeTrialTask
                task.requestFinish()
                return Unit
            }
            22 -> {
                val task = first as LandscapeAppdataTask
                // The task registers itself on its own landscape.
                task.landscape.addTask(task)
                return Unit
            }
            23 -> {
                return LicenseManager.invokeStartLambda(first as LicenseManager)
            }
            24 -> {
                val dialog = first as androidx.appcompat.app.AlertDialog
                dialog.dismiss()
                return Unit
            }
            25 -> {
                val controller = first as LandscapeController2
                val info = controller.getHomeLandscape()
                if (info != null) {
                    val onChange = info.changeBus
                    if (onChange != null) {
                        // The home-change listener is removed only when a home landscape and its
                        // changeBus exist, and the load listener only when the controller has
                        // started.
                        onChange.remove(controller.onHomeChange)
                    }
                }

                if (controller.started) {
                    controller.data.onChange.remove(controller.onLoadChange)
                }

                return Unit
            }
            26 -> {
                val view = first as HeaderLocationButton2
                val animator = Tween(view, ViewPropertyAccessor2("y", 2))
                // Builds a tween of the view's "y" property with duration 250. invoke returns it
                // without calling start here.
                animator.setDuration(250L)
                return animator
            }
            27 -> {
                val transaction = first as LocationTransaction
                val logger = Logging.instance
                val message = "jsonMap transaction error, LocationInfo was not loaded, id=${transaction.id}."
                // The missing LocationInfo is reported and recorded as the transaction's RsError
                // rather than thrown, so invoke still returns normally.
                RuntimeHelpers.reportError(IllegalStateException(message))
                transaction.error = RsError("error", "Error", null as String?)
                return Unit
            }
            28 -> {
                val task = first as GeoRequestTask
                task.start()
                return Unit
            }
        }

        // Any kind not matched above (29: the rename dialog's cancel) falls through to here and
        // treats first as a LocationFragment, dropping its dialog.
        val holder = first as LocationFragment
        holder.dialog = null
        return Unit
    }
}
