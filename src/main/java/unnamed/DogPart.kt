/*
 * Drives the village dog actor: it sets up the dog's Spine skeleton, its skins and clothing, and
 * the timing of its animations, and it coordinates head and tail overlay tracks with the body
 * track. Adding the dog to the stage subscribes onWeatherChange to weather updates, and removing
 * it unsubscribes the same callback. onWeatherChange picks a clothes skin from the temperature,
 * and updateDirtSkin combines that skin with a seasonal dirt skin. onSpineReady registers scene
 * events, tints the shadow and builds the walk and run gaits. getSpeedForAnimation and
 * getAnimationSpeed share progress breakpoints that turn a clip's progress into ground speed, and
 * onTrackEntry reacts to each new track-0 animation by starting, clearing or rescaling tracks 1
 * and 2.
 */
package unnamed

import kotlinx.serialization.json.JsonObject
import rs.core.MpLogger
import rs.core.severe
import rs.lib.mp.spine.CppSpineCompositeSkin
import rs.lib.mp.spine.SpineTrackEntry
import yo.lib.mp.gl.landscape.arena.ArenaActor
import yo.lib.mp.model.landscape.LandscapeInfo

class DogPart(arena: VillageArena) : AnimalActor(arena) {
    @JvmField var barkPending = false
    @JvmField var walkRunReady = false
    @JvmField var headAllowed = false
    @JvmField var timeMark = 0L
    var initialized = true
    /**
     * onCreated maps this value's ordinal to a mouth attachment, and resetState returns it to
     * NONE.
     */
    @JvmField var mouthState: ShapeKind = ShapeKind.NONE
    /** The dog's kennel: the spot before its door (KennelOutScript). */
    @JvmField val kennel = DogKennel()

    /**
     * Each of these three properties is backed by a ValueCell paired with a DogSlotListener on
     * this dog, and the listeners are told apart by the indexes 0, 1 and 2. When stickSlotAlpha is
     * above 0.5, onTrackEntry chooses the stick head animations.
     */
    var stickSlotAlpha: Float by ValueCell(12, 0f, UnitCallbackAdapter(0, DogSlotListener(this, 0)))
    var isMouthSlotVisible: Boolean by ValueCell(12, true, UnitCallbackAdapter(0, DogSlotListener(this, 1)))
    var boneLocation: BoneLocationValue? by ValueCell<BoneLocationValue?>(12, null, UnitCallbackAdapter(0, DogSlotListener(this, 2)))

    /**
     * This skeleton actor and meatSkeleton use the dog atlas but are separate actors, so doDispose
     * must dispose each of them explicitly.
     */
    @JvmField val ufoBoneSkeleton = AppleTreeActor(getArena(), 9).apply {
        this.name = "ufo_bone"
        spineDir = "dog"
        atlasName = "dog"
        skeletonFiles = arrayOf("ufo_bone.skel")
        defaultAnimation = "default"
        scale = 0.06f
    }
    @JvmField val meatSkeleton = AppleTreeActor(getArena(), 4).apply {
        this.name = "meat"
        spineDir = "dog"
        atlasName = "dog"
        skeletonFiles = arrayOf("meat.skel")
        defaultAnimation = "run"
        scale = 0.09374999f
    }

    @JvmField var extraSkins = emptyArray<String>()
    var clothesSkin = "grey"

    init {
        defaultAnimation = "walk/default"
        this.name = "dog"
        this.spineDir = "dog"
        atlasName = "dog"
        skeletonFiles = arrayOf("dog.skel")
        setFlipState(2)
        // This is the same scale that meatSkeleton uses.
        scale = 0.09374999f
        isTransitioning = true
        defaultSize = 100f
    }

    /**
     * Only the two literal texts "badminton" and "skeleton_chase" are accepted; every other text
     * is rejected.
     */
    override fun canHandle(vo: LiteralMatcher): InputResult {
        return when (vo.text) {
            "badminton", "skeleton_chase" -> InputResult.ACCEPT
            else -> InputResult.REJECT
        }
    }

