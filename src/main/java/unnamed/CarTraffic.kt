/*
 * Keeps the street's cars in one list and drives a SpringAnimController counter toward an
 * hour-dependent target count. applyParams reads the hour through computeTargetCount, then pushes
 * a fixed 15000 duration and the target into the counter as its maxIndex. runCarScript makes one
 * car through scheduledJob, gives it a lane, and starts its timed script. Three CarTrafficListener
 * objects, told apart by the codes 0, 1 and 2, carry events back into this class; the counter's
 * one is registered in init.
 */
package unnamed

import java.util.ArrayList

class CarTraffic(@JvmField val landscape: StreetLife) {
    @JvmField val cars: ArrayList<VehicleActor> = ArrayList()

    val carCounter = SpringAnimController(landscape.getLandscapeContext().view.stage)
    var scheduledJob: VehicleFactory? = null
    val countListener: CarTrafficListener = CarTrafficListener(this, 2)
    val carListener: CarTrafficListener = CarTrafficListener(this, 0)
    val levelListener: CarTrafficListener = CarTrafficListener(this, 1)

    init {
        carCounter.lock.add(countListener)
    }

    fun updateCount() {
        val cnt = cars.size
        carCounter.setIndex(cnt)
    }

    fun computeTargetCount(): Int {
        val gs = StreetLife.INITIAL_STATE
        val hour = landscape.getLandscapeContext().moment.getHourOfDay()
        // The table is evaluated at the current hour of day: 1 car at 0, 2 at 7, 4 at 9, with
        // values in between interpolated.
        val n = LEVEL_TABLE.evaluate(hour) as Int
        return n
    }

    fun applyParams() {
        val gs = StreetLife.INITIAL_STATE
        val n = computeTargetCount()
        val options = carCounter
        val time = 15000f
        // Each field is written only when it differs, so dirty is set only on a real change.
        if (options.baseDuration != time) {
            options.baseDuration = time
            options.dirty = true
        }
        if (options.maxIndex != n) {
            options.maxIndex = n
            options.dirty = true
            options.updateAnimation()
        }
        options.updateAnimation()
    }

    fun updateVisibility(visible: Boolean) {
        for (car in cars) {
            car.visible = visible
            car.updateVisibility()
        }
    }

    /**
     * Creates car traveling script.
     */
    fun runCarScript(reverseX: Boolean) {
        val landscape = landscape
        // scheduledJob must be set before this runs, or the !! throws a NullPointerException.
        val car = scheduledJob!!.invoke()
        car.ensureSpeed()
        var lane = car.pickRandomLane()
        val random = RandomSource2.PROVIDER
        // When the draw is below 0.25, the lane from pickRandomLane is replaced by one on the road
        // named first in carStreetIndices.
        if (random.nextFloat2() < 0.25) {
            val i = landscape.carStreetIndices[0] as Int
            val value = landscape.roads[i]!! as CarStreetRoad
            // Index 1 is picked only when that road has exactly two lanes and the second draw is
            // at least 0.5; every other case takes lane 0.
            val laneIndex = if ((value.lanes.size == 2) && !(random.nextFloat2() < 0.5F)) 1 else 0
            lane = value.lanes[laneIndex]
        }
        car.enterStreet(reverseX, lane)
        // The car's exit is reported back through carListener.
        car.onExit.add(carListener)
        car.runScript(TimedPickController(car))
    }

    companion object {
        val LEVEL_TABLE = LerpEvaluator(
            arrayOf(
                CurvePoint(0f, 1),
                CurvePoint(7f, 2),
                CurvePoint(9f, 4),
                CurvePoint(11f, 3),
                CurvePoint(19f, 5),
                CurvePoint(21f, 4),
                CurvePoint(22f, 3),
                CurvePoint(23f, 2)
            ),
            1
        )
    }
}
