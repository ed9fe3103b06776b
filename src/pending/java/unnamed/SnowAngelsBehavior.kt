package unnamed

class SnowAngelsBehavior(val player: Player, val snowAngelObject: ScriptArenaActor) :
    Behavior(player, snowAngelObject, DisplayMode.BOTH) {
    @JvmField var snowAngel = 1
    override fun onShow() {
        // Player and snow angel object face the same direction before the pose is reset.
        player.setDirection(snowAngel)
        snowAngelObject.direction = snowAngel
        val actor = player.actor
        actor.resetPose()
        actor.setPseudoZ(1220.0f)
        actor.setWorldPositionXZ(Game.world.scene.current().marker(54).position)
    }

    override fun onHide() {
        if (handleEnabled) {
            player.actor.isVisible = false
        }
    }

    override fun onEnterEvent(puppet: Puppet) {
        val actor = player.actor
        require(puppet is PlayerPuppet)
        // Enter and exit events alternate: enter advances odd steps, exit advances even ones, so
        // step / 2 counts finished pairs.
        val current = step
        // Only odd steps are handled here
        if (current % 2 == 0) {
            return
        }
        goToStep(current + 1)
        // Step / 2 of 0 starts, 1 idles, and anything higher ends.
        when (step / 2) {
            0 -> {
                puppet.applyTransition(DefaultTransition(), null)
                puppet.playAnimation("snow_angels/start")
                actor.script?.stop()
                // Any running script is stopped first so only this one drives the actor.
                actor.runScript(SnowAngelsScript(this))
            }
            1 -> {
                puppet.applyTransition(DefaultTransition(), null)
                puppet.playAnimation("snow_angels/idle")
            }
            else -> {
                puppet.applyTransition(DefaultTransition(), null)
                puppet.playAnimation("snow_angels/end")
                // After the end animation finishes, the callback gets this behavior and the
                // puppet.
                puppet.whenFinished(BehaviorPuppetCallback(this, puppet, 4))
            }
        }
    }

    override fun onExitEvent(puppet: Puppet) {
        require(puppet is NpcPuppet)
        val current = step
        // Only even steps are handled here
        if (current % 2 != 0) {
            return
        }
        goToStep(current + 1)
        when (step / 2) {
            0 -> {
                puppet.applyTransition(DefaultTransition(), null)
                puppet.playAnimation("snow_angels/start")
            }
            1 -> {
                puppet.applyTransition(DefaultTransition(), null)
                puppet.playAnimation("snow_angels/idle")
            }
            else -> {
                puppet.applyTransition(DefaultTransition(), null)
                puppet.playAnimation("snow_angels/end")
                puppet.whenFinished(PuppetCallback(puppet, 15))
            }
        }
    }
}