    override fun applyLandscapeInfo(info: LandscapeInfo) {
        // When the "bone" object is absent, boneLocation is left unchanged. When it is present,
        // its "level" label must equal the label of one of the tracker's level ids.
        val json = info.getJson("bone") as JsonObject?
        if (json != null) {
            val x = JsonUtils.getJsonFloat(json, "x")
            val tracker = getArena().landscapeTracker
            val levelLabel = JsonUtils.getJsonString(json, "level")
            val locations = tracker.allLevels
            val found = locations.find { it.id.label == levelLabel }
            // An unknown label is reported through throwIllegalState, and the return that follows
            // keeps boneLocation unchanged.
            if (found == null) {
                CommonListener.throwIllegalState("level not found for $levelLabel")
                return
            }
            val type: Labeled = found.id
            // check throws IllegalStateException if the matched level id is UNDEFINED, so
            // boneLocation is never set with that id.
            check(type != Constants2.UNDEFINED)
            boneLocation = BoneLocationValue(x, type)
        }
    }

    override fun onCreated() {
        isMouthSlotVisible = true
        // Ordinal 1 shows "bone_1", ordinal 2 shows "sosiska", and any other ordinal, NONE
        // included, sets an empty attachment name.
        when (mouthState.ordinal) {
            1 -> spineObject.setAttachment("mouth", "bone_1")
            2 -> spineObject.setAttachment("mouth", "sosiska")
            else -> spineObject.setAttachment("mouth", "")
        }
        updateDirtSkin()
    }

    /**
     * Only "walk/end" and "run/end" get a nonzero value here; every other name returns 0.
     */
    override fun getAnimationSpeed(s: String): Float {
        if (s == "walk/end") {
            val walking = walkSpeed
            val walkVector = Vector2(0.96428573f, walking)
            val runValues = Vector2(1.0f, 0.0f).values
            val walkValues = walkVector.values
            // The distance is the area under a speed curve: walkSpeed is held until progress
            // 0.96428573 and then falls to 0, which is treated as a trapezoid. Example: with
            // walkSpeed 2, the width is 0.0357143, the sloped part adds 2·0.0357143·0.5 =
            // 0.0357143 and the flat part adds 2·0.96428573 = 1.9285715, for a total of about
            // 1.9642857. The duration passed on is that total divided by walkSpeed, about 0.98214.
            val lerp = (runValues[0] - walkValues[0]) * 1.0f
            val distance2 = Math.abs(runValues[1] - walkValues[1]) * lerp * 0.5f + Math.min(walkValues[1], runValues[1]) * lerp + walking * 0.96428573f
            var animName2 = s
            // If the skeleton lacks "walk/end", the name falls back to "walk/end_left" and then to
            // "walk/end_right".
            if (!spineObject.state.hasAnimation(animName2)) {
                animName2 = "walk/end_left"
            }
            val animName3 = if (!spineObject.state.hasAnimation(animName2)) {
                "walk/end_right"
            } else {
                animName2
            }
            return getAnimationDistance(animName3, getGaitSpeed() * walkSpeed, distance2 / walkSpeed) / 1.4f
        }
        if (s == "run/end") {
            // The curve is split into three parts: a ramp from runSpeed to walkSpeed over progress
            // 0 to 0.30555555, a flat walkSpeed stretch of width 0.5277778, and a ramp down to 0
            // from 0.8333333 to 1. These breakpoints match the "run/end" branch of
            // getSpeedForAnimation, so change both together.
            val startDistance = Constants2.areaBetween(Vector2(0.0f, runSpeed), Vector2(0.30555555f, walkSpeed))
            val runEndDistance = Constants2.areaBetween(Vector2(0.8333333f, walkSpeed), Vector2(1.0f, 0.0f)) + (0.5277778f * walkSpeed + startDistance)
            return getAnimationDistance(s, runSpeed, runEndDistance / runSpeed)
        }
        return 0.0f
    }

    override fun applyLightTransform() {
        super.applyLightTransform()
        val context = context
        // The Halloween value is cast to Boolean, so a value of any other type throws
        // ClassCastException here.
        val isDay = context.halloween.value as Boolean
        if (isDay) {
            // Body skin slots are applied only while the Halloween flag is set; extra skins are
            // applied always.
            applyLightColor(BODY_SKIN_SLOTS)
        }
        applyLightColor(extraSkins)
    }

    override fun getPose(qj: CatPose): ScriptAction {
        return DogCommand(qj, 4)
    }

    /**
     * Shows the pose just set with setPose at once, with no transition animation, as DogCommand's
     * direct pose change does (WhenMappings): the sit pose holds frame 0 of "sit/default" on track
     * 0; other poses need nothing more.
     */
    fun applyPose() {
        if (WhenMappings.poseOrdinalMap[pose.ordinal] == 3) {
            setAnimationFrame(0, 0, "sit/default")
        }
    }

