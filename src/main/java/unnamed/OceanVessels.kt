/*
 * Spawns and schedules the ships, boats and sea animals that cross the ocean landscape.
 * onAttachComplete gives every vessel and whale name an entry in nextSpawnTimes, derives
 * spawnScale from the vessel specs, spawns a first batch, may start the Titanic and iceberg pair
 * and a yacht, then hooks tick30 to the renderer ticker and cleanupVessels to play changes. On
 * each tick, respawnDueEntries compares the ticker time with nextSpawnTimes and spawns whatever is
 * due, and the spawn code writes that name's next time. onDetachHook unhooks both listeners and
 * empties the container, and matchesPath lets three paths trigger a spawn directly.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import rs.core.p
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.appdata.AppdataServer

class OceanVessels(path: String, dirName: Int) : LandscapePart(path, dirName) {
    lateinit var sceneRoot: Sprite
    /**
     * onAttachComplete returns before scheduling anything while this is unset, and onDispose
     * disposes it only when set.
     */
    lateinit var spriteTree: SpriteTree
    /**
     * Stays 0 until onAttachComplete sets it, and divides the spawn gaps in spawnVessel2, so a
     * larger value means shorter gaps.
     */
    var spawnScale = 0f
    /**
     * Wall-clock milliseconds of the latest cleanupVessels call made while not playing; 0 means
     * there is no pause to measure.
     */
    var lastCleanupTime: Long = 0L
    /**
     * Keyed by the names in vesselSpecs and whaleSpecs. Values are written from either the ticker
     * time or System.currentTimeMillis, and respawnDueEntries reads them against the ticker time.
     */
    val nextSpawnTimes = HashMap<String, Long>()
    // Set by OceanLandscape.doInit; nothing in the tree reads them.
    var speedFactor = 0f
    var actorMap = HashMap<Any, Any>()
    var spawnIntervalMs: Long = 0L

    /**
     * While the landscape plays, removes all vessels and spawns them anew once more than 10 minutes
     * passed since the time last recorded while it was not playing.
     */
    fun cleanupVessels() {
        if (context.isPlaying) {
            val nowTime = System.currentTimeMillis()
            val lastTime = lastCleanupTime
            // A 0 timestamp skips the reset. For example, a last non-playing call 660000 ms ago
            // exceeds the 600000 ms limit and clears every DuckActor.
            if (lastTime != 0L && nowTime - lastTime > 1000 * 60 * 10L) {
                // Vessels are collected first and removed afterwards, so the children list is not
                // changed while it is being iterated.
                val vessels = ArrayList<DisplayObject>()
                for (vessel in getContainer2().children) {
                    if (vessel is DuckActor) {
                        vessels.add(vessel)
                    }
                }
                for (vessel in vessels) {
                    getContainer2().removeChild(vessel)
                }
                spawnDueVessels(nowTime)
                // Clearing the timestamp makes the reset happen once per pause, not on every later
                // tick.
                lastCleanupTime = 0L
            }
            return
        }
        // tick30 and play changes both call this, so while paused the timestamp keeps moving
        // forward and the 10-minute gap counts from the last paused call.
        lastCleanupTime = System.currentTimeMillis()
    }

    override fun onInitialize() {
        // The ocean's egg-hunt part (its egg dives, rises, floats and sinks), added while the egg
        // hunt is on, as the other landscapes add theirs
        if (context.eggHunt.isEnabled) {
            val event = OceanEggPart(null, 3)
            event.phase = OceanEggPart.Phase.DIVE
            this.addChild(event)
        }
    }

    /**
     * Rolls the starting state of each regular vessel. For example, with duration 20 and gap 60
     * the probability is 20/80 = 0.25: a draw under 0.25 places one on screen in
     * SpawnMode.LANDSCAPE; otherwise, with randomValue 0.5, its next spawn is set to now + 30000
     * ms.
     */
    fun spawnDueVessels(now: Long) {
        for ((name, spec) in vesselSpecs) {
            if (StringUtil.isSpecialVessel(name)) {
                continue
            }

            val duration = FlowBuilder.computeGradient(this.getView(), spec)
            val total = this.getVesselDelay(name, spec) + duration
            val scale = spawnScale
            // Uses the same CommonHelpers.divideResidual call as the on-screen branch of
            // spawnVessel2.
            val gap = CommonHelpers.divideResidual(scale, duration, total, scale)
            val probability = min(duration / (duration + gap), 1.0f)

            val random = RandomGenerator.random
            // This draw is separate from the one compared with probability, so the delay written
            // below is spread uniformly over [0, gap) seconds.
            val randomValue = random.nextFloat()
            val spawnMode = SpawnMode.LANDSCAPE
            if (probability > 1.0f) {
                for (i in 0 until NumberUtils.toCount(probability)) {
                    this.spawnVessel2(name, spec, spawnMode, now, true, true)
                }
            } else {
                if (random.nextFloat() < probability) {
                    this.spawnVessel2(name, spec, spawnMode, now, true, true)
                } else {
                    this.nextSpawnTimes[name] = (gap * 1000.0f * randomValue).toLong() + now
                }
            }
        }
    }

    fun spawnWhale(name: String, whaleConfig: AnimalInfo) {
        val wind = context.model.weather.wind
        // Strong wind suppresses these two animals: dolphins when wind speed exceeds 13, whale
        // tails above 16. respawnDueEntries still advances their next spawn time.
        if (wind.speed.value > 13.0f && name == "Dolphin" || wind.speed.value > 16.0f && name == "WhaleTail") {
            return
        }

        val whale = LandscapeSplashActor(this, name, whaleConfig)

        val maxXValue = whale.context.renderer.width
        // A random x across the renderer width is turned from global into container-local
        // coordinates, with y fixed at 0.
        val offsetX = RandomGenerator.random.nextFloat() * maxXValue
        val point = Vector2(offsetX, 0f)
        val posValue = whale.host.getContainer2().globalToLocal(point, point).coords

        whale.setScreenX(posValue[0])
        getContainer2().addChild(whale)

        whale.runScript(SplashAnimator(whale))

        if (name == "Dolphin") {
            val screenX = whale.getScreenX()
            val worldZ = whale.getWorldZ()
            val dir = whale.direction
            var threadTime = 0L

            // Two more dolphins follow the first one, total: 3
            for (i in 0 until 2) {
                // Delays add up, so each follower comes 400 to 1399 ms after the one before it.
                // Every follower reuses the first dolphin's screen x, depth and direction.
                threadTime += RandomGenerator.random.nextLong(1000L) + 400L
                getLandscape().threadController.postDelayed(
                    DolphinRepeatCallback(this, name, whaleConfig, dir, screenX, worldZ),
                    threadTime
                )
            }
        }
    }

    /**
     * Places Yacht4 at 39% of the renderer width, facing direction 2, at depth aSeq. The !! throws
     * if that spec is missing. The tween starts only when tran is true.
     */
    fun spawnYacht(aSeq: Float, tran: Boolean) {
        val struct = vesselSpecs["Yacht4"]!!
        val yacht = DuckActor(this, "Yacht4", struct, 1)
        yacht.direction = 2
        yacht.setWorldZ(aSeq)

        val point = Vector2(context.renderer.width * 0.39f, 0f)
        yacht.setScreenX(getContainer2().globalToLocal(point, point).coords[0])
        getContainer2().addChild(yacht)
        if (tran) yacht.startTween()
    }

    /**
     * Writes distance and speed into the shared companion specs, so these values carry over to any
     * later Iceberg or Titanic spawn. The iceberg is always 0.1 farther than the Titanic, and it
     * moves at half the Titanic's speed.
     */
    fun spawnTitanicSequence(tran: Boolean) {
        val icebergSpec = requireNotNull(vesselSpecs["Iceberg"])
        val titanicSpec = requireNotNull(vesselSpecs["Titanic"])
        if (tran) {
            icebergSpec.distanceRange = FloatPair(1800.1f, 1800.1f)
            icebergSpec.speed = 300.0f
            titanicSpec.distanceRange = FloatPair(1800.0f, 1800.0f)
            titanicSpec.speed = 600.0f
        } else {
            icebergSpec.distanceRange = FloatPair(750.1f, 750.1f)
            icebergSpec.speed = 300.0f
            titanicSpec.distanceRange = FloatPair(750.0f, 750.0f)
            titanicSpec.speed = 600.0f
        }

        val t = this.context.renderer.ticker.time
        val spawnMode = SpawnMode.OFFSCREEN_INSTANT

        // log is false so these names are not rejected. startTween is false so no next spawn is
        // scheduled. The tweens start only after both actors are linked.
        val iceberg = requireNotNull(this.spawnVessel2("Iceberg", icebergSpec, spawnMode, t, false, false))
        // The cast holds because spawnVessel2 builds an IcebergView for the name "Titanic".
        val titanic = requireNotNull(
            this.spawnVessel2("Titanic", titanicSpec, spawnMode, this.context.renderer.ticker.time, false, false)
        ) as IcebergView

        // The iceberg comes from the opposite side of the Titanic
        iceberg.direction = Engine.opposite(titanic.direction)
        iceberg.applySpawnMode(spawnMode)
        titanic.iceberg = iceberg
        iceberg.linksDisabled = false
        titanic.linksDisabled = false
        iceberg.startTween()
        titanic.startTween()
    }

    /**
     * log is true on the regular schedule paths, and only then are names rejected by
     * StringUtil.isSpecialVessel, returning null. When startTween is true, the next spawn time for
     * the name is also written.
     */
    fun spawnVessel2(
            name: String,
            spec: VesselSpec,
            spawnMode: SpawnMode,
            time: Long,
            log: Boolean,
            startTween: Boolean
    ): DuckActor? {

        val nextSpawnTimes = this.nextSpawnTimes
        if (log && StringUtil.isSpecialVessel(name)) {
            return null
        }

        p("spawnVessel(), name=$name")
        val vessel = when {
            name == "Titanic" -> IcebergView(this, name, spec)
            name == "YellowSubmarine" -> SinkingShipStage(this, name, spec, 0).apply { hasPeriscopeFrame = true }
            name.startsWith("Speedboat", true) -> {
                val random = RandomGenerator.random
                // Writes a random speed of 240 to 360 into the shared spec. For example, a draw of
                // 0.75 gives (0.25 * 0.4 + 1) * 300 = 330.
                spec.speed = ((random.nextFloat() - 0.5f) * 0.4f + 1.0f) * 300.0f
                val speedboat = DuckActor(this, name, spec, 2, false)
                speedboat.soundRepeatCount = 2
                speedboat.soundName = "yolib/duck-08"

                // Specs of length 10 or less keep full motion. For length 20 the factor is 2, so
                // yAmplitude is 0.3/4 = 0.075, majorRate is 0.1625, and sizeFactor is 0.0025
                // scaled by 0.95 to 1.05.
                val sizeFactor: Float = max(spec.length / 10f, 1f)
                val sizeSquared = sizeFactor * sizeFactor
                speedboat.yAmplitude = 0.3f / sizeSquared
                speedboat.majorRate = 0.65f / sizeSquared

                speedboat.sizeFactor = 0.005f / sizeFactor
                speedboat.sizeFactor *= (random.nextFloat() - 0.5f) * 0.1f + 1.0f
                speedboat
            }
            StringUtil.isSailboat(name) -> DuckActor(this, name, spec, 1)
            name.startsWith("WarShip", true) || name == "Submarine1" -> {
                val vessel = DuckActor(this, name, spec, 3, false)
                vessel.soundRepeatCount = 5
                vessel.soundName = "yolib/duck-08"
                vessel
            }
            else -> DuckActor(this, name, spec, 0)
        }

        // The spawn mode is applied before the vessel joins the container, and it is also what the
        // schedule below branches on.
        vessel.applySpawnMode(spawnMode)
        getContainer2().addChild(vessel)

        if (startTween) {
            vessel.startTween()
            val owner = vessel.part
            val xStart = owner.getView().requireOverlay().toWorldX(0.0f, vessel.getWorldZ())

            // Time to cross the visible area
            val nextMove = (owner.getView().requireOverlay().toWorldX(owner.getView().getWidth(), vessel.getWorldZ()) - xStart) /
                    (abs(vessel.spec.speed) * 1.5000001f)
            // A uniform factor in [0.75, 1.25) that jitters the scheduled time.
            val randomness = (RandomGenerator.random.nextFloat() - 0.5f) * 0.25f * 2.0f + 1.0f

            when (spawnMode) {
                SpawnMode.OFFSCREEN_DELAYED, SpawnMode.OFFSCREEN_LANDSCAPE, SpawnMode.OFFSCREEN_INSTANT -> {
                    val total = this.getVesselDelay(name, spec) + nextMove
                    val s = spawnScale
                    // Off-screen spawns wait for the whole cycle, measured from the passed time.
                    // For example, with delay 10, nextMove 2 and s 0.5, (12 - 1) / 0.5 + 2 = 24 s,
                    // scaled by randomness.
                    nextSpawnTimes[name] = time + (((total - s * nextMove) / s + nextMove) * 1000.0f * randomness).toLong()
                }
                else -> {
                    val total = this.getVesselDelay(name, spec) + nextMove
                    val s = spawnScale
                    val gap = CommonHelpers.divideResidual(s, nextMove, total, s)
                    // Any other mode waits for the unfinished part of the crossing plus the gap.
                    // For example, at progress 0.25 with nextMove 2, that is 1.5 s + gap, counted
                    // from System.currentTimeMillis.
                    val remaining = (1.0f - vessel.getProgress()) * nextMove + gap
                    nextSpawnTimes[name] = System.currentTimeMillis() + (remaining * 1000.0f * randomness).toLong()
                }
            }
        }

        return vessel
    }

    /**
     * Returns true only for the three handled paths, after starting their spawn; null and any
     * other path return false.
     */
    override fun matchesPath(path: String?): Boolean {
        when (path) {
            null -> return false
            "yellowSubmarine" -> {
                val specs = requireNotNull(vesselSpecs["YellowSubmarine"])
                val nowTime = this.context.renderer.ticker.time
                spawnVessel2("YellowSubmarine", specs, SpawnMode.OFFSCREEN_INSTANT, nowTime, false, true)
            }

            "titanic" -> {
                spawnTitanicSequence(false)
            }

            "q" -> {
                // Picks one of the four animals uniformly. spawnWhale's wind check can still
                // cancel the spawn.
                val name = arrayOf("Dolphin", "KillerWhale", "WhaleTail", "WhaleProfile")[RandomGenerator.random.nextInt(4)]
                val props = requireNotNull(whaleSpecs[name])
                this.spawnWhale(name, props)
            }

            else -> {
                return false
            }
        }
        return true
    }

    /**
     * requireNotNull throws for any spec name without an entry; onAttachComplete creates every
     * entry.
     */
    fun respawnDueEntries() {
        val nextSpawnTimes = this.nextSpawnTimes
        if (!this.hasLandscape()) {
            return
        }

        val ms = this.context.renderer.ticker

        for ((name, spec) in vesselSpecs) {
            val endTime = ms.time
            if (endTime >= requireNotNull(nextSpawnTimes[name])) {
                // For a name that StringUtil.isSpecialVessel rejects, spawnVessel2 returns null
                // here and its entry is left unchanged.
                this.spawnVessel2(name, spec, SpawnMode.OFFSCREEN_INSTANT, ms.time, true, true)
            }
        }

        for ((name, props) in whaleSpecs) {
            val endTime = ms.time
            if (endTime >= requireNotNull(nextSpawnTimes[name])) {
                this.spawnWhale(name, props)

                // Calculate new spawn time.
                val delay = getWhaleDelay(name, props)
                val randomness = (RandomGenerator.random.nextFloat() - 0.5f) * 0.25f * 2.0f + 1.0f
                nextSpawnTimes[name] = ms.time + (delay * 1000.0f * randomness).toLong()
            }
        }
    }

    fun getWhaleDelay(name: String, props: AnimalInfo): Float {
        val b = props.delay
        // Converts the sun elevation from degrees to radians. sin in [0, 0.25) means the sun is
        // between the horizon and about 14.5 degrees, and then only dolphins halve their delay.
        val sy = sin(context.model.astro.getSun().elevation.toFloat() * 0.017453292f)
        return if (sy >= 0.0f && sy < 0.25f && name == "Dolphin") b * 0.5f else b
    }

    fun getVesselDelay(name: String, spec: VesselSpec): Float {
        var d = spec.spawnInterval

        if (StringUtil.isSailboat(name)) {
            val windSpeed = context.getWindSpeed()
            // Wind shortens sailboat gaps. For example, a spawnInterval of 60 with a wind strength
            // of 0.5 gives 60 / 2.5 = 24 s, or 96 s once the night factor below applies.
            d /= WindMath.strength(abs(windSpeed)) * 3.0f + 1.0f
        }
        // Sailboats and speedboats are rarer at night
        return if (sin(context.model.astro.getSun().elevation.toFloat() * 0.017453292f) < 0.0f &&
                (StringUtil.isSailboat(name) || name.startsWith("Speedboat", true))) d * 4.0f else d
    }

    override fun onAttachComplete() {
        val nextSpawnTimes = this.nextSpawnTimes
        // Returning here leaves nextSpawnTimes empty and the ticker unhooked.
        if (!this::spriteTree.isInitialized) {
            DebugLog.report("spriteTree is not initialized, see the log and remove this error if spriteTree load failed")
            return
        }

        // Seeding with 0 makes every vessel not given a time by spawnDueVessels due on the first
        // tick. The whale entries are overwritten further down.
        for (name in vesselSpecs.keys) {
            nextSpawnTimes[name] = 0L
        }

        for (name in whaleSpecs.keys) {
            nextSpawnTimes[name] = 0L
        }

        var scaleCount = 0.0f

        for ((name, spec) in vesselSpecs) {
            if (StringUtil.isSpecialVessel(name)) continue
            val oD = FlowBuilder.computeGradient(this.getView(), spec)
            // Sums duration / (delay + duration) over the regular vessels. For example, if the sum
            // is 1.4, spawnScale becomes 0.319 / 0.2 = 1.595, so more vessel types mean longer
            // gaps.
            scaleCount = oD / (this.getVesselDelay(name, spec) + oD) + scaleCount
        }

        this.spawnScale = 0.319f / (scaleCount / 7.0f)

        val now = System.currentTimeMillis()

        this.spawnDueVessels(now)

        val snapshot = requireNotNull(this.context.model.location.getInfo())
        val info = this.getLandscape().getInfo()
        val customJson = info.getCustomJson()

        // The stored time of the last Titanic run, taken from the landscape's custom JSON; 0 when
        // absent.
        val lastSlotJson = JsonUtils.getJsonLong(customJson, "titanicTimestamp", 0L)

        val totalTime = snapshot.getTimeZone()
        val todayTime = TimeUtils.localNow(totalTime)

        // The Titanic appears at most once in two days
        if (lastSlotJson <= 0L || todayTime - lastSlotJson >= 172800000L) {
            // Existing custom entries are copied so the new timestamp is added without dropping
            // them. It is saved only when one of the branches below runs, so otherwise the check
            // repeats on the next attach.
            val timestamps = LinkedHashMap<String, JsonElement>()
            if (customJson != null) {
                for (entry in customJson.entries) {
                    timestamps[entry.key] = entry.value
                }
            }
            JsonUtils.putLong("titanicTimestamp", todayTime, timestamps)

            val timeExact = TimeUtils.getStartOfDay(todayTime)
            val oDate = TimeUtils.fromTime(timeExact, totalTime)
            val dow = TimeUtils.getDayOfWeek(timeExact)

            // Runs when TimeUtils.getDayOfWeek returns 2 and local time is still before today's
            // sunrise.
            if (dow == 2 && todayTime < TwilightTimes(snapshot.getEarthPosition(), oDate, totalTime, "sunRiseSet").getRiseTime() + timeExact) {
                // The timestamp is saved whether or not the moment is live, so a non-live attach
                // still uses up the window.
                if (this.context.moment.isLive()) spawnTitanicSequence(true)
                info.setCustomJson(JsonObject(timestamps))
                info.apply()
            } else {
                // Start of the next day whose (8 - dow) % 7 offset reaches it. For example, dow 1
                // gives 0 (today), dow 2 gives 6 days and dow 5 gives 3 days. The spawn then needs
                // local time past that day's sunset plus 30 minutes.
                val nextNotification = (8 - dow) % 7 * 86400000L + timeExact
                val nextDate = TimeUtils.fromTime(nextNotification, totalTime)
                if (todayTime > TwilightTimes(snapshot.getEarthPosition(), nextDate, totalTime, "sunRiseSet").getSetTime() + nextNotification + 1800000L) {
                    if (this.context.moment.isLive()) spawnTitanicSequence(true)
                    info.setCustomJson(JsonObject(timestamps))
                    info.apply()
                }
            }
        }

        // Only during the first two openings of this landscape is a yacht placed at depth 800.
        if (this.getLandscape().getInfo().getOpenCounter() <= 2) {
            this.spawnYacht(800f, true)
        }

        for ((name, props) in whaleSpecs) {
            // Each whale's first spawn falls uniformly within one delay of the wall-clock now.
            nextSpawnTimes[name] = (getWhaleDelay(name, props) * 1000.0f * RandomGenerator.random.nextFloat()).toLong() + now
        }

        // Hooked only after the first batch is in place, so the first tick only handles entries
        // that are already due.
        this.context.renderer.ticker.onTick.add(::tick30)

        this.context.playChangeSignal.addListener(::onLandscapePlayChange)
    }

    override fun createPreloadTask(): CompositeTask {
        // Sprites download from the ocean folder under the landscape root URL into the local
        // landscape/ocean appdata directory.
        val remoteRoot = StringUtil.concat(AppdataServer.getLandscapeRootUrl(null), "/ocean")
        // Marks the sprites as in use for 604800000 ms, which is seven days.
        YoModel.appdataRepo.markFileUsage(AppdataServer.buildRelativePathForLandscapeResource("ocean/sprites"), 604800000L)
        val sprites = SpriteTreeDownloadTask(this.getLandscape(), "sprites", 0, remoteRoot, "appdata/landscape/ocean")
        // Two retries with a 12-second timeout. OceanLifeServerTask is attached both to the start
        // signal, once, and as the finish callback.
        sprites.retryCount = 2
        sprites.timeoutSec = 12
        sprites.onStartSignal.addOnce(OceanLifeServerTask(this, sprites))
        sprites.setOnFinishCallbackFun(OceanLifeServerTask(sprites, this))
        return sprites
    }

    override fun onDetachHook() {
        this.context.renderer.ticker.onTick.remove(::tick30)

        this.context.playChangeSignal.removeListener(::onLandscapePlayChange)

        // Every actor is dropped on detach. The next attach seeds the schedule again from scratch.
        this.getContainer2().removeChildren()
    }

    override fun onDispose() {
        if (this::spriteTree.isInitialized) {
            this.spriteTree.dispose()
        }
    }

    fun tick30(ms: Long) {
        // Cleanup runs first, so a reset batch is already placed before due entries are checked.
        this.cleanupVessels()
        this.respawnDueEntries()
    }

    private fun onLandscapePlayChange(event: Any?) {
        this.cleanupVessels()
    }

    companion object {
        /**
         * Shared by all instances; respawnDueEntries walks these names and keys nextSpawnTimes
         * with them.
         */
        @JvmField
        val whaleSpecs = hashMapOf<String, AnimalInfo>(
            "Dolphin" to AnimalInfo(120.0f, FloatRange(50.0f, 300.0f), 6, 0.75f, 1.0f, 1.8f, FloatRange(0.5f, 1.6f), 0.6f, 1.0f),
            "KillerWhale" to AnimalInfo(360.0f, FloatRange(50.0f, 300.0f), 8, 0.8f, 1.0f, 1.8f, FloatRange(0.3f, 1.2f), 0.5f, 1.75f),
            "WhaleTail" to AnimalInfo(720.0f, FloatRange(50.0f, 300.0f), 8, 2.0f, 0.0f, 0.5f, FloatRange(0.7f, 1.0f), 1.0f, 0.5f),
            "WhaleProfile" to AnimalInfo(960.0f, FloatRange(50.0f, 300.0f), 20, 2.5f, -0.5f, -1.5f, FloatRange(0.8f, 1.1f), 1.0f, -2.6f)
        )

        /**
         * Shared and mutable: spawnTitanicSequence and speedboat spawns write into these specs.
         * Every key gets a nextSpawnTimes entry.
         */
        @JvmField
        val vesselSpecs = hashMapOf<String, VesselSpec>(
            "Speedboat1" to BoatSpec(-0.1f, 9, 4),
            "Speedboat2" to BoatSpec(-0.1f, 15, 2),
            "Speedboat3" to BoatSpec(-0.1f, 12, 2),
            "Speedboat4" to BoatSpec(-0.1f, 8, 4),
            "Speedboat5" to BoatSpec(-0.03f, 12, 2),
            "Speedboat6" to BoatSpec(-0.2f, 14, 2),
            "Speedboat7" to BoatSpec(-0.1f, 9, 4),
            "Speedboat8" to BoatSpec(-0.15f, 15, 2),
            "Speedboat9" to BoatSpec(-0.15f, 9, 4),
            "Yacht1" to BoatSpec(-0.02f, 14, 3),
            "Yacht2" to BoatSpec(-0.05f, 15, 3),
            "Yacht3" to BoatSpec(-0.06f, 10, 3),
            "Yacht4" to BoatSpec(-0.05f, 15, 3),
            "Yacht5" to BoatSpec(-0.09f, 14, 3),
            "Yacht6" to BoatSpec(0.0f, 14, 3),
            "Yacht7" to BoatSpec(-0.02f, 14, 3),
            "SailingShip1" to BoatSpec(-0.05f, 38, 3),
            "SailingShip2" to BoatSpec(-0.05f, 35, 3),
            "PirateShip1" to VesselSpec(10200.0f, 24.0f, FloatPair(400.0f, 1000.0f), 0.0f, 35, 0, -0.05f),
            "Boat1" to BoatSpec(60.0f, -0.05f, 18, 1),
            "Boat2" to BoatSpec(62.0f, -0.05f, 19, 1),
            "Boat3" to BoatSpec(64.0f, -0.05f, 20, 1),
            "Tugboat1" to BoatSpec(64.0f, -0.0f, 23, 1),
            "YellowSubmarine" to VesselSpec(0.0f, 150.0f, FloatPair(200.0f, 200.0f), 0.0f, 16, 50, -0.2f),
            "Carrier1" to BoatSpec(100.0f, -0.03f, 100, 0),
            "Carrier2" to BoatSpec(100.0f, -0.01f, 100, 0),
            "Carrier3" to BoatSpec(100.0f, -0.02f, 100, 0),
            "Carrier4" to BoatSpec(100.0f, -0.15f, 100, 0),
            "Carrier5" to BoatSpec(-100.0f, -0.13f, 100, 0),
            "Carrier6" to BoatSpec(100.0f, -0.14f, 100, 0),
            "Carrier7" to BoatSpec(100.0f, -0.02f, 100, 0),
            "Carrier8" to BoatSpec(100.0f, -0.06f, 100, 0),
            "ContainerShip1" to BoatSpec(100),
            "ContainerShip2" to BoatSpec(85),
            "ContainerShip3" to BoatSpec(100.0f, -0.01f, 80, 0),
            "MotorVessel" to BoatSpec(100),
            "Titanic" to VesselSpec(900.0f, 720.0f, FloatPair(750.0f, 750.0f), 0.0f, 150, 10000, -0.18f),
            "Iceberg" to VesselSpec(900.0f, 360.0f, FloatPair(750.1f, 750.1f), 0.0f, 50, 10000, 0.0f),
            "Ferry1" to BoatSpec(100.0f, -0.06f, 75, 0),
            "Ferry2" to BoatSpec(100.0f, -0.12f, 85, 0),
            "WarShip1" to BoatSpec(45, 450.0f, -0.16f),
            "WarShip2" to BoatSpec(55, 350.0f, -0.16f),
            "WarShip3" to BoatSpec(65, 300.0f, -0.16f),
            "WarShip4" to BoatSpec(85, 250.0f, -0.16f),
            "Submarine1" to BoatSpec(85, 300.0f, -0.2f)
        )
    }
}
