package unnamed

/**
 * Spawns one kind of roadside scene per variant: 0 a cyclist, 1 a woman with a carriage, 2 a cat,
 * otherwise a walker with a dog.
 */
class RoadsideSpawner(scene: StreetLife, @JvmField val variant: Int) : StreetActorController(scene) {

    companion object {
        /**
         * Ranges are in milliseconds; for example 5.0 * 60 * 1000 = 300000 is five minutes.
         */
        @JvmField val cooldownRange = FloatRange(5_000.0f, 120_000.0f)
        @JvmField val longCooldownRange = FloatRange(5_000.0f, 5.0f * 60.0f * 1000.0f)
        @JvmField val fixedDelayRange = FloatRange(5_000.0f, 5_000.0f)
        @JvmField val midCooldownRange = FloatRange(5_000.0f, 4.0f * 60.0f * 1000.0f)
        @JvmField val idleDelayRange = FloatRange(5_000.0f, 4.0f * 60.0f * 1000.0f)
    }

    override fun getPriority(): Int {
        return when (variant) {
            0 -> {
                // One scene for about 10% of draws, none otherwise.
                if (RandomGenerator.random.nextFloat() < 0.1) 1 else 0
            }
            1 -> {
                if (RandomGenerator.random.nextFloat() < 0.1) 1 else 0
            }
            2 -> {
                val spawnChance = RandomGenerator.random.nextFloat()
                // All three tests share one draw, so the counts nest: below 0.0001 gives 3, below
                // 0.05 gives 2, below 0.3 gives 1, else 0.
                val isWomanCount = if (spawnChance < 0.3) 1 else 0
                val isMenCount = if (spawnChance < 0.05) 1 else 0
                val isCatCount = if (spawnChance < 0.0001) 1 else 0
                val base = isWomanCount + isMenCount + isCatCount
                // The two ranges are separate objects, so this comparison is false and base is
                // always returned.
                if (midCooldownRange === fixedDelayRange) 6 else base
            }
            else -> {
                val spawnChance = RandomGenerator.random.nextFloat()
                // One shared draw again: below 0.0001 gives 2, below 0.1 gives 1.
                val isCarriageCount = if (spawnChance < 0.1) 1 else 0
                val isCatCount = if (spawnChance < 0.0001) 1 else 0
                isCarriageCount + isCatCount
            }
        }
    }

