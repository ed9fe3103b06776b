/*
 * Spawns at most one character at a fixed balcony spot, either on a random timer or through the
 * "r" command. onInitialize creates a repeating DelayScript ticked by the renderer's ticker. Its
 * state changes go to a callback bound to onSpawnEvent. onInitialize must run before
 * scheduleSpawn, onDispose or onDetachHook touch the lateinit spawnScript. While spawnedActor is
 * set, spawn refuses and scheduleSpawn only cancels the timer.
 */
package unnamed

import rs.core.severe

class BalconySpawner : BaseScene(null, 3) {
    @JvmField var spawnedActor: Actor? = null
    lateinit var spawnScript: DelayScript
    /**
     * Added to the landing state's cancel listeners in spawn, so it hears when that state is
     * cancelled.
     */
    val spawnCompleteListener = TaskEventHandler2(this, 20)

    override fun onStartShallow() {
        scheduleSpawn()
    }

    override fun onDispose() {
        // spawnScript is lateinit, so disposal assumes onInitialize has already run.
        spawnScript.also {
            if (it.isRunning) {
                it.cancel()
            }
        }
        spawnedActor?.dispose()
        spawnedActor = null
    }

    override fun onDetachHook() {
        // Without this guard, detaching before onInitialize would read the uninitialized lateinit
        // spawnScript and throw.
        if (!initialized) return
        spawnScript.stateListener = null
    }

    override fun onInitialize() {
        spawnScript = DelayScript(1000L)
        spawnScript.apply {
            setScriptState(this@BalconySpawner.getContext().renderer.ticker)
            stateListener = ReceiverCallback3(1, this@BalconySpawner, BalconySpawner::class.java, "onSpawnEvent", "onSpawnEvent(Lrs/lib/mp/script/Script;)V", 0, 5)
        }
    }

    override fun matchesPath(command: String?): Boolean {
        if (command == "r") {
            spawn()
            return true
        }
        return false
    }

    fun spawn() {
        // A second spawn while an actor is out is only logged; it never replaces the current
        // actor.
        if (spawnedActor != null) {
            severe("Balcony.spawn(), Balcony is busy")
            return
        }
        val scaleFactor = getStage().getScaleProvider().dpiScale
        val landscape = getLandscape() as VillageScene
        val actor = landscape.getStreetLife().getMenController().dispatcher.createCharacterForStage(1)
        actor.spawn()
        // With dpiScale 2, x = 80 and screen y = 418, so the landing state gets minIndex 80 and
        // maxIndex 20.
        val x = (scaleFactor * 40f).toInt()
        actor.isProjected = false
        actor.setScreenX(x.toFloat())
        actor.setScreenY(scaleFactor * 209)
        actor.setScale((actor.scale * 0.9).toFloat())
        actor.isZOrderUpdateEnabled = false
        // Index 0 puts the actor behind the container's other children, and z-order updates are
        // off, so it stays there.
        getContainer().addChildAt(actor, 0)
        spawnedActor = actor
        val f = ProfileLandingState(actor)
        f.minIndex = x
        f.maxIndex = (scaleFactor * 10f).toInt()
        f.cancelListeners.add(spawnCompleteListener)
        actor.runScript(f)
    }

    fun scheduleSpawn() {
        if (spawnedActor == null && enabled) {
            if (spawnScript.isRunning) {
                spawnScript.cancel()
            }
            // The delay is drawn from SPAWN_DELAY_RANGE, between 1,000 and 600,000 ms, and is
            // redrawn on each call.
            spawnScript.duration = ArrayUtil.randomInRange(SPAWN_DELAY_RANGE).toLong()
            spawnScript.setRepeated(true)
            spawnScript.start()
        } else {
            // An actor already out or a disabled spawner stops any pending timer, so no spawn
            // fires meanwhile.
            if (spawnScript.isRunning) {
                spawnScript.cancel()
            }
        }
    }

    companion object {
        val SPAWN_DELAY_RANGE = FloatRange(1.0E3f, 600000.0f)
    }
}
