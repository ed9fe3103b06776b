/*
 * Sets up the grandpa actor of the village: his skeleton, skins and seven companion prop actors,
 * which doDispose releases. onSpineLoaded registers frame events for many of his animations, picks
 * his clothes through getDefaultSkin and builds his walk and run gaits. onReady turns the current
 * weather and season into a mood value in weatherState. Each getOpenHomeAnimation call advances
 * weatherState's counter and uses the mood to choose how he comes out of the house and which door
 * animation goes with it. Script finishes are posted to threadController rather than handled
 * inside the call.
 */
package unnamed

import rs.core.MpLogger

class Player(wx: VillageArena) : HandTrackedArenaActor(wx) {
    /**
     * Holds the mood value written by onReady and the counter and stage read by
     * getOpenHomeAnimation; its callback and random give onReady the weather and its random draws.
     */
    @JvmField val weatherState = StretchController(landscape as SeasonalLandscapeScreen)
    /** The landscape's light rig, taken on first use (its isDark picks the dark-sky action). */
    @JvmField val tintLazy: kotlin.Lazy<TintController> = lazy { landscape.context.lightRig }
    @JvmField var travelDistance = 0f
    /**
     * Returned by getWalkStartDelay as the delay before a walk starts.
     */
    val stepScale = 0.13333334f
    /**
     * Returned by getWalkEndDuration as the length of a walk's end.
     */
    val headOffset = 0.6f
    val weatherListener = PlayerListener(this)
    @JvmField var skinIndex = 0
    /**
     * Whether a scene holds Grandpa now (the arena actor's externalControlled, under the name the
     * village door reads: a held Grandpa is never "hidden", and the door starts no home action
     * for him; TrackEventHandler2).
     */
    @JvmField val stateFlag: ObservableValue2<*> = externalControlled
    /**
     * Whether Grandpa is resting under a scene's hold now (the arena actor's externalControlled,
     * under the name the wander script reads before sending him out: a held Grandpa stays in).
     */
    @JvmField val sleeping: ObservableValue2<*> = externalControlled

    /** The walk target the grandpa is heading to; a script that takes him over clears it (GrandpaActivity kind 0). */
    @JvmField val navigator = ActorNavigator()

    companion object {
        val JOY_ANIMATIONS = arrayOf("joy/joy", "joy/joy2", "joy/joy3")

        // Built on first use from joyEndAnimations, which returns the same three names as
        // JOY_ANIMATIONS; applyLightTransform reads it.
        val joyEndAnimationsLazy = lazy(::joyEndAnimations)

        private fun joyEndAnimations(): Array<String> {
            return arrayOf("joy/joy", "joy/joy2", "joy/joy3")
        }

        val STAR_ANIMATIONS = arrayOf("star", "star2", "star3", "star4", "star5")

        /**
         * What the grandpa plays when he declines a pair activity (GrandpaActivity kind 2): his
         * puzzled mini scenes (GrandpaWanderScene's, the scratch_head that the other refusals play).
         */
        @JvmField val REFUSAL_ANIMATIONS = arrayOf("mini_scene/scratch_head", "mini_scene/scratch_beard", "mini_scene/it_seemed")
    }

    /**
     * Each prop below is its own actor, drawn from the grandpa atlas and spine folder with one
     * skeleton file. All of them except water_splash share the grandpa's scale of 0.78124994, and
     * each one must also be disposed in doDispose.
     */
    @JvmField val sosiskaSprite = AppleTreeActor(wx, 6).apply {
        name = "sosiska"
        val container = arrayOf("sosiska.skel")
        spineDir = "grandpa"
        atlasName = "grandpa"
        skeletonFiles = container
        defaultAnimation = "animation"
        scale = 0.78124994f
    }

    @JvmField val stickSprite = AppleTreeActor(wx, 8).apply {
        name = "stick"
        val container = arrayOf("stick.skel")
        spineDir = "grandpa"
        atlasName = "grandpa"
        skeletonFiles = container
        defaultAnimation = "animation"
        scale = 0.78124994f
    }