    /**
     * If skyState is null, the safe call skips it and nothing happens.
     */
    override fun onIdle() {
        val context = landscape.context
        context.skyState?.invoke("dog")
    }

    override fun getAllGaitNames(): LinkedHashSet<String> {
        // The dog's own names are appended after the parent's names, and a name that is already
        // present is not added twice.
        return (super.getAllGaitNames() + setOf(
            "idle/sniffing_head",
            "idle/barks",
            "idle/shakes_off",
            "pose_change/stand_to_sit",
            "pose_change/sit_to_lie",
            "idle/digs_active",
            "idle/digs",
            "sit/howls_1",
            "idle/be_friends",
            "pose_change/sit_to_stand",
        )) as LinkedHashSet<String>
    }

    override fun getSpeedForAnimation(s: String, f: Float): Float {
        // Most branches use this clamped progress, but "entrance_script/turn_walking_start" uses
        // the raw f. For example, f = 0.25 gives 0.75·40 = 30.
        val progress = f.coerceIn(0.0f, 1.0f)
        return when (s) {
            "walk/start" -> CommonHelpers.lerp(walkSpeed, 0.0f, Math.pow(progress.toDouble(), 0.25).toFloat(), 0.0f)
            "walk/end" -> {
                // The speed stays at walkSpeed until progress reaches 0.96428573. After that, min
                // runs from 0 to 1 over the remaining 0.03571427; for example, progress 0.98214287
                // gives min 0.5.
                if (progress < 0.96428573f) {
                    walkSpeed
                } else {
                    val min = Math.min(Math.max((progress - 0.96428573f) / 0.03571427f, 0.0f), 1.0f)
                    CommonHelpers.lerp(0.0f, walkSpeed, min, walkSpeed)
                }
            }
            "walk/stay" -> 0.0f
            "run/end" -> {
                if (progress < 0.8333333f) {
                    // min reaches 1 at progress 0.30555555 and stays at 1 until 0.8333333. For
                    // example, progress 0.5 gives a min of 1, so this segment ends on a plateau.
                    val min = Math.min(Math.max((progress - 0.0f) / 0.30555555f, 0.0f), 1.0f)
                    CommonHelpers.lerp(walkSpeed, runSpeed, min, runSpeed)
                } else {
                    val min = Math.min(Math.max((progress - 0.8333333f) / 0.16666669f, 0.0f), 1.0f)
                    CommonHelpers.lerp(0.0f, walkSpeed, min, walkSpeed)
                }
            }
            "entrance_script/run",
            "entrance_script/start_run",
            "entrance_script/end_run" -> 40.0f
            "entrance_script/walking" -> 40.0f
            "entrance_script/turn_walking_start" -> (1.0f - f) * 40.0f
            "jump/default" -> {
                // checkNotNull throws IllegalStateException if track 0 has no entry. The dog moves
                // at runSpeed for the first 0.36363637 of progress and at walkSpeed after that,
                // and both are multiplied by the entry's time scale.
                val entry = checkNotNull(trackEntries[0])
                val timeScale = entry.timeScale
                val speed = if (progress < 0.36363637f) runSpeed else walkSpeed
                speed * timeScale
            }
            else -> super.getSpeedForAnimation(s, f)
        }
    }

    fun isWeekDay(): Boolean {
        // Returns true for local hours 0 through 6 inclusive, so 6:59 counts and 7:00 does not.
        val hour = TimeUtils.getHour(landscape.context.moment.getLocalTime())
        return hour in 0..6
    }

    fun isLightOn(): Boolean {
        val light = landscape.context.model.weather.sky.precipitation
        // Only liquid precipitation whose intensity is not "light" returns true.
        return light.isLiquid() && light.intensity != "light"
    }

