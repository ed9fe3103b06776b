/*
 * Runs a scripted fishing scene for a player actor. On start it sets gait speeds and home tracks,
 * loads four sounds, locks the actor, schedules a "fishing" timer and queues scripts that either
 * place the actor or walk it there. Each think pass first checks the time limit, then the sleep
 * state, then a one-time mermaid encounter, and otherwise picks an outcome by chained random
 * rolls. The "fishing_sleep" timer is the shared state: onThink uses it to keep sleeping or wake
 * up, and onResult requires it to exist when an interaction request arrives. The listener added in
 * onResumed is removed in onPaused. onDispose stops the sounds and removes both timers and the
 * mermaid sprite.
 */
package unnamed

import rs.core.MpLogger
import yo.lib.mp.gl.landscape.arena.ArenaActor
import unnamed.Vector2 as Position

class GrandpaFishingScene : ControllerScript("grandpa_fishing"), ResultCallback3 {
    lateinit var soundFloat: SoundStream
    /**
     * These are assigned only in onStartRequest. Reading one earlier throws
     * UninitializedPropertyAccessException, and onDispose reads soundDrinkingCola, soundFishBucket
     * and soundCan.
     */
    lateinit var soundFishBucket: SoundStream
    lateinit var soundDrinkingCola: SoundStream
    lateinit var soundCan: SoundStream
    @JvmField var isIdle = false
    /**
     * onResult sets this to true, and falling asleep in onThink clears it. While it is true, every
     * think pass keeps the actor asleep.
     */
    var interactionRequested = false
    var encounterRequested = false
    /**
     * playEncounter sets this, so once an encounter has run, whether from onStartRequest or from
     * onThink, onThink never rolls another.
     */
    var encounterPlayed = false
    var itemName: String = ""
    var hasShownIntro = false
    var state = 0

    companion object {
        @JvmField
        val TRASH_NAMES = listOf("banka", "boot", "cola")

        @JvmField
        val FISH_NAMES = listOf("fish_1", "fish_2", "fish_3", "gold_fish")

        /**
         * Fishing time after which the scene finishes.
         * */
        @JvmField
        val MAX_FISHING_TIME = 120.0f

        @JvmField
        val NEAR_POINT = Position(180.0f, 100.0f)

        @JvmField
        val FAR_POINT = Position(300.0f, 0.0f)

        @JvmField
        val MID_POINT = Position(200.0f, 50.0f)
    }

    override fun onStartRequest() {
        val man = actor as Player
        val motion = SettingEntry("fishing/summer")
        motion.value = "fishing/summer/walk"
        // Both ends of each FloatRange are the same value, so the speed is fixed. For example, a
        // projectorScale of 2 gives a start of 38.4 and an end of 24.6.
        val walkSpeed = (actor as Player).projectorScale * 19.2f
        motion.startTime = FloatRange(walkSpeed, walkSpeed)
        val slowSpeed = (actor as Player).projectorScale * 12.3f
        motion.endTime = FloatRange(slowSpeed, slowSpeed)
        man.setGait(motion)
        (actor as Player).homeTracks = CommentRequestBody("fishing/summer/home_out", "fishing/summer/home_in", false)

        // Each sound is fetched from the landscape ticker, or created there, by path and then
        // reset, so it starts from the beginning.
        soundFloat = (actor as ArenaActor).landscapeHost.getTicker().getOrCreateItem("village/float.ogg").apply { reset() }
        soundFishBucket = (actor as ArenaActor).landscapeHost.getTicker().getOrCreateItem("village/fish_bucket.ogg").apply { reset() }
        soundDrinkingCola = (actor as ArenaActor).landscapeHost.getTicker().getOrCreateItem("village/drinking_cola.ogg").apply { reset() }
        soundCan = (actor as ArenaActor).landscapeHost.getTicker().getOrCreateItem("village/can.ogg").apply { reset() }

        (actor as HandTrackedArenaActor).isLocked = true
        (actor as Player).direction = 2

        // This named timer is removed both when time runs out and in onDispose.
        landscape.timers.schedule(LabelSpec("fishing", this, 0, 20), 0)

        if (hasFlag(1) || null == "goldenFish") {
            // With flag 1 set, the actor is placed directly at 18. Otherwise the queued scripts
            // walk it there, and the DirectionHandler is marked immediate and silent.
            BaseScript.placeAt(this, 18)
        } else {
            addScript(TaskBehavior(4), null)
            addScript(SayCommand(this), null)
            addScript(DoorTrackHandler(), null)
            val walk = DirectionHandler(18, null)
            walk.immediate = true
            walk.silent = true
            addScript(walk, null)
        }

        // An encounter requested before start plays at once and sets encounterPlayed.
        if (encounterRequested) {
            playEncounter()
        }

        if (null == "goldenFish") {
            addScript(FishingSuccessScript(this), null)
            return
        }
        if (!hasFlag(1)) {
            addScript(MermaidAnimationTask(this), null)
        }
    }

    override fun onResumed() {
        landscape.timers.addListener("interaction_request", this)
    }

    override fun onPaused() {
        landscape.timers.removeListener(this)
    }

    /**
     * Clears the fish and glare attachments, zeroes the glare color transforms, relights the
     * skeleton for the actor's distance using the "ground" light, and empties trackPairs.
     */
    override fun attachAction(ge: ScriptAction) {
        spineObject.setAttachment("fish", "")
        spineObject.setSlotColorTransform(
            "fish",
            floatArrayOf(
                1f, 1f, 1f,
                -1f, 0f, 0f, 0f, 0f,
            )
        )

        spineObject.setAttachment("glare", "")
        spineObject.setAttachment("glare_in_bucket", "")
        spineObject.setSlotColorTransform("glare", ColorTransforms.create(0f), true)
        spineObject.setSlotColorTransform("glare_in_bucket", ColorTransforms.create(0f))

        // The transform is requested, then lit by applyLight, and only then applied, so the lit
        // values are the ones used.
        val seasonViewColorTransform = spineObject.requestColorTransform()
        LandscapeContext.applyLight((actor as ArenaActor).landscapeView.getContext2(), seasonViewColorTransform, actor.distanceMeters, "ground", 0)
        spineObject.applyColorTransform()

        trackPairs.clear()
    }