    @JvmField val waterPluhSprite = AppleTreeActor(wx, 10).apply {
        name = "water_pluh"
        val container = arrayOf("water_pluh.skel")
        spineDir = "grandpa"
        atlasName = "grandpa"
        skeletonFiles = container
        defaultAnimation = "animation"
        scale = 0.78124994f
    }

    @JvmField val waterSplashSprite = AppleTreeActor(wx, 11).apply {
        name = "water_splash"
        val container = arrayOf("water_splash.skel")
        spineDir = "grandpa"
        atlasName = "grandpa"
        skeletonFiles = container
        defaultAnimation = "animation"
        // About three tenths of the grandpa's scale: 0.78124994 × 0.3 ≈ 0.234375.
        scale = 0.23437499f
    }

    @JvmField val snowAngelsSprite = AppleTreeActor(wx, 7).apply {
        name = "snow_angels"
        val container = arrayOf("snow_angels.skel")
        spineDir = "grandpa"
        atlasName = "grandpa"
        skeletonFiles = container
        defaultAnimation = "idle"
        scale = 0.78124994f
        // The snow angels prop takes no input, keeps its z order updated and idles by default. The
        // sosiska, stick and water props play "animation" by default, while mermaid and shuttle
        // set no default.
        isInteractive = false
        isZOrderUpdateEnabled = true
    }

    @JvmField val mermaidSprite = AppleTreeActor(wx, 5).apply {
        name = "mermaid"
        spineDir = "grandpa"
        atlasName = "grandpa"
        baseSkin = "mermaid"
        val container = arrayOf("mermaid.skel")
        skeletonFiles = container
        scale = 0.78124994f
    }

    @JvmField val shuttleSprite = AppleTreeActor(wx, 1).apply {
        name = "shuttle"
        val container = arrayOf("shuttle.skel")
        spineDir = "grandpa"
        atlasName = "grandpa"
        skeletonFiles = container
        scale = 0.78124994f
    }

    init {
        name = "grandpa"
        val container = arrayOf("grandpa.skel")
        spineDir = "grandpa"
        atlasName = "grandpa"
        skeletonFiles = container
        extraData = mapOf(
            "grandpa" to 1,
            "fisherman" to 2
        )
        // He starts on the first walk animation at the same 0.78124994 scale as most props, with
        // the rain cloth as replacement skin beside three body skins and six hat skins.
        defaultAnimation = "walk/0"
        setFlipState(1)
        scale = 0.78124994f
        replacementSkin = "cloth/rain"
        bodySkinNames = arrayOf("cloth/normal", "cloth/holiday", "cloth/american")
        extraSkinNames = arrayOf("hat", "hat_1", "hat_3_2", "hat_anfas", "hat_back", "hat_profil")
        defaultSize = 109.37499f
        setDiagonalViewSpeed(20f)
        sideOffset = 15f
        defaultScale = 1.3f
        isTransitioning = true
    }

    override fun onCreated() {
        // Track 0 starts with an empty name, so applyLightTransform's check of trackNames[0]
        // cannot match before anything plays; the skeleton is also put back in its setup pose.
        trackNames[0] = ""
        spineObject.skeleton.setToSetupPose()
    }

    override fun applyLightTransform() {
        super.applyLightTransform()
        // The extra light color, taken over the three joy names, is applied only while the space
        // kick end animation is on track 0.
        if (trackNames[0] == "football/space_kick/end") {
            applyLightColor(joyEndAnimationsLazy.value)
        }
    }

    override fun getAllGaitNames(): LinkedHashSet<Any?> {
        // The set holds the base gaits, then the home-out paths, then these five names;
        // LinkedHashSet keeps first-seen order and drops repeats.
        return LinkedHashSet((super.getAllGaitNames() + InputStreamSource.homeOutPaths) + arrayOf(
            "run/run",
            "umbrella/start_left",
            "umbrella/end_left",
            "joy/joy_jump",
            "stretch"
        ))
    }