    fun onWeatherChange() {
        // A disabled dog ignores weather updates and keeps its current clothes.
        if (!isEnabled) return
        var newSkin = "grey"
        val temp = context.model.weather.temperature.value
        // A NaN temperature keeps the "grey" skin.
        if (!temp.isNaN()) {
            // The cold threshold is -5 when MpLogger.INSTANCE.rd is set and -15 otherwise. At -10
            // degrees, the first case gives cold clothes and the second keeps "grey".
            val cold = if (MpLogger.INSTANCE.rd) -5.0f else -15.0f
            if (temp < cold) {
                newSkin = if (context.halloweenState.garlandsVisible) "sweater" else "telogreika_black"
            }
        }
        // If the skin has not changed, this return skips rebuilding the composite skin.
        if (clothesSkin == newSkin) return
        clothesSkin = newSkin
        updateDirtSkin()
    }

    fun playRandomBark() {
        val context = context
        val season = context.model.season.getSeasonId()
        val sounds = if (season == "winter") {
            VillageArena.WINTER_SOUNDS
        } else {
            VillageArena.DEFAULT_SOUNDS
        }
        // The sound is drawn from the arena's seasonal lists, not from BARK_SOUNDS. checkNotNull
        // throws IllegalStateException if the random pick returns null.
        val sound = checkNotNull(ListUtils.randomElementOfVarargs(*sounds)) as String
        eventHandler.loadSprite(sound, 1.0f)
    }

    fun updateDirtSkin() {
        // The Spine object must not be disposed; check throws IllegalStateException otherwise.
        // onCreated and onWeatherChange both call this method.
        check(!spineObject.isDisposed)
        val skeleton = spineObject.skeleton
        val newSkin = CppSpineCompositeSkin("current")
        val context = landscape.context
        val season = context.model.season.getSeasonId()
        val useSnow = season == "winter"
        // The snow dirt skin is used in winter and the summer dirt skin in every other season.
        val dirtSkinName = if (useSnow) "dirt/snow" else "dirt/summer"
        val dirtSkin = skeleton.findSkin(dirtSkinName)
        // A missing dirt skin is only logged through severe, and the composite is then built from
        // clothes alone. The clothes skin, by contrast, goes through requireSkin.
        if (dirtSkin == null) {
            severe("dirtSkin is null")
        } else {
            // The dirt skin is added before the clothes skin, so the composite keeps that order.
            newSkin.addSkin(dirtSkin)
        }
        val clothes = skeleton.requireSkin(clothesSkin)
        newSkin.addSkin(clothes)
        check(!spineObject.isDisposed)
        skeleton.setSkin(newSkin)
        setCompositeSkin(newSkin)
    }

    override fun onSpineReady() {
        // The scene events are added to the state data only when cachedSkeletonLoad is false. The
        // integers passed are taken as given and are not explained here.
        if (!cachedSkeletonLoad) {
            val animData = spineObject.stateData
            animData.addEvent("scene/digs/chest", 557, "chest_find")
            animData.addEvent("scene/digs/chest", 900, "chest_key")
            animData.addEvent("scene/digs/chest", 927, "chest_open")
            animData.addEvent("scene/digs/chest", 1417, "chest_close")
            animData.addEvent("scene/digs/chest", 1457, "chest_hide")
            val animData2 = spineObject.stateData
            animData2.addEvent("scene/digs/dino_scull", 755, "skull_jaw_drop")
            animData2.addEvent("scene/digs/dino_scull", 790, "bark")
        }
        val black = landscapeHost.getShadowColor()
        val zeroColor = Vector4(0.0f)
        // color multipliers followed by color offsets
        val t = floatArrayOf(
            black.values[0], black.values[1], black.values[2], black.values[3],
            zeroColor.values[0], zeroColor.values[1], zeroColor.values[2], zeroColor.values[3]
        )
        // The Shadow slot's color is multiplied by the landscape shadow color, and the zero
        // offsets add nothing.
        spineObject.setSlotColorTransform("Shadow", t)
        // The walk gait starts enabled, and both its start and end ranges are scaled by
        // projectorScale.
        val activity = SpriteMotion("walk", 0)
        activity.style = DogMotionCallback(this, 1)
        activity.enabled = true
        activity.startTime = FloatRange(projectorScale * 181.2f, projectorScale * 175.0f)
        activity.endTime = FloatRange(projectorScale * 162.0f, projectorScale * 144.6f)
        gaitWalk = activity
        // The run gait starts disabled with a scale of 6.7, and each of its ranges has equal lower
        // and upper bounds.
        val activity2 = SpriteMotion("run", 0)
        activity2.style = DogMotionCallback(this, 0)
        activity2.scale = 6.7f
        val runStart = projectorScale * 1685.94f
        activity2.startTime = FloatRange(runStart, runStart)
        val runEnd = projectorScale * 2449.6f
        activity2.endTime = FloatRange(runEnd, runEnd)
        activity2.enabled = false
        gaitRun = activity2
        // The keys are (from gait, to gait) pairs, and each maps to the transition animation
        // played between them together with a length scaled by projectorScale.
        this.overrides = MapUtils.mapOfPairs(
            ObjectPair2(
                ObjectPair2("run", "walk"),
                LabelSize("run/to_walk", projectorScale * 2958.4f)
            ),
            ObjectPair2(
                ObjectPair2("walk", "run"),
                LabelSize("run/from_walk", projectorScale * 2221.5f)
            )
        )
    }

