/*
 * Keeps a street populated with walking and seated men. populate fills open stations' seats, the
 * café chairs and the waiting groups, then spawns walkers until the target from computeTargetCount
 * is met. spawnMan picks a start (a café group, a house exit, a door, a street end, the sidewalk
 * or an avenue), then pickFinish or pickDestination picks an end, and the shared StreetRouter
 * builds the route the man's script follows. createPlacement and createSidewalkPlacement build the
 * RoadSegmentPlacements used throughout, countAnimation eases toward the target count, and
 * updateHoliday switches the New Year characters.
 */
package unnamed

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import rs.core.severe

public open class MenController(streetLife: StreetLife) {
    @JvmField
    public val streetLife: StreetLife = streetLife
    /**
     * The landscape's light level; it scales the target count, the station fill chance and the
     * size of the waiting groups.
     */
    @JvmField
    public val brightness: BrightnessLookup
    /**
     * Men per unit of brightness: at 25 and brightness 0.8, computeTargetCount gives 20.
     */
    @JvmField
    public var density: Int
    /**
     * populate subtracts its size from the target to get how many walkers are still missing, and
     * updateCount reports it to countAnimation.
     */
    @JvmField
    public val men: ArrayList<Any?>
    @JvmField
    public val router: StreetRouter
    public val pathFinder: StreetRouter
        get() = router
    @JvmField
    public val stage: Stage
    /**
     * Runs on the landscape stage; updateTargetCount sets where it eases to, and updateCount gives
     * it the live count.
     */
    @JvmField
    public val countAnimation: SpringAnimController
    /**
     * The kinds used here are 1 or 3 by active time, 4 in the school windows, 5 for holiday men
     * and 6 for seated men.
     */
    @JvmField
    public val dispatcher: TaggedDispatcher
    /**
     * Ticker time after which spawnMan may start a café group; at -1, the first check passes
     * whenever the ticker time is not negative.
     */
    @JvmField
    public var nextGroupTime: Float
    @JvmField
    public val contextHandler: SubscriptionEventHandler
    @JvmField
    public val tickHandler: SubscriptionEventHandler
    @JvmField
    public val holidayHandler: SubscriptionEventHandler
    /**
     * Added to the onExit of every man made by createMan here, in spawnMan and populate.
     */
    @JvmField
    public val exitHandler: SubscriptionEventHandler
    /**
     * Created by updateHoliday the first time the holiday is on, and kept from then on.
     */
    @JvmField
    public var landscapeController: ImportLandscapeController? = null
    @JvmField
    public var active: Boolean = false

    init {
        brightness = BrightnessLookup(streetLife.getLandscapeContext())
        density = 25
        men = ArrayList<Any?>()
        router = StreetRouter(streetLife)
        // This same stage's ticker times the café groups in spawnMan and scheduleNextGroup.
        stage = streetLife.getLandscapeContext().view.stage
        countAnimation = SpringAnimController(stage)
        // The men factory: TaggedDispatcher's character methods read the street life from payload
        dispatcher = TaggedDispatcher(streetLife, 23)
        nextGroupTime = -1.0f
        // The four handlers share this controller and differ only in the selector number passed
        // with it.
        contextHandler = SubscriptionEventHandler(this, 1)
        tickHandler = SubscriptionEventHandler(this, 0)
        holidayHandler = SubscriptionEventHandler(this, 3)
        exitHandler = SubscriptionEventHandler(this, 2)
    }