    /** The village this player lives in (its arena): the house door, the pig. */
    fun getScene(): VillageArena = requireArena()

    // The bounds of the sled ride pose that SledRideScript has just set on track 0, measured the
    // way getSkinBounds measures the default pose.
    fun getSledBounds(): FloatRect {
        // A zero-time update applies the pose just set without advancing it, so the bounds match
        // that pose. The result is then scaled by the actor's scale.
        spineObject.update(0.0f)
        return spineObject.getBounds(0).multiply(scale)
    }

    override fun createCarryScript(): HomeInCommand {
        return PanelScript(this)
    }

    override fun getDefaultSkin(): String? {
        // The checks run in order: winter wins over everything, then heat without liquid
        // precipitation, then American mode, then holiday. E.g. a hot, dry day in American mode
        // gives nakedClothAnimation, not cloth/american.
        val isUSA = landscape.context.locationListener.currentMode.isAmerican
        if (landscape.context.model.day.getSeasonId() == "winter") {
            if (isUSA) return "cloth/winter_american"
            return "cloth/winter"
        }
        if (context.model.weather.isHot() && !context.model.weather.sky.precipitation.isLiquid()) return nakedClothAnimation
        if (isUSA) return "cloth/american"
        if (context.model.day.isHoliday()) return "cloth/holiday"
        return "cloth/normal"
    }

    public override fun onReady() {
        val state = weatherState
        val host = state.callback
        val levelProvider = state.random.value as RandomGenerator
        val weather = host.context.model.weather
        val sky = weather.sky
        val precipitation = sky.precipitation
        val visibility = weather.visibility
        // Unlimited visibility counts as 50000, so it never passes the 2000 poor-visibility test
        // below.
        val visibilityDistance = if (visibility.unlimited) 50000f else visibility.value
        // Density counts only for wet precipitation. Without it, density is 0 and the last
        // branch's density ≤ 0.1 test always passes.
        val density = if (precipitation.hasWetPrecipitation()) precipitation.density else 0f
        val clouds = weather.sky.clouds.value
        // Heavy rain (wet, not snow, density above 0.1) gives a low mood: a draw of 0.5 gives 0.5
        // × 0.3 + 0.1 = 0.25.
        if (precipitation.hasWetPrecipitation() && !precipitation.isSnow() && density > 0.1f) {
            state.value = levelProvider.nextFloat2() * 0.3f + 0.1f
        } else if (!precipitation.isSnow() && sky.isOvercast() || !(visibilityDistance > 2000f) ||
            !(weather.temperature.value <= 38f) || !(weather.wind.speed.value <= 12f)
        ) {
            // The middle branch is taken for overcast skies without snow (&& binds before ||),
            // visibility of 2000 or less, temperature above 38 or wind above 12. Only poor
            // visibility sets a value here, so the other cases keep the previous one. E.g.
            // visibility 1000 gives 1000 / 2000 × 0.2 + 0.3 = 0.4.
            if (visibilityDistance <= 2000f) {
                state.value = visibilityDistance / 2000f * 0.2f + 0.3f
            }
        } else {
            val randomPart: Float
            val base: Float
            // In pleasant weather, clear or fair skies with little density give 0.9 plus a tenth
            // of the draw, e.g. 0.95 for a draw of 0.5. Other clouds give 0.5 plus half the draw,
            // e.g. 0.75.
            if (density <= 0.1f && (clouds == "clear" || clouds == "fair")) {
                randomPart = levelProvider.nextFloat2() * 0.1f
                base = 0.9f
            } else {
                randomPart = levelProvider.nextFloat2() * 0.5f
                base = 0.5f
            }
            state.value = randomPart + base
        }
        if (host.context.model.day.getSeasonId() == "autumn") {
            // Autumn scales the value down by up to a tenth: with a draw of 0.5, 0.8 becomes 0.8 ×
            // 0.95 = 0.76.
            state.value = (1f - levelProvider.nextFloat2() * 0.1f) * state.value
        }
    }

