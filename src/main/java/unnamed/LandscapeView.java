/*
 * Shows a photo landscape in three parts: the loaded photo content group in the land container, a
 * parallax layer shifted by the sky offset and pan margin, and an optional water sprite reflected
 * through a LandscapeReflection. createPreloadTask or createPhotoLoadTask builds the load, and its
 * task carries startCallback and finishCallback. onPostAttach either starts a load or attaches
 * loaded content and the water renderer. onFrameAttached subscribes frameListener and recomputes
 * parallax, and restarts the load when restartRequested is set. onDetachDob cancels the load and
 * unsubscribes, and onDispose releases the reflection, the water sprite and, through
 * disposeLandscape, every texture and the mask.
 */
package unnamed;

import android.os.Build;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.LandscapeViewInfo;
import yo.lib.mp.model.landscape.ParallaxInfo;

public final class LandscapeView extends LandscapeView2 {

	public GroupActor landscapeSprite;
	public PhotoSprite parallaxLayer;
	public LandscapeReflection parallaxContainer;
	/**
	 * The water sprite once attachRenderer has taken it from renderTask; onDispose disposes it.
	 */
	public Sprite renderedBitmap;
	/**
	 * The reflection provider for the water sprite, kept so onDispose can remove it from the
	 * reflection's actors.
	 */
	public HorizonLevelProvider renderTransform;
	/**
	 * Set from the landscape id in onInitialize; createDownloadTask passes it to the landscape
	 * server and fails while it is unset.
	 */
	public String landscapeUrl;
	/**
	 * Read by getMaskEdgeFactor only when it has one channel; disposeLandscape clears it.
	 */
	public RsBitmap maskImage;
	public LandscapeStub landscapeStub;
	/**
	 * The timer whose tick signal carries renderListener; disposeLandscape stops it and unhooks
	 * the listener.
	 */
	public RsTimer landscapeListener;
	public Metrics landscapeTexture;
	public Metrics secondaryTexture;
	public Metrics tertiaryTexture;
	/**
	 * Used as the water sprite's mask texture in startRenderer.
	 */
	public Metrics parallaxTexture;
	/**
	 * The pending photo load; createPreloadTask refuses to make a second one while this is set.
	 */
	public PhotoLoadTask preloadTask;
	/**
	 * The water load that createPreloadTask adds when water is on and the manifest has water;
	 * attachRenderer consumes it.
	 */
	public WaterAnimationLoadTask renderTask;
	public boolean preloadFlag;
	public final TimerListener renderListener;
	/**
	 * Read and cleared by onFrameAttached to reload the photo.
	 */
	public boolean restartRequested;
	/**
	 * Whether the view follows swipes with parallax; onInitialize turns it on.
	 */
	public boolean parallaxEnabled;
	public float angle;
	/**
	 * Set in updateParallax from the manifest's parallax speed or the ParallaxInfo default.
	 */
	public float parallaxSpeed;
	/**
	 * NaN means no override; updateParallax uses it only when it is a number.
	 */
	public final float overrideSpeed = Float.NaN;
	/**
	 * Alpha passed with the tint in updateColorTransform.
	 */
	public float colorAlpha = 1;
	public final float fixedOffset = Float.NaN;
	public final TimerListener frameListener;
	public final TimerListener parallaxListener;
	public final LandscapeViewAction disposeListener;
	public final MultiActionFunction startCallback;
	public final BitmapBackupManager finishCallback;
	// The view info, the load start listener, the fade tick listener and the focus under the names
	// the photo load's finish callback (BitmapBackupManager kind 27) reads them by.
	public final LandscapeViewInfo viewInfo;
	public final MultiActionFunction onLoadStartListener;
	public final TimerListener tickListener;
	public final float customFocus = fixedOffset;
	/** Whether the sky shows above the photo: the manifest asks for it and a sky mask was loaded. */
	public boolean wantSky;