    // A kind of -1 picks the kind from the time of day and the holidays
    public open fun createMan(kind: Int): Actor {
        // Active time, 7 to 21 h unless colder than -30, decides between kind 1 and kind 3 below
        // and gates the school windows.
        val active = this.isActiveTime()
        val dispatcher = this.dispatcher
        var man: Actor? = null
        var type = kind
        // In active time, half the men made in 8–9 h and in 14–16 h are kind 4, already spawned
        // here.
        if (type == -1) {
            if (active) {
                val hour = this.streetLife.getLandscapeContext().moment.getHourOfDay()
                if (hour > 8.0f && hour < 9.0f) {
                    if (RandomSource.random.nextFloat() < 0.5f) {
                        man = dispatcher.createCharacterForStage(4)
                        man.spawn()
                    }
                } else {
                    val hour2 = this.streetLife.getLandscapeContext().moment.getHourOfDay()
                    if (hour2 > 14.0f && hour2 < 16.0f && RandomSource.random.nextFloat() < 0.5f) {
                        man = dispatcher.createCharacterForStage(4)
                        man.spawn()
                    }
                }
            }
            // With no school man, a holiday man may come; when neither comes, the kind falls back
            // to 1 in active time and 3 otherwise, e.g. 3 at 22 h.
            if (man == null) {
                man = this.createHolidayMan()
            }
            type = if (!active) 3 else 1
        }
        if (man == null) {
            val created = dispatcher.createCharacterForStage(type)
            // Seated men (kind 6) are marked sitting and not roaming before they spawn, as the
            // café and station code does too.
            if (type == 6) {
                created.sitting = true
                created.roaming = false
            }
            created.spawn()
            return created
        }
        // A school or holiday man was already spawned above, so he is returned as he is.
        return man
    }

    /**
     * Chooses where a man walks: a waiting group, a bench seat for elderly men, a street end, or
     * another crosswalk.
     */
    public open fun pickDestination(man: Actor, previous: RoadSegmentPlacement?, streetOnly: Boolean): RoadSegmentPlacement {
        val life = this.streetLife
        // The passages are the avenues (the streets that run in depth, EdgeShape areas); the
        // waiting groups are the street's GapLayouts (StreetLife.timedEffects).
        val passages = life.avenues
        val groups = life.timedEffects
        val random = RandomSource.random
        // Each waiting group adds a 20% chance: three groups give 0.6, and five or more always
        // pick a group.
        if (random.nextFloat() < groups.size * 0.2) {
            val group = groups[ArrayUtil.randomInt(0, groups.size - 1)] as GapLayout
            return group.buildResult()
        }
        // Elderly men get a 20% chance per bench to pick a seat on a bench.
        if (man is ElderMan || man is ElderWoman) {
            val benches = life.movableObjects
            if (random.nextFloat() < benches.size * 0.2) {
                val bench = benches[ArrayUtil.randomInt(0, benches.size - 1)] as SceneItem
                val seat = bench.findPosition(man)
                val seatPlacement = if (seat == null) null else FeatureObserver(bench.source, seat)
                // The seat is kept only when the previous target was also a bench placement whose
                // params are a different object.
                if (seatPlacement != null && previous is FeatureObserver && previous.params !== seatPlacement.params) {
                    return seatPlacement
                }
                // findPosition reserved the seat for him; an unused one is freed again.
                if (seat != null) {
                    bench.releaseSeat(seat)
                }
            }
        }
        // Streets take every roll when streetOnly is set or there are no houses; otherwise they
        // take 75% of the rolls, and the rest go to pickOtherCrosswalk.
        val threshold = if (!streetOnly && life.houses.size != 0) 0.75f else 1.0f
        val roll = random.nextFloat()
        val result: RoadSegmentPlacement?
        if (roll < threshold) {
            val indices = life.getManStreetIndices()
            // The draw is over the man-street index list, so only those streets of getRoads can be
            // picked.
            val index = (random.nextFloat() * life.getManStreetIndices().size).toInt()
            val roadIndex = (indices[index] as Number).toInt()
            val road = life.getRoads()[roadIndex] as RoadSegment
            var direction = if (random.nextFloat() < 0.5f) 1 else 2
            // A man staying on the same street is sent to the other end: a previous anchor of 1
            // forces 2 and the reverse.
            if (previous != null && previous.location === road) {
                val previousDirection = previous.anchor
                if (previousDirection == direction) {
                    direction = if (previousDirection == 1) 2 else 1
                }
            }
            result = this.createPlacement(road, direction)
        } else if (roll < threshold) {
            val index = (random.nextFloat() * passages.size).toInt()
            var passage = passages[index] as AvenueSegment
            if (previous != null && previous.location === passage) {
                passage = passages[(index + 1) % passages.size] as AvenueSegment
            }
            result = null
        } else if (roll < 1.0f) {
            // The previous placement is passed on only when it is an Obstacle, and null otherwise.
            result = life.pickOtherCrosswalk(previous as? Obstacle)
        } else {
            result = null
        }
        // A null placement makes checkNotNull throw IllegalStateException.
        return checkNotNull(result)
    }

