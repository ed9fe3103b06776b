package unnamed

class ScriptStepAction(val landscape: BikeRidingLandscape, val mode: Int) :
    Function1<Script, kotlin.Unit> {
    /**
     * Mode 0 puts the passenger into the rider's basket. Any other mode flips the rider between
     * road and backyard and turns them around.
     */
    override fun invoke(script: Script) {

        when (mode) {
            0 -> {
                landscape.getPassenger().reset();
                landscape.getPassenger().setDirection(landscape.getRider().getDirection())
                landscape.getPassenger().skeleton
                    .setAttachment("Shadow", "");
                // The passenger faces the rider's direction before being attached, so both face
                // the same way.
                landscape.getRider().attachToSlot(landscape.getPassenger(), "basket", "basket", 0.0f, -15.0f);
                landscape.getPassenger().runScript(ScriptStepSubAction(landscape))
            }
            else -> {
                val rider = landscape.getRider();
                val location = landscape.getRider().getLocation()
                // Any location other than ROAD moves the rider to ROAD.
                rider.setLocation(
                    if (location == LocationType.ROAD) LocationType.BACKYARD
                    else LocationType.ROAD
                )
                landscape.getRider().setDirection(AngleMath.reverse(landscape.getRider().getDirection()));
            }
        }
    }

}