	public LandscapeView(ActionCategories actionCategories, LandscapeViewInfo info) {
		super(actionCategories, info);
		// Each listener is bound to this view, and its kind number picks its action:
		// renderListener is kind 0, frameListener 1, parallaxListener 2.
		frameListener = new TimerListener(this, 1);
		parallaxListener = new TimerListener(this, 2);
		disposeListener = new LandscapeViewAction(this, 1);
		renderListener = new TimerListener(this, 0);
		startCallback = new MultiActionFunction(actionCategories, 15);
		finishCallback = new BitmapBackupManager(this, 27, info, actionCategories);
		viewInfo = info;
		onLoadStartListener = startCallback;
		tickListener = renderListener;
	}

	/** The landscape that hosts this view (its thread controller and config). */
	public final ActionCategories getHost() {
		return getLandscape();
	}

	/** The landscape context the photo sprite draws in. */
	public final LandscapeContext getGlContext() {
		return getContext2();
	}

	/** The parallax radius is the pan margin that updatePosition turns into the target offset. */
	public final void setParallaxRadius(float x, float y) {
		setPanMargin(x, y);
	}

	public final void applyParallax() {
		updatePosition();
	}

	/** After the content joins the land container, the water layer follows it (as in onPostAttach). */
	public final void onContentAttached() {
		attachRenderer();
	}

	/** The content's fade alpha is colorAlpha, applied with the land tint. */
	public final void updateCoverAlpha() {
		updateColorTransform();
	}

	/** The ground (horizon) level in content pixels; the content height without a horizon level. */
	public final float getGroundLevel() {
		return getHorizonOffset();
	}

	@Override
	public final void onInitialize() {
		super.onInitialize();
		// Starts with no pan margin, so updatePosition targets a zero offset until a radius is
		// set.
		setPanMargin(0, 0);
		// updateParallax requires swipeActive before it shows parallax.
		if (!swipeActive) {
			swipeActive = true;
		}
		resetZoom();
		setCameraDistance(1000.0f);
		addChild(skyActor);
		addChild(landActor);
		setPixelScale(1.f);
		// A missing landscape info or id is reported through Checks.fail and leaves landscapeUrl
		// unset.
		LandscapeInfo landscape2 = getLandscapeTask().landscapeInfo;
		if (landscape2 != null) {
			String landscapeId2 = landscape2.getId();
			if (landscapeId2 != null) {
				landscapeUrl = landscapeId2;
				return;
			}
			Checks.fail("Required value was null.");
			return;
		}
		Checks.fail("Required value was null.");
	}

	@Override
	public final void onLandscapeUpdate(WeatherChangeFlags message) {
		// The tint only needs refreshing on a full update or a light change.
		if (!message.allChanged && !message.lightChanged) return;
		updateColorTransform();
	}

	/**
	 * Nothing happens before the content exists; at night a fixed color replaces the light rig's
	 * applied color.
	 */
	public final void updateColorTransform() {
		GroupActor container2 = landscapeSprite;
		if (container2 == null) return;
		boolean isNight = this.info.isNight();
		int color = getContext2().lightRig.appliedColor;
		int netColor = isNight ? 16777215 : color;
		Constants2.setColorRgb(container2.requestColorTransform(), colorAlpha, netColor);
		container2.applyColorTransform();
	}

	@Override
	public final void updatePosition() {
		GroupActor container2 = landscapeSprite;
		if (container2 == null) return;

		// Parallax needs both the context's switch and this view's flag, which updateParallax
		// sets.
		boolean useParallax = getContext2().parallaxEnabled && parallaxEnabled;

		PhotoSprite parallaxLayer2 = parallaxLayer;
		if (parallaxLayer2 == null) {
			Checks.fail("Required value was null.");
			return;
		}
		Vector2 off = parallaxLayer2.offset;

		if (useParallax) {
			float x = 0;
			float y = 0;
			float scale = pixelScale;
			Vector2 offset = this.skyOffset;
			float scale2 = getScaleValue();
			// factor rescales offsets for the current scale value: zoomScale 0, cameraDistance
			// 1000 and scale value 500 give 2, so a sky offset x of 3 at pixelScale 1 becomes 6. A
			// NaN scale value leaves factor at 1.
			float factor = (Float.isNaN(scale2)) ? 1 : (zoomScale + cameraDistance)/(zoomScale + scale2);
			if (offset != null) {
				x = offset.coords[0] * scale * factor;
				// The sky offset's y is negated for the layer.
				y = -offset.coords[1] * scale * factor;
			}
			// Coordinates are written only when they change.
			if (off.coords[0] != x || off.coords[1] != y) {
				off.coords[0] = x;
				off.coords[1] = y;
			}
			Vector2 margin = this.panMargin;
			// The pan margin, scaled the same way, becomes the layer's target offset.
			parallaxLayer2.setTargetOffset(margin.coords[0] * scale * factor, margin.coords[1] * scale * factor);
			return;
		}
		// Without parallax, both the target and the current offset return to zero.
		parallaxLayer2.setTargetOffset(0.0f, 0.0f);
		if (off.coords[0] != 0.0f || off.coords[1] != 0.0f) {
			off.coords[0] = 0.0f;
			off.coords[1] = 0.0f;
		}
	}