    override fun getOpenHomeAnimation(level: Int): ObjectPair2 {
        // The counter rises on each call, so stages 1 and 2 alternate between a mood animation and
        // the plain one on successive door exits.
        weatherState.state++
        val mood = weatherState.stage
        var animation: String? = null
        when (mood) {
            0 -> animation = "home_out/home_out"
            // Stage 1 plays the sad exit whenever the mood is below 0.25, and otherwise only on
            // even counts; e.g. mood 0.6 with count 3 gives the plain exit.
            1 -> if (weatherState.value < 0.25f || weatherState.state % 2 == 0) animation = "home_out/homeout_sad" else animation = "home_out/home_out"
            2 -> if (weatherState.state % 2 == 0) animation = "home_out/homeout_happy" else animation = "home_out/home_out"
            3 -> animation = "home_out/homeout_happy"
        }
        if (animation == null) animation = "home_out/home_out"
        // A skeleton without the chosen animation falls back to the bare "home_out" name.
        if (!spineObject.state.hasAnimation(animation)) animation = "home_out"
        var carryOut = "open_home_out"
        // The door animation follows the grandpa's. A match with the first homeOutPaths entry
        // picks the happy door animation and a match with the second picks the sad one; anything
        // else keeps the plain one. A door skeleton lacking the pick also falls back to the plain
        // one.
        when (animation) {
            InputStreamSource.homeOutPaths[0] -> carryOut = "open_home_out_happy"
            InputStreamSource.homeOutPaths[1] -> carryOut = "open_home_out_sad"
        }
        val house = getScene().door
        if (!house.doorActor.spineObject.state.hasAnimation(carryOut)) {
            carryOut = "open_home_out"
        }
        // The first value is the grandpa's animation and the second is the door's.
        return ObjectPair2(animation, carryOut)
    }

    override fun getWalkStartDelay(): Float {
        return stepScale
    }

