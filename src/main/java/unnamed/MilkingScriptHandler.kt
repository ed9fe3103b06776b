package unnamed

/**
 * Grandma's actions that run once her skeleton is loaded (runAction/loadSpine), picked by kind:
 * 0, the milking (GrandmaCharacter.startMilking), started as her wander script starts it;
 * 1, the "milk" debug command: startMilking;
 * 3, the "clew" debug command (after the cat has loaded): she goes to knit, as her wander script
 * sends her (ScriptedLevel 7, the knitting spot, with the "activity_knit" activity).
 */
class MilkingScriptHandler(val grandma: GrandmaCharacter, val kind: Int) : Callback2 {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val cow = grandma.landscapeHost.cow
                val scene = CowScene(grandma, cow)
                scene.start()
                grandma.currentTask = scene
                grandma.setActivity("activity_milking")
                if (cow.acceptsActivity("activity_milking")) {
                    grandma.runScript(GrandmaMilkingScript(scene, 0))
                } else {
                    grandma.resetActivity()
                }
            }
            1 -> grandma.startMilking()
            else -> {
                grandma.setGoingActivity("activity_knit")
                grandma.runScript(GoTargetHumanAction(ScriptedLevel(7, 0.toByte())))
            }
        }
        return UnitValue
    }
}