    override fun onThink() {
        if (getElapsedSeconds() > GrandpaFishingScene.MAX_FISHING_TIME) {
            // Fishing time over
            landscape.timers.remove("fishing")
            addScript(FishingSpineAnimation(this, 2), null)
            addAction(VisibilitySetter(this, 2))
            (actor as HandTrackedArenaActor).isLocked = false
            addScript(DirectionHandler(2, null), null)
            addScript(TaskBehavior(4), null)
            addScript(TaskBehavior(2), null)
            finish()
            return
        }
        if (landscape.timers.has("fishing_sleep")) {
            // While asleep, the actor stays asleep whenever an interaction is pending, and
            // otherwise with a chance of 0.8, so each pass has a 0.2 chance to wake.
            if (this.interactionRequested || RandomSource.random.nextFloat() < 0.8f) {
                addScript(FishingSpineAnimation(this, 1), null)
                // Still sleeping
                return
            } else {
                // Wake up
                landscape.timers.remove("fishing_sleep")
                BaseScript.playOnce(this, "fishing/summer/sleep/finish")
            }
        }

        if (!this.encounterPlayed && (RandomSource.random.nextFloat() < 0.05f || MpLogger.INSTANCE.rd)) {
            playEncounter()
            return
        }

        // Each else-branch rolls again. Idle has a chance of 0.5. Sleep has 0.5 × 0.1 = 0.05. Fail
        // has 0.5 × 0.9 × 0.2 = 0.09, and a cola fail makes up 0.3 of that. A catch has 0.5 × 0.9
        // × 0.8 = 0.36.
        if (RandomSource.random.nextFloat() < 0.5f) {
            BaseScript.playLoop(this, "fishing/summer/idle")
        } else if (RandomSource.random.nextFloat() < 0.1f) {
            // Clearing the pending flag here means an old request cannot hold the new sleep open.
            this.interactionRequested = false
            landscape.timers.schedule(LabelSpec("fishing_sleep", this, 0, 20), 0)
            BaseScript.playOnce(this, "fishing/summer/sleep/start")
        } else if (RandomSource.random.nextFloat() < 0.2f) {
            if (RandomSource.random.nextFloat() < 0.3f) {
                addScript(FishingSpineAnimation(this, "fishing/summer/fail_cola"), null)
            } else {
                addScript(FishingSpineAnimation(this, "fishing/summer/fail"), null)
            }
        } else {
            addScript(FishingSuccessScript(this), null)
        }
    }

    override fun onDispose() {
        (actor as Player).setGaitName("walk")
        landscape.timers.remove("fishing")
        soundDrinkingCola.stop()
        soundFishBucket.stop()
        soundCan.stop()
        // The mermaid sprite is detached only when the scene started and the sprite is still on
        // stage.
        if (started && getFishingController().isOnStage) {
            getFishingController().removeFromParent()
        }
        landscape.timers.remove("fishing_sleep")
    }

    override fun isAvailable(): Boolean {
        return getSeasonId() != "winter"
    }

    override fun getTransitionCost(nameOld: String, nameNew: String): Float {
        return when {
            // Entering "fishing/summer/start", or going from the sleep finish to "walk_normal",
            // costs 0.9. Entering "fishing/summer/fail" costs nothing.
            nameNew == "fishing/summer/start" || (nameOld == "fishing/summer/finish" && nameNew == "walk_normal") ->
                0.9f
            nameNew == "fishing/summer/fail" -> 0.0f
            else -> super.getTransitionCost(nameOld, nameNew)
        }
    }

    override fun isStaticTrack(actionName: String): Boolean {
        // Every action name falls to the else branch, so no track is static.
        return when (actionName) {
            else -> {
                false
            }
        }
    }

    /**
     * Only "interaction_request" labels carrying a GrandpaFisherBehavior are handled. A null type
     * throws from checkNotNull, and a request while awake fails the check. An accepted request
     * schedules an "interaction_response" label.
     */
    override fun onResult(ob: LabelSpec) {
        if (ob.name == "interaction_request") {
            val requestData = checkNotNull(ob.type)
            when (requestData) {
                is GrandpaFisherBehavior -> {
                    this.interactionRequested = true
                    // An interaction is only expected while asleep
                    check(landscape.timers.has("fishing_sleep"))
                    landscape.timers.schedule(LabelSpec("interaction_response", this, 1, 24), 0)
                }
            }
        }
    }

    /**
     * Marks the encounter as played, waits for the mermaid sprite to load, sets visibility 0,
     * queues the five mermaid animations in order, then sets visibility 1.
     */
    fun playEncounter() {
        encounterPlayed = true
        addScript(WaitingTask(getFishingController().createLoadTask(null)), null)
        addAction(VisibilitySetter(this, 0))
        addScript(MermaidAnimationTask(this, "appear"), null)
        addScript(MermaidAnimationTask(this, "greeting"), null)
        addScript(MermaidAnimationTask(this, "start"), null)
        addScript(MermaidAnimationTask(this, "talk"), null)
        addScript(MermaidAnimationTask(this, "fright"), null)
        addAction(VisibilitySetter(this, 1))
    }

    fun getFishingController(): AppleTreeActor {
        return (actor as Player).mermaidSprite
    }
}
