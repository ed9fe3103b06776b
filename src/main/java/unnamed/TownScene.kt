/*
 * Builds and runs one of two town street layouts, chosen by variant. The init block creates the
 * road areas and the connection ranges. createPreloadTask then creates a TownActorsLoader and
 * keeps it in preloadTask3. onStartShallow takes the loader's sprite tree and armature factory,
 * clears the field, calls setupRoads and places door obstacles, cafe tables and chairs on the
 * resulting segments. It throws if the loader was never created or was already used, so it relies
 * on createPreloadTask running first and on being called once. onDispose cancels a loader that is
 * still running and frees the sprite tree only after a start.
 */
package unnamed

import rs.core.p
import rs.core.severe
import unnamed.Task4 as AnimationTask

/**
 * The init block builds the ten-area layout only when variant is 1, and the seven-area layout for
 * any other value. The overridden methods branch on whether variant is 0. So variant 0 pairs the
 * seven-area layout with the "0" branches, and variant 1 pairs the ten-area layout with the
 * non-zero branches.
 */
class TownScene(val variant: Int) : StreetLife() {
    /**
     * Set by createPreloadTask, consumed and set to null by onStartShallow, and cancelled by
     * onDispose if still running; it must be non-null when onStartShallow runs or that call
     * throws.
     */
    var preloadTask3: TownActorsLoader? = null
    /**
     * Both layouts put a CarStreetRoad at index 0 and a RoadSegment at index 1, the same types
     * onStartShallow casts streetSegments entries 0 and 1 to; it is handed to setupRoads together
     * with connectionRanges.
     */
    val roadAreas: Array<Area>
    /**
     * Pairs of integers whose first value runs over road-area indices and whose second value
     * groups them: 22 pairs in the ten-area layout, 10 in the seven-area layout.
     */
    val connectionRanges: Array<IndexRange>

    /**
     * Returns true for the keys "q", "w" and "e" once their action has run, and false for any
     * other string. With a non-zero variant, "q" and "e" both fire the particle factory and "w"
     * fires fourthSpawnTask. With variant 0, "q" and "w" spawn a stage-6 character.
     */
    override fun matchesPath(s: String): Boolean {
        if (variant != 0) {
            return when (s) {
                "q" -> {
                    // When particleFactory is null the trigger is skipped, but the key still
                    // counts as handled and true is returned.
                    particleFactory?.trigger(
                        false
                    )
                    true
                }

                "w" -> {
                    (fourthSpawnTask ?: error("Required value was null.")).trigger(
                        false
                    )
                    // Reached only when fourthSpawnTask is non-null; a null one makes the branch
                    // throw IllegalStateException instead of returning.
                    true
                }

                "e" -> {
                    particleFactory?.trigger(
                        false
                    )
                    true
                }

                else -> false
            }
        }
        return when (s) {
            "q" -> {
                // Spawns the character and slows it to speed 0.1; unlike the "w" branch, this one
                // also adds the actor to the scene with addActor.
                val actor = menController.dispatcher.createCharacterForStage(6)
                actor.spawn()
                actor.applySpeed(0.1f)
                addActor(actor)
                // The cast requires objects to hold a Station2 at index 2, otherwise the key press
                // throws.
                val station =
                    objects[2] as Station2
                // A null seat means none is free: only a severe log is written, the actor stays in
                // the scene unseated, and the branch still returns true.
                val seat = station.findFreeSeat(actor)
                if (seat == null) {
                    severe("All seats are busy")
                } else {
                    station.occupy(seat)
                }
                true
            }

            "w" -> {
                val actor = menController.dispatcher.createCharacterForStage(6)
                actor.spawn()
                actor.applySpeed(0.1f)
                // The walk starts at x = 1000 on road segment 1, at that road's depth, so the path
                // begins from a fixed point on the second segment.
                val road = streetSegments[1] as RoadSegment
                val descriptor = RoadSegmentPlacement()
                descriptor.location = road
                descriptor.x = 1000f
                descriptor.z = road.depthZ()
                // The path runs from the start point to the placement registered as "area5"; a
                // missing entry, or one of another type, makes the cast throw before any script
                // runs.
                val script = ScriptWithActors(
                    actor, menController.pathFinder.findPath(
                        descriptor,
                        descriptorsByName["area5"] as RoadSegmentPlacement, null
                    )
                ).apply {
                    // The script's state changes are reported to a ScriptStep built with 7.
                    stateListener = ScriptStep(7)
                }
                actor.runScript(script)
                true
            }

            "e" -> {
                particleFactory?.trigger(
                    false
                )
                true
            }

            else -> false
        }
    }