    /**
     * Spawns one man. With initial set, he may instead start a café group, leave a house or come
     * out of a door; otherwise he starts as a walker.
     */
    public fun spawnMan(initial: Boolean) {
        val life = this.streetLife
        val doors = life.sideRoads
        val houses = life.houses
        val dispatcher = this.dispatcher
        var house: RoomLayoutScene? = null
        if (initial) {
            val cafe = life.vaseController
            // A café group is tried only after nextGroupTime has passed; whether or not a chair
            // was free, the next group time is set and no walker spawns in this call.
            if (cafe != null && this.nextGroupTime < this.stage.ticker.time) {
                if (cafe.canStart() && cafe.active) {
                    val chair = cafe.pickRandomFreeChair()
                    if (chair != null) {
                        val man = dispatcher.createCharacterForStage(6)
                        man.sitting = true
                        man.roaming = false
                        man.spawn()
                        // The visitor walks from a street end to the chair along a route from the
                        // street life's men controller.
                        val start = life.getMenController().pickStart(man)
                        val route = life.getMenController().router.route(start, chair, null)
                        man.runScript(ScriptWithActors(man, route))
                    }
                }
                this.scheduleNextGroup()
                return
            }
        }
        if (initial) {
            val random = RandomSource.random
            // Ten percent of initial spawns come out of a random house when a house layer and
            // houses exist; if the picked item is no RoomLayoutScene, nothing more is done.
            if (random.nextFloat() < 0.1) {
                if (life.houseLayer != null && houses.size != 0) {
                    val man = dispatcher.createCharacterForStage(1)
                    man.spawn()
                    val size = houses.size.toFloat()
                    val item = houses[(random.nextFloat() * size).toInt()]
                    if (item is RoomLayoutScene) {
                        house = item
                    }
                    if (house == null) {
                        return
                    }
                    val direction = if (random.nextFloat() < 0.5f) 1 else 2
                    val script: ManScript = LeaveHouseScript(man, house, direction)
                    // The leave-house script runs on the landscape view's stage and disposes
                    // itself when it ends; it is started directly, not through runScript.
                    script.setAutoDispose(true)
                    script.setStage(life.getLandscapeContext().view.stage)
                    script.start()
                    return
                }
            }
        }
        // From here on he is a walker, and his exit reaches exitHandler.
        val man = this.createMan(-1)
        man.onExit.add(this.exitHandler)
        // Kind 4 men keep to the streets between 8 and 9 and skip the doors between 14 and 16
        val streetOnly: Boolean
        var leavingSchool = true
        // For kind 4: in 8–9 h he keeps to the streets; in 14–16 h he is leaving school and skips
        // the door below; at other hours neither holds.
        if (man.kind == 4) {
            val hour = life.getLandscapeContext().moment.getHourOfDay()
            if (hour > 8.0f && hour < 9.0f) {
                streetOnly = true
                leavingSchool = false
            } else {
                val hour2 = life.getLandscapeContext().moment.getHourOfDay()
                if (hour2 > 14.0f && hour2 < 16.0f) {
                    streetOnly = false
                } else {
                    streetOnly = false
                    leavingSchool = false
                }
            }
        } else {
            streetOnly = false
            leavingSchool = false
        }
        // A quarter of the initial spawns that are not leaving school try a random door; a busy
        // door leaves him to walk instead.
        if (initial && !leavingSchool) {
            val random = RandomSource.random
            if (random.nextFloat() < 0.25f) {
                val size = doors.size.toFloat()
                val door = doors[(random.nextFloat() * size).toInt()] as DoorSpawnTask
                if (!door.busy) {
                    door.admit(man)
                    return
                }
            }
        }
        val start: RoadSegmentPlacement
        // Initial men start at a street end. Profile-projection men always start on the sidewalk.
        // The others start on a random avenue with a 50% chance when avenues exist, and on the
        // sidewalk otherwise.
        if (initial) {
            start = this.pickStart(man)
        } else if (man.profileProjection) {
            start = this.createSidewalkPlacement(null)
        } else {
            val random = RandomSource.random
            if (!(random.nextFloat() < 0.5f) && !man.profileProjection) {
                val passages = life.avenues
                if (passages.size != 0) {
                    val passage = passages[(random.nextFloat() * passages.size).toInt()] as AvenueSegment
                    start = RoadSegmentPlacement()
                    start.location = passage
                    val roll = random.nextFloat()
                    val minZ = passage.minZ
                    val z = FloatMath.scaleAdd(passage.maxZ, minZ, roll, minZ)
                    start.z = z
                    val roadCount = life.getRoads().size
                    var street: RoadSegment? = null
                    // The first street whose depth range holds the start depth is taken as the one
                    // to step off.
                    for (index in 0 until roadCount) {
                        val road = life.getRoads()[index] as Area
                        if (road is RoadSegment && z <= road.maxZ && z >= road.minZ) {
                            street = road
                            break
                        }
                    }
                    // Move the start off a street that covers the same depth
                    if (street != null) {
                        // For example, a street spanning depth 10 to 20 moves a start at 15 to 21
                        // or to 9, with even odds.
                        start.z = if (RandomSource.random.nextFloat() < 0.5f) street.maxZ + 1.0f else street.minZ - 1.0f
                    }
                } else {
                    start = this.createSidewalkPlacement(null)
                }
            } else {
                start = this.createSidewalkPlacement(null)
            }
        }
        // The finish depends on the start: profile-projection men stay on the start street, and
        // the others go through pickDestination.
        val finish = this.pickFinish(man, start, streetOnly)
        val route = this.router.route(start, finish, null)
        man.runScript(ScriptWithActors(man, route))
    }

