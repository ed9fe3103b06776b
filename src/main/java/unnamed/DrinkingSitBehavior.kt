/*
 * Drives an actor seated on a chair, alternating "drinkUp" and "drinkDown" animations and
 * eventually routing the actor away. onStartRequest claims the chair, plays the "Sit" armature and
 * registers three listeners. onFinishQueued releases the chair and removes those same listeners,
 * so the two calls must pair up. Between them, onTick counts down several independent timers by
 * the elapsed value it receives. A firing timer can start a drink, prompt the other occupants of
 * the same table, or set pendingRefresh, which makes the actor leave once it is not drinking.
 */
package unnamed

class DrinkingSitBehavior(s: Actor, h1: Chair?) : ActorScript(s) {
    val chair: Chair? = h1
    /**
     * Every timer holds the time remaining, with -1 meaning disarmed. onTick subtracts the elapsed
     * value and, once the result drops below zero, resets the timer to -1 before acting on it.
     */
    var idleTimer = -1L
    var drinkUpTimer = -1L
    /**
     * Set by startDrinkUp. While it is true, startDrinkUp only reschedules idleTimer, drinkers
     * reports false, and onTick does not dispatch the group script.
     */
    var drinking = false
    var wanderTimer = -1L
    var checkTimer = -1L
    var cooldownTimer = -1L
    var pendingRefresh = false
    /**
     * Assigned only in onStartRequest when a "Sit" armature exists, so onFinishQueued throws
     * UninitializedPropertyAccessException if no start succeeded before it.
     */
    lateinit var sitArmature: DisplayObjectGroup
    /**
     * Each listener is registered in onStartRequest and removed in onFinishQueued: this one on the
     * room lock, sceneListener on the actor context's onChange, and animationListener on the sit
     * armature's "complete" event.
     */
    val occupantListener: DrinkingSitListener = DrinkingSitListener(this, 1)

    val sceneListener: DrinkingSitListener = DrinkingSitListener(this, 2)

    val animationListener: DrinkingSitListener = DrinkingSitListener(this, 0)


    /**
     * Counts occupied chairs at this chair's table, this actor included. For example, a table with
     * 3 chairs and 2 occupants while not drinking gives true, and 1 occupant gives false. With no
     * chair or no table the result is false.
     */
    val drinkers: Boolean
        get() {
            val h1 = chair ?: return false
            val k = h1.table ?: return false
            var counter = 0
            for (o in k.chairs) {
                if ((o as Chair).occupant != null) {
                    counter++
                }
            }
            if (counter >= 2 && !drinking) {
                return true
            }
            return false
        }

    override fun onEvent2(fa: TouchEvent) {
        dispatchGroupScript()
    }

    /**
     * A repeated call while drinking only rearms idleTimer with a fresh value between 5000 and
     * 60000. Otherwise it plays "drinkUp" on track 1 at normal speed and arms drinkUpTimer, which
     * later plays "drinkDown" in onTick.
     */
    fun startDrinkUp() {
        if (drinking) {
            idleTimer = ArrayUtil.randomInRange(idleRange).toLong()
            return
        }
        drinking = true
        ((actor as Actor).body as PersonAvatar).armature().context.let {
            it.setSpeed(1.0f)
            it.startAnimation(1, "drinkUp")
        }
        drinkUpTimer = ArrayUtil.randomInRange(drinkUpRange).toLong()
    }

    /**
     * Asks the men controller for a finish point relative to the chair, routes a path from the
     * chair to that point, and runs the path as a new script on the actor. It does nothing without
     * a chair.
     */
    fun dispatchGroupScript() {
        val h1 = chair ?: return
        val s = actor as Actor
        val c = (s.args.source as StreetLife).menController.pickFinish(s, h1, false)
        val list = (s.args.source as StreetLife).menController.pathFinder.route(h1, c, null)
        s.runScript(ScriptWithActors(s, list))
    }

    /**
     * Keeps cooldownTimer armed exactly while the room cannot start. If the room is active and can
     * start, an armed timer is cleared. If it cannot start and the timer is -1, the timer is armed
     * with a value between 2000 and 10000. A timer that is already counting is left alone.
     */
    fun updateSitRequirement() {
        val h1 = chair
        if (h1 == null) return
        val spot = h1.room ?: run {
            Preconditions2.fail("Required value was null.")
            return
        }
        val h2 = spot.active && spot.canStart()
        if (h2 != (cooldownTimer == -1L)) {
            if (h2) {
                cooldownTimer = -1L
            } else {
                cooldownTimer = ArrayUtil.randomInRange(cooldownRange).toLong()
            }
        }
    }

    /**
     * Frees the chair first, then detaches all three listeners. A chair without a room fails and
     * returns before the scene listener is removed.
     */
    override fun onFinishQueued() {
        val h1 = chair
        if (h1 != null) {
            h1.occupant = null
        }
        val armature = sitArmature
        armature.removeEventListener("complete", animationListener)
        if (h1 != null) {
            val spot = h1.room ?: run {
                Preconditions2.fail("Required value was null.")
                return
            }
            spot.lock.remove(occupantListener)
        }
        (actor as Actor).getContext().onChange.remove(sceneListener)
    }


