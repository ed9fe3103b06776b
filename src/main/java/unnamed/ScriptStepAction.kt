/*
 * Handles one step of a bike-riding script, chosen by mode. Mode 0 resets the script runner, gives
 * it the rider's direction and attaches it to the rider's basket, then starts a BikeScript. Any
 * other mode swaps the rider's level between ROAD and BACKYARD and reverses the rider's direction.
 */
package unnamed

class ScriptStepAction(val landscape: BikeRidingLandscape, val mode: Int) :
    Function1<Script, kotlin.Unit> {
    override fun invoke(script: Script) {

        when (mode) {
            0 -> {
                landscape.getScriptRunner().resetState();
                landscape.getScriptRunner().direction = landscape.getRiderObject().direction
                landscape.getScriptRunner().spineObject
                    .setAttachment("Shadow", "");
                // The runner is attached at offset (0, -15) relative to the basket slot.
                landscape.getRiderObject().attachActor(landscape.getScriptRunner(), "basket", "basket", 0.0f, -15.0f);
                landscape.getScriptRunner().runScript(BikeScript(landscape))
            }
            else -> {
                val rider = landscape.getRiderObject();
                val location = landscape.getRiderObject().getLevelId()
                rider.setLevelId(
                    if (location == PlaceType.ROAD) PlaceType.BACKYARD
                    else PlaceType.ROAD
                )
                landscape.getRiderObject().direction = AngleMath.reverse(landscape.getRiderObject().direction);
            }
        }
    }

}