    /**
     * The fields are copied into locals once and then used by whichever branch runs. The variant-0
     * branch returns from inside its let, so the second block only runs for a non-zero variant.
     */
    override fun onStartShallow() {
        val connectionRanges = this.connectionRanges
        val segments = this.roadAreas
        val streetSegments = this.streetSegments
        if (variant == 0) {
            p("AmericanaStreetLife.doStart()")
            // let runs only for a non-null loader; when preloadTask3 is null, the elvis throws
            // IllegalStateException("Required value was null.").
            preloadTask3?.let {
                actorsSpriteTree = it.getSpriteTree()
                skinRegistry = it.getArmatureFactory()
                // Clearing the field marks the loader as consumed, so onDispose will not try to
                // cancel it, and a second call here would throw.
                preloadTask3 = null
                setupRoads(segments, connectionRanges)
                // The horizon is set to the base Y of road segment 1, the same segment the café
                // chairs below are placed on.
                horizonY = (streetSegments[1] as RoadSegment).baseY

                val road = streetSegments[1] as RoadSegment
                val streetLifeScene = landscape as StreetScene
                val road0 = streetSegments[0] as CarStreetRoad
                // Each SlideAnimation2 ties one house door to the walking road (segment 1) and the
                // car road (segment 0) under a name. The eight doors come from house-line-1 slots
                // 0 to 7, and slot 3 is named "house5".
                val obstacle = SlideAnimation2(this, ((streetLifeScene.getHouseLine1().slot0 as HouseScene).houseSprite as RoomLayoutScene).getDoor(), "house0", road, road0)
                val obstacle6 = SlideAnimation2(this, ((streetLifeScene.getHouseLine1().slot1 as SceneItemView).item as RoomLayoutScene).getDoor(), "house1", road, road0)
                val obstacle5 = SlideAnimation2(this, (streetLifeScene.getHouseLine1().slot2 as HouseScene).getHouse().getDoor(), "house2", road, road0)
                val obstacle3 = SlideAnimation2(this, ((streetLifeScene.getHouseLine1().slot4 as SceneItemView).item as ShopPart).getDoor(), "shop", road, road0)
                val obstacle4 = SlideAnimation2(this, ((streetLifeScene.getHouseLine1().slot5 as SceneItemView).item as RoomLayoutScene).getDoor(), "cafe", road, road0)
                val obstacle8 = SlideAnimation2(this, (streetLifeScene.getHouseLine1().slot6 as HouseScene).getHouse().getDoor(), "house3", road, road0)
                val obstacle9 = SlideAnimation2(this, ((streetLifeScene.getHouseLine1().slot7 as SceneItemView).item as RoomLayoutScene).getDoor(), "house4", road, road0)
                val obstacle10 = SlideAnimation2(this, ((streetLifeScene.getHouseLine1().slot3 as HouseScene).houseSprite as RoomLayoutScene).getDoor(), "house5", road, road0)
                // The list order (slots 0, 1, 2, 4, 5, 6, 7, 3) is the order in which obstacles
                // reach the lane and the crosswalk and side-road lists.
                val obstacles = listOf(obstacle, obstacle6, obstacle5, obstacle3, obstacle4, obstacle8, obstacle9, obstacle10)
                val lanes = road0.getLanes()
                // The town-square obstacles go on car road 3's lane, not on this one.
                lanes[0].s = obstacles
                // Each obstacle is passed to addCrosswalk and then to addSideRoad.
                for (i in 0 until obstacles.size) {
                    addCrosswalk(obstacles[i])
                    addSideRoad(obstacles[i])
                }

                // Chair coordinates are layout values multiplied by the view scale; at scale 0.5,
                // for example, cafeChair1's 626 and 890 become 313 and 445.
                val scalingFactor = getView().scale
                val road1 = streetSegments[1] as RoadSegment
                // The same Room is the vaseController before and after its chairs are added. Each
                // table is queued in pendingChairs, and each chair gets its room and table before
                // room.addChair.
                val room = Room(this)
                vaseController = room
                val cafeRoom = CafeTable("cafeTable1")
                val cb = room.pendingChairs
                cb.add(cafeRoom)
                // Two tables with two chairs each; the last argument alternates between 2 and 1
                // within each table.
                val chair1 = Chair("cafeChair1", road1, 626.0.toFloat() * scalingFactor, 890.0.toFloat() * scalingFactor, 620.0.toFloat() * scalingFactor, 1117.0.toFloat() * scalingFactor, 2)
                chair1.room = room
                chair1.table = cafeRoom
                room.addChair(chair1)
                val chair2 = Chair("cafeChair2", road1, 654.0.toFloat() * scalingFactor, 890.0.toFloat() * scalingFactor, 660.0.toFloat() * scalingFactor, 1117.0.toFloat() * scalingFactor, 1)
                chair2.room = room
                chair2.table = cafeRoom
                room.addChair(chair2)
                val cafeRoom2 = CafeTable("cafeTable2")
                cb.add(cafeRoom2)
                val chair3 = Chair("cafeChair3", road1, 724.0.toFloat() * scalingFactor, 890.0.toFloat() * scalingFactor, 715.0.toFloat() * scalingFactor, 1117.0.toFloat() * scalingFactor, 2)
                chair3.room = room
                chair3.table = cafeRoom2
                room.addChair(chair3)
                val chair4 = Chair("cafeChair4", road1, 753.0.toFloat() * scalingFactor, 890.0.toFloat() * scalingFactor, 760.0.toFloat() * scalingFactor, 1117.0.toFloat() * scalingFactor, 1)
                chair4.room = room
                chair4.table = cafeRoom2
                room.addChair(chair4)
                vaseController = room

                // The second house line uses road segment 4 for walking and car road 3 for
                // traffic.
                val road2a = streetSegments[4] as RoadSegment
                val streetRoad = streetSegments[3] as CarStreetRoad
                val obstacle11 = SlideAnimation2(this, (streetLifeScene.getHouseLine2().primary as RoomLayoutScene).getDoor(), "church", road2a, streetRoad)
                // The town hall gives two obstacles: its DoorScene2 door and its content cast to
                // DoorActor.
                val doorside = (streetLifeScene.getHouseLine2().secondary as DoorScene2).door
                val obstacle12 = SlideAnimation2(this, doorside, "townHall.door1", road2a, streetRoad)
                val doorSide1 = (streetLifeScene.getHouseLine2().secondary as DoorScene2).content as DoorActor
                val obstacle13 = SlideAnimation2(this, doorSide1, "townHall.door2", road2a, streetRoad)
                val doorside2 = (streetLifeScene.getHouseLine2().tertiary as RoomLayoutScene).getDoor()
                val obstacles2 = listOf(obstacle11, obstacle12, obstacle13, SlideAnimation2(this, doorside2, "house2", road2a, streetRoad))
                for (i in 0 until obstacles2.size) {
                    addCrosswalk(obstacles2[i])
                    addSideRoad(obstacles2[i])
                }
                // Lane 0 of car road 3 holds the four town-square obstacles.
                streetRoad.getLanes()[0].s = obstacles2
                // Returning here skips the non-zero-variant setup below.
                return
            } ?: error("Required value was null.")
        }

        // The non-zero-variant start repeats the loader hand-off and setupRoads call; like the
        // first, it throws when preloadTask3 is null.
        preloadTask3?.let {
            actorsSpriteTree = it.getSpriteTree()
            skinRegistry = it.getArmatureFactory()
            preloadTask3 = null
            setupRoads(segments, connectionRanges)
            val roadSegment4 = streetSegments[1] as RoadSegment
            horizonY = roadSegment4.baseY
            // The door obstacles walk on roads[1], while horizonY and the chairs use
            // streetSegments[1].
            val roadSegment3 = roads[1] as RoadSegment
            val streetRoad2 = streetSegments[0] as CarStreetRoad
            val lane = streetRoad2.getLanes()[0]
            val streetLifeLandscape = landscape as VillageScene
            val pizza = SlideAnimation2(this, streetLifeLandscape.getHouseLine1().firstLineHouse1.door, "pizza", roadSegment3, streetRoad2)
            val house2 = SlideAnimation2(this, streetLifeLandscape.getHouseLine1().firstLineHouse2.door, "house2", roadSegment3, streetRoad2)
            val cafeOne = SlideAnimation2(this, streetLifeLandscape.getHouseLine1().firstLineTower.door, "cafe1", roadSegment3, streetRoad2)
            val cafeTwo = SlideAnimation2(this, streetLifeLandscape.getHouseLine1().firstLineHouse4.door, "cafe2", roadSegment3, streetRoad2)
            val fineFoods = SlideAnimation2(this, streetLifeLandscape.getHouseLine1().firstLineHouse5.door, "fineFoods", roadSegment3, streetRoad2)
            val shoes = SlideAnimation2(this, streetLifeLandscape.getHouseLine1().firstLineHouse6.door, "shoes", roadSegment3, streetRoad2)
            val house0 = SlideAnimation2(this, streetLifeLandscape.getHouseLine1().firstLineHouse0.door, "house0", roadSegment3, streetRoad2)
            val hotel = SlideAnimation2(this, streetLifeLandscape.getHouseLine1().firstLineHouse7.door, "hotel", roadSegment3, streetRoad2)
            val house8 = SlideAnimation2(this, streetLifeLandscape.getHouseLine1().firstLineHouse8.door, "house8", roadSegment3, streetRoad2)
            val obstacles3 = listOf(pizza, house2, cafeOne, cafeTwo, fineFoods, shoes, house0, hotel, house8)
            // The nine-obstacle list goes straight onto lane 0 of car road 0, in the order listed.
            lane.s = obstacles3

            val streetLifeLandscape3 = landscape as VillageScene
            val scalingFactor = getView().scale
            val road4 = streetSegments[1] as RoadSegment
            val room = Room(this)
            vaseController = room
            // The room is tagged "cafe" and linked to the tower's CafeRoom.
            room.chairTag = "cafe"
            val cafeLifeRoom = streetLifeLandscape3.getHouseLine1().firstLineTower.content as CafeRoom
            // The room's hours are copied into the CafeRoom only when it is not already the
            // selected one, so a repeat selection keeps the café's current hours.
            if (room.selectedChair != cafeLifeRoom) {
                room.selectedChair = cafeLifeRoom
                cafeLifeRoom.startHour = room.fromHour
                cafeLifeRoom.endHour = room.toHour
            }
            // table1 gets chair1; table2 gets chair2 and chair3. Here the chairs of table2 are
            // also added to its own chairs list, while chair1 is not added to table1's list.
            val table1 = CafeTable("table1")
            val cb2 = room.pendingChairs
            cb2.add(table1)
            val chair1 = Chair("chair1", road4, 335.0.toFloat() * scalingFactor, 825.0.toFloat() * scalingFactor, 337.0.toFloat() * scalingFactor, 1139.0.toFloat() * scalingFactor, 1)
            chair1.room = room
            chair1.table = table1
            room.addChair(chair1)
            val table2 = CafeTable("table2")
            cb2.add(table2)
            val chair2 = Chair("chair2", road4, 360.0.toFloat() * scalingFactor, 825.0.toFloat() * scalingFactor, 358.0.toFloat() * scalingFactor, 1140.5.toFloat() * scalingFactor, 2)
            chair2.room = room
            val section = table2.chairs
            section.add(chair2)
            chair2.table = table2
            room.addChair(chair2)
            val chair3 = Chair("chair3", road4, 391.0.toFloat() * scalingFactor, 825.0.toFloat() * scalingFactor, 394.0.toFloat() * scalingFactor, 1140.5.toFloat() * scalingFactor, 1)
            chair3.room = room
            section.add(chair3)
            chair3.table = table2
            room.addChair(chair3)

            // Every obstacle is added to both crosswalks and sideRoads, with its descriptor registered
            // once per list.
            var u2 = 0
            // The loop walks the obstacles by index and adds each one twice.
            while (u2 < obstacles3.size) {
                val obstacle3 = obstacles3[u2]
                crosswalks.add(obstacle3)
                registerDescriptor(obstacle3)
                val obstacle4 = obstacles3[u2]
                sideRoads.add(obstacle4)
                registerDescriptor(obstacle4)
                ++u2
            }

            // Avenue entries 0, 1 and 3 each get a fresh list holding one selected placement at
            // depth pixelScale × 225 (450 at a pixel scale of 2); entry 2 is left unchanged, and
            // at least four entries, all AvenueSegment, are required.
            val avenueList = avenues
            val avenueSegment0 = avenueList[0] as AvenueSegment
            val carDescriptors0 = ArrayList<Any?>()
            avenueSegment0.points = carDescriptors0
            val descriptor0 = RoadSegmentPlacement()
            descriptor0.z = getView().pixelScale * 225.0f
            descriptor0.selected = true
            carDescriptors0.add(descriptor0)
            val avenueSegment1 = avenueList[1] as AvenueSegment
            val carDescriptors1 = ArrayList<Any?>()
            avenueSegment1.points = carDescriptors1
            val descriptor1 = RoadSegmentPlacement()
            descriptor1.z = getView().pixelScale * 225.0f
            descriptor1.selected = true
            carDescriptors1.add(descriptor1)
            val avenueSegment3 = avenueList[3] as AvenueSegment
            val carDescriptors3 = ArrayList<Any?>()
            avenueSegment3.points = carDescriptors3
            val descriptor3 = RoadSegmentPlacement()
            descriptor3.z = getView().pixelScale * 225.0f
            descriptor3.selected = true
            carDescriptors3.add(descriptor3)
        } ?: error("Required value was null.")
    }


