/*
 * Builds a route of RoadSegmentPlacement points from a seat and runs it as a ScriptWithActors on
 * the seat's curve, which must be non-null. Both routes list the seat position at the door's z,
 * then two units lower, then a random X across the owner's width; the second route adds a stop on
 * the door's world floor.
 */
package unnamed

import rs.core.severe

class DoorEnterAction(
    val door: DoorController
) : ResultCallback2 {

    override fun onResult(seat: MotionEntry, actor: Actor) {

        val view = door.view
        val model = door.model

        var ge: Script? = null

        val list = mutableListOf<RoadSegmentPlacement>()

        val random = RandomGenerator.PROVIDER

        // The first route needs nextFloat below 0.5 and a door that is not open; an open door
        // always takes the second.
        if (random.nextFloat() < 0.5f && !door.isOpen) {

            if (door.isOpen) {
                severe("Door is busy")
            }

            val occupant = checkNotNull(seat.curve)

            RoadSegmentPlacement().also {
                it.x = seat.progress
                it.z = model.doorZ
                list += it
            }

            RoadSegmentPlacement().also {
                it.x = seat.progress
                it.z = model.doorZ - 2

                list += it
            }

            val owner = view.owner

            RoadSegmentPlacement().also {
                // X is the owner's centre plus an offset in (-halfWidth, halfWidth]: centre 10,
                // halfWidth 2 and nextFloat 0.25 give 10 + 0.25 × 4 = 11.
                it.x =
                        (owner.center().coords[0] + (0.5 - random.nextFloat()) * (owner.halfWidth * 2)).toFloat()
                list += it
            }

            ge = ScriptWithActors(occupant, list).also {
                it.stateListener = ScriptFinishHandler(occupant, door)
                // Only this route reports its begin and end to the door, through DoorSignalHandler
                // 0 and 1.
                it.onBegin.subscribe(
                    DoorSignalHandler(
                        door, 0
                    )
                )
                it.onEnd.subscribe(
                    DoorSignalHandler(
                        door, 1
                    )
                )
            }


        } else {

            val occupant = checkNotNull(seat.curve)

            val owner = view.owner

            RoadSegmentPlacement().also {
                it.x = seat.progress
                it.z = model.doorZ
                list += it
            }

            RoadSegmentPlacement().also {
                it.x = seat.progress
                it.z = model.doorZ - 2
                list += it
            }

            RoadSegmentPlacement().also {
                it.x =
                        owner.center().coords[0] + (0.5f - random.nextFloat()) * (owner.halfWidth * 2)
                list += it
            }

            RoadSegmentPlacement().also {
                door.world.also { w ->
                    it.location = w
                    it.z = w.floorZ()
                    list += it
                }
            }


            ScriptWithActors(occupant, list).also {
                it.stateListener = ScriptFinishHandler(door, occupant)

                ge = it
            }

        }

        // Both branches assign ge, so the cast always holds.
        actor.runScript(ge as Script)


    }


}
