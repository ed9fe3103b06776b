/*
 * Kind is fixed by the constructor: the behavior-taking constructor sets kind 0, stores that
 * behavior as owner and sets a repeat multiplier of 5, while the name-taking one sets kind 1 and
 * leaves owner as it starts, null. Each lifecycle hook (start request, think, finish queued,
 * dispose) branches on kind, so the two modes share only the fields and hook order. The
 * drinkStarted flag serves both modes, read differently by each.
 */
package unnamed

import yo.lib.mp.gl.landscape.arena.ArenaActor

/**
 * Behaviour with two modes chosen by kind. Kind 0 plays the cocktail animations for a
 * GrandmaSunbatheBehavior owner. Kind 1 runs grandma's sled ride part, then submits SledRideScripts.
 */
class GrandmaSunbatheDrink : ActorBehavior {
    val kind: Int
    /**
     * Kind 0 sets this on its first drink, so the first think always drinks; kind 1 reads it in
     * onDispose to decide whether grandma's script must be replaced.
     */
    var drinkStarted = false
    /**
     * Kind 0 holds the GrandmaSunbatheBehavior here; kind 1 casts it to Labeled in onThink to pick
     * the ride location.
     */
    var owner: Any? = null

    constructor(gj: GrandmaSunbatheBehavior) : super("GrandmaSunbatheDrink") {
        kind = 0
        owner = gj
        repeatMultiplier = 5
    }

    constructor(name: String) : super(name) {
        kind = 1
    }

    override fun onStartRequest() {
        when (kind) {
            0 -> runAction(this, "sunbathe/sit/cocktail/start")
            else -> {
                // The finish callback tagged 0 is registered before grandma's script starts.
                addOnFinish(BehaviorCallback(this, 0))
                landscape.grandma.runScript(GrandmaScript(this))
            }
        }
    }

    override fun onThink() {
        when (kind) {
            0 -> {
                val behavior = owner as GrandmaSunbatheBehavior
                // After the first drink, a draw of 0.5 or more idles, so each later think drinks
                // with chance 0.5.
                if (drinkStarted && !(RandomGenerator.random.nextFloat() < 0.5f)) {
                    runAction(this, "sunbathe/sit/cocktail/idle")
                } else {
                    drinkStarted = true
                    runAction(this, "sunbathe/sit/cocktail/drink")
                    // reaction_1 takes half of drinks; a second draw gives reaction_2 for at most
                    // a quarter, and only while the owner is not paused, after which it pauses the
                    // owner.
                    if (RandomGenerator.random.nextFloat() < 0.5f) {
                        runAction(this, "sunbathe/sit/cocktail/reaction_1")
                    } else if (RandomGenerator.random.nextFloat() < 0.5f && !behavior.paused) {
                        runAction(this, "sunbathe/sit/cocktail/reaction_2")
                        behavior.paused = true
                    }
                }
            }

            else -> {
                // The 2000 delay is skipped only when repeatCount is exactly 1.
                if (repeatCount != 1) {
                    delay(2000L)
                }
                val item = owner as Labeled
                // The "any" choice picks a random location
                val location: PlaceType = if (item != Constants2.NO_LEVEL) {
                    item as PlaceType
                } else {
                    // One draw below 0.3 gives BACKYARD, so roughly 30% backyard and 70% road.
                    if (RandomGenerator.random.nextFloat() < 0.3f) PlaceType.BACKYARD else PlaceType.ROAD
                }
                // The ride direction is taken from grandpa's direction, not grandma's.
                val direction = AngleMath.directionSign(landscape.grandpa.direction)
                val script = SledRideScript(location, direction)
                script.offset.set(offset)
                // The script gets this behavior's offset before submission and reports back
                // through the callback tagged 1.
                submitScript(script, BehaviorCallback(this, 1))
            }
        }
    }

    override fun onFinishQueued() {
        // The base finish handling runs first; only kind 0 then queues the cocktail end animation.
        super.onFinishQueued()
        when (kind) {
        0 -> runAction(this, "sunbathe/sit/cocktail/end")
        else -> {}
    }
    }

    override fun onDispose() = when (kind) {
        1 -> {
            // Unless grandma's part ended the ride (GrandmaScript sets the flag), her current
            // script is stopped and replaced by a wander script that starts out waiting.
            if (!drinkStarted) {
                landscape.grandma.stopScript()
                landscape.grandma.runScript(WanderScript(0).also { it.scheduleWait() })
            }
            // checkFinished runs in kind 1 whether or not grandma's script was replaced.
            checkFinished()
            Unit
        }

        else -> {}
    }
}
