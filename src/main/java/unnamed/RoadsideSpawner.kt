/*
 * Creates an occasional passer-by on a street, with one kind per variant: 0 a "boy" or "gentleman"
 * on a bike, 1 a "woman" pushing a carriage, 2 a "cat", and any other value a walker with a "dog".
 * getPriority turns a random draw into a small weight. isAvailable limits variants 0, 1 and 3 by
 * hour of day and season. spawn builds the actors, places them on a street segment and hands each
 * one to a script. Sizes, gaps and speeds derive from the view's pixelScale, and the leftSide flag
 * changes where the actors start.
 */
package unnamed

class RoadsideSpawner(scene: StreetLife, @JvmField val variant: Int) : StreetActorController(scene) {

    companion object {
        @JvmField val cooldownRange = FloatRange(5_000.0f, 120_000.0f)
        /**
         * 5.0f * 60.0f * 1000.0f evaluates to 300,000, and the 4.0f products below evaluate to
         * 240,000.
         */
        @JvmField val longCooldownRange = FloatRange(5_000.0f, 5.0f * 60.0f * 1000.0f)
        /**
         * Both bounds are equal, so this range spans a single value.
         */
        @JvmField val fixedDelayRange = FloatRange(5_000.0f, 5_000.0f)
        @JvmField val midCooldownRange = FloatRange(5_000.0f, 4.0f * 60.0f * 1000.0f)
        @JvmField val idleDelayRange = FloatRange(5_000.0f, 4.0f * 60.0f * 1000.0f)
    }

    /**
     * Returns a weight from a fresh random draw on every call, so repeated calls for the same
     * variant can differ. Variants 0 and 1 give 1 with probability 0.1 and 0 otherwise.
     */
    override fun getPriority(): Int {
        return when (variant) {
            0 -> {
                if (RandomGenerator.random.nextFloat() < 0.1) 1 else 0
            }
            1 -> {
                if (RandomGenerator.random.nextFloat() < 0.1) 1 else 0
            }
            2 -> {
                // One draw feeds all three nested thresholds, so the flags add up. A draw of 0.2
                // gives 1, a draw of 0.04 passes 0.3 and 0.05 and gives 2, and a draw of 0.00005
                // gives 3.
                val spawnChance = RandomGenerator.random.nextFloat()
                val isWomanCount = if (spawnChance < 0.3) 1 else 0
                val isMenCount = if (spawnChance < 0.05) 1 else 0
                val isCatCount = if (spawnChance < 0.0001) 1 else 0
                val base = isWomanCount + isMenCount + isCatCount
                if (midCooldownRange === fixedDelayRange) 6 else base
            }
            else -> {
                // The same nesting applies here: a draw below 0.0001 sets both flags and gives 2,
                // a draw below 0.1 gives 1, and anything else gives 0.
                val spawnChance = RandomGenerator.random.nextFloat()
                val isCarriageCount = if (spawnChance < 0.1) 1 else 0
                val isCatCount = if (spawnChance < 0.0001) 1 else 0
                isCarriageCount + isCatCount
            }
        }
    }