    /**
     * Zero while the day is not visible; otherwise density times brightness, truncated, then
     * doubled in weather type 3, plus 2 while the holiday state is on. For example, 25 × 0.5 gives
     * 12, 24 in weather 3, and 26 with the holiday as well.
     */
    public fun computeTargetCount(): Int {
        val context = this.streetLife.getLandscapeContext()
        val model = context.model
        if (!model.day.isVisible()) {
            return 0
        }
        val intensity = this.brightness.getBrightness()
        var count = (this.density * intensity).toInt()
        if (model.day.isWeatherType(3)) {
            count *= 2
        }
        return if (context.halloweenState.daylightState.value == true) count + 2 else count
    }

    /**
     * True from 7 to 21 h inclusive unless the temperature is below -30; a NaN temperature counts
     * as warm enough.
     */
    public fun isActiveTime(): Boolean {
        val context = this.streetLife.getLandscapeContext()
        val hour = context.moment.getHourOfDay()
        val temperature = context.model.weather.temperature.value
        return !(hour < 7.0f) && !(hour > 21.0f) && (temperature.isNaN() || !(temperature < -30.0f))
    }

    /**
     * Reports the live count, the size of men, to countAnimation.
     */
    public fun updateCount() {
        val size = this.men.size
        val animation = this.countAnimation
        animation.setIndex(size)
        val counter = animation
        // The animation is told only when the count really changes.
        if (counter.index == size) {
            return
        }
        counter.index = size
        counter.updateAnimation()
    }