    /**
     * The order matters: the chair is claimed and roaming is turned off before the armature is
     * checked. If no "Sit" armature exists, the code reaches the fail at the end and no listener
     * is registered. The actor is added to the street only when it is not already in its actor
     * list.
     */
    override fun onStartRequest() {
        val s = actor as Actor
        val h1 = chair
        if (h1 != null) {
            h1.occupant = s
        }
        s.roaming = false
        val sq1 = s.getBody().selectArmature("Sit")
        if (sq1 != null) {
            sitArmature = sq1
            sq1.context.play("drinkUp")
            sq1.addEventListener("complete", animationListener)
            (s.body as PersonAvatar).sitting = true
            val d = s.args.source as StreetLife
            if (d.actors.indexOf(s) == -1) {
                d.addActor(s)
            }
            if (h1 != null) {
                val spot = h1.room ?: run {
                    Preconditions2.fail("Required value was null.")
                    return
                }
                checkTimer = ArrayUtil.randomInRange(spot.throttle).toLong()
            }
            s.getContext().onChange.add(sceneListener)
            if (h1 != null) {
                val spot = h1.room ?: run {
                    Preconditions2.fail("Required value was null.")
                    return
                }
                spot.lock.add(occupantListener)
            }
            (s.body as PersonAvatar).armature().context.isPlaying = false
            idleTimer = ArrayUtil.randomInRange(idleRange).toLong()
            return
        }
        Preconditions2.fail("Required value was null.")
    }

    /**
     * Timers are processed in a fixed order (idle, drinkUp, wander, check, cooldown), and a
     * refresh is dispatched only after all of them. A timer that fires and rearms during this call
     * is not decremented again until the next tick.
     */
    override fun onTick(l: Long) {
        val l1 = idleTimer
        if (l1 != -1L) {
            idleTimer = l1 - l
            if (idleTimer < 0L) {
                idleTimer = -1L
                startDrinkUp()
            }
        }
        val l2 = drinkUpTimer
        val w = actor as Actor
        if (l2 != -1L) {
            drinkUpTimer = l2 - l
            if (drinkUpTimer < 0L) {
                drinkUpTimer = -1L
                val avatar = w.body
                val animation = (avatar as PersonAvatar).armature().context
                animation.setSpeed(1.0f)
                animation.startAnimation(1, "drinkDown")
                idleTimer = ArrayUtil.randomInRange(idleRange).toLong()
            }
        }
        val l3 = wanderTimer
        if (l3 != -1L) {
            wanderTimer = l3 - l
            if (wanderTimer < 0L) {
                wanderTimer = -1L
                // When the table has at least two occupants, each other occupant is prepared and
                // this actor starts drinking. An empty chair reaches the fail and ends this tick
                // early, which skips the check, cooldown and refresh handling.
                if (drinkers) {
                    val h1 = chair ?: run {
                        Preconditions2.fail("Required value was null.")
                        return
                    }
                    val k = h1.table
                    if (k != null) {
                        for (i in k.chairs) {
                            val s4 = (i as Chair).occupant
                            if (s4 != w) {
                                (s4 ?: run {
                                    Preconditions2.fail("Required value was null.")
                                    return
                                }).onPrepare()
                            }
                        }
                        startDrinkUp()
                    }
                }
                // The timer is rearmed whether or not drinking started, so the wander check
                // repeats every 5000 to 60000.
                wanderTimer = ArrayUtil.randomInRange(wanderRange).toLong()
            }
        }
        val l4 = checkTimer
        if (l4 != -1L) {
            checkTimer = l4 - l
            if (checkTimer < 0L) {
                checkTimer = -1L
                // pendingRefresh is never cleared here, so once set the group script is dispatched
                // on every later tick while not drinking.
                pendingRefresh = true
            }
        }
        val l5 = cooldownTimer
        if (l5 != -1L) {
            cooldownTimer = l5 - l
            if (cooldownTimer < 0L) {
                cooldownTimer = -1L
                pendingRefresh = true
            }
        }
        if (pendingRefresh && !drinking) {
            dispatchGroupScript()
        }
    }

    /**
     * Each range bounds a random delay from ArrayUtil.randomInRange, truncated to Long and counted
     * down in the same units as onTick's elapsed value.
     */
    companion object {
        @JvmField
        val idleRange: FloatRange = FloatRange(5000.0f, 60000.0f)
        @JvmField
        val drinkUpRange: FloatRange = FloatRange(2000.0f, 4000.0f)
        @JvmField
        val wanderRange: FloatRange = FloatRange(5000.0f, 60000.0f)
        @JvmField
        val cooldownRange: FloatRange = FloatRange(2000.0f, 10000.0f)
    }
}