    override fun doDispose() {
        // Both helper skeleton actors are owned by the dog, so they are disposed together with it.
        ufoBoneSkeleton.dispose()
        meatSkeleton.dispose()
    }

    override fun doScriptFinish(script: Script) {
        // The continuation is posted to threadController and is not run inside the finish
        // callback.
        threadController.post(ContinuationDispatcher(this, 10))
    }

    companion object {
        @JvmField
        val BARK_SOUNDS = FlowBuilder.numberedNames(3, 1, "village/dog_bark_")
        @JvmField
        val DIG_SOUNDS = FlowBuilder.numberedNames(6, 1, "village/dog_dig_")
        @JvmField
        val DIG_WINTER_SOUNDS = FlowBuilder.numberedNames(6, 1, "village/dog_dig_winter_")
        /**
         * applyLightTransform applies light colors to these slots only while the Halloween flag is
         * set.
         */
        @JvmField
        val BODY_SKIN_SLOTS = arrayOf(
            "Body_a2_baskerville3",
            "SIDE_head4"
        )
        @JvmField
        val SIT_IDLE_ANIMS = FlowBuilder.numberedNames(5, 1, "sit/idle_")
        @JvmField
        val LIE_IDLE_ANIMS = FlowBuilder.numberedNames(5, 1, "lie/on_paws/idle_")
        @JvmField
        val SIT_SCRATCH_ANIMS = FlowBuilder.numberedNames(3, 1, "sit/scratching_")
        @JvmField
        val TRACK_ANIMS = arrayOf(
            "walk/tracks/11_track",
            "walk/tracks/12_track",
            "walk/tracks/21_track",
            "walk/tracks/22_track",
            "walk/tracks/31_track",
            "walk/tracks/32_track",
            "walk/tracks/41_track",
            "walk/tracks/42_track",
            "walk/tracks/51_track",
            "walk/tracks/61_track",
            "walk/tracks/62_track",
            "walk/tracks/71_track",
            "walk/tracks/72_track",
            "walk/tracks/81_track",
            "walk/tracks/82_track",
            "walk/tracks/83_track",
            "walk/tracks/91_track",
            "walk/tracks/92_track",
            "walk/tracks/93_track"
        )
    }

    override fun doStageAdded() {
        super.doStageAdded()
        val context = landscape.context
        // A bound function reference equals another reference to the same function on the same
        // receiver, so the remove call in doStageRemoved finds this listener.
        context.model.weather.updater.add(::onWeatherChange)
    }

    override fun doStageRemoved() {
        super.doStageRemoved()
        val context = landscape.context
        context.model.weather.updater.remove(::onWeatherChange)
    }