    /**
     * Fills the street at once: station seats, café chairs, waiting groups, then walkers up to
     * count, or up to the computed target when count is -1. Nothing happens while the day is not
     * visible.
     */
    public fun populate(count: Int) {
        val life = this.streetLife
        if (life.getLandscapeContext().model.day.isVisible()) {
            val brightness = this.brightness
            val intensity = brightness.getBrightness()
            // The street's seating objects (StreetLife.addObject: bus stops and benches, all Station2).
            val stations = life.objects
            val size = stations.size
            for (index in 0 until size) {
                val station = stations[index] as Station2
                val seated = station.seated
                if (station.isOpen()) {
                    val seatCount = seated.size
                    for (seatIndex in 0 until seatCount) {
                        // Each seat fills with the chance fillChance times brightness, e.g. 0.6 ×
                        // 0.5 gives 30%, but only while the station is below capacity.
                        if (!(RandomSource.random.nextFloat() > station.fillChance * intensity)) {
                            val capacity = station.capacity()
                            if (station.takenCount() != capacity) {
                                val man = this.createMan(6)
                                man.onExit.add(this.exitHandler)
                                val seat = station.reserveSeat(man, seatIndex)
                                // reserveSeat may return null, and that case is only reported.
                                if (seat == null) {
                                    DebugLog.report("seat not found")
                                } else {
                                    // The sit script (ActorWanderAction: seats the man at once with startNow).
                                    val script = ActorWanderAction(station, seat)
                                    script.startNow = true
                                    man.runScript(script)
                                }
                            }
                        }
                    }
                }
            }
            val cafe = life.vaseController
            if (cafe != null) {
                val chairs = cafe.chairs
                if (cafe.canStart() && cafe.active) {
                    // The expected visitors, the curve value times the chairs, are jittered by
                    // ±0.75, rounded by the +0.5 and floor, and clamped to 0..chairs. For example,
                    // curve 0.5 with 6 chairs expects 3, giving an amount of 2.75 to 4.25, so 2 to
                    // 4 visitors.
                    val expected = cafe.getCurveValue() * chairs.size
                    val amount = ArrayUtil.randomFloat(expected - 0.75f, expected + 0.75f, Float.NaN) + 0.5f
                    var visitors = floor(min(chairs.size.toFloat(), max(0.0f, amount))).toInt()
                    // Two or more visitors seat a pair of chairs first, then at most one more on a
                    // random free chair, so three at most are seated here.
                    if (visitors >= 2) {
                        val pair = cafe.getPairOfChairs()
                        this.spawnCafeVisitor(pair[0])
                        this.spawnCafeVisitor(pair[1])
                        visitors -= 2
                    }
                    if (visitors != 0) {
                        this.spawnCafeVisitor(cafe.pickRandomFreeChair())
                    }
                }
            }
            for (item in life.timedEffects) {
                val group = item as GapLayout
                // Each group gets int(brightness × 4.5 + 1 − random): at brightness 1 that is 4 or
                // 5, and at 0 it is almost always 0.
                val amount = (brightness.getBrightness() * 4.5f + 1.0f - RandomSource.random.nextFloat()).toInt()
                for (n in 0 until amount) {
                    // GapLayout.buildResult's placement: x in the widest free gap, z between the
                    // zone's two depths (scale and margin).
                    val placement: RoadSegmentPlacement = SortedNodeLink(group)
                    placement.x = group.computeOffset()
                    placement.z = ArrayUtil.randomFloat(group.scale, group.margin, Float.NaN)
                    val man = this.createMan(-1)
                    man.onExit.add(this.exitHandler)
                    man.setTarget(placement)
                    man.runScript(LandscapeObjectScript(group, man))
                }
            }
            // Only the shortfall is spawned; when the men already meet the target, the range is
            // empty and nothing spawns.
            val missing = (if (count == -1) this.computeTargetCount() else count) - this.men.size
            for (n in 0 until missing) {
                this.spawnMan(false)
            }
        }
    }

