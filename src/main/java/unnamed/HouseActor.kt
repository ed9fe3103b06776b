/*
 * Sets up a Spine house whose window and door hotspots sit in fade-controller groups, and tints
 * its lamps, windows and TV from the landscape light. When the skeleton is ready, onSpineReady
 * builds the seasonal skin, gives every group random wake and sleep hours, and hooks the room
 * stores and the day and culture notifiers. After that, updateSeason rebuilds the composite skin
 * only when the season id changes. updateTimeOfDay draws new random hours only when the day's
 * gmtMillis changes. Taps and hit tests go through the groups' room skins, and doDispose removes
 * the subscriptions and detaches the lamp controller.
 */
package unnamed

import java.util.ArrayList

import rs.lib.mp.spine.CppSpineCompositeSkin
import rs.lib.mp.spine.SpineSkeleton
import rs.lib.mp.spine.SpineSkin

import yo.lib.mp.gl.landscape.actor.LandscapeActor
import yo.lib.mp.gl.landscape.arena.ArenaActor

class HouseActor(model: VillageArena) : ArenaActor(model) {
    /**
     * This is the second group: the second window hotspot plus the "door_back" room skin.
     */
    val doorGroup: ForecastBundle
    var currentSeason: String? = null
    /**
     * This is the day's gmtMillis from the last randomization, so a call on the same day changes
     * nothing.
     */
    var lastUpdateTime: Long = 0
    val skinGroups = ArrayList<ForecastBundle>()
    /**
     * This array is filled by computeColorTransform and used by the lamp controller, the room
     * skins and the tv slot.
     */
    val lightColor = Constants2.createColorArray(0.0f, 3)
    /**
     * The delegate is given a callback that runs applyLightTransform.
     */
    private var tvShowName: String? by ValueCell<String?>(12, "", UnitCallbackAdapter(0) { applyLightTransform() })
    val skinController = LampController(this, LAMP_NAMES)

    init {
        name = "house"
        defaultAnimation = "animation"
        spineDir = "house"
        atlasName = "house"
        skeletonFiles = arrayOf("house.skel")
        isInteractive = true
        scale = 0.78124994f
        isZOrderUpdateEnabled = true

        // windows
        run {
            val g = AngleMath.createFadeController(this)
            // Only this first window group gets a shiftT of 0.6.
            g.store.shiftT = 0.6F
            val clickable = WindowHotspot(WINDOW_NAMES[0], WINDOW_LIGHT_NAMES[0])
            clickable.group = g
            g.items.add(clickable)
            skinGroups.add(g)
        }
        val door = AngleMath.createFadeController(this)
        val clickable = WindowHotspot(WINDOW_NAMES[1], WINDOW_LIGHT_NAMES[1])
        clickable.group = door
        door.items.add(clickable)
        val roomSkin = RoomSkin("door_back")
        roomSkin.group = door
        door.items.add(roomSkin)
        doorGroup = door
        skinGroups.add(doorGroup)
        skinGroups.add(AngleMath.createFadeController(this).apply {
            val windowClickable = WindowHotspot(WINDOW_NAMES[2], WINDOW_LIGHT_NAMES[2])
            windowClickable.group = this
            items.add(windowClickable)
        })
        skinGroups.add(AngleMath.createFadeController(this).apply {
            val windowClickable = WindowHotspot(WINDOW_NAMES[3], WINDOW_LIGHT_NAMES[3])
            windowClickable.group = this
            items.add(windowClickable)
        })
        // The halloween state is attached here, and doDispose sets it back to null.
        skinController.setContext(landscape.context.halloweenState)
    }

    override fun applyLightTransform() {
        // The world depth is divided by the focal length, so actors that are farther away get a
        // larger light offset.
        val offset = getWorldZ() / landscapeView.requireOverlay().focalLength
        LandscapeContext.computeColorTransform(context, this.lightColor, offset, "light", 8)
        // The alphas now point at the same array object as lightColor.
        skinController.alphas = lightColor
        super.applyLightTransform()
        for (roomsGroup in this.skinGroups) {
            for (roomSkin in roomsGroup.items) {
                roomSkin.applySlotColors()
            }
        }
        // With no show chosen the tv slot gets a null transform, so it is left untinted.
        val transform = if (tvShowName == null) null else lightColor
        spineObject.setSlotColorTransform("tv", transform)
        // The lazy value joins all lamp names with the window-light names.
        applyLightColor(COLOR_SLOT_NAMES.value)
    }