    /**
     * Both variants call super first. Variant 0 then sets the particle factory's two camera
     * weights to 0.5 each, after super so they override any values set there; nothing happens when
     * the factory is null.
     */
    override fun onAttachComplete() {
        if (variant == 0) {
            super.onAttachComplete()
            particleFactory?.let {
                val floats: FloatArray = it.weights
                floats[Camera.firstWeightIndex] =
                    0.5f
                floats[Camera.secondWeightIndex] = 0.5f
            }
        } else super.onAttachComplete()

    }

    /**
     * The two variants build the same loader type and differ only in the float passed. The loader
     * is stored in preloadTask3 so onStartShallow and onDispose can reach it.
     */
    override fun createPreloadTask(): AnimationTask {
        if (variant == 0)
            return TownActorsLoader(getLandscapeContext(), 1.7916666f).also { preloadTask3 = it }
        return TownActorsLoader(getLandscapeContext(), 1.7917134f).also { preloadTask3 = it }
    }


    /**
     * Both variants give the CarTraffic a VehicleFactory owned by this scene: kind 1 for a
     * non-zero variant, kind 0 for variant 0.
     */
    override fun createCarController(): CarTraffic {
        if (variant != 0)
            return CarTraffic(this).apply { scheduledJob = VehicleFactory(1).apply { owner = this@TownScene } }
        return CarTraffic(this).apply { scheduledJob = VehicleFactory(0).apply { owner = this@TownScene } }
    }

