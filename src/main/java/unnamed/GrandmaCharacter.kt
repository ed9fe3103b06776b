package unnamed

import rs.lib.mp.spine.SpineObject

/**
 * Character actor that owns a separate bucket actor, configured in the constructor and disposed
 * with this actor.
 */
class GrandmaCharacter(wx: VillageArena): HandTrackedArenaActor(wx) {

    val landscapeHelper = StretchController(landscape as SeasonalLandscapeScreen)
    val walkFactor = 0.45f
    val runFactor: Float = 0.6f
    val bucketActor: AppleTreeActor
    @JvmField var busy = false
    @JvmField var skinIndex = 0

    init {
        val actorId = "grandma"
        // The bucket shares this character's clothes folder and skin path, so both load from the
        // same asset set.
        bucketActor = AppleTreeActor(wx, 2).apply {
            name = "bucket"
            spineDir = actorId
            atlasName = actorId
            skeletonFiles = arrayOf("bucket.skel")
            defaultAnimation = "empty"
            scale = 1f
        }

        name = actorId
        spineDir = actorId
        atlasName = actorId
        skeletonFiles = arrayOf("$actorId.skel")
        defaultAnimation = "idle/0"
        val defaultVoice = "russian"
        defaultSkin = defaultVoice
        setFlipState(1)
        // Scale and the offsets below are fixed tuning values for this character's skeleton.
        scale = 0.78124994f
        val startRainCloudName = "rain"
        this.replacementSkin = startRainCloudName
        // Only these two rain maps are listed, and resolveRainMap returns "russian" as the
        // default.
        bodySkinNames = arrayOf(defaultVoice, "american")
        defaultSize = 70.0f
        setDiagonalViewSpeed(17.187498f)
        sideOffset = 10.937499f
        val grandmaHeadBound = 1.3f
        defaultScale = grandmaHeadBound
        isTransitioning = true
    }

    override fun onCreated() {
        spineObject.skeleton.setToSetupPose()
    }

    override fun applyLightTransform() {
        super.applyLightTransform()
        // After the base transition, the lazy skin names are queued only when track 0 is playing
        // "gift/open_phone".
        if (trackNames[0] == "gift/open_phone") {
            applyLightColor(LAZY_SKIN_NAMES.value as Array<String>)
        }
    }

    /**
     * Winter takes priority; warm dry weather then picks a random name from SWIM_NAMES; otherwise
     * the region chooses between "american" and "russian".
     */
    override fun getDefaultSkin(): String {
        val season = landscape.context.model.season.getSeasonId()
        val rainMapName: String
        if (season == "winter") {
            rainMapName = "winter"
        } else if (context.model.weather.isHot() && !context.model.weather.sky.precipitation.isLiquid()) {
            rainMapName = checkNotNull(ListUtils.randomElementOfVarargs(*SWIM_NAMES)) as String
        } else if (landscape.context.locationListener.currentMode.isAmerican) {
            rainMapName = "american"
        } else {
            rainMapName = "russian"
        }
        return rainMapName
    }

    override fun getHandTrack(baseRunAnimation: String): String {
        // Returns an empty path unless isEmptySkeletonsHack is set, so the carry animations apply
        // only in that mode.
        if (!isCarry()) return ""
        if (carryInfo?.type == 1) {
            return "hand_carry_left"
        } else {
            if (baseRunAnimation == "walk/end_left") return "tracks/hand/end/hand_carry_left"
            else if (baseRunAnimation == "walk/end_right") return "tracks/hand/end/hand_carry_right"
            return super.getHandTrack(baseRunAnimation)
        }
    }

    override fun onSpineLoaded() {
        setSkin("russian")
        val shadowColor = landscapeHost.getShadowColor()
        spineObject.setSlotColor4("shadow", shadowColor)

        val traceTag = landscape.getInfo().getBoolean("show_actor_trace")
        landscapeHost.setTrace(this, traceTag)

        val walkCycle = SpriteMotion(this, "walk")
        // Step length and both speed bounds scale with projectorScale, keeping the walk
        // proportional to the unit size.
        val stepLength = projectorScale * 10.8f
        walkCycle.startTime = FloatRange(stepLength, stepLength)
        walkCycle.endTime = FloatRange(projectorScale * 16.3f, projectorScale * 12.9f)
        walkCycle.maxWidth = 10
        walkCycle.minWidth = 10
        walkCycle.enabled = true
        gaitWalk = walkCycle

        val runCycle = SpriteMotion(this, "run")
        runCycle.skinName = "default"
        runCycle.scale = 3f
        gaitRun = runCycle
    }

    /**
     * The run factor returns walkFactor and the walk factor returns runFactor; the two values are
     * crossed.
     */
    override fun getWalkStartDelay(): Float
        = walkFactor
    override fun getWalkEndDuration(): Float
        = runFactor

    override fun getOpenHomeAnimation(value: Int): ObjectPair2 {
        val pack = "grandma"
        return ObjectPair2(InputStreamSource.homeOutPaths[if (value == 1) 1 else 0], pack + "/open_home_out")
    }

