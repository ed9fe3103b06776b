/*
 * Runs one of twelve callback bodies, picked by `kind`, each time `invoke` is called. Every body
 * casts `first`, `second`, `third` and sometimes the call argument `o1` to the types it expects,
 * so the constructor values must match the kind or the cast throws `ClassCastException`. The
 * bodies do a few kinds of work. They register a saveable-state entry, and they resume cat and cow
 * scripts by submitting a go-to command with a start animation. They place a cow or a dog, or pop
 * a gift out of a flying scene. They forward to two `SpineObjectLoadTask` helpers, stage a named
 * village scene and then run a completion callback, queue a UI atlas load, and fill a weather
 * alert list. No state is shared between kinds other than what the cast objects hold.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import rs.core.MpLogger
import rs.lib.mp.spine.SpineObjectLoadTask
import yo.lib.mp.gl.landscape.arena.ArenaActor
import yo.lib.mp.model.landscape.LandscapeTransform
import yo.weather.ui.mp.WeatherAlertListActivity

/**
 * Callback whose body is chosen by [kind]; [first], [second] and [third]
 * hold the values that body works on.
 */
class SceneStepTask(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : ScopeInitializer {

    /**
     * Returns the `RegistryEntry` for kind 0 and the helper's result for kinds 7 and 8. Every
     * other body returns `Unit`, except the `null` returns that follow the error helpers in kinds
     * 0, 1 and 4.
     */
    override fun invoke(o1: Any?): Any? {
        // Any `kind` outside 0 to 10 reaches the final `else` branch, which expects the weather
        // alert list values.
        when (kind) {
            0 -> {
                val chain = first as StyleTable
                val fn = third as androidx.compose.runtime.saveable.SaveableStateRegistry
                val entries = chain.entries
                // A key already present in `entries` is a duplicate: nothing is stored and the
                // error helper gets the key with the two message fragments.
                val previous = entries.contains(second)
                val out = if (!previous) {
                    // On a new key, the key is dropped from `styles` before `fn` is stored in
                    // `entries`, so afterwards it lives only in `entries`. The returned
                    // `RegistryEntry` holds the table, the key and `fn`.
                    chain.styles.remove(second)
                    entries.put(second, fn)
                    RegistryEntry(chain, second, fn)
                } else {
                    ErrorHelpers.throwIllegalArgumentConcat(second, "Key ", " was used multiple times ")
                    null
                }
                return out
            }
            1 -> {
                val lg = first as CatWanderBehavior
                val z = second as GrandmaCatTask
                val t = third as String
                // The commands are unfrozen before the level check, so even the failing path
                // leaves the cat's queue unfrozen.
                lg.getCommands().frozen = false
                // The go-to command is built only when the cat is on the `TREE` level. `z` is
                // wrapped in a `CatPetSpawner`, then in a `GoTargetAnimalTask` that starts with
                // animation `t`.
                if ((lg.actor as CatActor).levelId == PlaceType.TREE) {
                    val v = CatPetSpawner(z)
                    val ve: ScriptArenaActor = GoTargetAnimalTask(v)
                    ve.startAnimation = t
                    Script.submitCommand(lg, ve)
                } else {
                    Checks.throwIllegalState("Check failed.")
                    return null
                }
                return Unit
            }
            2 -> {
                val lg = first as CatWanderBehavior
                val w = second as KnittingScript
                val t = third as String
                // The unfreezing happens first here as well, before the cat is moved or the queue
                // is inspected.
                lg.getCommands().frozen = false
                // A hidden cat is first put on the `BENCH` level with direction 2. Its world X is
                // recomputed after the direction is set, because `updateWorldXForDirection` reads
                // the direction, and only then is the cat shown.
                if (!(lg.actor as CatActor).isVisible) {
                    (lg.actor as CatActor).setLevelId(PlaceType.BENCH)
                    (lg.actor as CatActor).direction = 2
                    (lg.actor as CatActor).updateWorldXForDirection()
                    (lg.actor as CatActor).isVisible = true
                }
                AnalyticsAsserts.initialized = false
                // Commands left in the queue at this point are reported, not run. Each is
                // described, the descriptions are joined with ", " into the crash key "commands"
                // (two actions described "walk" and "sit" give "walk, sit"), an
                // `IllegalStateException` is logged and the queue is cleared.
                if (!lg.getCommands().queue.isEmpty()) {
                    val names = ArrayList<Any?>()
                    val c2 = lg.getCommands().queue
                    var i = 0
                    val size = c2.size
                    while (i < size) {
                        val obj = c2[i]
                        i++
                        names.add((obj as ScriptAction).describe())
                    }
                    val e = Registry.sharedInstance
                    CrashReporter.setKey("commands", CollectionUtils.joinToString(names, ", ", null, null, null, 62))
                    CrashReporter.logException(IllegalStateException("CommandProcessor is not empty"))
                    lg.getCommands().clear()
                }
                // The new go-to command is submitted only once the queue is known to be empty, so
                // it is the only command the cat has.
                val v2 = CatPetSpawner(w)
                val ve2: ScriptArenaActor = GoTargetAnimalTask(v2)
                ve2.startAnimation = t
                Script.submitCommand(lg, ve2)
                return Unit
            }
            3 -> {
                val wg = first as PlacementRequest
                val tq = second as CowActor
                val vg = third as ScaledValue
                // The cow is added to the village's second container before its direction and
                // position are set, and its X is recomputed from the request's direction.
                val wx = wg.village
                wx.getContainer2().addChild(tq)
                tq.direction = wg.direction
                tq.updateWorldXForDirection()
                // The body skin takes the primary skin under the first skin property and the bell
                // skin takes the secondary one under the second, so the two property slots must
                // stay in that order.
                val h1 = vg.skins.primary
                val hor = tq.bodySkinProperty
                val p = CowActor.SKIN_PROPERTIES
                hor.setValue(p[0], h1)
                val h2 = vg.skins.secondary
                val my = tq.bellSkinProperty
                val p2 = CowActor.SKIN_PROPERTIES
                my.setValue(p2[1], h2)
                val h3 = wg.place
                // On the road the cow is placed by depth alone: road Z plus `offsetZ`, e.g. road Z
                // 100 with offset 5 gives 105, and no level id is set. Any other place becomes the
                // cow's level id.
                if (h3 == PlaceType.ROAD) {
                    tq.setWorldZ(wx.landscapeTracker.roadLevel.z + vg.offsetZ)
                } else {
                    tq.setLevelId(h3)
                }
                // The cow is recorded in the request's list before its walk starts.
                wg.cows.add(tq)
                // The walk script loops and targets an edge coordinate computed for this cow.
                // Tracing is raised to level 1 only while the logger's `rd` flag is on.
                val bh = ScriptParams()
                if (MpLogger.INSTANCE.rd) {
                    bh.traceLevel = 1
                }
                bh.walkTarget = ArenaActor.computeEdgeCoordinateDefault(tq, 0, 3)
                bh.loop = true
                // `DispatchingLambda` kind 6 gets the request and the cow, so the script's
                // callback can reach both.
                tq.runScript(bh, DispatchingLambda(6, wg, tq))
                return Unit
            }
            4 -> {
                val e = first as CowWanderBehavior
                val ea = second as CowScene
                val t = third as String
                // Only a cow on the `BACKYARD` level is moved: its world X is set from its own
                // `getOffsetY()`, it faces direction 2 and gets the go-to command with start
                // animation `t`. Any other level goes to the error helper with "Cow is not at
                // backyard".
                if ((e.actor as CowActor).levelId == PlaceType.BACKYARD) {
                    (e.actor as CowActor).setWorldX((e.actor as CowActor).getOffsetY())
                    (e.actor as CowActor).direction = 2
                    val v3 = CatPetSpawner(ea)
                    val ve3: ScriptArenaActor = GoTargetAnimalTask(v3)
                    ve3.startAnimation = t
                    Script.submitCommand(e, ve3)
                } else {
                    Checks.throwIllegalState("Cow is not at backyard")
                    return null
                }
                return Unit
            }
            5 -> {
                // Places the dog part as it comes out of the kennel. `j` is a sideways shift and
                // `j1` an optional depth.
                val zn = first as KennelOutScript
                val j = second as FloatHolder
                val j1 = third as FloatHolder
                (zn.actor as DogPart).direction = zn.side
                val dp: DogPart = zn.actor as DogPart
                // The shift follows the new facing: X becomes X plus shift times direction sign.
                // With shift 30, sign -1 and X 100, the new X is 70.
                dp.setWorldX(j.value * (zn.actor as DogPart).getDirectionSign() + (zn.actor as DogPart).getWorldX())
                // A NaN depth means the current Z is kept.
                if (!j1.value.isNaN()) {
                    (zn.actor as DogPart).setWorldZ(j1.value)
                }
                (zn.actor as DogPart).setPose(CatPose.STAND)
                // After the pose is set to `STAND`, facing is synced to the direction and any
                // pending turn is cancelled, so the default animation plays without a turn first.
                val dp2 = zn.actor as DogPart
                dp2.setFacing((zn.actor as DogPart).direction)
                dp2.turnPending = false
                dp2.playDefaultAnimation()
                return Unit
            }
            6 -> {
                val ls = first as GiftLandscapeActor
                val ip = second as SantaFlyScene
                val t = third as String
                val a2 = o1 as ArenaActor
                // A disposed gift is skipped completely: there is no sound, the `o1` actor is not
                // shown and no animation starts.
                if (!ls.isDisposed) {
                    // Plays the "village/pop" effect in the scene's sound context at the moment
                    // the gift appears.
                    SpritePlacer.showSprite(ip.getSoundContext(), "village/pop", 4f, 2)
                    a2.isVisible = true
                    // The gift starts at the flying actor's world position and is then offset by
                    // the scene's fixed position values, scaled by the actor's scale.
                    ls.setWorldPosition((ip.actor as ArenaActor as SceneLandscape).getWorldPosition())
                    // The X offset is mirrored by the direction sign. With sign -1, scale 0.5 and
                    // value 40, the gift moves 20 to the left.
                    val nx = ls.getWorldX() + (ip.actor as ArenaActor as SceneLandscape).getDirectionSign().toFloat() * (ip.actor as ArenaActor as SceneLandscape).scale * SantaFlyScene.position.values[0]
                    ls.setWorldX(nx)
                    ls.setWorldY((ip.actor as ArenaActor as SceneLandscape).scale * SantaFlyScene.position.values[1] + ls.getWorldY())
                    // Animation `t` is played without looping, and the returned task is kept so
                    // that its events can be listened to.
                    val flyTask = SpineGaitActor.playAnimationDefault(ls, t, false, 30)
                    // `CallbackDispatcher2` kind 0 is connected to this animation's event signal,
                    // so events fired during the fly animation reach it together with the gift and
                    // the scene.
                    val gp = CallbackDispatcher2(0, ls, ip)
                    val onEvent = flyTask.getOnEvent()
                    onEvent.connect(gp)
                }
                return Unit
            }
            7 -> {
                // Passes the three values and `o1` straight to the skeleton-ready helper and
                // returns its result unchanged.
                return SpineObjectLoadTask.callHandleSkeletonReady(
                    first as ValueHolder3,
                    second as SpineObjectLoadTask,
                    third as Array<ByteArray>,
                    o1 as PendingResponse,
                )
            }
            8 -> {
                // Passes the two load tasks, the manual task and `o1` to the shared-task-done
                // helper and returns its result unchanged.
                return SpineObjectLoadTask.callHandleSharedTaskDone(
                    first as SpineObjectLoadTask,
                    second as SpineObjectLoadTask,
                    third as ManualTask,
                    o1 as PendingResponse,
                )
            }
            9 -> {
                val s = first as String
                val ay = second as HostAccessor
                val sd = third as ActionRunner4
                // Each known scene name sets the camera transform, places its actors and sets the
                // viewport's near and far. A name that matches none of them changes nothing.
                when (s) {
                    "village_summer" -> {
                        val ah = ay.getActivity()
                        val a2 = ay.host
                        val ul = ah.view
                        val transform = LandscapeTransform()
                        transform.scale = 1.8567141f
                        transform.setPan(Vector2(159.00175f, 721.3357f))
                        ul.setUserTransform(transform)
                        val q = ay.getRenderer().starLayer.getPrimaryChild().clouds
                        // Three clouds are taken from pool slots 0, 4 and 1 and given fixed
                        // positions and pseudo depths.
                        val da = q.cloudPool[0] as Cloud
                        da.x = -250f
                        da.y = -600f
                        da.setPseudoZ(2000f)
                        val da1 = q.cloudPool[4] as Cloud
                        da1.x = -320f
                        da1.y = -190f
                        da1.setPseudoZ(3615f)
                        val da2 = q.cloudPool[1] as Cloud
                        da2.x = 0f
                        da2.y = -300f
                        da2.setPseudoZ(2500f)
                        val list = ArrayExtensions.arrayListOf(arrayOf(da, da1, da2))
                        // The cloud layer is reset only when the saved list differs, so staging
                        // the same scene again does no reset.
                        if (!areEqual(q.savedClouds, list)) {
                            q.savedClouds = list
                            q.reset()
                        }
                        val p = ay.getSkyModel().valueProperty
                        val p3 = SkyModel.PROPERTIES
                        p.setValue(p3[2], 20f)
                        val y = ay.getSkyModel()
                        // The sun is placed at 35% of the sky width and 70% of its height. A 1000
                        // by 800 sky puts it at (350, 560).
                        val f = ay.getSkyModel().width * 0.35f
                        val f2 = ay.getSkyModel().height * 0.7f
                        val ot = Vector2(f, f2)
                        y.positionDelegate.setValue(p3[9], ot)
                        val v0 = a2.storks
                        val ly = a2.landscapeTracker
                        // Each stork is prepared before it is made visible, positioned and frozen
                        // on a frame of its animation.
                        DisplayUtil.attachChild(v0.getContainer2(), v0.getNest(), true, -1)
                        v0.getNest().prepare()
                        val m = v0.getNest()
                        m.isVisible = true
                        m.setWorldPosition(ChicksActor.WORLD_POSITION)
                        m.setAnimationFrame(0, 28, "feed")
                        val l = v0.getFather()
                        l.prepare()
                        l.isVisible = true
                        l.setWorldPosition(ScriptStart.startPosition)
                        l.setAnimationFrame(0, 28, "feed")
                        val l2 = v0.getMother()
                        l2.prepare()
                        l2.isVisible = true
                        l2.direction = 1
                        l2.setWorldPosition(MotherScene.flyOffset)
                        l2.setAnimationFrame(0, 23, "mother/after_fly_in")
                        val v2 = a2.getChickenFlock()
                        val b = ly.backyardLevel
                        val d3 = ly.groundLevel
                        val x0 = b.z - 100f
                        val ot2 = Vector2(50f, x0)
                        // There are five scatter points, one per chicken index. All chickens share
                        // this array and the origin (50, backyard Z minus 100).
                        val array: Array<ScatterPoint> = arrayOf(
                            ScatterPoint(-70f, -30f, 1, 34),
                            ScatterPoint(20f, 0f, 1, 12),
                            ScatterPoint(-30f, 25f, 2, 12),
                            ScatterPoint(48f, 25f, 2, 12),
                            ScatterPoint(50f, -35f, 1, 12),
                        )
                        var i2 = 0
                        for (obj in v2.chickens) {
                            val t0 = i2 + 1
                            // Each chicken receives its own running index, which starts at 0,
                            // along with the shared points.
                            if (i2 < 0) ArrayExtensions.throwIndexOverflow()
                            (obj as ArenaActor).runAction(ScatterArgs(i2, array, ot2))
                            i2 = t0
                        }
                        val zt = a2.grandpa
                        zt.prepare()
                        zt.setWorldX(-230f)
                        zt.setWorldZ(d3.z + 50f)
                        zt.direction = 2
                        zt.setClothSkin("cloth/naked_flowers")
                        zt.setAnimationFrame(0, 0, "sunbathe/rotation")
                        val tt = a2.grandma
                        tt.prepare()
                        // Grandma sits at graph node 34: X is the node's X plus her bench offset
                        // minus 40, and Z is the node's Z plus 65.
                        val h1 = a2.navigationProvider.getGraph().getNode(34).position.values[0]
                        tt.setWorldX(h1 + a2.getBenchController().getOffset(tt) - 40f)
                        tt.setWorldZ(a2.navigationProvider.getGraph().getNode(34).position.values[1] + 65f)
                        tt.direction = 1
                        tt.setAnimationFrame(0, 100, "bench/knitting/default")
                        val j = a2.dog
                        j.prepare()
                        j.setWorldX(-420f)
                        j.setWorldZ(d3.z + 20f)
                        j.direction = 2
                        j.setAnimationFrame(0, 0, "pose_change/rest_to_sit")
                        val l3 = a2.cat
                        l3.prepare()
                        val x1 = ly.backyardLevel.z
                        l3.setWorldPositionXZ(Vector2(-85f, x1))
                        l3.setAnimationFrame(0, 10, "scene/on_roof/fail_idle")
                        val tq = a2.cow
                        tq.prepare()
                        tq.setWorldX(280f)
                        tq.setWorldY(20f)
                        tq.setWorldZ(0f + ly.backyardLevel.z)
                        tq.direction = 1
                        tq.setAnimationFrame(0, 100, "scene/abduction/lift")
                        // The UFO shares the cow's X of 280 and the cow's depth, so it hangs above
                        // the lifted cow.
                        val eq = a2.ufo
                        eq.prepare()
                        eq.setWorldX(280f)
                        eq.setWorldY(-550f)
                        eq.setWorldZ(a2.cow.getWorldZ())
                        eq.setAnimationFrame(0, 0, "abduction/up/default")
                        // The height bone is set from the UFO's Y of -550, so it has to come after
                        // `setWorldY`.
                        eq.setHeightBone(eq.getWorldY())
                        val butterfly = InsectType.BUTTERFLY
                        // Two butterflies are spawned with spawner indices 0 and 1.
                        InsectActor(a2, butterfly).runAction(ArenaSpawner(ay, 0))
                        InsectActor(a2, butterfly).runAction(ArenaSpawner(ay, 1))
                        // Near 50 and far 500 are set last, after all actors are placed.
                        val si = ay.getActivity().getViewportInfo()
                        si.far = 500f
                        si.near = 50f
                    }
                    "village_sunset" -> {
                        val ah = ay.getActivity()
                        val a2 = ay.host
                        val ul = ah.view
                        val transform = LandscapeTransform()
                        transform.scale = 1.8567141f
                        transform.setPan(Vector2(159.00175f, 721.3357f))
                        ul.setUserTransform(transform)
                        val q = ay.getRenderer().starLayer.getPrimaryChild().clouds
                        // Sunset has no clouds. An empty list is compared and saved, so the reset
                        // happens only when clouds were saved before.
                        val list = ArrayList<Any?>()
                        if (!areEqual(q.savedClouds, list)) {
                            q.savedClouds = list
                            q.reset()
                        }
                        val y = ay.getSkyModel()
                        // The sun sits at 85% of the sky width and 95% of its height.
                        val f = ay.getSkyModel().width * 0.85f
                        val f2 = ay.getSkyModel().height * 0.95f
                        val ot = Vector2(f, f2)
                        y.positionDelegate.setValue(SkyModel.PROPERTIES[9], ot)
                        // Grandpa stands 40 left of graph node 18 and 100 in front of it. The cat
                        // is placed 100 further left of that same point.
                        val h1 = a2.navigationProvider.getGraph().getNode(18).position.values[0] - 40f
                        val h2 = a2.navigationProvider.getGraph().getNode(18).position.values[1] - 100f
                        val ot2 = Vector2(h1, h2)
                        val zt = a2.grandpa
                        val ly = a2.landscapeTracker
                        zt.prepare()
                        zt.setWorldPositionXZ(ot2)
                        val spine = zt.spine
                        spine.setAttachment("fish", "gold_fish")
                        val array2 = floatArrayOf(1f, 1f, 1f, -1f, 0f, 0f, 0f, 0f)
                        spine.setSlotColorTransform("fish", array2)
                        spine.setAttachment("glare", "fx_0003_glare_1")
                        // The fish and glare colors are built from a copy of the spine's color
                        // transform, with the landscape light applied at grandpa's distance. Each
                        // is then scaled by an all-ones vector, and the results replace the slot
                        // colors.
                        val p = spine.requestColorTransform()
                        val fs = Constants2.copyColor(p, null)
                        LandscapeContext.applyLight(ay.getActivity().getContext(), fs, zt.distanceMeters, "light", 8)
                        val k = Vector4(1f, 1f, 1f, 1f)
                        val i1 = Constants2.scaleByTransform(fs, k)
                        val vector4 = Vector4(1f, 1f, 1f, 1f)
                        val i2 = Constants2.scaleByTransform(i1, vector4)
                        spine.setSlotColorTransform("fish", i1, true)
                        spine.setSlotColorTransform("glare", i2, true)
                        zt.setAnimationFrame(0, 155, "fishing/summer/success")
                        val tt = a2.grandma
                        tt.prepare()
                        // Grandma sits 180 left of graph node 5. The dog is then placed 180 to the
                        // right of her, at the node's X: node X 300 gives grandma 120 and the dog
                        // 300.
                        tt.setWorldX(a2.navigationProvider.getGraph().getNode(5).position.values[0] - 180f)
                        tt.setWorldZ(a2.navigationProvider.getGraph().getNode(5).position.values[1])
                        tt.setClothSkin("yoga")
                        tt.direction = 2
                        tt.setAnimationFrame(0, 0, "yoga/sit/pose_2/fatality/start")
                        val j = a2.dog
                        j.prepare()
                        val h3 = a2.grandma.getWorldPositionXZ().values[0] + 180f
                        j.setWorldX(h3)
                        j.setWorldZ(a2.grandma.getWorldPositionXZ().values[1])
                        j.direction = 1
                        j.setAnimationFrame(0, 155, "lie/on_paws/idle_5")
                        val l = a2.cat
                        l.prepare()
                        l.setWorldPositionXZ(Vector2(ot2.values[0] - 100f, ot2.values[1]))
                        SpineGaitActor.playAnimationDefault(l, CatActor.SIT_IDLE_ANIMATIONS[2], true, 28)
                        // The horse is put on the backyard level, with its gait animation on track
                        // 0 and its first tail animation on track 2.
                        val ez = a2.horse
                        ez.prepare()
                        ez.setLevelId(ly.backyardLevel.id)
                        ez.setWorldX(-350f)
                        ez.direction = 2
                        ez.setAnimationFrame(0, 0, "graze/walk/default")
                        ez.setAnimationFrame(2, 0, HorseActor.TAIL_PREFIXES[0])
                        val tq = a2.cow
                        tq.prepare()
                        tq.setLevelId(ly.backyardLevel.id)
                        tq.setWorldX(400f)
                        tq.direction = 1
                        SpineGaitActor.playAnimationDefault(tq, CowActor.TAIL_ANIMATION_NAMES[0], true, 28)
                        val si = ay.getActivity().getViewportInfo()
                        si.far = 500f
                        si.near = 50f
                    }
                    "village_new_year" -> {
                        // The New Year view is zoomed in further, with scale 2.74, and its
                        // viewport near is set to 130 instead of 50.
                        val ul = ay.getActivity().view
                        val transform = LandscapeTransform()
                        transform.scale = 2.74f
                        transform.setPan(Vector2(164.48f, 650f))
                        ul.setUserTransform(transform)
                        // The force flag is set before `updateVisibility` so the update already
                        // sees it.
                        SeasonalDecorController.forceVisible = true
                        ay.getActivity().getContext().halloweenState.updateVisibility()
                        val a2 = ay.host
                        val k0 = a2.sceneItemView
                        val ly = a2.landscapeTracker
                        k0.getActor().isVisible = true
                        val v = ay.getActivity().getContext().model.astro
                        // The moon is reset only when its phase actually changes to 0.25, so
                        // the same value set twice does no extra work.
                        if (v.phase != 0.25) {
                            v.phase = 0.25
                            v.reset()
                        }
                        val j = ay.getActivity().getContext().sky
                        // The horizon override is written, and colors recomputed, only when the
                        // value changes.
                        if (j.horizonOverride != 8557222) {
                            j.horizonOverride = 8557222
                            j.updateColors()
                        }
                        val y = ay.getActivity().view.getSkyRenderState()
                        val f = y.width * 0.42f
                        // The sun's Y is 90 scaled pixels below the top: height 1000 with pixel
                        // scale 2 gives 820.
                        val f2 = y.height - 90f * ay.getActivity().view.pixelScale
                        y.positionDelegate.setValue(SkyModel.PROPERTIES[9], Vector2(f, f2))
                        // After the sun's position and fixed size are set, the render state is
                        // invalidated and its change signal dispatched, so listeners redraw with
                        // the new values.
                        y.fixedSunSize = 60f
                        y.invalidate()
                        y.onChange.dispatch()
                        // The scene item actor is frozen by stopping its spine, flipped, tinted
                        // and then placed 120 behind the road.
                        val g2 = k0.getActor()
                        val spine = g2.spine
                        spine.isPlaying = false
                        g2.direction = 2
                        g2.setFlipState(2)
                        val p = spine.requestColorTransform()
                        Constants2.setScaledColor(p, 1f, 8422819)
                        spine.setColorTransform(p)
                        g2.setWorldX(-270f)
                        g2.setWorldY(75f)
                        g2.setWorldZ(ly.roadLevel.z - 120f)
                        // The tree and the house must exist. When either is null,
                        // `throwUninitialized` is called with its name before it is used.
                        val df = ay.getActivity().wsTreeActor
                        if (df == null) {
                            throwUninitialized("newYearTree")
                        }
                        df.setVectorX(570f)
                        df.setVectorY(710f)
                        df.scale = 1.5f
                        val wx = ay.getActivity().arena
                        val h0 = wx.kennelPart.house
                        if (h0 == null) {
                            throwUninitialized("house")
                        }
                        val rooms = h0.skinGroups
                        // Every skin group first gets a brightness limit and no light override.
                        // Then only groups 0, 2 and 3 get the override, so the house needs at
                        // least four groups.
                        var ri = 0
                        val rsize = rooms.size
                        while (ri < rsize) {
                            val r = rooms[ri]
                            ri++
                            r.store.hasBrightnessLimit = true
                            r.store.hasLightOverride = false
                        }
                        rooms[0].store.hasLightOverride = true
                        rooms[2].store.hasLightOverride = true
                        rooms[3].store.hasLightOverride = true
                        // All four characters get the same point, 200 behind the road, with pose
                        // indices 0 to 3.
                        val h1 = ly.roadLevel.z - 200f
                        val pt = Vector3(-40f, 10f, h1)
                        a2.grandpa.runAction(CharacterPoseAction(pt, 0))
                        a2.grandma.runAction(CharacterPoseAction(pt, 1))
                        a2.dog.runAction(CharacterPoseAction(pt, 2))
                        a2.cat.runAction(CharacterPoseAction(pt, 3))
                        val si = ay.getActivity().getViewportInfo()
                        si.far = 500f
                        si.near = 130f
                    }
                    "village_autumn_storm" -> {
                        // The storm view uses the strongest zoom of these scenes, 3.26.
                        val ul = ay.getActivity().view
                        val transform = LandscapeTransform()
                        transform.scale = 3.26f
                        transform.setPan(Vector2(470f, 1229.2f))
                        ul.setUserTransform(transform)
                        val a2 = ay.host
                        // Grandpa and grandma stand 50 in front of the road level, and the dog
                        // stands on it.
                        val zt = a2.grandpa
                        val yg = a2.landscapeTracker
                        zt.prepare()
                        zt.setWorldX(-250f)
                        zt.setWorldZ(yg.roadLevel.z + 50f)
                        zt.setClothSkin("cloth/holiday")
                        zt.setAnimationFrame(0, 0, "banner2")
                        val tt = a2.grandma
                        tt.prepare()
                        tt.setWorldX(-180f)
                        tt.setWorldZ(yg.roadLevel.z + 50f)
                        tt.direction = 1
                        tt.setClothSkin("russian")
                        tt.setAnimationFrame(0, 0, "banner/banner")
                        val j = a2.dog
                        j.prepare()
                        val x0 = yg.roadLevel.z
                        j.setWorldX(-50f)
                        j.setWorldZ(x0)
                        j.direction = 1
                        j.setAnimationFrame(0, 76, "sit/old/howls")
                        // The cow is put far up and to the left on the backyard level. It is
                        // rotated, and its shadow attachment is replaced.
                        val tq = a2.cow
                        tq.prepare()
                        tq.setWorldX(-500f)
                        tq.setWorldY(-700f)
                        tq.setWorldZ(yg.backyardLevel.z)
                        tq.rotation = 2.0943952f
                        tq.direction = 2
                        tq.spine.setAttachment("shadow", "")
                        val t = CowActor.TAIL_ANIMATION_NAMES[0]
                        tq.setAnimationFrame(0, 0, t)
                        // The door actor is moved to X -520.
                        a2.door.getActor().setWorldX(-520f)
                        val si = ay.getActivity().getViewportInfo()
                        si.far = 500f
                        si.near = 50f
                        // The moon layer is emptied before its sky task is awaited, so the
                        // ArenaSpawner in ResultForwarder adds to a clean layer.
                        ay.getRenderer().moonLayer.removeChildren()
                        val r = ay.getRenderer().moonLayer.getSkyTask()
                        val zx = ArenaSpawner(ay, 2)
                        r.runWhenFinished(ResultForwarder(1, zx))
                    }
                }
                // The completion callback runs after the `when` for every name, including names
                // that staged nothing.
                sd.invoke()
                return Unit
            }
            10 -> {
                val ua = first as UiAtlasLoadTask
                val ah = second as SeasonalLandscapeScreen
                val xk = third as CompositeTask
                // The UI atlas at the screen's local path plus "/ui" (e.g. "a/b" gives "a/b/ui")
                // is loaded only when the earlier atlas task succeeded.
                if (ua.isSuccess()) {
                    // The new task is added to the composite task and also stored as the screen's
                    // camera controller.
                    val task = TextureAtlasLoadTask(ah.getRenderer(), CommonHelpers.concatStrings(ah.localPath, "/ui"), 2)
                    xk.add(task)
                    ah.cameraController = task
                }
                return Unit
            }
            else -> {
                // Everything here runs only when the activity's `resumed` flag is false.
                val activity = first as WeatherAlertListActivity
                val view = second as RecyclerView
                val str = third as String
                val provider = o1 as WeatherReport?
                if (!activity.resumed) {
                    // A null report gives a null provider. That null provider is still applied,
                    // but no adapter is set.
                    val prov = if (provider != null) provider.provider else null
                    // A report whose provider is null goes to `throwUninitialized("provider")`
                    // before the provider is applied.
                    if (provider != null && prov == null) {
                        throwUninitialized("provider")
                    }
                    ProviderUi.applyProvider(activity, prov)
                    // With a report present, the list gets a new adapter built from the report and
                    // `str`.
                    if (provider != null) {
                        view.setAdapter(LandscapeListAdapter(provider, str))
                    }
                }
                return Unit
            }
        }
    }
}