	public final PhotoLoadTask getPhotoLoadTask() {
		return preloadTask;
	}

	public final RsBitmap getMask() {
		return maskImage;
	}

	@Override
	public final float getMaskEdgeFactor(float x, float y) {
		PhotoSprite maskSprite = parallaxLayer;
		RsBitmap maskImage2 = maskImage;
		if (maskImage2 == null || maskSprite == null || !maskSprite.isOnStage() || maskImage2.channelCount != 1) {
			return 0.0f;
		}
		Vector2 local = new Vector2(x, y);
		maskSprite.globalToLocal(local, local);
		// The int cast truncates toward zero, so a local y of -0.5 becomes 0 and still reads row
		// 0.
		int x2 = (int) local.coords[0];
		int y2 = (int) local.coords[1];
		// A negative row returns 0; other out-of-range points leave value at 0 and so return 1.
		if (y2 < 0) {
			return 0.0f;
		}
		byte[] bytes = maskImage2.pixels;
		byte value = 0;
		if (bytes != null && x2 >= 0 && y2 >= 0 && x2 < maskImage2.width && y2 < maskImage2.height) {
			value = bytes[(y2 * maskImage2.width + x2) * maskImage2.channelCount];
		}
		// value & 255 reads the byte unsigned: byte -128 becomes 128, giving about 0.498.
		return 1.0f - (value & 255) / 255.0f;
	}

	@Override
	public final void onStartShallow() {
		// onDispose removes this listener from afterReload again.
		getStage().renderer.afterReload.addTask(disposeListener);
	}

	@Override
	public final void onFrameAttached() {
		// Context changes reach the view through frameListener until onDetachDob removes it.
		getContext2().onChange.addTask(frameListener);
		updateParallax();
		if (((PhotoLandscapeTask) getLandscapeTask()).isDisposed()) {
			MpLoggerKt.severe("landscape is already disposed");
		}
		EngineLocator.main().post(new LandscapeViewAction(this, 2));
		// A requested restart drops loaded content, cancels any pending load and starts a fresh
		// one.
		if (restartRequested) {
			restartRequested = false;
			if (landscapeSprite != null) {
				disposeLandscape();
			}
			Task4 preloadTask2 = preloadTask;
			if (preloadTask2 != null) {
				preloadTask2.cancel();
			}
			PhotoLoadTask task = createPhotoLoadTask();
			task.start();
			preloadTask = task;
		}
	}

	@Override
	public final void onPostAttach() {
		super.onPostAttach();
		GroupActor container2 = landscapeSprite;
		if (container2 == null) {
			if (preloadTask == null) {
				PhotoLoadTask task = createPhotoLoadTask();
				task.start();
				preloadTask = task;
			}
			return;
		}
		if (container2.parent == null) {
			landActor.getContainer().addChild(container2);
			attachRenderer();
		}
		updateColorTransform();
	}

	@Override
	public final void onDetachDob() {
		// Clearing preloadTask lets a later onPostAttach start a new load.
		Task4 task = preloadTask;
		if (task != null) {
			task.cancel();
			preloadTask = null;
		}
		getContext2().onChange.removeTask(frameListener);
		Signal tick = getStage().renderer.ticker.onTick;
		TimerListener listener2 = parallaxListener;
		// parallaxListener is on the tick only while updateParallax shows parallax, so it is
		// checked first.
		if (tick.hasTask(listener2)) {
			SignalDispatcher tick2 = getStage().renderer.ticker.onTick;
			tick2.removeListener(listener2);
		}
		EngineLocator.main().post(new LandscapeViewAction(this, 0));
		// The superclass detach runs after this view's own cleanup.
		super.onDetachDob();
	}

