/*
 * Builds an ocean landscape: doInit creates the view, the water sprite, the OceanVessels "life"
 * actor, the seagull flock and the reflection, and it must run first because those lateinit fields
 * are read everywhere else. onAttach installs the StageProjector and the reflection, then applies
 * the custom JSON flags "sand", "fishAndShips" and "ice" through applySettings and
 * updateFishAndShips. Info and season changes call those two again. buildContent sets up the water
 * sprite according to device capability and puts it at the back of the land container.
 * invokeAction stages a fixed scene of a yacht, a container ship and a dolphin, and renders 40
 * frames of it synchronously.
 */
package unnamed

import android.opengl.GLES20
import android.os.Build
import yo.lib.mp.model.landscape.LandscapeInfoDelta

class OceanLandscape : ActionCategories() {
    private lateinit var life: OceanVessels
    private lateinit var reflection: LandscapeReflection
    private lateinit var waterLayer: Sprite
    private lateinit var birds: BirdsNestActor
    private var fishAndShips = false
    @JvmField var sky: FileDirectory? = null
    var loadTask: LoadTask2? = null

    /**
     * Like the other getters, this throws UninitializedPropertyAccessException if it is called
     * before doInit.
     */
    fun getLife(): OceanVessels {
        return life
    }

    fun getReflection(): LandscapeReflection {
        return reflection
    }

    fun getWaterLayer(): Sprite {
        return waterLayer
    }

    // The landscape's projection: the view's projector, which onAttach sets up
    fun getProjection(): StageProjector {
        return getView().requireOverlay()
    }

    // Run on the engine thread from doDispose (SwitchTask kind 13)
    fun cancelLoadTask() {
        loadTask?.cancel()
        loadTask = null
    }

    fun applySettings() {
        val json = checkNotNull(landscapeInfo).getCustomJson()
        val sand = JsonUtils.getJsonBoolean(json, "sand", true)
        getWaterLayer().setBeachEnabled(sand)
        fishAndShips = JsonUtils.getJsonBoolean(json, "fishAndShips", true)
        val flock = birds
        // A parent of null means the flock is detached, so it is only added or removed when that
        // state differs from the flag. The birds follow the flag alone, not the winter ice rule.
        if (fishAndShips != (flock.parent != null)) {
            if (fishAndShips) {
                getView().landActor.add(birds)
            } else {
                getView().landActor.removeChild(flock)
            }
        }

        val ice = JsonUtils.getJsonBoolean(json, "ice", false)
        getWaterLayer().setIceEnabled(ice)
    }

    fun updateFishAndShips() {
        // With fishAndShips on, the season id "winter" and lockIce set, show is false and the
        // vessels are removed. Any other season brings them back.
        val winter = getContext().model.season.getSeasonId() == "winter" && getWaterLayer().lockIce
        val show = fishAndShips && !winter
        if (show == (getLife().parent != null)) {
            return
        }

        if (show) {
            getView().landActor.add(getLife())
        } else {
            getView().landActor.removeChild(getLife())
        }
    }

    override fun buildContent() {
        val json = checkNotNull(landscapeInfo).getCustomJson()
        val sand = JsonUtils.getJsonBoolean(json, "sand", true)
        val ice = JsonUtils.getJsonBoolean(json, "ice", false)
        val container = getView().landActor.getContainer()
        val water = getWaterLayer()
        water.reflection = getReflection()
        water.x = 0.0f
        water.y = 0.0f
        water.setSize(getView().scaledWidth.toFloat(), getView().scaledHeight.toFloat())
        // Effects start enabled on Android 7 and above. On screens whose longer side is 1400 px or
        // more, a known GPU (looked up by the GL renderer string) with an offsetX below 3 disables
        // them. For example, a 1080×2400 screen with an offsetX of 2.5 turns off subsurface
        // scattering, global foam, foam shadow and interaction.
        var good = Build.VERSION.SDK_INT >= 24
        if (Math.max(DeviceQuirks.getScreenWidth(), DeviceQuirks.getScreenHeight()) >= 1400) {
            val renderer = GLES20.glGetString(GLES20.GL_RENDERER)
            val ci = if (renderer != null) AndroidUtils.lookupGpuInfo(renderer) else null
            if (ci != null && ci.offsetX < 3.0f) {
                good = false
            }
        }
        water.sssEnabled = good
        water.setBeachEnabled(sand)
        // queue a refresh of the water layer on its renderer
        if (water.initialized) {
            water.getRenderer().post(ActionDispatcher4(water, 5))
        }
        water.foamLocal = true
        water.foamGlobal = good
        water.foamShadow = good
        // Touch interaction on the water also needs Platform.tier of at least 3.
        water.interactive = good && Platform.tier >= 3
        water.setIceEnabled(ice)
        // Index 0 keeps the water behind every other child of the land container.
        container.addChildAt(water, 0)
    }

