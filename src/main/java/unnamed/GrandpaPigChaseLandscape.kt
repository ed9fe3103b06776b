/*
 * Runs the grandpa-and-pig chase scene. onStartRequest takes the place type GradientBuilder picks
 * from three pairs and records its level as spawnLevel. It then queues grandpa loading, the run
 * action and the callbacks, and replaces any running grandpa script with PigChaseLambda. After
 * that, onTick plays a pig sound each time the next sound time passes, and each tick it keeps the
 * grandpa on the actor's position, shifted 200 units sideways.
 */
package unnamed

class GrandpaPigChaseLandscape() : ControllerScript("grandpa_pig_chase") {
    /**
     * In elapsed seconds; starting at 0 means the first tick with elapsed time above 0 plays a
     * sound.
     */
    var nextPigSoundTime: Float = 0.0f
    val pigSoundPicker = LazyImpl(5)
    // Read only by the dead case 19 of DispatchingLambda; nothing in the tree sets them.
    var progress = 0f
    var progressLimit = 0f
    // The level the chase starts on (onStartRequest), where DispatchingLambda kind 19 respawns.
    lateinit var spawnLevel: Position

    override fun onDispose() {
        // Clears the grandpa's state so it does not carry the chase into later use.
        getGrandpa().resetState();
    }
    override fun onStartRequest() {
        val shadowColors = checkNotNull(GradientBuilder(ObjectPair(0.5f, PlaceType.BACKYARD),
            ObjectPair(0.2f, PlaceType.ABOVE_ROAD),
            ObjectPair(0.2f, PlaceType.BELOW_ROAD)
        ).pick());
        val shadowColor = getLandscape().landscapeTracker.requireLevel(shadowColors as PlaceType)
        spawnLevel = shadowColor
        refreshArena()
        addAction(WaitingTask(getGrandpa().createLoadTask(null)), null);
        addAction(ActionTask("run"), null);
        addCallback(DispatchingLambda(20, this, shadowColor))
        val pigGrandpa2 = getGrandpa()
        val script2 = pigGrandpa2.script
        // Any script the grandpa is already running is cancelled first, so only PigChaseLambda
        // drives him.
        if (script2 != null) {
            script2.cancel()
        }
        getGrandpa().runScript(PigChaseLambda(this))
        addCallback(ActionHandler(this, 27));
        addScript(CommandGo().apply {
                restartOnStop = true
                }, null);
        addAction(DogCommand(), null)
    }

    override fun onTick(delta: Long) {
        if (getElapsedSeconds() > nextPigSoundTime) {
            SpritePlacer.playFile(
                getSoundPlayer(),
                "pig_${pigSoundPicker.nextUniqueRandom(5) + 1}",
                0.0f,
                6
            )
            // The next sound is scheduled from the current elapsed time, with the gap taken from
            // nextInt(1, 4).
            nextPigSoundTime = getElapsedSeconds() + (RandomSource2.instance.nextInt(1, 4))
        }
        getGrandpa().isVisible = true;
        getGrandpa().direction = getActor().direction;
        // The grandpa copies the actor's position every tick, then is shifted along x. Example:
        // with the actor at x = 1000, getDirection2() == 2 gives 1200 and any other value gives
        // 800.
        getGrandpa().setWorldPosition(getActor().getWorldPosition());
        if (getDirection2() == 2) {
            val pigGrandpa = getGrandpa()
            val wx = pigGrandpa.getWorldX();
            pigGrandpa.setWorldX((wx + 200.0f));
        } else {
            val pigGrandpa2 = getGrandpa()
            val wx2 = pigGrandpa2.getWorldX();
            pigGrandpa2.setWorldX((wx2 - 200.0f));
        }
    }

    companion object {
        /**
         * Puts the pig back beside the grandpa once he has been moved (DispatchingLambda kind 19),
         * as onTick places it.
         */
        @JvmStatic
        fun respawn(chase: GrandpaPigChaseLandscape) {
            val pig = chase.getGrandpa()
            pig.isVisible = true
            pig.direction = chase.getActor().direction
            pig.setWorldPosition(chase.getActor().getWorldPosition())
            pig.setWorldX(pig.getWorldX() + if (chase.getDirection2() == 2) 200.0f else -200.0f)
        }
    }
}