    fun createSeasonSkin(actor: ArenaActor, season: String): CppSpineCompositeSkin {

        // A reference comparison: only the SLAVIC mode gives "russian", every other mode gives
        // "western".
        val cultureName = if (this.landscape.context.locationListener.currentMode !== FeatureFlags.SLAVIC) "western" else "russian"

        // Skin of the season, either shared or specific to the culture
        val seasonName = if (actor is GradientBuilderHolder) "season/$season" else "season_$cultureName/$season"

        val skeleton: SpineSkeleton = actor.spineObject.skeleton

        // As an example, season "s" in western mode on a non-GradientBuilderHolder actor combines
        // "season_western/s" with "western".
        val skin = CppSpineCompositeSkin("$seasonName,$cultureName")

        // checkNotNull throws IllegalStateException if the skeleton lacks the skin.
        val skinSeason: SpineSkin = checkNotNull(skeleton.findSkin(seasonName))
        skin.addSkin(skinSeason)
        val skinCulture: SpineSkin = checkNotNull(skeleton.findSkin(cultureName))
        skin.addSkin(skinCulture)

        return skin
    }

    fun updateTimeOfDay() {
        val moment = context.model.day.gmtMillis
        if (lastUpdateTime != moment) {
            lastUpdateTime = moment

            for (roomsGroup in skinGroups) {
                val animator = roomsGroup.store

                val nightGreyness = RandomSource2.PROVIDER
                // For a draw r, the threshold is 0.7 − 0.3r, so r = 0.5 gives 0.55.
                animator.threshold = (0.7f - nightGreyness.nextFloat2() * 0.3).toFloat()
                // The modulo wraps hours past midnight, for example 25.5 becomes 1.5.
                animator.timeWake = RoomsLandscapePart.MORNING_RANGE.randomValue() % 24f
                animator.timeSleep = RoomsLandscapePart.EVENING_RANGE.randomValue() % 24f

                // The flag is set only when a separate draw falls below 0.05.
                animator.isSleepHour = nightGreyness.nextFloat2() < 0.05F
            }
        }
    }

    fun updateSeason() {
        val season = context.model.day.getSeasonId()
        if (currentSeason == season) {
            return
        }
        currentSeason = season
        // Replacing the composite skin requires each room skin to run setup again and reapply its
        // colors.
        compositeSkin = createSeasonSkin(this, season)

        for (roomsGroup in skinGroups) {
            for (roomSkin in roomsGroup.items) {
                roomSkin.setup()
                roomSkin.applySlotColors()
            }
        }
        spineObject.setAttachment("door", "")
        // The bounds follow the newly applied skin.
        bounds.copyFrom(getSkinBounds())

    }

    override fun onSpineReady() {
        isVisible = true

        updateSeason()
        updateTimeOfDay()

        for (roomsGroup in this.skinGroups) {
            val timeDisplay = roomsGroup.store
            // The context must be assigned before subscribe is called.
            timeDisplay.landscapeContext = roomsGroup.source.landscape.context
            timeDisplay.subscribe()
            for (roomSkin in roomsGroup.items) {
                // Each room skin's listener joins its room's store, and doDispose removes it
                // again.
                roomSkin.getRoom().store.changeEvent.add(roomSkin.listener)
                roomSkin.setup()
                roomSkin.applySlotColors()
            }

        }
        landscape.context.model.day.notifier.add(CallbackTask(0, this, HouseActor::class.java, "onDayChange", "onDayChange()V", 0, 6))
        landscape.context.locationListener.modeListeners.add(ActionDispatcher2(1, this, HouseActor::class.java, "onCultureChange", "onCultureChange(Lyo/lib/mp/gl/landscape/context/CultureController;)V", 0, 24))

        // With a draw below 0.7 a show is taken from TV_SHOWS; otherwise there is no show and the
        // TV stays untinted.
        val showName = if (RandomSource2.PROVIDER.nextFloat2() < 0.7f) TV_SHOWS.randomItem() as String? else null

        tvShowName = showName
    }