	@Override
	public final void onDispose() {
		LandscapeInfo landscape2 = getLandscapeTask().landscapeInfo;
		MpLoggerKt.p("PhotoLand.doDispose(), id=" + (landscape2 != null ? landscape2.getId() : null));
		Renderer2 requester = getStage().renderer;
		ActionDispatcher reactor2 = requester.afterReload;
		if (reactor2.hasTask(disposeListener)) {
			SignalDispatcher reactor = requester.afterReload;
			reactor.disconnect(disposeListener);
		}
		LandscapeReflection reflector = parallaxContainer;
		if (reflector != null) {
			reflector.dispose();
		}
		Task4 task = renderTask;
		if (task != null) {
			if (task.isRunning()) {
				task.cancel();
			}
			renderTask = null;
		}
		Sprite renderBitmap = renderedBitmap;
		if (renderBitmap != null) {
			HorizonLevelProvider transform = renderTransform;
			// The water sprite needs both renderTransform and parallaxContainer; if either is
			// null, Checks.fail fires and the content is not disposed.
			if (transform == null) {
				Checks.fail("Required value was null.");
				return;
			}
			LandscapeReflection reflector2 = parallaxContainer;
			if (reflector2 == null) {
				Checks.fail("Required value was null.");
				return;
			}
			reflector2.reflectedActors.remove(transform);
			renderBitmap.dispose();
			renderedBitmap = null;
		}
		if (landscapeSprite != null) {
			disposeLandscape();
		}
	}

	public final void updateParallax() {
		LandscapeInfo landscape2 = this.getLandscapeTask().landscapeInfo;
		if (landscape2 == null) {
			Checks.fail("Required value was null.");
			return;
		}
		ParallaxInfo parallax = landscape2.getManifest().getDefaultView().getParallaxInfo();

		// Parallax shows only when swipes are active, the context offers and enables parallax, and
		// the default view has parallax info.
		boolean show = swipeActive && this.getContext2().parallaxAvailable && this.getContext2().parallaxEnabled && parallax != null;
		Signal tick = this.getStage().renderer.ticker.onTick;
		// A change of the flag moves the layer at once through updatePosition.
		if (this.parallaxEnabled != show) {
			this.parallaxEnabled = show;
			updatePosition();
		}
		TimerListener listener = this.parallaxListener;
		if (show) {
			parallaxSpeed = ParallaxInfo.SPEED_RPS;
			if (parallax != null) {
				parallaxSpeed = parallax.getSpeedRps();
			}
			float overrideSpeed2 = overrideSpeed;
			if (!Float.isNaN(overrideSpeed2)) {
				parallaxSpeed = overrideSpeed2;
			}
			// Adds the tick listener only once.
			if (!tick.hasTask(listener)) {
				tick.addTask(listener);
				return;
			}
			return;
		}
		// Turning parallax off removes the tick listener and resets the sky angle to 0, 0.
		if (tick.hasTask(listener)) {
			tick.removeListener(listener);
			setSkyAngle(0.0f, 0.0f);
		}
	}

	/**
	 * Copies preloadFlag into updateCover, registers startCallback once on the start signal and
	 * sets finishCallback. The caller starts the task and stores it in preloadTask.
	 */
	public final PhotoLoadTask createPhotoLoadTask() {
		LandscapeView land = (LandscapeView) getLandscapeView();
		PhotoLoadTask task = new PhotoLoadTask(land);
		task.updateCover = preloadFlag;
		task.onStartSignal.addTaskOnce(startCallback);
		task.onFinishCallback = finishCallback;
		return task;
	}