    init {

        // Ten-area layout: car road 0 has lanes at 786 and 763, segments sit at 805 and 940, car
        // roads 3 and 4 have single lanes at 945 and 1130, and segment 5 sits at 1150.
        if (variant == 1) {
            //road0
            val l0 = LaneSection(1, 786.0f, 786.0f)
            val l1 = LaneSection(2, 763.0f, 763.0f)
            val road0 =
                CarStreetRoad(-292.0f, 786.0f, 763.0f, arrayOf(l0, l1))

            // Segment 1's 805 and segment 5's 1150 are the two spans reused as the last arguments
            // of avenues 0_1 and 2. Segment 2's 940 is the first of those spans for avenues 1_0
            // and 1_1.
            val road1 = RoadSegment(-292.0f, 805.0f)
            val road2 = RoadSegment(
                -292.0f,
                940f
            )
            //road3
            val l2 = LaneSection(2, 945.0f)
            val road3 = CarStreetRoad(
                -292.0f, 945f, 945f, arrayOf(l2)
            )

            //road4
            val l3 = LaneSection(1, 1130f)
            val road4 =
                CarStreetRoad(-292.0f, 1130f, 1130f, arrayOf(l3))

            //road5
            val road5 = RoadSegment(-292.0f, 1150f)

            //avenue0_1
            val avenue0_1 = AvenueSegment(295f, 290F, 10f, 50F, 1150f, 805f)

            //avanue1_0
            val avenue1_0 = AvenueSegment(510f, 500F, 60f, 50F, 940f, 805f)

            //avenue1_1
            val avenue1_1 = AvenueSegment(570f, 570F, 50f, 40F, 940f, 805f)

            //avenue 2
            val avenue2 = AvenueSegment(847f, 862F, 40f, 58F, 1150f, 805f)


            //declare roads
            roadAreas = arrayOf(
                road0,
                road1,
                road2,
                road3,
                road4,
                road5,
            avenue0_1,
                avenue1_0,
                avenue1_1,
                avenue2
            )


            // Road areas 0 to 5 pair with groups 0 and 3, and areas 0 to 4 pair with groups 1 and
            // 2, giving 22 pairs in all.
            connectionRanges = arrayOf(
                IndexRange(0, 0),//0
                IndexRange(1, 0),
                IndexRange(2, 0),
                IndexRange(3, 0),
                IndexRange(4, 0),//4
                IndexRange(5, 0),

                IndexRange(0, 1),//6
                IndexRange((1), 1),
                IndexRange(2, 1),
                IndexRange(3, 1),
                IndexRange(4, 1),//10
                IndexRange(0, 2),
                IndexRange(1, 2),
                IndexRange(2, 2),
                IndexRange(3, 2),//14
                IndexRange(4, 2),
                IndexRange(0, 3),
                IndexRange(1, 3),
                IndexRange(2, 3),
                IndexRange(3, 3),//19
                IndexRange((4), 3),
                IndexRange((5), 3)
            )
            // Only this layout sets a parallax distance, 400.
            setParallaxDistance(400.0f)
        } else {
            // The run blocks keep each car road's lane sections local to its construction.
            val road0 = run {
                val laneSection0 = LaneSection(1, 831.0f, 831.0f)
                val laneSection1 = LaneSection(2, 800.0f, 800.0f)
                CarStreetRoad(-300.0f, 831.0f, 810.0f, arrayOf<LaneSection>(laneSection0, laneSection1))
            }
            // Segments 1 and 4 take four arguments; their last values (860 and 1095) are the spans
            // reused by both avenues below.
            val road1 = RoadSegment(-300.0f, 1500.0f, 852.0f, 860.0f)

            val road2 = RoadSegment(-300.0f, 975.0f)
            val road3 = run {
                val laneSection0 = LaneSection(1, 1050.0f, 1050.0f)
                val laneSection1 = LaneSection(2, 1000.0f, 1000.0f)
                CarStreetRoad(-300.0f, 1000.0f, 1070.0f, arrayOf<LaneSection>(laneSection0, laneSection1))
            }
            val road4 = RoadSegment(-300.0f, 1500.0f, 1085.0f, 1095.0f)

            // The two avenues sit at x 403 and 790 and share the same size and span values.
            val avenue1 = AvenueSegment(403.0f, 403.0f, 25.0f, 30.0f, 1095f, 860f)
            val avenue6 = AvenueSegment(790.0f, 790.0f, 25.0f, 30.0f, 1095f, 860f)


            // Seven areas in this order, so index 0 is car road 0, 3 is car road 3, and 1 and 4
            // are the four-argument segments.
            roadAreas = arrayOf(
                road0, road1, road2, road3, road4, avenue1, avenue6
            )

            // Indices here must stay below segments.size (7); the last entry joins segment 4 into
            // group 1.
            connectionRanges = arrayOf(
                IndexRange(0, 0),
                IndexRange(1, 0),
                IndexRange(2, 0),
                IndexRange(3, 0),
                IndexRange(4, 0),
                IndexRange(0, 1),
                IndexRange((1), 1),
                IndexRange(2, 1),
                IndexRange(3, 1),
                IndexRange((4), 1)
            )

        }
    }