    /**
     * Profile-projection men start on the sidewalk of a random street; all others start at a
     * random end of a random man street.
     */
    public fun pickStart(man: Actor): RoadSegmentPlacement {
        if (man.profileProjection) {
            return this.createSidewalkPlacement(null)
        }
        val roll = RandomSource.random.nextFloat()
        val placement = if (roll < 1.0f) {
            this.createPlacement()
        } else if (roll < 1.0f) {
            this.createPlacement()
        } else {
            null
        }
        return checkNotNull(placement)
    }

    /**
     * Profile-projection men must start on a RoadSegment and finish on that same street, otherwise
     * this throws. An unset anchor (-1) picks the end at random; anchor 1 gives end 2, and any
     * other anchor gives end 1.
     */
    public fun pickFinish(man: Actor, start: RoadSegmentPlacement, streetOnly: Boolean): RoadSegmentPlacement {
        if (man.profileProjection) {
            if (start.location is RoadSegment) {
                val previousDirection = start.anchor
                var direction = 2
                if (if (previousDirection == -1) RandomSource.random.nextFloat() < 0.5f else previousDirection != 1) {
                    direction = 1
                }
                if (start.location !is RoadSegment) {
                    severe("road is not Street")
                }
                val road = start.location
                return this.createPlacement(road as RoadSegment, direction)
            }
            error("start.road is not Street for profileProjection")
        }
        return this.pickDestination(man, start, streetOnly)
    }

    /**
     * Picks uniformly among the streets listed by getManStreetIndices, mapping the chosen entry
     * into getRoads.
     */
    public fun randomStreet(): RoadSegment {
        val life = this.streetLife
        val indices = life.getManStreetIndices()
        val index = (RandomSource.random.nextFloat() * life.getManStreetIndices().size).toInt()
        val roadIndex = (indices[index] as Number).toInt()
        return life.getRoads()[roadIndex] as RoadSegment
    }

    /**
     * Places a man at one end of a street at a random depth; with no road a random man street is
     * used, and with direction -1 the end is random.
     */
    public fun createPlacement(road: RoadSegment? = null, direction: Int = -1): RoadSegmentPlacement {
        val street = road ?: this.randomStreet()
        val placement = RoadSegmentPlacement()
        placement.location = street
        var side = direction
        if (side == -1) {
            side = if (RandomSource.random.nextFloat() < 0.5f) 1 else 2
        }
        // The side is the placement's anchor (1 the street's start, 2 its end: what
        // RoadSegmentPlacement.getPosition, StreetRouter and Actor.setAttachment read); the way the
        // man faces is its direction.
        placement.anchor = side
        // At the start end he is given direction 2 and at the far end direction 1, the reverse of
        // the anchor.
        if (side == 1) {
            placement.x = street.startX
            placement.direction = 2
        } else {
            placement.x = street.endX
            placement.direction = 1
        }
        val roll = RandomSource.random.nextFloat()
        val minZ = street.minZ
        placement.z = FloatMath.scaleAdd(1.0f, roll, street.maxZ - minZ, minZ)
        return placement
    }

    /**
     * Puts the man at an x drawn over the street's width from startX, at the street's centre
     * depth, facing either way with even odds.
     */
    public fun createSidewalkPlacement(road: RoadSegment?): RoadSegmentPlacement {
        val street = road ?: this.randomStreet()
        val placement = RoadSegmentPlacement()
        placement.location = street
        val startX = street.startX
        val width = street.endX - startX
        val random = RandomSource.random
        placement.x = Diagnostics.scaleOffset(random, width, startX)
        placement.z = street.centerZ()
        placement.direction = if (random.nextFloat() < 0.5f) 1 else 2
        return placement
    }

