/*
 * Plays a snow angels sequence through start, idle and end animations on two alternating script
 * callbacks that share one counter. onBind sets up the sprite and its facing, and onInit hides the
 * sprite if the behavior was cancelled. thinkingB acts only on even counter values and thinkingA
 * only on odd ones, and each bumps the counter before choosing the phase from counter / 2. So the
 * callbacks take turns, and each call moves the sequence one step.
 */
package unnamed

class SnowAngelsBehavior(@JvmField val snowAngel: Player, val snowAngelObject: SpineGaitActor) :
    Behavior(snowAngel, snowAngelObject, DisplayMode.BOTH) {
    /**
     * Direction given to both the player and the actor in onBind.
     */
    @JvmField var facing = 1
    override fun onBind() {
        snowAngel.direction = facing
        snowAngelObject.direction = facing
        val actor = snowAngel.snowAngelsSprite
        // Resets the skeleton before it is placed, so a rebound sprite starts from a fresh pose.
        actor.resetSpine()
        actor.pseudoZ = 1220.0f
        // Places the sprite at node 54 of the host's navigation graph.
        actor.setWorldPositionXZ(snowAngel.landscapeHost.navigationProvider.getGraph().getNode(54).position)
    }

    override fun onInit() {
        if (cancelled) {
            snowAngel.snowAngelsSprite.isVisible = false
        }
    }

    override fun thinkingA(script: ScriptArenaActor) {
        val actor = snowAngel.snowAngelsSprite
        require(script is ControllerScript)
        val current = counter
        // Only odd steps are handled here
        if (current % 2 == 0) {
            return
        }
        setCounter(current + 1)
        // Counter 1 becomes 2, giving phase 1 (idle), and counter 3 becomes 4, giving the end
        // phase.
        when (counter / 2) {
            0 -> {
                script.addCommand(CommandBarrier(), null)
                ScriptArenaActor.playAnimation(script, "snow_angels/start")
                // Cancels any script already on the sprite before starting ArenaAction2 with this
                // behavior.
                actor.script?.cancel()
                actor.runScript(ArenaAction2(this))
            }
            1 -> {
                script.addCommand(CommandBarrier(), null)
                ScriptArenaActor.playAnimation(script, "snow_angels/idle")
            }
            else -> {
                script.addCommand(CommandBarrier(), null)
                ScriptArenaActor.playAnimation(script, "snow_angels/end")
                script.setStateListener(ActionLambda2(this, script, 4))
            }
        }
    }

    override fun thinkingB(script: ScriptArenaActor) {
        require(script is ExitEvent)
        val current = counter
        // Only even steps are handled here
        if (current % 2 != 0) {
            return
        }
        setCounter(current + 1)
        // Counter 0 becomes 1, giving phase 0 (start), and counter 2 becomes 3, giving phase 1
        // (idle).
        when (counter / 2) {
            0 -> {
                script.addCommand(CommandBarrier(), null)
                ScriptArenaActor.playAnimation(script, "snow_angels/start")
            }
            1 -> {
                script.addCommand(CommandBarrier(), null)
                ScriptArenaActor.playAnimation(script, "snow_angels/idle")
            }
            else -> {
                script.addCommand(CommandBarrier(), null)
                ScriptArenaActor.playAnimation(script, "snow_angels/end")
                script.setStateListener(ArenaActionHandler(script, 15))
            }
        }
    }
}