    override fun doDispose() {
        // The group, day and culture subscriptions are removed only when lighting is enabled,
        // while the lamp controller cleanup below runs every time.
        if (lightingEnabled) {
            for (roomsGroup in skinGroups) {
                val timeDisplay = roomsGroup.store
                timeDisplay.isActive = false
                timeDisplay.getLandscapeContext().onChange.remove(DelegatingFunction2(1, timeDisplay, RoomLightController::class.java, "onLandscapeContextChange", "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V", 0, 19))
                for (roomSkin in roomsGroup.items) {
                    roomSkin.getRoom().store.changeEvent.remove(roomSkin.listener)
                }
            }
            landscape.context.model.day.notifier.remove(CallbackTask(0, this, HouseActor::class.java, "onDayChange", "onDayChange()V", 0, 5))
            landscape.context.locationListener.modeListeners.remove(ActionDispatcher2(1, this, HouseActor::class.java, "onCultureChange", "onCultureChange(Lyo/lib/mp/gl/landscape/context/CultureController;)V", 0, 23))
        }
        val lampController = skinController
        lampController.setContext(null)
        val actor: LandscapeActor = lampController.landscape
        actor.landscape.renderer.frameClock.onFrame.remove(lampController.onRender)
        actor.landscape.context.onChange.remove(ReceiverCallback3(1, lampController, LampController::class.java, "onContextChange", "onContextChange(Lrs/core/event/Event;)V", 0, 3))
    }

    override fun doPlayStateChange(isPlay: Boolean) {
        super.doPlayStateChange(isPlay)
        // If the visibility has not changed, updateLamp is skipped.
        if (skinController.visible == isPlay) return
        skinController.visible = isPlay
        skinController.updateLamp()
    }

    override fun doStageAdded() {
        super.doStageAdded()
        val isPlay = isPlay
        if (skinController.visible == isPlay) return
        skinController.visible = isPlay
        skinController.updateLamp()
    }

    override fun doTap(e: TouchEvent) {
        for (roomsGroup in this.skinGroups) {
            for (roomSkin in roomsGroup.items) {
                // The loop stops at the first room skin that accepts the tap.
                if (roomSkin.isAccepted(e)) {
                    return
                }
            }
        }
    }

    /**
     * A point counts as a hit only if the base actor hits it and some room skin then handles it in
     * global coordinates.
     */
    override fun hitTest(x: Float, y: Float): Boolean {
        if (!super.hitTest(x, y)) {
            return false
        }
        val p = localToGlobal(Vector2(x, y))
        for (roomsGroup in skinGroups) {
            for (roomSkin in roomsGroup.items) {
                if (roomSkin.isHandled(p)) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        const val TV_SHOW_NEWS = "news"
        const val TV_SHOW_MOVIE = "movie"
        const val TV_SHOW_SPORT = "football"
        const val TV_SHOW_FISHING = "fishing"
        const val TV_SHOW_SHOW1 = "santa_barbara"
        const val TV_SHOW_SHOW2 = "pole_chudes"
        const val TV_SHOW_CARTOON = "vid"
        const val TV_SHOW_ART = "love"
        const val TV_SHOW_EMPTY = "noise"
        const val TV_SHOW_PAUSE = "pause"
        val TV_SHOWS: GradientBuilder
        val LAMP_NAMES: Array<String> = FlowBuilder.numberedNames(33, 1, "lamp_")
        val WINDOW_NAMES = FlowBuilder.numberedNames(4, 1, "window_")
        val WINDOW_LIGHT_NAMES = FlowBuilder.numberedNames(4, 1, "window_light_")
        val COLOR_SLOT_NAMES = lazy(LazyThreadSafetyMode.PUBLICATION) {
            LAMP_NAMES + WINDOW_LIGHT_NAMES
        }

        init {
            // News has weight 0.4, twice that of each of the other nine shows at 0.2.
            val face = arrayOf(
                ObjectPair2(0.4f, TV_SHOW_NEWS),
                ObjectPair2(0.2f, TV_SHOW_MOVIE),
                ObjectPair2(0.2f, TV_SHOW_SPORT),
                ObjectPair2(0.2f, TV_SHOW_FISHING),
                ObjectPair2(0.2f, TV_SHOW_SHOW1),
                ObjectPair2(0.2f, TV_SHOW_SHOW2),
                ObjectPair2(0.2f, TV_SHOW_CARTOON),
                ObjectPair2(0.2f, TV_SHOW_ART),
                ObjectPair2(0.2f, TV_SHOW_EMPTY),
                ObjectPair2(0.2f, TV_SHOW_PAUSE)
            )
            TV_SHOWS = GradientBuilder(*face)
        }
    }
}