    override fun spawn(leftSide: Boolean) {
        when (variant) {
            0 -> {
                val spawnMod = if (RandomGenerator.random.nextFloat() < 0.4) "boy" else "gentleman"
                val actor = ActorFactory.create(streetLife.getCreatureContext(), spawnMod) as Pedestrian
                actor.baseSize = streetLife.getView().unitSize * 0.35f
                actor.canStop = false
                if (actor is VariedActor) {
                    val time = ArrayUtil.randomRange(5.0f, 20.0f, Float.NaN)
                    actor.variation = time
                }
                actor.applySettings()
                val animation = streetLife.getActorsSpriteTree().getSprite("BikeSymbol")
                val bikeSpawner = BikeSpawnHelper(streetLife.getActorsSpriteTree(), streetLife.getView(), actor, animation)
                bikeSpawner.attach()
                val roads = streetLife.getMenController()
                val segment = roads.pickSegment()
                // Direction 2 moves towards larger X, so the target is past the right end of the
                // segment plus one body width; direction 1 targets past the left end.
                val dir = if (RandomGenerator.random.nextFloat() < 0.5) 2 else 1
                actor.setDirection(dir)
                val script = BikeRider(actor, bikeSpawner)
                script.targetX = if (actor.getDirection() == 2) segment.rightX + actor.getWidth() else segment.leftX - actor.getWidth()
                actor.setWorldZ(segment.laneZ())
                // Edge spawns start one width outside the segment on the side opposite the target;
                // other spawns start anywhere along it.
                if (leftSide) {
                    actor.setWorldX(if (actor.getDirection() == 2) segment.leftX - actor.getWidth() else segment.rightX + actor.getWidth())
                } else {
                    val roadWidth = segment.rightX - segment.leftX
                    val pos = RandomGenerator.random.nextFloat() * roadWidth
                    actor.setWorldX(segment.leftX + pos)
                }
                // Speed is 140 to 300 per thousand units of body size, then scaled by the actor
                // scale when given to the bike.
                val speed = ArrayUtil.randomRange(140.0f, 300.0f, Float.NaN) * actor.baseSize / 1000.0f
                bikeSpawner.setSpeed(speed * actor.getScale())
                streetLife.addActor(actor)
                actor.runScript(script)
            }
            1 -> {
                val height = streetLife.getView().unitSize * 0.35f
                val menCtrl = streetLife.getMenController()
                val man = menCtrl.factory.createNamed("woman")
                man.controlled = true
                man.wanders = false
                man.canStop = false
                man.canTurnAround = false
                man.collides = false
                man.setInteractive(false)
                val stance = man.getSprite() as PersonSprite as FigureSprite
                stance.x = 2
                man.applySettings()
                val segment = menCtrl.pickSegment()
                val manStartX = if (leftSide) MenController.placeAtEdge(menCtrl, segment, 2) else menCtrl.placeRandomly(segment)
                man.placeAt(manStartX)
                val carriage = CarriageActor(scene, "CarriageSymbol", 0.35f)
                carriage.setLength(85.0f)
                carriage.setWheelOffset(11.975f)
                val colors = ArrayUtil.pickFrom(ColorPalettes.palettes)
                carriage.color = colors
                val textures = TextStyle.DEFAULT
                carriage.style = textures
                carriage.build()
                // The carriage is disposed together with the woman, so it never outlives her.
                man.onDisposed.add(CarriageDisposer(carriage, 29))
                carriage.setScale(man.bodyScale)
                val direction = man.getDirection()
                carriage.setDirection(direction)
                man.updateVelocity()
                // Only the magnitude of her velocity is used; the carriage direction comes from
                // setDirection.
                carriage.vx = Math.abs(man.vx)
                carriage.setWorldY(man.getWorldY())
                carriage.setWorldZ(man.getWorldZ())
                // The carriage sits 68 size units ahead; its X scale flips the offset with
                // direction.
                val carriageOffset = 68.0f * height
                val offsetX = carriage.getScaleX() * carriageOffset
                carriage.setWorldX(man.getWorldX() + offsetX)
                streetLife.addActor(carriage)
                // For an edge spawn both are shifted back together by half the carriage width plus
                // the offset, so the carriage also enters from off screen and their spacing stays
                // the same.
                if (leftSide) {
                    val shift = carriage.getWidth() / 2.0f * AngleMath.directionSign(man.getDirection()) + offsetX
                    man.setWorldX(man.getWorldX() - shift)
                    carriage.setWorldX(carriage.getWorldX() - shift)
                }
                carriage.start()
                val carriageScript = CarriageScript(man, segment)
                man.toDisposeOnExit = true
                man.runScript(carriageScript)
            }
            2 -> {
                val catAnimation = ActorFactory.create(streetLife.getCreatureContext(), "cat") as CatActor2
                val height = streetLife.getView().unitSize * 0.5f
                catAnimation.baseSize = height
                // Size ratio maps a 20 unit reference height; for example a height of 100 gives
                // 0.2.
                val tall = 20.0f / height
                catAnimation.sizeRatio = tall
                val speed = 0.04f * height
                catAnimation.moveSpeed = speed
                catAnimation.applySpeed(speed)
                // Acceleration factor is height times 0.0002; a height of 100 gives 0.02.
                val scale = height * 0.00020000001f
                catAnimation.accelFactor = scale
                val animation = catAnimation.getSprite() as ColoredPetSprite
                val indices = ColoredPetSprite.colorVariants.value as Array<ColorVariant>
                val inverse = ArrayUtil.pickOrNull(*indices)
                if (inverse != null) {
                    animation.primaryColor = inverse.primary
                    animation.secondaryColor = inverse.secondary
                    val indicies = streetLife.getManStreetIndices()
                    // Picks a random index into the street indices; nextFloat is below 1, so r
                    // stays within bounds for a non-empty list.
                    val r = (RandomGenerator.random.nextFloat() * streetLife.getManStreetIndices().size.toFloat()).toInt()
                    val i = indicies[r]
                    val segments = streetLife.streetSegments
                    val segment = segments[i]
                    catAnimation.setDirection(2)
                    val profileSprite = catAnimation.getSprite() as ColoredPetSprite
                    profileSprite.playAnimation("Profile")
                    val minZ = segment.minZ
                    val zRange = segment.maxZ - minZ
                    val posZ = RandomGenerator.random.nextFloat() * zRange
                    val z = posZ + minZ
                    catAnimation.setWorldZ(z)
                    val localSize = Vector2Holder()
                    // Width and height come from the skeleton size times the actor scale, so the
                    // bounds below follow the rendered cat.
                    Logger2.computeSize(profileSprite.skeleton, localSize)
                    val sizeX = catAnimation.scale * localSize.values[0]
                    catAnimation.width = sizeX
                    val sizeY = catAnimation.scale * localSize.values[1]
                    catAnimation.height = sizeY
                    val pawScript = PawScript(catAnimation)
                    val startingX = segment.leftX
                    val pawWidth = catAnimation.width
                    // Bounds reach one cat width past each end, so the cat walks fully off the
                    // segment before finishing.
                    pawScript.minX = startingX - pawWidth
                    val endingX = segment.rightX
                    val catWidth = catAnimation.width
                    pawScript.maxX = catWidth + endingX
                    if (leftSide) {
                        catAnimation.setWorldX(pawScript.minX)
                        // Half of edge spawns start at the right end and face the other way.
                        if (RandomGenerator.random.nextFloat() < 0.5) {
                            catAnimation.setWorldX(pawScript.maxX)
                            val dir = catAnimation.direction
                            catAnimation.setDirection(AngleMath.opposite(dir))
                        }
                    } else {
                        val left = segment.leftX
                        val width = segment.rightX - left
                        val pos = RandomGenerator.random.nextFloat() * width
                        catAnimation.setWorldX(pos + left)
                        if (RandomGenerator.random.nextFloat() < 0.5) {
                            catAnimation.setDirection(1)
                        }
                    }
                    val catCallback = PawCallback(18, this, catAnimation)
                    pawScript.onFinish = catCallback
                    streetLife.addActor(catAnimation)
                    catAnimation.runScript(pawScript)
                } else {
                    Preconditions4.throwIllegalState("Required value was null.")
                }
            }
            else -> {
                val menCtrl = streetLife.getMenController()
                val man = menCtrl.factory.createOfType(1)
                man.controlled = true
                man.applySettings()
                val segment = menCtrl.pickSegment()
                val minX = if (leftSide) MenController.placeAtEdge(menCtrl, segment, 2) else menCtrl.placeRandomly(segment)
                man.placeAt(minX)
                val dogAnimation = ActorFactory.create(streetLife.getCreatureContext(), "dog")
                val man2 = dogAnimation as DogActor
                man2.prepare()
                val animation = man2.getSprite() as DogAnimation
                animation.playAnimation("Profile")
                val height = streetLife.getView().unitSize
                val scaledHeight = 0.35f * height
                man2.baseSize = scaledHeight
                man2.sizeRatio = 20.0f / scaledHeight
                var bigDog = false
                val isShort = man is ShortPedestrian
                if (isShort) {
                    val needsScaleDown = RandomGenerator.random.nextFloat() < 0.5
                    if (needsScaleDown) {
                        // 0.71428573 and 1.4285715 are 5/7 and 7/5, so a short walker may get a
                        // smaller dog and a tall one a larger dog.
                        man2.setScale(0.71428573f)
                    }
                } else if (man is TallPedestrian) {
                    val needsScaleUp = RandomGenerator.random.nextFloat() < 0.5
                    if (needsScaleUp) {
                        man2.setScale(1.4285715f)
                        bigDog = true
                    }
                }
                // The gap is scaled by the viewport scale over the walker's placement scale, so it
                // follows the depth the walker was placed at.
                val speedRatio = streetLife.getView().getViewport().scale / minX.scale
                val randomSpeed = ArrayUtil.randomRange(10.0f, 50.0f, Float.NaN)
                var distance = randomSpeed * speedRatio
                // A dog that is not enlarged and would be far ahead sometimes walks behind instead.
                if (!bigDog && RandomGenerator.random.nextFloat() < 0.1 && distance > 20.0f * height) {
                    distance = -distance
                }
                val centerX = man.getWorldX()
                man2.setWorldX(AngleMath.directionSign(man.getDirection()) * distance + centerX)
                man2.setWorldZ(man.getWorldZ())
                man2.setDirection(man.getDirection())
                man2.applySpeed(man.speed)
                streetLife.addActor(man2)
                // Only a dog placed ahead needs the shift; a dog behind already trails the walker
                // in from off screen.
                if (leftSide && distance > 0.0f) {
                    val shift = (man2.getWidth() / 2.0f + distance) * AngleMath.directionSign(man.getDirection())
                    man.setWorldX(man.getWorldX() - shift)
                    man2.setWorldX(man2.getWorldX() - shift)
                }
                // Both scripts get the same exit direction, so walker and dog leave the street on
                // the same side.
                val finalDir = if (man.getDirection() == 2) 2 else 1
                val carriageScript = CarriageScript(man, segment)
                carriageScript.exitDirection = finalDir
                man.toDisposeOnExit = true
                man.runScript(carriageScript)
                val manScript = CarriageScript(man2, segment)
                manScript.exitDirection = finalDir
                man2.toDisposeOnExit = true
                man2.runScript(manScript)
            }
        }
    }

    override fun isAvailable(): Boolean {
        return when (variant) {
            0 -> {
                val world = streetLife.getContext2()
                val weatherSystem = world.clock
                val localTime = weatherSystem.getHour()
                val season = streetLife.getContext2().environment.season.getId()
                // Cyclist shows from after 7:00 until midnight and never in winter.
                localTime > 7.0f && localTime < 24.0f && season != "winter"
            }
            1 -> {
                val world = streetLife.getContext2()
                val weatherSystem = world.clock
                val localTime = weatherSystem.getHour()
                val environmentSystem = streetLife.getContext2().environment
                val season = environmentSystem.season.getId()
                // Carriage shows from after 8:30 until 20:00 and never in winter.
                localTime > 8.5 && localTime < 20.0f && season != "winter"
            }
            3 -> {
                val base = streetLife.getContext2()
                val weatherSystem = base.clock
                val localTime = weatherSystem.getHour()
                // Dog walkers show from after 7:00 in any season; cats use the base rule.
                localTime > 7.0f && localTime < 24.0f
            }
            else -> super.isAvailable()
        }
    }
}
