/*
 * Drives a dog actor while it is at its kennel, choosing the next child or replacement script at
 * random. onPrepare places the actor at the default position, facing direction 1 with no level. It
 * may hand over to KennelSleepScript straight away. onIdle checks the light and the weekday and
 * then makes a chain of 10% draws. Touches spend idleCounter on tap animations with bark sounds,
 * and once it is used up a touch sends the dog out of the kennel. onTick runs the 10-second
 * countdown that each touch starts, and refills the counter when it runs out.
 */
package unnamed

class KennelLifeScript : IdleScript("ScriptKennelLife") {
    /**
     * Copied into started2 of each KennelSleepScript that onPrepare switches to.
     */
    var pendingFlag = false
    /**
     * The number of taps answered with the tap animation before a touch switches to
     * KennelOutScript.
     */
    private var idleCounter = RandomGenerator.shared.nextInt(1, 5)
    /**
     * -1 means no countdown is running. Otherwise it holds the milliseconds left before
     * idleCounter is refilled.
     */
    private var timeLeftMs = -1L

    override fun onEvent2(event: TouchEvent) {
        // Every touch restarts the countdown at 10000 ms, so a run of taps spaced less than 10 s
        // apart keeps draining the same counter.
        elapsedMillis = 0L
        timeLeftMs = 10000L
        if (idleCounter > 0) {
            idleCounter--
            (getActor() as DogPart).setPose(CatPose.LIE)
            val tapScript = SpineAnimationAction(tapAnimation)
            tapScript.mixDuration = Float.NaN
            val names = DogPart.BARK_SOUNDS
            val list = ArrayList<SoundStream>(names.size)
            for (name in names) {
                val arena = getLandscape()
                val ticker = arena.getTicker()
                list.add(ticker.getOrCreateItem(name))
            }
            tapScript.targets = list.toTypedArray()
            runChild(tapScript, null)
            return
        }

        // The counter has reached 0, so the dog leaves on a random side (1 or 2) and this script
        // finishes.
        val outScript = KennelOutScript()
        outScript.side = if (RandomGenerator.shared.nextBoolean()) 1 else 2
        switchTo(outScript)
        finish()
    }

    override fun onCancelled() {
        // Nothing is reset when the script already finished by switching away. Otherwise the dog
        // stands up and walks.
        if (finished) return
        (getActor() as DogPart).setPose(CatPose.STAND)
        (getActor() as DogPart).runScript(DogWalkBehavior())
    }

    override fun onPrepare() {
        if (!(getActor() as AnimalActor).allowsTurn) {
            (getActor() as AnimalActor).prepare()
        }
        (getActor() as AnimalActor).isVisible = true
        (getActor() as DogPart).direction = 1
        (getActor() as DogPart).setLevelId(Constants2.NO_LEVEL)
        (getActor() as DogPart).setWorldPositionXZ(AdaptiveArena.defaultPosition)
        // With the light on, the sleep script takes over before any lying pose is set.
        if ((getActor() as DogPart).isLightOn()) {
            val sleepScript = KennelSleepScript()
            sleepScript.started2 = pendingFlag
            switchTo(sleepScript)
            return
        }
        (getActor() as DogPart).setPose(CatPose.LIE)
        // Replaces the LIE pose just set with LIE_SIDE 10% of the time; onIdle then draws side
        // animations for this pose.
        if (RandomGenerator.shared.nextFloat() < 0.1f) {
            (getActor() as DogPart).setPose(CatPose.LIE_SIDE)
        }
        // On a weekday the pose is still set, but control passes to the sleep script.
        if ((getActor() as DogPart).isWeekDay()) {
            val restScript = KennelSleepScript()
            restScript.started2 = pendingFlag
            switchTo(restScript)
        }
    }

    override fun onIdle() {
        val lightOn = (getActor() as DogPart).isLightOn()
        // Once initialized, a dark kennel sends the dog outside. Otherwise each inside idle
        // animation has its own 10% draw, so idle_3 plays about 9% of the time (0.9 × 0.1).
        if ((getActor() as DogPart).initialized) {
            if (!lightOn) {
                switchTo(IdleScript("ScriptKennelOutside"))
                return
            }
            val random = RandomGenerator.shared
            if (random.nextFloat() < 0.1f) {
                ScriptArenaActor.playAnimation(this, "kennel/inside/idle_2")
                return
            } else if (random.nextFloat() < 0.1f) {
                ScriptArenaActor.playAnimation(this, "kennel/inside/idle_3")
                return
            }
        } else if (lightOn) {
            switchTo(KennelSleepScript())
            return
        }

        if ((getActor() as DogPart).isWeekDay()) {
            switchTo(KennelSleepScript())
            return
        }

        val random = RandomGenerator.shared
        // Each branch below needs a fresh draw after the earlier ones failed: the bone has a 10%
        // chance, the timed rest 9%, the first track handler about 8.1%.
        if (random.nextFloat() < 0.1f) {
            switchTo(KennelBoneBehavior("ScriptKennelBone"))
            return
        } else if (random.nextFloat() < 0.1f) {
            val restScript = KennelSleepScript()
            val now = Clock2.getCurrentTime()
            // The rest script gets an idle time 15000 ms from now.
            restScript.nextIdleTime = now + 15000L
            switchTo(restScript)
            return
        } else {
            if (random.nextFloat() < 0.1f) {
                runChild(TrackEventHandler(null, 1), null)
                return
            }
            // This exit is only possible while the light is off. The track handler is started just
            // before the switch.
            if (random.nextFloat() < 0.1f && !lightOn) {
                runChild(TrackEventHandler(CatPose.LIE, 1), null)
                switchTo(KennelOutScript())
                finish()
                return
            }
        }

        // The side pose draws uniformly from the side list. Otherwise the lying set is picked 10%
        // of the time and the standing set the rest.
        val texture = if ((getActor() as DogPart).pose == CatPose.LIE_SIDE) {
            ArrayUtil.randomElement(sideIdleAnimations)
        } else if (random.nextFloat() < 0.1f) {
            lieIdleAnimations.pick()
        } else {
            standIdleAnimations.pick()
        }

        runChild(SpineAnimationAction(texture as String), null)
    }

    override fun onTick(delta: Long) {
        if (timeLeftMs == -1L) return
        timeLeftMs -= delta
        // An expired countdown stops itself and draws a new counter, so the dog answers taps
        // again.
        if (timeLeftMs < 0L) {
            timeLeftMs = -1L
            idleCounter = RandomGenerator.shared.nextInt(1, 5)
        }
    }

    companion object {
        private val standIdleAnimations = GradientBuilder(*
            arrayOf(
                ObjectPair(1.0f, "kennel/idle_1"),
                ObjectPair(1.0f, "kennel/idle_2"),
                ObjectPair(1.0f, "kennel/idle_3"),
                ObjectPair(0.2f, "kennel/idle_7")
            )
        )
        private val lieIdleAnimations = GradientBuilder(*
            arrayOf(
                ObjectPair(1.0f, "kennel/idle_4"),
                ObjectPair(1.0f, "kennel/idle_5"),
                ObjectPair(1.0f, "kennel/idle_6"),
                ObjectPair(1.0f, "kennel/idle_8"),
                ObjectPair(1.0f, "kennel/idle_9"),
                ObjectPair(1.0f, "kennel/idle_10")
            )
        )
        private val sideIdleAnimations = arrayOf<String>(
            "kennel/side/idle_1",
            "kennel/side/idle_2",
            "kennel/side/idle_3",
            "kennel/side/idle_4"
        )
        private const val tapAnimation = "kennel/tap"
    }
}
