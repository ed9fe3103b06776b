package unnamed

import rs.core.severe

// Walks a man to a cafe chair (mode 3), or places him at the chair and walks him off after a short delay (mode 4)

class ManCafeEntranceScript(man: Actor, chairSpot: Chair, mode: Int) : ActorScript(man) {
    @JvmField var walkScript: WalkScript? = null
    @JvmField val chairSpot: Chair = chairSpot
    @JvmField val mode: Int = mode
    @JvmField var delayMs: Long = -1
    val listener: MultiTaskEventHandler = MultiTaskEventHandler(18, this, man)

    override fun onStartRequest() {
        val chair = chairSpot
        val man = context
        val mode = mode

        // Mode 3 claims the chair before the walk starts, so no second man can target it. A busy
        // chair is only logged, and the chair is still taken.
        if (mode == 3) {
            if (chair.isBusy) {
                severe("ManCafeEntranceScript.doStart(), the chair is busy")
            }
            chair.isBusy = true
            man.sitting = true
            man.chair = chair
            man.setDirection(mode)

            // The walk aims at the chair's world position. Its finish is routed through the
            // listener, which is how this script learns the man has arrived.
            val walk = WalkScript(man)
            walk.useTarget = true
            walk.targetX = chair.worldX
            walk.targetZ = chair.worldZ
            this.walkScript = walk
            walk.cancelListeners.add(listener)
            runSubScript(walk, null)
        } else if (mode == 4) {
            // Mode 4 skips the walk: the man is placed on the chair at ground level and shown in
            // profile until the delay runs out.
            man.setWorldX(chair.worldX)
            man.setWorldY(0.0f)
            man.setWorldZ(chair.worldZ)
            man.getBody().selectArmature("Profile")

            val d = man.getBody().requireArmature()

            d.context.setAnimation("default")

            // -1 means no delay is pending. Any other value counts down in onTick.
            delayMs = 500
        } else {
            severe("Unexpected man direction")
        }
    }

    override fun onFinishQueued() {
        // A cancelled entrance must not start the sitting behaviour.
        if (cancelled) {
            return
        }

        val mode = mode
        if (mode == 3) {
            val script = DrinkingSitBehavior(context, chairSpot)
            context.runScript(script)
        }
    }

    // The man is at the chair (mode 3) or has walked off it (mode 4): the entrance is over, and its
    // finish starts the sitting behaviour in mode 3 (onFinishQueued). MultiTaskEventHandler 18 calls
    // it when the walk ends.
    fun onArrived() {
        finish()
    }

    override fun onTick(delta: Long) {
        if (delayMs != -1L) {
            delayMs -= delta
            // The delay fires once. It is reset to -1 before acting, so later ticks do nothing.
            if (delayMs < 0L) {
                delayMs = -1L
                val chair = chairSpot
                val mode = mode
                val man = context
                if (mode == 3) {
                    man.setScreenX(chair.screenX)
                    man.setScreenY(chair.screenY)
                    onArrived()
                } else {
                    man.setDirection(4)
                    val s = WalkScript(man)
                    this.walkScript = s
                    s.useTarget = true
                    s.targetX = chair.worldX
                    // The walk keeps the chair's X but moves to the street segment's Z, taking the
                    // man off the chair.
                    s.targetZ = (chair.street as RoadSegment).z
                    s.cancelListeners.add(listener)
                    runSubScript(s, null)
                }
            }
        }
    }
}