	public final void attachRenderer() {
		// The reflection is created on first use, before the water sprite is taken.
		if (renderTask != null && parallaxContainer == null) {
			attachParallaxLayer();
		}
		Sprite renderedBitmap2 = null;
		if (renderTask != null) {
			WaterAnimationLoadTask renderTask2 = renderTask;
			renderedBitmap2 = renderTask2.sprite;
			renderedBitmap = renderedBitmap2;
			// renderTask is cleared, so a second call finds nothing to attach.
			renderTask = null;
		}
		if (renderedBitmap2 == null) {
			return;
		}
		AppSettings.generalGroup.getClass();
		// If the setting turns water off, the loaded sprite is disposed instead of started.
		if (!AppSettings.isShowWaterInPhotoLandscapes()) {
			renderedBitmap2.dispose();
			renderedBitmap = null;
		} else {
			startRenderer(renderedBitmap2);
		}
	}

	public final void attachParallaxLayer() {
		GroupActor content = landscapeSprite;
		if (content == null) {
			Checks.fail("Required value was null.");
			return;
		}
		LandscapeReflection reflector = new LandscapeReflection(this.getContext2());
		parallaxContainer = reflector;
		// The reflection becomes the content's first child, and the sky plane's provider is its
		// first reflected actor.
		content.addChildAt(reflector, 0);
		ClassicSky sky = skyActor.getSkyPlane();
		HorizonLevelProvider reflectionProvider = new HorizonLevelProvider(sky);
		reflector.reflectedActors.add(reflectionProvider);
	}

	public final void startRenderer(Sprite renderTarget) {
		PhotoSprite overlay = parallaxLayer;
		if (overlay == null) {
			Checks.fail("Required value was null.");
			return;
		}
		HorizonLevelProvider reflectionProvider = new HorizonLevelProvider(renderTarget, overlay);
		// Kept so onDispose can remove it from the reflection.
		renderTransform = reflectionProvider;

		LandscapeReflection parent = parallaxContainer;
		if (parent == null) {
			Checks.fail("Required value was null.");
			return;
		}
		parent.reflectedActors.add(reflectionProvider);

		Metrics rMetrics = parallaxTexture;
		if (rMetrics != null) {
			// The mask texture must already be created, or have no source; otherwise the sprite is
			// disposed and dropped.
			boolean test = rMetrics.isCreated() || rMetrics.source == null;
			if (!test) {
				renderTarget.dispose();
				renderedBitmap = null;
				return;
			}
		}
		if (rMetrics != null) {
			renderTarget.foamTexture = landscapeTexture;
			renderTarget.maskTexture = rMetrics;
			renderTarget.reflection = parent;
			AppSettings.generalGroup.getClass();
			renderTarget.setIceEnabled(AppSettings.showIceInPhotoLandscapes);
			renderTarget.setX(0);
			renderTarget.setY(0);
			renderTarget.setSize(this.scaledWidth, this.scaledHeight);
			boolean quirk = DeviceQuirks.enabled;
			// Subsurface scattering needs API 24 or later. The same flag sets foamGlobal, and
			// interactive also needs Platform.tier of at least 3.
			boolean subsurface = Build.VERSION.SDK_INT >= 24;
			renderTarget.sssEnabled = subsurface;
			// Each setting is followed by a queued event when the sprite is already initialized,
			// so its renderer applies the change; otherwise the field alone holds it.
			if (renderTarget.initialized) {
				renderTarget.getRenderer().queueEvent(new ActionDispatcher4(renderTarget, 7));
			}
			renderTarget.setBeachEnabled(false);
			if (renderTarget.initialized) {
				renderTarget.getRenderer().queueEvent(new ActionDispatcher4(renderTarget, 5));
			}
			renderTarget.foamLocal = true;
			if (renderTarget.initialized) {
				renderTarget.getRenderer().queueEvent(new ActionDispatcher4(renderTarget, 1));
			}
			boolean global = subsurface;
			renderTarget.foamGlobal = global;
			if (renderTarget.initialized) {
				renderTarget.getRenderer().queueEvent(new ActionDispatcher4(renderTarget, 2));
			}
			renderTarget.foamShadow = false;
			if (renderTarget.initialized) {
				renderTarget.getRenderer().queueEvent(new ActionDispatcher4(renderTarget, 0));
			}
			boolean quality = Platform.tier >= 3;
			renderTarget.interactive = global & quality;
			if (renderTarget.initialized) {
				renderTarget.getRenderer().queueEvent(new ActionDispatcher4(renderTarget, 6));
			}
			renderTarget.snowEnabled = false;
			if (renderTarget.initialized) {
				renderTarget.getRenderer().queueEvent(new ActionDispatcher4(renderTarget, 8));
			}
			renderedBitmap = renderTarget;
			// The configured sprite joins the land container next to the content.
			landActor.getContainer().addChild(renderTarget);
		}
	}

