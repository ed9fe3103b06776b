/*
 * Callback run when a script ends; cancelled scripts are ignored. The constructor used sets the
 * mode. (runner, target) gives mode 0, which lets the runner proceed with the target. (target,
 * runner) gives mode 1, which starts a DoorScript for the target at the runner's door.
 */
package unnamed

class ScriptFinishHandler : ScopeInitializer {
    val target: Actor
    val runner: DoorController
    val mode: Int

    constructor(runner: DoorController, target: Actor) : super() {
        mode = 0
        this.runner = runner
        this.target = target
    }

    constructor(target: Actor, runner: DoorController) : super() {
        mode = 1
        this.runner = runner
        this.target = target
    }

    override fun invoke(p1: Any): Any {
        val script = p1 as Script
        when (mode) {
            0 -> {
                if (script.cancelled) return Unit
                runner.proceed(target)
            }
            else -> {
                if (script.cancelled) return Unit
                val doorScript = DoorScript(target, runner.door)
                doorScript.targetDirection = 3
                target.runScript(doorScript)
            }
        }
        return Unit
    }
}