    override fun getAnimationSpeed(anim: String): Float {
        if (!(anim == "walk/end")) return 0f
        // Area under the speed curve falling from (0, speed) to (runFactor, 0)
        val start = Vector2(0f, walkSpeed).values
        val end = Vector2(runFactor, 0f).values
        val width = (end[0] - start[0]) * 1f
        var k = Math.min(start[1], end[1]) * width
        k += Math.abs(end[1] - start[1]) * width * 0.5f
        k += start[0] * start[1]
        k += (1 - end[0]) * end[1]

        val r: SpineObject = spineObject
        var walkEndAnim = anim
        // Falls back to "walk/end_left" and then "walk/end_right" when the skeleton lacks the
        // requested animation.
        if (!r.state.hasAnimation(walkEndAnim)) {
            walkEndAnim = "walk/end_left"
        }
        if (!r.state.hasAnimation(walkEndAnim)) {
            walkEndAnim = "walk/end_right"
        }
        val dSpeed = walkSpeed
        // The gait's speed scale, as SpineGaitActor scales walkSpeed for walk clips.
        val factor = getGaitSpeed()
        var d = dSpeed * factor
        val script2 = script
        var distance = 0f
        // Distance stays 0 unless the current script is a WalkActor.
        if (script2 is WalkActor) {
            d *= 0.5f
            val animationDuration = r.state.getAnimationDuration(walkEndAnim)
            val k2 = script2.getSpeedFor(0, walkEndAnim) * animationDuration
            // A near-zero duration times time scale means the end animation could not be found, so
            // this throws instead of returning a zero distance.
            if (k2 > 1e-6f) {
                distance = d * k2 * k
                when (script2.getLazyAnimator().inertia.ordinal) {
                    // Move mode ordinal 0 stretches the distance by 35%, ordinal 1 leaves it
                    // unchanged, and any other ordinal throws.
                    0 -> distance *= 1.35f
                    1 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                throw IllegalStateException("probably animation $walkEndAnim not found, skeleton=${r.atlasSkeletonsHash}, loaded=${r.isLoaded}")
            }
        }
        return distance * 4f
    }

    fun acceptsCommand(name: String): Boolean {
        val current = script
        if (!(current is ScriptArenaActor)) return false
        return current.resolveAction(name) == InputResult.ACCEPT
    }

    override fun createCarryScript(): HomeInCommand {
        return OpenHomeAnimation(this)
    }

    override fun doScriptFinish(ge: Script) {
        threadController.post(ContinuationDispatcher(this, 29))
    }

    override fun doDispose() {
        bucketActor.dispose()
    }

    /**
     * Spawns the character again after it was found unspawned (GrandmaBenchScript.onThink):
     * ArenaActor.activate, which marks it started.
     */
    fun resetSpawn() {
        activate()
    }

    /**
     * Drops the current activity name (GrandmaSnowballScene mode 1 leaves "activity_mermaid"
     * this way), keeping the going activity; resetActivity clears both.
     */
    fun clearActivity() {
        setActivity(null)
    }

    /**
     * The bounds of a gait animation, as grandpa's BicycleRideBehavior takes them for
     * "bike/riding" (SpineGaitActor.getAnimationBounds).
     */
    fun getGaitBounds(animName: String): FloatRect {
        return getAnimationBounds(animName)
    }

    /**
     * Readies grandma for the bike ride (BicycleActor): as grandpa's BicycleRideBehavior, the
     * actor is activated first.
     */
    fun prepareBike() {
        activate()
    }

    /**
     * Starts the ride (BicycleActor) once the gait is set: as in grandpa's BicycleRideBehavior,
     * the actor is moved to the edge for its direction.
     */
    fun startRiding() {
        updateWorldXForDirection()
    }

    /**
     * Puts on a cloth skin, or takes it off with null (BicycleActor drops the bike this way when it
     * ends, as grandpa's BicycleRideBehavior does with setClothSkin(null)).
     */
    fun setAttachment(skin: String?) {
        setClothSkin(skin)
    }

    /**
     * Gets the milk bowl controller.
     */
    fun getMilkBowlController(): MilkBowlController? {
        return landscapeHost.milkBowl
    }

    fun startMilking() {
        // The bowl action is posted only when the bowl was taken out at most 15 minutes ago (15 *
        // 60 * 1000 = 900000 ms); milking starts either way.
        val waitDuration = Clock2.now() - landscapeInfo.getTimestamp("milk_bowl_takeout_timestamp")
        val d = 15 * 60 * 1000L
        if (waitDuration <= d) {
            // The arena's milk bowl: loadBowl hands the bowl to MultiActionFunction kind 6, which puts
            // it on the stage (as GrandmaScript's "take_out" event does in DispatchingLambda 10).
            val u0 = landscapeHost.milkBowl
            u0.loadBowl(MultiActionFunction(u0, 6))
        }
        runAction(
            MilkingScriptHandler(
                this,
                0
            )
        )
    }

    companion object {
        val SWIM_NAMES = arrayOf("swim")
        val LAZY_SKIN_NAMES = LazyValue(LazyValueSupplier(7))
    }
}