    /**
     * A non-zero variant gets seven points, each with only x and z set. Variant 0 gets five
     * points, and only its first also sets y (300); all are built with MixedVector(2).
     */
    override fun createParticleEmitter(): GhostController {
        if (variant != 0) {
            val point0 = MixedVector(2).apply { x = 607.0f ;z = 1103.0f}
            val point1 = MixedVector(2).apply { x = 139.0f ; z = 1168.65f}
            val point2 = MixedVector(2).apply { x = 979.6f ; z = 1160.6f }
            val point3 = MixedVector(2).apply { x = 588.5f ; z = 1141.6f}
            val point4 = MixedVector(2).apply { x = 606.5f ; z = 1059.55f }
            val point5 = MixedVector(2).apply { x = 521.5f ; z = 1111.6f }
            val point6 = MixedVector(2).apply { x = 704.55f ; z = 1198.6f}

            return GhostController(this).apply { vectorPoints = arrayOf(point0, point1, point2, point3, point4, point5, point6)}
        }
        val point0 = MixedVector(2).apply { x = 840.0f ;y = 300.0f; z = 1034f }
        val point1 = MixedVector(2).apply { x = 940.0f ; z = 1146.0f}
        val point2 = MixedVector(2).apply { x = 615.0f ; z = 1127.0f }
        val point3 = MixedVector(2).apply { x = 684.0f ; z = 1047.0f}
        val point4 = MixedVector(2).apply { x = 890.0f ; z = 1105f }

        return GhostController(this).apply { vectorPoints = arrayOf(point0, point1, point2, point3, point4)}
    }

    /**
     * Both branches do the same steps and differ only in the log text: cancel a running loader,
     * clear the field, free the sprite tree and then call super. The sprite tree is freed only
     * when started is true, because onStartShallow is the only place here that assigns it.
     */
    override fun onDispose() {
        if (variant != 0) {
            preloadTask3?.let {
                p("classicTownActorsPreloadTask.isRunning=" + it.isRunning)
                if (it.isRunning)
                    it.cancel()
                preloadTask3 = null
            }
            if (started) {
                actorsSpriteTree.dispose()
            }
            super.onDispose()
        } else {
            p("AmericanaStreeetLife.doDispose()")
            preloadTask3?.let {
                p("classicTownActorsPreloadTask.isRunning()=" + it.isRunning)
                if (it.isRunning) {
                    it.cancel()
                }
                preloadTask3 = null
            }
            if (started) {
                actorsSpriteTree.dispose()
            }
            super.onDispose()
        }
    }


}