    override fun onSpineLoaded() {
        // Events are only registered while cachedSkeletonLoad is false. The numbers are frame positions
        // within each named animation.
        if (!cachedSkeletonLoad) {
            spineObject.stateData.addEvent("woodcutter/choop_wood", 160, "snd")
            spineObject.stateData.addEvent("woodcutter/choop_wood_fail", 99, "snd")
            spineObject.stateData.addEvent("woodcutter/choop_wood_fail_2", 161, "snd")
            spineObject.stateData.addEvent("tree/kick_tree", 13, "snd")
            spineObject.stateData.addEvent("tree/kick_winter_tree", 15, "snd")
            spineObject.stateData.addEvent("tree/shake_apple_tree", 16, "snd")
            spineObject.stateData.addEvent("tree/shake_apple_tree", 39, "snd")
            spineObject.stateData.addEvent("tree/shake_apple_tree", 62, "snd")
            spineObject.stateData.addEvent("tree/shake_apple_tree", 82, "snd")
            spineObject.stateData.addEvent("tree/shake_apple_tree_mega", 30, "snd")
            spineObject.stateData.addEvent("dog/whistle", 15, "snd")
            spineObject.stateData.addEvent("diging/throw_out_treasure", 26, "snd_ground_drop")
            spineObject.stateData.addEvent("duck/krya_krya", 30, "snd")
            spineObject.stateData.addEvent("patty_cake/default", 5, "clap")
            spineObject.stateData.addEvent("patty_cake/default", 22, "clap_double")
            spineObject.stateData.addEvent("patty_cake/default", 40, "clap")
            spineObject.stateData.addEvent("patty_cake/default", 56, "clap_double")
            spineObject.stateData.addEvent("patty_cake/default", 72, "clap")
            spineObject.stateData.addEvent("patty_cake/default", 92, "clap_double")
            spineObject.stateData.addEvent("patty_cake/confused", 20, "clap_double")
            spineObject.stateData.addEvent("patty_cake/confused", 34, "clap")
            spineObject.stateData.addEvent("patty_cake/confused", 50, "clap_double")
            spineObject.stateData.addEvent("patty_cake/confused", 61, "clap_double")
            spineObject.stateData.addEvent("patty_cake/confused", 72, "clap")
            spineObject.stateData.addEvent("patty_cake/confused", 95, "clap")
            spineObject.stateData.addEvent("patty_cake/confused", 111, "clap")
            spineObject.stateData.addEvent("patty_cake/consolation2", 300, "after_candy_pass")
            spineObject.stateData.addEvent("diging/dig", 20, "snd_spade_tick")
            spineObject.stateData.addEvent("diging/dig", 50, "snd_ground_drop")
            // Each offset starts one dig cycle, with a spade tick 20 frames in and a ground drop
            // 50 frames in; e.g. offset 70 gives frames 90 and 120.
            for (i in intArrayOf(0, 70, 144, 214, 286, 363, 438, 525, 615)) {
                spineObject.stateData.addEvent("diging/dig_hole", i + 20, "snd_spade_tick")
                spineObject.stateData.addEvent("diging/dig_hole", i + 50, "snd_ground_drop")
            }
            spineObject.stateData.addEvent("diging/throw_out_shovel", 19, "snd_spade_tick")
            spineObject.stateData.addEvent("diging/throw_out_shovel", 46, "snd_spade_tick")
            spineObject.stateData.addEvent("diging/hole_shovel", 30, "snd_ru/hoo")
            spineObject.stateData.addEvent("diging/hole_shovel", 60, "snd_ru/hoo")
            spineObject.stateData.addEvent("well/take_water2", 50, "put_buckets")
            spineObject.stateData.addEvent("well/take_water2", 231, "put_buckets")
            spineObject.stateData.addEvent("well/take_water2", 330, "put_buckets")
            spineObject.stateData.addEvent("well/take_water2", 556, "put_buckets")
            spineObject.stateData.addEvent("well/take_water2", 77, "rotate_well_handle")
            spineObject.stateData.addEvent("well/take_water2", 115, "rotate_well_handle")
            spineObject.stateData.addEvent("well/take_water2", 378, "rotate_well_handle")
            spineObject.stateData.addEvent("well/take_water2", 406, "rotate_well_handle")
            spineObject.stateData.addEvent("well/take_water2", 449, "rotate_well_handle")
            spineObject.stateData.addEvent("well/take_water2", 670, "rotate_well_handle")
            spineObject.stateData.addEvent("well/take_water2", 280, "pour_water")
            spineObject.stateData.addEvent("well/take_water2", 609, "pour_water")
            spineObject.stateData.addEvent("well/walk_empty_bucket", 2, "step_left")
            spineObject.stateData.addEvent("well/walk_empty_bucket", 18, "step_right")
            spineObject.stateData.addEvent("schaman/dance", 64, "snd")
            spineObject.stateData.addEvent("fishing/summer/start", 105, "float")
            spineObject.stateData.addEvent("fishing/summer/success", 80, "water_catch")
            spineObject.stateData.addEvent("fishing/summer/success", 95, "snd")
            spineObject.stateData.addEvent("fishing/summer/success", 223, "bucket")
            spineObject.stateData.addEvent("fishing/summer/success", 290, "float")
            spineObject.stateData.addEvent("fishing/summer/fail", 80, "water_catch")
            spineObject.stateData.addEvent("fishing/summer/fail", 203, "throw")
            spineObject.stateData.addEvent("fishing/summer/fail", 230, "ground_touch")
            spineObject.stateData.addEvent("fishing/summer/fail", 265, "float")
            spineObject.stateData.addEvent("fishing/summer/fail_cola", 75, "water_catch")
            spineObject.stateData.addEvent("fishing/summer/fail_cola", 208, "drinking_cola")
            spineObject.stateData.addEvent("fishing/summer/fail_cola", 298, "throw")
            spineObject.stateData.addEvent("fishing/summer/fail_cola", 310, "ground_touch")
            spineObject.stateData.addEvent("fishing/summer/fail_cola", 348, "float")
            setSkeleton("grandpa")
            spineObject.stateData.addEvent("fishing/winter/success", 65, "snd")
            spineObject.stateData.addEvent("fishing/winter/success", 64, "water_catch")
            spineObject.stateData.addEvent("fishing/winter/success", 120, "snd")
            spineObject.stateData.addEvent("fishing/winter/success", 175, "bucket")
            spineObject.stateData.addEvent("fishing/winter/fail", 64, "water_catch")
            spineObject.stateData.addEvent("fishing/winter/fail_cola", 64, "water_catch")
            spineObject.stateData.addEvent("fishing/winter/fail_cola", 190, "drinking_cola")
            spineObject.stateData.addEvent("fishing/winter/fail_cola", 279, "throw")
        }
        // Runs after the events, whether or not they were registered; getDefaultSkin's pick is
        // used unless it is null.
        setSkin(getDefaultSkin() ?: "cloth/normal")
        spineObject.setSlotColor4("fx_0003_glare_1", landscapeHost.glareColor())
        // Whether the trace is shown comes from the landscape's show_actor_trace flag.
        landscapeHost.setTrace(this, landscape.info.getBoolean("show_actor_trace"))
        // The start and end ranges scale with projectorScale; e.g. at 1 the start range is 19.8 to
        // 19.8 and the end range is 28.59 to 11.15.
        gaitWalk = SpriteMotion(this, "walk").apply {
            startTime = FloatRange(projectorScale * 19.8f, projectorScale * 19.8f)
            endTime = FloatRange(projectorScale * 28.59f, projectorScale * 11.15f)
            minWidth = 4
            maxWidth = 15
            enabled = true
            visible = true
        }
        gaitRun = SpriteMotion(this, "run").apply {
            animationName = "run"
            skinName = "default"
            scale = 3f
        }
    }