    /**
     * Weather type 3 gives a 20% chance, and the holiday state a 10% chance, of a spawned kind 5
     * man; otherwise it returns null, and createMan then uses the default kinds.
     */
    public fun createHolidayMan(): Actor? {
        val context = this.streetLife.getLandscapeContext()

        return if (context.model.day.isWeatherType(3) && RandomSource.random.nextFloat() < 0.2 ||
            context.halloweenState.daylightState.value == true && RandomSource.random.nextFloat() < 0.1) {
            this.dispatcher.createCharacterForStage(5).apply {
                spawn()
            }
        } else {
            null
        }
    }

    /**
     * The delay is 1 / curve × a throttle sample / chairs: curve 0.5, a sample of 40 and 4 chairs
     * give 20. Without a café, nothing is scheduled.
     */
    public fun scheduleNextGroup() {
        val cafe = this.streetLife.vaseController ?: return
        val delay = 1.0f / cafe.getCurveValue() * cafe.throttle.random() / cafe.chairs.size.toFloat()
        this.nextGroupTime = this.stage.ticker.time + delay
    }

    /**
     * Points countAnimation at computeTargetCount.
     */
    public fun updateTargetCount() {
        val target = this.computeTargetCount()
        val animation = this.countAnimation
        // The count eases over 20000 time units; changing duration or target marks the animation
        // dirty.
        // SpringAnimController: baseDuration is the ease time, maxIndex the count it eases to.
        if (animation.baseDuration != 20000.0f) {
            animation.baseDuration = 20000.0f
            animation.dirty = true
        }
        if (animation.maxIndex != target) {
            animation.maxIndex = target
            animation.dirty = true
            animation.updateAnimation()
        }
        animation.updateAnimation()
    }

    /**
     * Seats a kind 6 man by making the chair his target; a null chair is passed to setTarget as it
     * is.
     */
    public fun spawnCafeVisitor(chair: Chair?) {
        val man = this.dispatcher.createCharacterForStage(6)
        man.sitting = true
        man.roaming = false
        man.spawn()
        man.setTarget(chair)
    }

    /**
     * Turns the New Year characters on or off to match the holiday state; only a change of state
     * starts or stops anything.
     */
    public fun updateHoliday() {
        // The New Year state: the street context's SeasonalDecorController (Fir's newYearMonitor)
        // keeps it in daylightState, true from its December start to its December end date.
        val enabled = this.streetLife.getLandscapeContext().halloweenState.daylightState.value == true
        if (enabled && this.landscapeController == null) {
            this.landscapeController = ImportLandscapeController(this)
        }
        val controller = this.landscapeController ?: return
        // ImportLandscapeController's holiday slots (its SceneController constructor): payload = the
        // two characters, holder = the RsTimer for the second, running = on, dataBuffer = the main
        // name (createCharacter reads it), placeCharacter = show.
        val characters = controller.payload as Array<GentlemanActor?>
        val timer = controller.holder as RsTimer
        if (controller.running != enabled) {
            controller.running = enabled
            // Turning off only stops the second character's timer; characters already placed are
            // not touched here.
            if (!enabled) {
                if (timer.running) {
                    timer.stop()
                }
            } else {
                // Moroz is preferred in the slavic culture (LandscapeActionFilter offers the moroz
                // action only there), read from the context's culture tracker.
                val culture = (controller.owner as MenController).streetLife.getLandscapeContext().locationListener.currentMode
                controller.dataBuffer = "claus"
                if (culture === FeatureFlags.SLAVIC) {
                    controller.dataBuffer = "moroz"
                    controller.secondName = "claus"
                }
                // The first character is created once and reused each time the holiday turns on
                // again.
                var first = characters[0]
                if (first == null) {
                    first = controller.createCharacter(0)
                    characters[0] = first
                }
                controller.placeCharacter(first)
                // When a second name is set and no second character exists yet, the timer is
                // restarted with a random defaultDecay delay.
                if (controller.secondName != null && characters[1] == null) {
                    timer.stop()
                    timer.setDelay(ImportLandscapeController.defaultDecay.random().toLong())
                    timer.start()
                }
            }
        }
    }
}
