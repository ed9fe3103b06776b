/*
 * Drives a cow actor's wandering as a non-interruptible behavior. Each time onThink runs it picks
 * one next step: follow a waiting widget named after the cow, skate in winter, leave the waiting
 * state to graze or start a road abduction, or simply graze. handleAction answers only the milking
 * activity, moving the cow into place before it submits a GoTargetAnimalTask. isBusy hides the cow
 * and sends it to the backyard, setting the isWaiting flag that onThink later clears.
 */
package unnamed

import yo.lib.mp.gl.landscape.arena.ArenaActor

class CowWanderBehavior : LandscapeActor2("cow_wander") {
    /**
     * Set by isBusy while the cow is hidden; onThink clears it only once the cow is not resting
     * and isWinter holds.
     */
    @JvmField var isWaiting: Boolean = false

    init {
        isInterruptible = false
    }

    /**
     * Rejects every action while the cow actor reports busy, and passes on anything other than
     * activity_milking.
     */
    override fun handleAction(s: String): InputResult {
        if ((getActor() as CowActor).isBusy()) {
            return InputResult.REJECT
        }

        if (s == "activity_milking") {
            val ea = getLandscape().getGrandma().currentTask as CowScene
            // In the backyard the cow snaps to its offset X and starts milking at once, with no
            // walk first.
            if ((getActor() as CowActor).levelId == PlaceType.BACKYARD) {
                (getActor() as CowActor).setWorldX((getActor() as CowActor).getOffsetY())
                (getActor() as CowActor).direction = 2
                interruptCurrent()
                val p = GoTargetAnimalTask(CatPetSpawner(ea))
                p.startAnimation = s
                p.flags = 1
                Script.submitCommand(this, p)
                return InputResult.ACCEPT
            } else {
                (getActor() as CowActor).setGoingActivity(s)
            }
            // Outside the backyard the command queue must be empty after the interrupt, otherwise
            // error throws IllegalStateException.
            interruptCurrent()
            if (getCommands().queue.isEmpty()) {
                if (!(getActor() as CowActor).isStarted) {
                    (getActor() as CowActor).activate()
                    (getActor() as CowActor).setWorldPositionXZ(Vector2((getActor() as CowActor).getOffsetY(), getLandscape().landscapeTracker.backyardLevel.z))
                } else if (Math.abs((getActor() as CowActor).getWorldX() - (getActor() as CowActor).getOffsetY()) > 5.0f) {
                    // Past a 5-unit gap, the sign of the product picks the target. For example,
                    // worldX 100, offsetY 50 and a direction sign of -1 give -50, so the cow walks
                    // to 50; with sign +1 it walks to the scene edge instead.
                    if (((getActor() as CowActor).getWorldX() - (getActor() as CowActor).getOffsetY()) * AngleMath.directionSign(
                            (getActor() as CowActor).direction
                        ) < 0.0f
                    ) {
                        runChild(CommandGo((getActor() as CowActor).getOffsetY()), null)
                    } else {
                        runChild(CommandGo(ArenaActor.computeEdgeCoordinateDefault(getActor() as CowActor, getDirection2(), 2)), null)
                    }
                }
                // Queued as a callback so that milking starts after any walk child run above.
                submitCallback {
                    val milking = GoTargetAnimalTask(CatPetSpawner(ea))
                    milking.startAnimation = s
                    milking.flags = 1
                    Script.submitCommand(this, milking)
                }
                return InputResult.ACCEPT
            } else {
                error("Check failed.")
            }
        }

        return InputResult.PASS
    }

    /**
     * Half the time the cow keeps its direction after a random delay; otherwise it turns to the
     * opposite direction. Either way it walks to the backyard, and the method reports true.
     */
    override fun isBusy(): Boolean {
        (getActor() as CowActor).isVisible = false
        isWaiting = true
        var dir: Int = if (RandomSource2.local.nextFloat() < 0.5) {
            val direction = (getActor() as CowActor).direction
            delay(MultiModeAdapter.nextRandomDelay())
            direction
        } else {
            AngleMath.oppositeDirection((getActor() as CowActor).direction)
        }
        walkTo(PlaceType.BACKYARD, dir, null)
        return true
    }

    /**
     * A resting cow pauses and then loops a walk; any other cow grazes with a 0.02 abduction
     * chance.
     */
    fun startGrazing() {
        if ((getActor() as ArenaActor).isResting()) {
            addChild(PauseTask(), null)
            val repeat1 = WalkLoop()
            repeat1.isLooping = true
            addCommand(repeat1, null)
        } else {
            val t = CowGrazeTask("cow_graze", 0)
            t.abductionChance = 0.02f
            runChild(t, null)
        }
    }

    fun runRoadAbduction() {
        (getActor() as CowActor).setLevelId(PlaceType.ROAD)
        (getActor() as CowActor).stopMovement()
        (getActor() as CowActor).runScript(RoadAbductionScript())
    }

    /**
     * Waits for the UFO arena's load task, then plays the lift and fade abduction animations; z
     * decides whether the callback resumes grazing.
     */
    fun startAbduction(z: Boolean) {
        runChild(WaitingTask(getWorldModel().createLoadTask(null)), null)
        val je: AbductionLandscape = WeatherLayerTask("cowUfoAbduction", 2)
        je.activeAnimation = "scene/abduction/lift"
        je.pendingAnimation = "scene/abduction/fade"
        runChild(je) { if (z) startGrazing() }
    }

    fun getWorldModel(): UfoArena {
        return getLandscape().getUfo()
    }

    override fun onThink() {
        val ls = getLandscape().widgets.findWaitingChild(getActor().name)
        var jg: FollowTarget? = null
        if (ls != null) {
            val h1 = getActor() as CowActor
            jg = FollowTarget(ls)
            // For the cow's gift (index 3) the target is offset 959.5 units behind the gift, scaled
            // by perspective.
            if (ls.getIndex() == 3) {
                val f = jg.targetX
                val f1 = ls.getDirectionSign() * -959.5f
                // Example: targetX 1000, direction sign 1 and projector scale 0.5 give 1000 + 0.5
                // * -959.5 = 520.25.
                jg.setTargetX(h1.getProjectorScale() * f1 + f)
            }
            // Re-evaluated on each check, so the target stays active only while the widget's index
            // is 3.
            jg.isActive = { ls.getIndex() == 3 }
        }
        val jg14 = jg
        if (jg14 != null && jg14.canStart()) {
            val p = GoTargetAnimalTask(jg14)
            p.isBlocking = true
            runChild(p, null)
            return
        }

        // In winter, 5% of thinks make the cow skate, even while it is waiting.
        if (getSeason() == "winter" && RandomSource2.local.nextFloat() < 0.05f) {
            runChild(IceSkatingCowActor(), null)
        } else if (isWaiting) {
            if (!(getActor() as CowActor).isResting() && (getActor() as CowActor).isWinter()) {
                isWaiting = false
                if (!(getActor() as CowActor).isStarted) {
                    (getActor() as CowActor).activate()
                }

                // With no sport actor present, 5% of returns become a road abduction instead of
                // grazing.
                if (getLandscape().sportActor == null && RandomSource2.local.nextFloat() < 0.05f) {
                    runRoadAbduction()
                    return
                }
                (getActor() as CowActor).setLevelId(getLandscape().landscapeTracker.backyardLevel.id)
                (getActor() as CowActor).updateWorldXForDirection()
                startGrazing()
                return
            }
            // The cow is still resting or isWinter is false, so it checks again after 60000.
            delay(60000L)
            return
        } else {
            startGrazing()
        }
    }
}