	@Override
	public final Task4 createPreloadTask() {
		CompositeTask preloadTask = new CompositeTask();
		preloadTask.setName("PhotoLand.preloadTask");
		if (!((PhotoLandscapeTask) getLandscapeTask()).isLoaded) {
			Checks.fail("Manifest is not loaded yet");
			return null;
		}
		PhotoLoadTask task = createPhotoLoadTask();
		if (this.preloadTask != null) {
			Checks.fail("Check failed.");
			return null;
		}
		this.preloadTask = task;
		preloadTask.add(task);
		AppSettings.generalGroup.getClass();
		boolean useShaders = AppSettings.isShowWaterInPhotoLandscapes();
		if (useShaders && this.info.getManifest().getWater() != null) {
			Sprite bitmap = new Sprite(this);
			WaterAnimationLoadTask renderTask2 = new WaterAnimationLoadTask(bitmap);
			preloadTask.add(renderTask2);
			this.renderTask = renderTask2;
		}
		var timed = new TimedTaskWrapper(2000L, preloadTask);
		return timed;
	}

	/**
	 * Stops and unhooks the timer carrying renderListener, disposes the stub, detaches and
	 * disposes the content, then releases each texture and clears the mask. Each field is nulled,
	 * so a later load starts from scratch.
	 */
	public final void disposeLandscape() {
		GroupActor container2 = landscapeSprite;
		if (container2 == null) {
			Checks.fail("myContent is null");
			return;
		}
		if (landscapeListener != null) {
			RsTimer timer = landscapeListener;
			timer.stop();
			timer.tickSignal.removeTask(renderListener);
			landscapeListener = null;
		}
		LandscapeStub stub = landscapeStub;
		if (stub != null) {
			if (stub == null) {
				Checks.fail("myLandscapeStub is null");
				return;
			}
			stub.dispose();
			landscapeStub = null;
		}
		GroupActor parent2 = container2.parent;
		if (parent2 != null) {
			parent2.removeChild(container2);
		}
		container2.dispose();
		landscapeSprite = null;
		Metrics texture = landscapeTexture;
		if (texture != null) {
			texture.release();
			landscapeTexture = null;
		}
		RsBitmap maskImage2 = maskImage;
		if (maskImage2 != null) {
			maskImage2.clear();
			maskImage = null;
		}
		Metrics texture2 = secondaryTexture;
		if (texture2 != null) {
			texture2.release();
			secondaryTexture = null;
		}
		Metrics texture3 = tertiaryTexture;
		if (texture3 != null) {
			texture3.release();
			tertiaryTexture = null;
		}
		Metrics texture4 = parallaxTexture;
		if (texture4 != null) {
			texture4.release();
			parallaxTexture = null;
		}
	}

	/**
	 * With an info id, the name is joined as id, underscore and name through StringConcat.concat;
	 * without one, the bare name is used. An unset landscapeUrl goes to throwUninitialized before
	 * any download is made.
	 */
	public static FileDownloadTask createDownloadTask(LandscapeView landscape, String name) {
		String prefix = landscape.info.getId();
		if (prefix != null) {
			name = StringConcat.concat(prefix, "_", name);
		}
		LandscapeServer landscape2 = LandscapeServer.INSTANCE;
		String landscapeUrl = landscape.landscapeUrl;
		if (landscapeUrl == null) {
			AppUtilsKt.throwUninitialized("landscapeUrl");
			throw null;
		}
		FileDownloadTask task = landscape2.createFileDownloadTask(landscapeUrl, name, null);
		return task;
	}
}