    override fun onAttach() {
        // The projector is assigned first, because getProjection reads it through requireOverlay.
        // The vertical range then spans from minus to plus the scaled height.
        getView().overlay = StageProjector()
        getProjection().angle = 25.0f
        getProjection().top = -getView().scaledHeight.toFloat()
        getProjection().bottom = getView().scaledHeight.toFloat()
        addChildAt(getReflection(), 0)
        val skyActor = getView().skyActor
        val mySky = skyActor.getSkyPlane()
        // The sky plane is given to the reflection through a HorizonLevelProvider.
        val levelProvider = HorizonLevelProvider(mySky)
        getReflection().reflectedActors.add(levelProvider)
        applySettings()
        updateFishAndShips()
    }

    override fun populatePreload(parent: CompositeTask) {
        val task = CompositeTask()
        task.setName("OceanLandscape.preloadTask")
        val context = getContext()
        val switchToMainTask = ThreadSwitchTask(EngineLocator.main(), MultiRoleAdapter(23, this, context))
        // The start listener is attached before the task is queued, so it is in place when the
        // switch to the main engine thread begins. The water animation load runs after that
        // switch, and the group is wrapped with 2000 ms.
        switchToMainTask.onStartSignal.addListener(SwitchLambda(16, this, switchToMainTask))
        task.add(switchToMainTask)
        task.add(WaterAnimationLoadTask(getWaterLayer()))
        parent.add(TimedTaskWrapper(2000L, task))
    }

    override fun onInfoChanged(delta: LandscapeInfoDelta) {
        applySettings()
        updateFishAndShips()
    }

    override fun onSeasonChange() {
        updateFishAndShips()
    }

    override fun doInit() {
        // The view must exist before anything below, since every following step reads it through
        // getView.
        setView(LandscapeView2(this))

        getView().setPanMargin(0.0f, 0.0f)
        getView().setPixelScale(1.0f)
        val view = getView()
        waterLayer = Sprite(view)
        OceanVessels.whaleSpecs
        // The vessels render into the water sprite. Both they and the birds are attached here, and
        // applySettings and updateFishAndShips may detach them later.
        val l = OceanVessels("life", 2)
        l.sceneRoot = getWaterLayer()
        l.speedFactor = 1.0f
        l.actorMap = HashMap()
        l.spawnIntervalMs = 2000L
        life = l
        getView().landActor.add(getLife())
        val birds = BirdsNestActor("birds", "life", 300.0f)
        this.birds = birds
        birds.verticalRatio = -100.0f
        birds.birdType = "seagull"
        birds.horizontalRatio = 0.0f
        getView().landActor.add(this.birds)
        reflection = LandscapeReflection(getContext())
        if (getContext().viewMode == 4) {
            val theme = ThemeColors(-12029034, -9660233, -9261852)
            this.elements.setValue(theme)
        }
    }

    override fun doDispose() {
        getWaterLayer().dispose()
        // Part of the cleanup is posted to the engine thread before the base dispose runs.
        // (SwitchTask kind 13 casts its target to FadingPanel, so the load task is cancelled here.)
        EngineLocator.main().post(NoArgAction { cancelLoadTask() })
        super.doDispose()
    }

    override fun invokeAction(skipIntro: String, callback: DispatchTask) {
        // Existing vessels are cleared, so the staged scene always starts from the same set of
        // actors.
        getLife().getContainer().removeChildren()
        val l = getLife()
        l.spawnYacht(500f, false)
        val vSpec1 = OceanVessels.vesselSpecs["ContainerShip3"]!!
        val p = DuckActor(l, "ContainerShip3", vSpec1, 0)
        p.direction = 1
        p.setWorldZ(2000f)
        val shipPoint = Vector2(l.getLandscapeView().getRenderer().width * 0.89f, 0.0f)
        // Screen positions are fractions of the renderer width (89% for the ship, 70% for the
        // dolphin). Each is converted into the container's local x before it is placed.
        p.setScreenX(l.getContainer().globalToLocal(shipPoint, shipPoint).components[0])
        l.getContainer().addChild(p)
        val dolphinSpec = OceanVessels.whaleSpecs["Dolphin"]!!
        val d = LandscapeSplashActor(l, "Dolphin", dolphinSpec)
        val dolphinPoint = Vector2(l.getLandscapeView().getRenderer().width * 0.7f, 0.0f)
        d.direction = 1
        d.setWorldZ(50f)
        d.setScreenX(l.getContainer().globalToLocal(dolphinPoint, dolphinPoint).components[0])
        d.scaleFactor = 1.5f
        l.getContainer().addChild(d)
        val stageRenderer = l.getLandscapeView().getRenderer()
        d.setPlaySimulation(true)
        val dolphinScript = SplashAnimator(d)
        d.runScript(dolphinScript)
        val water = l.sceneRoot
        water.lastRenderTime = System.currentTimeMillis()

        // 40 steps of 10 ms advance the dolphin script and the water clock together by 400 ms,
        // rendering each step, before the callback runs.
        for (i in 0..39) {
            dolphinScript.updateTime(10L)
            water.lastRenderTime += 10L
            water.render(stageRenderer, stageRenderer.matrix)
        }
        callback.invoke()
    }
}