    override fun onTrackEntry(trackIndex: Int, request: AnimationRequest, entry: SpineTrackEntry) {
        val one = 1.0f
        val clearTime = request.mix
        val script = script as? ScriptArenaActor
        // Nothing happens unless the script is a ScriptArenaActor and the entry is on track 0.
        // Tracks 1 and 2 carry the tail and head overlays.
        if (script != null && trackIndex == 0) {
            val entries = trackEntries
            // If the owner's actor already has a named track-2 entry, the current track-0 entry
            // leaves the overlays untouched.
            if (entry == entries[0]) {
                val owner = script.getLazySpineController().owner
                if ((owner.getActor() as ArenaActor).trackEntries[2] != null
                    && (owner.getActor() as ArenaActor).trackNames[2].length > 0
                ) {
                    return
                }
            }
            // Queued requests never change the overlays.
            if (!request.queue) {
                // The second element of each pair is a track-1 time scale. The tail animations use
                // 1, and "tail_happy" uses a random value from 0.4 up to but not including 0.6.
                val headAnimPair = CollectionUtils.randomElement(
                    CollectionUtils2.asList(arrayOf(
                        ObjectPair2("idle/tracks/tail_1", one),
                        ObjectPair2("idle/tracks/tail_2", one),
                        ObjectPair2("idle/tracks/tail_happy", RandomGenerator.DEFAULT_INSTANCE.nextFloat() * 0.2f + 0.4f)
                    ))
                ) as ObjectPair2
                // The second element here is the looping flag for track 2. The head variant is the
                // stick animation when stickSlotAlpha is above 0.5; otherwise it is picked at
                // random between the gait's default head and barking.
                val shouldVariant = if (stickSlotAlpha > 0.5f) {
                    ObjectPair2("idle/tracks/head_stick", true)
                } else {
                    CollectionUtils.randomElement(
                        CollectionUtils2.asList(arrayOf(
                            ObjectPair2(
                                CommonHelpers.concatStrings(
                                    (script.getActor() as ArenaActor).getGaitName(),
                                    "/tracks/default_head"
                                ),
                                false
                            ),
                            ObjectPair2("idle/tracks/head_barks", false),
                        ))
                    ) as ObjectPair2
                }
                val namesCheck = setOf("walk/start", "walk/end", "run/start", "run/end", "run/from_walk", "run/to_walk")
                val names = trackNames
                // For start, end and walk-to-run transition animations, a head is played only with
                // the stick; without the stick, the overlays are left as they are.
                if (namesCheck.contains(names[0])) {
                    if (stickSlotAlpha > 0.5f) {
                        script.getLazySpineController().playAnimation(
                            2,
                            AnimationRequest(
                                shouldVariant.first as String,
                                shouldVariant.second as Boolean,
                                false,
                                request.reverse,
                                0.0f,
                                request.mix
                            )
                        )
                        return
                    }
                } else if (names[0].startsWith("idle/") && !names[0].startsWith("idle/new")) {
                    script.getLazySpineController().playAnimation(
                        1,
                        AnimationRequest(
                            headAnimPair.first as String,
                            true,
                            false,
                            request.reverse,
                            0.0f,
                            request.mix
                        )
                    )
                    script.getLazySpineController().clearTrack(
                        if (clearTime.isFinite()) clearTime else 0.3f,
                        2
                    )
                    val follow = entries[1]
                    if (follow != null) {
                        // The tail's time scale is applied only when track 1 currently has an
                        // entry.
                        follow.timeScale = headAnimPair.second as Float
                        return
                    }
                } else {
                    // A jump clears the tail with a fallback of 0.2 and plays the stick head on
                    // track 2, whatever the value of stickSlotAlpha.
                    if (names[0] == "jump/default") {
                        script.getLazySpineController().clearTrack(if (clearTime.isFinite()) clearTime else 0.2f, 1)
                        script.getLazySpineController().playAnimation(
                            2,
                            AnimationRequest(
                                "jump/default_head_stick",
                                false,
                                false
                            )
                        )
                        return
                    }
                    // Walk turns and "run/turn" clear both overlay tracks with a fallback of 0.35.
                    if (names[0].startsWith("walk/turn")) {
                        script.getLazySpineController().clearTrack(if (clearTime.isFinite()) clearTime else 0.35f, 1)
                        script.getLazySpineController().clearTrack(if (clearTime.isFinite()) clearTime else 0.35f, 2)
                        return
                    }
                    if (names[0] == "run/turn") {
                        script.getLazySpineController().clearTrack(if (clearTime.isFinite()) clearTime else 0.35f, 1)
                        script.getLazySpineController().clearTrack(if (clearTime.isFinite()) clearTime else 0.35f, 2)
                        return
                    }
                    // Every other body animation clears only the head track and keeps track 1.
                    script.getLazySpineController().clearTrack(if (clearTime.isFinite()) clearTime else 0.35f, 2)
                }
            }
        }
    }

    override fun resetState() {
        super.resetState()
        // mouthState is reset after super.resetState, so the next onCreated shows an empty mouth.
        mouthState = ShapeKind.NONE
    }

    override fun acceptsActivity(s: String): Boolean {
        val script = script
        // A script that is null or not a ScriptArenaActor always returns false.
        return script is ScriptArenaActor && script.resolveAction(s) == InputResult.ACCEPT
    }
}