    override fun spawn(leftSide: Boolean) {
        when (variant) {
            0 -> {
                // 40% of riders are created as "boy" and the rest as "gentleman". The factory
                // result is cast to Actor, so the cast throws if that name yields another type.
                val spawnMod = if (RandomGenerator.random.nextFloat() < 0.4) "boy" else "gentleman"
                val actor = ActorFactory.create(streetLife.getCreatureContext(), spawnMod) as Actor
                actor.baseSize = streetLife.getView().pixelScale * 0.35f
                actor.canStop = false
                // Only ScaledItem actors get a ratio, taken from randomRange(5, 20).
                if (actor is ScaledItem) {
                    val time = ArrayUtil.randomRange(5.0f, 20.0f, Float.NaN)
                    actor.ratio = time
                }
                actor.spawn()
                val animation = streetLife.getActorsSpriteTree().getSprite("BikeSymbol")
                val bikeSpawner = BikeController(streetLife.getActorsSpriteTree(), streetLife.getView(), actor, animation)
                bikeSpawner.attach()
                val roads = streetLife.getMenController()
                val segment = roads.randomStreet()
                // Directions 2 and 1 are equally likely. The lines below treat 2 as travel from
                // startX toward endX.
                val dir = if (RandomGenerator.random.nextFloat() < 0.5) 2 else 1
                actor.setDirection(dir)
                val script = BikeRider(actor, bikeSpawner)
                // The target lies one rider width past the street end the rider faces, so it is
                // fully off the segment.
                script.targetX = if (actor.direction == 2) segment.endX + actor.width else segment.startX - actor.width
                actor.setWorldZ(segment.centerZ())
                // With leftSide, the rider starts one width beyond the opposite end. Otherwise it
                // starts at a uniform point between startX and endX.
                if (leftSide) {
                    actor.setWorldX(if (actor.direction == 2) segment.startX - actor.width else segment.endX + actor.width)
                } else {
                    val roadWidth = segment.endX - segment.startX
                    val pos = RandomGenerator.random.nextFloat() * roadWidth
                    actor.setWorldX(segment.startX + pos)
                }
                // Speed is randomRange(140, 300) scaled by baseSize / 1000. For example, a value
                // of 200 with pixelScale 2 (baseSize 0.7) gives 0.14. The bike controller's
                // rotation gets that speed times the rider's scale.
                val speed = ArrayUtil.randomRange(140.0f, 300.0f, Float.NaN) * actor.baseSize / 1000.0f
                bikeSpawner.updateRotation(speed * actor.scale)
                streetLife.addActor(actor)
                actor.runScript(script)
            }
            1 -> {
                // height is the same 0.35 * pixelScale factor the bike rider uses. It is reused
                // below to space the carriage.
                val height = streetLife.getView().pixelScale * 0.35f
                val menCtrl = streetLife.getMenController()
                val man = menCtrl.dispatcher.createCharacter("woman")
                // These flags turn off roaming, stopping, turning, collisions and interaction for
                // this walker.
                man.controlled = true
                man.roaming = false
                man.canStop = false
                man.canTurnAround = false
                man.collides = false
                man.isInteractive = false
                // The body must be both a PersonAvatar and an AvatarDrawable, or a cast throws.
                // weatherState 2 is set on it before spawn.
                val stance = man.getBody() as PersonAvatar as AvatarDrawable
                stance.weatherState = 2
                man.spawn()
                val segment = menCtrl.randomStreet()
                // leftSide picks createPlacement and otherwise createSidewalkPlacement. Either
                // result becomes the walker's target.
                val manStartX = if (leftSide) menCtrl.createPlacement(segment) else menCtrl.createSidewalkPlacement(segment)
                man.setTarget(manStartX)
                val carriage = BabySprite(streetLife, "CarriageSymbol", 0.35f)
                carriage.setRelativeWidth(85.0f)
                carriage.setWheelOffset(11.975f)
                val colors = ArrayUtil.pickInt(ColorPalettes.lightColors)
                carriage.colorLayerIndex = colors
                carriage.updateColorTransforms()
                // A TaskEventHandler2 holding the carriage goes on the walker's onDisposed list,
                // which ties the carriage to the walker's disposal.
                man.onDisposed.add(TaskEventHandler2(carriage, 29))
                (carriage as PhysicsBodyActor).scale = man.scale
                // The carriage copies the walker's scale and direction. updateVelocityX runs
                // before vx is read, and the carriage takes the magnitude of that vx.
                val direction = man.direction
                carriage.direction = direction
                man.updateVelocityX()
                carriage.vx = Math.abs(man.vx)
                carriage.setWorldY(man.getWorldY())
                carriage.setWorldZ(man.getWorldZ())
                // The carriage is offset from the walker by 68 * height, signed and scaled by
                // scaleX. With pixelScale 2, height is 0.7 and the base offset is 47.6.
                val carriageOffset = 68.0f * height
                val offsetX = carriage.scaleX * carriageOffset
                carriage.setWorldX(man.getWorldX() + offsetX)
                streetLife.addActor(carriage)
                // With leftSide, both walker and carriage move back by the same shift: half the
                // carriage width in the walking direction plus offsetX. Their spacing stays the
                // same.
                if (leftSide) {
                    val shift = carriage.width / 2.0f * AngleMath.directionSign(man.direction) + offsetX
                    man.setWorldX(man.getWorldX() - shift)
                    carriage.setWorldX(carriage.getWorldX() - shift)
                }
                // The carriage starts only after it is positioned and added. The walker then runs
                // CarriageScript on the chosen segment and is marked toDisposeOnExit.
                carriage.start()
                val carriageScript = CarriageScript(man, segment)
                man.toDisposeOnExit = true
                man.runScript(carriageScript)
            }
            2 -> {
                // The factory result must be a CatActor2, or the cast throws.
                val catAnimation = ActorFactory.create(streetLife.getCreatureContext(), "cat") as CatActor2
                // All cat sizes derive from height = 0.5 * pixelScale. With pixelScale 2, height
                // is 1, sizeMultiplier is 20, speed is 0.04 and acceleration is 0.0002.
                val height = streetLife.getView().pixelScale * 0.5f
                catAnimation.baseSize = height
                val tall = 20.0f / height
                catAnimation.sizeMultiplier = tall
                val speed = 0.04f * height
                catAnimation.savedSpeed = speed
                catAnimation.applySpeed(speed)
                val scale = height * 0.00020000001f
                catAnimation.acceleration = scale
                val animation = catAnimation.getBody() as ColoredPetSprite
                val indices = ColoredPetSprite.LAZY_VALUE.value as Array<PetColoring>
                // A PetColoring is picked from the shared list. A null pick ends in
                // throwIllegalState, and no cat is added.
                val inverse = ArrayUtil.pickOrNull(*indices) as PetColoring?
                if (inverse != null) {
                    animation.bodyColor = inverse.primary
                    animation.stripeColor = inverse.secondary
                    val indicies = streetLife.getManStreetIndices()
                    // nextFloat stays below 1, so r falls between 0 and size - 1. The stored value
                    // at r then selects the street segment.
                    val r = (RandomGenerator.random.nextFloat() * streetLife.getManStreetIndices().size.toFloat()).toInt()
                    val i = (indicies[r] as Number).toInt()
                    val segments = streetLife.streetSegments
                    val segment = segments[i] as RoadSegment
                    catAnimation.setDirection(2)
                    val profileSprite = catAnimation.getBody() as ColoredPetSprite
                    profileSprite.selectArmature("Profile")
                    val minZ = segment.minZ
                    val zRange = segment.maxZ - minZ
                    // Depth is uniform between the segment's minZ and maxZ.
                    val posZ = RandomGenerator.random.nextFloat() * zRange
                    val z = posZ + minZ
                    catAnimation.setWorldZ(z)
                    // Width and height come from measuring the Profile armature, which is selected
                    // just above, multiplied by the cat's scale.
                    val localSize = Vector2()
                    SizeUtil.measure(profileSprite.requireArmature().owner, localSize)
                    val sizeX = catAnimation.scale * localSize.values[0]
                    catAnimation.width = sizeX
                    val sizeY = catAnimation.scale * localSize.values[1]
                    catAnimation.height = sizeY
                    val pawScript = SitUpBehavior(catAnimation)
                    val startingX = segment.startX
                    val pawWidth = catAnimation.width
                    // The behaviour's limits reach one cat width past each street end.
                    pawScript.minX = startingX - pawWidth
                    val endingX = segment.endX
                    val catWidth = catAnimation.width
                    pawScript.maxX = catWidth + endingX
                    // With leftSide, the cat starts at minX facing direction 2, or half the time
                    // at maxX facing the opposite way. Otherwise it appears at a random x between
                    // the street ends and faces direction 1 half the time.
                    if (leftSide) {
                        catAnimation.setWorldX(pawScript.minX)
                        if (RandomGenerator.random.nextFloat() < 0.5) {
                            catAnimation.setWorldX(pawScript.maxX)
                            val dir = catAnimation.direction
                            catAnimation.setDirection(AngleMath.opposite(dir))
                        }
                    } else {
                        val left = segment.startX
                        val width = segment.endX - left
                        val pos = RandomGenerator.random.nextFloat() * width
                        catAnimation.setWorldX(pos + left)
                        if (RandomGenerator.random.nextFloat() < 0.5) {
                            catAnimation.setDirection(1)
                        }
                    }
                    // The state listener carries this controller and the cat. The cat is added to
                    // the scene before its script runs.
                    val catCallback = CallbackDispatcher4(18, this, catAnimation)
                    pawScript.setStateListener(catCallback)
                    streetLife.addActor(catAnimation)
                    catAnimation.runScript(pawScript)
                } else {
                    Preconditions4.throwIllegalState("Required value was null.")
                }
            }
            else -> {
                val menCtrl = streetLife.getMenController()
                // The walker comes from createCharacterForStage(1). Its type decides below whether
                // the dog may shrink or grow.
                val man = menCtrl.dispatcher.createCharacterForStage(1)
                man.controlled = true
                man.spawn()
                val segment = menCtrl.randomStreet()
                val minX = if (leftSide) menCtrl.createPlacement(segment) else menCtrl.createSidewalkPlacement(segment)
                man.setTarget(minX)
                val dogAnimation = ActorFactory.create(streetLife.getCreatureContext(), "dog")
                // The factory result must be a StreetDog. prepare runs before its body is read and
                // the Profile armature selected.
                val man2 = dogAnimation as StreetDog
                man2.prepare()
                val animation = man2.getBody()
                animation.selectArmature("Profile")
                val height = streetLife.getView().pixelScale
                // Here height is the raw pixelScale and scaledHeight is 0.35 of it. With
                // pixelScale 2, baseSize is 0.7 and sizeMultiplier is about 28.6.
                val scaledHeight = 0.35f * height
                man2.baseSize = scaledHeight
                man2.sizeMultiplier = 20.0f / scaledHeight
                var bigDog = false
                // A ScaledItem walker gets a smaller dog half the time, and a GentlemanActor a
                // larger one half the time. Only the larger case sets bigDog, and any other walker
                // keeps the default dog scale.
                val isShort = man is ScaledItem
                if (isShort) {
                    val needsScaleDown = RandomGenerator.random.nextFloat() < 0.5
                    if (needsScaleDown) {
                        man2.setScale(0.71428573f)
                    }
                } else if (man is GentlemanActor) {
                    val needsScaleUp = RandomGenerator.random.nextFloat() < 0.5
                    if (needsScaleUp) {
                        man2.setScale(1.4285715f)
                        bigDog = true
                    }
                }
                // A placement has no scale here, so the gap follows the view's pixel scale (as
                // StreetScene spaces its dog 20 * pixelScale).
                val speedRatio = streetLife.getView().pixelScale
                // The gap is randomRange(10, 50) * pixelScale. For example, pixelScale 2 and a
                // value of 30 give 60.
                val randomSpeed = ArrayUtil.randomRange(10.0f, 50.0f, Float.NaN)
                var distance = randomSpeed * speedRatio
                // A dog that is not enlarged and would be far ahead sometimes walks behind instead.
                if (!bigDog && RandomGenerator.random.nextFloat() < 0.1 && distance > 20.0f * height) {
                    // Because height equals pixelScale here, the test passes only when the random
                    // value exceeds 20. For example, 60 > 40, so a gap of 60 can become -60.
                    distance = -distance
                }
                val centerX = man.getWorldX()
                // directionSign turns the walker's direction into a sign. A positive distance
                // places the dog ahead along the walking direction and a negative one places it
                // behind.
                man2.setWorldX(AngleMath.directionSign(man.direction) * distance + centerX)
                man2.setWorldZ(man.getWorldZ())
                man2.setDirection(man.direction)
                man2.applySpeed(man.speed)
                streetLife.addActor(man2)
                // Only a dog placed ahead triggers the leftSide shift. Both move back by half the
                // dog's width plus the gap, which keeps their spacing.
                if (leftSide && distance > 0.0f) {
                    val shift = (man2.width / 2.0f + distance) * AngleMath.directionSign(man.direction)
                    man.setWorldX(man.getWorldX() - shift)
                    man2.setWorldX(man2.getWorldX() - shift)
                }
                // Any direction other than 2 becomes 1. Both scripts get that exit direction, so
                // walker and dog leave the same way.
                val finalDir = if (man.direction == 2) 2 else 1
                // Walker and dog each get their own CarriageScript on the same segment, and each
                // is marked toDisposeOnExit.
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

    /**
     * Variant 0 runs only at hours strictly between 7 and 24 outside winter, and variant 1 only
     * strictly between 8.5 and 20 outside winter. Variant 3 needs 7 to 24 in any season, and all
     * other variants defer to the base class. For example, hour 7.0 itself fails the check.
     */
    override fun isAvailable(): Boolean {
        return when (variant) {
            0 -> {
                val world = streetLife.getContext2()
                val weatherSystem = world.moment
                val localTime = weatherSystem.getHourOfDay()
                val season = streetLife.getContext2().environment.season.getSeasonId()
                localTime > 7.0f && localTime < 24.0f && season != "winter"
            }
            1 -> {
                val world = streetLife.getContext2()
                val weatherSystem = world.moment
                val localTime = weatherSystem.getHourOfDay()
                val environmentSystem = streetLife.getContext2().environment
                val season = environmentSystem.season.getSeasonId()
                localTime > 8.5 && localTime < 20.0f && season != "winter"
            }
            3 -> {
                val base = streetLife.getContext2()
                val weatherSystem = base.moment
                val localTime = weatherSystem.getHourOfDay()
                localTime > 7.0f && localTime < 24.0f
            }
            else -> super.isAvailable()
        }
    }
}
