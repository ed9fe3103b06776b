/*
 * Runs a new map script on the host's map view when caseId is 0, otherwise an arena script on its
 * arena view.
 */
package unnamed

class ScriptRunnerAction(
    val host: AngleMath,
    val caseId: Int
): TaskHolder0 {
    override fun invoke() {
        when (caseId) {
            0 -> host.getMapView().runScript(MapScript(host))
            else -> host.getArenaView().runScript(ArenaScript(host))
        }
    }
}