    override fun getWalkEndDuration(): Float {
        return headOffset
    }

    override fun doDispose() {
        // Releases each of the seven prop actors created above; a new prop needs its own dispose
        // call here.
        sosiskaSprite.dispose()
        stickSprite.dispose()
        waterPluhSprite.dispose()
        waterSplashSprite.dispose()
        snowAngelsSprite.dispose()
        mermaidSprite.dispose()
        shuttleSprite.dispose()
    }

    override fun doScriptFinish(script: Script) {
        // The finish is posted to threadController, so the follow-up action runs after this call
        // returns, not within it.
        threadController.post(DeferredAction5(this, 0))
    }

    val nakedClothAnimation: String
        get() {
            // The _p variant is used only on holidays while the location mode is
            // FeatureFlags.ALTERNATE. getDefaultSkin returns this value only on hot days without
            // liquid precipitation.
            if (context.model.day.isHoliday() && context.locationListener.currentMode == FeatureFlags.ALTERNATE) {
                return "cloth/naked_flowers_p"
            }
            return "cloth/naked_flowers"
        }

    fun showMoodIndicator() {
        // The debug bar is built only when MpLogger.INSTANCE.rd is set; the SpriteAction below is
        // enqueued either way.
        if (MpLogger.INSTANCE.rd) {
            val container = BackgroundImage()
            container.width = 100.0f
            container.height = 5.0f
            container.x = -50.0f
            // The bar sits above the actor at 1.3 times the hit rect height, e.g. y = -130 for a
            // height of 100, or at 0 without a hit rect. x = -50 centers the 100-wide bar.
            container.y = (hitRect?.height ?: 0f) * -1.3f
            container.color = 0
            landscapeHost.getContainer2().addChild(container)
            val actor = BackgroundImage()
            // The white child named mood_indicator starts out covering the whole black bar.
            actor.name = "mood_indicator"
            actor.width = container.width
            actor.height = container.height
            actor.x = 0f
            actor.y = 0f
            actor.color = 0xFFFFFF
            container.addChild(actor)
            isVisible = false
        }
        val action = SpriteAction(this, 0)
        enqueue(action)
    }
}
