/*
 * Draws an animated water or ice surface as a GL scene node on a landscape view. doInit reads the
 * landscape's water configuration into a per-layer config, packs it into four-float uniform
 * arrays, and builds frame buffers, dummy textures, ripple simulations and shaders.
 * updateFromLandscape and updateWind then refresh the wind, fog, sun and colour values whenever
 * they are called. Each doRender advances wave time and drift, draws a geometric wave pass into an
 * offscreen buffer, then binds the water shader with every uniform and texture and draws the
 * masked water quad. The water type (LIQUID or ICE, chosen from season and lockIce) selects the
 * shader, the textures and the parameter formulas, and a type change rebuilds the shader.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import rs.core.MpLoggerKt;
import rs.lib.mp.pixi.MpTextureManager;

import yo.lib.mp.model.landscape.LandscapeViewInfo;
import yo.lib.mp.model.landscape.WaterConfig;
import yo.lib.mp.model.landscape.WaterInfo;

/**
 * Scene node for the water layer; its public fields are the state shared by doInit,
 * updateFromLandscape, updateWind and doRender, most of them four-float payloads that doRender
 * uploads to the shader every frame.
 */
public final class Sprite extends GlRenderNode {
   public static final int INDEX_ZERO = 0;
   /**
    * Sum of each frame's dt since init; it stops growing while the landscape is paused, because
    * doRender then uses a dt of zero.
    */
   public float elapsedTime;
   /**
    * Cached result of getTransparency, refreshed by updateWind and updateFromLandscape and used to
    * scale Fresnel, opacity and sun intensity.
    */
   public float transparency;
   /**
    * 0.97 * WindMath.strength(speed) + 0.03, set by updateWind; it drives most of the wave, foam
    * and reflection formulas.
    */
   public float windFactor;
   /**
    * 2x2 matrix (cos, sin, -sin, cos) of the configured angleX, uploaded as the rotation uniform
    * and used in doInit to tilt the touch ripple's up vector.
    */
   public Vector4 rotation;
   public float width;
   public float height;
   /**
    * Wall-clock milliseconds taken at the end of doInit; doRender measures elapsed seconds from
    * it.
    */
   public long startTime;
   /**
    * Seconds since startTime at the previous frame; the next frame's dt is the difference from it.
    */
   public float lastTime;
   /**
    * When non-zero, doRender uses this fixed timestamp instead of the clock and treats the
    * landscape as playing.
    */
   public long lastRenderTime;
   /**
    * Set at the end of doInit; a later doInit releases the earlier GL resources first, and the
    * setters only post render work once this is true.
    */
   public boolean initialized;
   /**
    * Activated only while isLiquidDisplayed holds; doDispose disposes its three layers and
    * disconnects its context change handler.
    */
   public ContextualVisibilityController landscapeListener;
   public LandscapeReflection reflection;
   public Metrics foamTexture;
   public Metrics maskTexture;
   /**
    * When true before doInit, the rain and touch ripples are set up and stepped, and their data
    * textures are bound on units 5 and 6.
    */
   public boolean interactive;
   public Metrics rippleDummy;
   public Metrics transparentDummy;
   /**
    * 256 by 256 offscreen buffer shared by both ripple simulations and the geometric wave pass.
    */
   public FrameBuffer waterBuffer;
   /**
    * Result of cloning the manifest's water config in updateLayerConfig; updateWind writes its
    * wind and water speeds from values read on getWaterConfig(), not on this object.
    */
   public WaterConfig currentConfig;
   /**
    * Uniform "params": (camY, angleX, windFactor, biasY); slot 2 is rewritten by every updateWind.
    */
   public float[] params;
   /**
    * Uniform "params2": (dirZ, Fresnel F0, wave height, opacity); updateWind rescales slots 1 to 3
    * by wind and transparency.
    */
   public float[] params2;
   /**
    * Uniform "params3": (lengthy reflections, smooth reflections, low-frequency wave height,
    * low-frequency wave frequency); doRender uploads a copy whose slot 2 is zeroed when
    * snapshot.version is non-zero.
    */
   public float[] params3;
   /**
    * Uniform "params4": (low-frequency choppiness, reflection percent, then the two
    * waveFrequencies values).
    */
   public float[] params4;
   /**
    * Foam values, filled by updateWind only when foam is allowed and foamGlobal or foamLocal is
    * set, and uploaded under that same test.
    */
   public float[] params5;
   /**
    * (units to meters, fog height around the sun, flipped horizon y, visibility ratio from
    * setFogDistance).
    */
   public float[] fogParams2;
   public final LandscapeView2 host;
   public final QuadRenderer quadDrawer;
   /**
    * Slots indexed by SurfaceEffect.code; loadTexture fills them and doRender reads slots 0 to 3,
    * falling back to dummy textures while a slot is empty or not ready.
    */
   public final TextureHolder[] rippleTextures;
   /**
    * Cached programs: index 0 for liquid, index 1 for ice; releaseGlResources nulls both so that
    * updateShader loads them again.
    */
   public final ShaderProgram[] shaders;
   /**
    * UNKNOWN until updateLayerConfig picks LIQUID or ICE; while UNKNOWN, updateWind changes no
    * type-specific value.
    */
   public WaterType waterType;
   /**
    * (pixelScaleX, pixelScaleY, width/height, height/width), set in doInit and uploaded as the
    * resolution uniform; slot 1 is also used to flip y values in updateFromLandscape.
    */
   public Vector4 viewport;
   /**
    * The layer's bounds pair in x and y: its resize listener (EventDispatcher4 kind 1) keeps the
    * first value the smaller one in portrait and the larger one in landscape.
    */
   public Vector4 bounds = new Vector4(0.0F, 0.0F, 1.0F, 1.0F);
   /**
    * Fog RGB in 0..1 from the landscape fog colour, with the density from setFogDistance in the
    * fourth slot.
    */
   public final Vector4 fogParams;
   /**
    * (sun x, flipped sun y, sun radius, sun intensity), computed in updateFromLandscape.
    */
   public final float[] sunParams;
   public final Vector4 sunColor;
   public final Vector4 daytimeColor;
   public Vector4 ambient;
   /**
    * (1 - cloud coverage) squared: 1 under a clear sky, 0 under full cover.
    */
   public float darkness;
   /**
    * Recomputed each frame from the layer size and pixel scales; its second value is the vertical
    * extent used to map the water quad.
    */
   public final Vector2 uvScale;
   /**
    * Id of this layer's current touch in touchRipple, or -1 before the first press.
    */
   public int touchId;
   public final Vector2 waveFrequencies;
   public final Vector4 waterColor;
   /**
    * Accumulated drift: slots 0-1 hold the main waves wrapped into (-27, 27), slots 2-3 the
    * low-frequency waves wrapped into (-1, 1).
    */
   public Vector4 waveOffset;
   /**
    * Direction the waves drift along; it is taken from the config for FIXED flow, otherwise
    * derived from the wind angle in setWindAngle.
    */
   public Vector2 flowDirection;
   public final InteractiveRipple rainRipple;
   public final InteractiveRipple touchRipple;
   /**
    * State of the geometric wave pass: 64 frame slots, its shader, its framebuffer, and its input
    * and output textures.
    */
   public final SceneSnapshot snapshot;
   /**
    * Two phases kept in [0, 1): slot 0 advances with the low-frequency speed and also selects the
    * geometric frame, slot 1 advances with the main water speed.
    */
   public Vector2 waveTime;
   /**
    * This flag and the six after it become shader macros in updateShader; each starts as true.
    */
   public boolean sssEnabled;
   public boolean beachEnabled;
   public boolean lockIce;
   public boolean foamLocal;
   public boolean foamGlobal;
   public boolean foamShadow;
   public boolean snowEnabled;
   public final EventDispatcher4 stageListener;

   /**
    * Sets defaults only; configs, parameter arrays and GL objects are created in doInit, which the
    * render and update methods need to have run first.
    */
   public Sprite(LandscapeView2 host) {
      super();
      // Throws NullPointerException at once for a null host.
      host.getClass();
      this.host = host;
      this.quadDrawer = new QuadRenderer(23);
      this.rippleTextures = new TextureHolder[4];
      this.shaders = new ShaderProgram[2];
      this.waterType = WaterType.UNKNOWN;
      this.viewport = new Vector4(0.0F, 0.0F, 1.0F, 1.0F);
      this.fogParams = new Vector4(1.0F, 1.0F, 1.0F, 0.0F);
      this.sunParams = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
      this.sunColor = new Vector4(1.0F);
      this.daytimeColor = new Vector4(1.0F);
      this.ambient = new Vector4(1.0F);
      this.darkness = 1.0F;
      this.uvScale = new Vector2();
      this.touchId = -1;
      this.waveFrequencies = new Vector2();
      this.waterColor = new Vector4(1.0F);
      Vector4 offset = new Vector4();
      offset.storage = new float[4];
      this.waveOffset = offset;
      this.flowDirection = new Vector2(1.0F, 0.0F);
      this.rainRipple = new InteractiveRipple();
      this.touchRipple = new InteractiveRipple();
      // The wave pass starts with 64 empty frame slots and version 64, the same state that
      // releaseGlResources restores; doRender needs loaded frames only when version is 0.
      SceneSnapshot waves = new SceneSnapshot();
      waves.stateHolder = new QuadRenderer(23);
      waves.layers = new TextureHolder[64];
      waves.version = 64;
      this.snapshot = waves;
      this.waveTime = new Vector2();
      this.sssEnabled = true;
      this.beachEnabled = true;
      this.lockIce = true;
      this.foamLocal = true;
      this.foamGlobal = true;
      this.foamShadow = true;
      this.snowEnabled = true;
      this.setName("waterLayer");
      // width and height start at zero, so this call always passes the change check and creates or
      // resizes the hit rect.
      this.setSize(200.0F, 200.0F);
      this.setInteractive(true);
      this.stageListener = new EventDispatcher4(this, 1);
   }

   /**
    * Returns early when both sizes are unchanged; otherwise it resizes the hit rect in place, or
    * creates one at the origin, so hit testing follows the layer size.
    */
   public final void setSize(float w, float h) {
      if (!(this.width == w) || !(this.height == h)) {
         this.width = w;
         this.height = h;
         FloatRect hitRect = this.getHitRect();
         if (hitRect == null) {
            this.setHitRect(new FloatRect(0.0F, 0.0F, w, h));
         } else {
            hitRect.setWidth(w);
            hitRect.setHeight(h);
         }

      }
   }

   /**
    * Releases the texture slots, then the GL objects if they exist, then detaches the landscape
    * listener, and finally runs the parent cleanup.
    */
   @Override
   public final void doDispose() {
      // The texture slots are released only here; releaseGlResources keeps them, so they stay
      // loaded across a re-init.
      for (int i = 0; i < this.rippleTextures.length; ++i) {
         TextureHolder holder = this.rippleTextures[i];
         if (holder != null) {
            Metrics texture = holder.texture;
            if (texture != null) {
               texture.release();
            }

            holder.dispose();
         }
      }

      // Shader, buffer and wave resources exist only after GL initialisation, so they are released
      // only then.
      if (this.isGlInitialized()) {
         this.releaseGlResources();
      }

      ContextualVisibilityController listener = this.landscapeListener;
      if (listener != null) {
         listener.firstLayer.dispose();
         listener.secondLayer.dispose();
         listener.thirdLayer.dispose();
         SignalDispatcher changeSignal = listener.context.changeSignal;
         // Rebuilt with the same receiver and method as the handler connected to the context, then
         // passed to disconnect.
         CommandFunction callback = new CommandFunction(1, listener, ContextualVisibilityController.class, "onLandscapeContextChange", "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V", 0, 21);
         changeSignal.disconnect(callback);
      }

      super.doDispose();
   }

   /**
    * Builds all GL state in a fixed order: layer config, uniform arrays, wind and fog values,
    * dummies and buffers, ripples, then shaders and landscape values; the clock starts last.
    */
   @Override
   public final void doInit() {
      // A repeated init releases whatever the previous doInit built before building it again.
      IndexChecker.checkGlError("WaterLayer.doInit() 1");
      if (this.initialized) {
         this.releaseGlResources();
      }

      Metrics mask = this.maskTexture;
      // The projection height comes from the mask texture (height times sample count) when a mask
      // exists, otherwise from the host's scaled height.
      int projectionHeight = mask != null ? mask.height * mask.sampleCount : this.host.scaledHeight;
      this.getWaterConfig().computeProjection(projectionHeight);
      // Must come before any read of currentConfig below: it assigns currentConfig and sets
      // waterType.
      this.updateLayerConfig();
      IndexChecker.checkGlError("WaterLayer.doInit() 2");
      float camY = this.currentConfig.getCamY();
      float angleX = this.currentConfig.getAngleX();
      // The params arrays must exist before updateWind and setFogDistance, which write into them
      // further down.
      this.params = new float[]{camY, angleX, 0.0F, this.currentConfig.getBiasY()};
      float dirZ = this.currentConfig.getDirZ();
      float fresnelF0 = this.currentConfig.getFresnelF0();
      float waveHeight = this.currentConfig.getWaveHeight();
      this.params2 = new float[]{dirZ, fresnelF0, waveHeight, this.currentConfig.getOpacity()};
      float lengthyReflections = this.currentConfig.getLengthyReflections();
      float smoothReflections = this.currentConfig.getSmoothReflections();
      this.params3 = new float[]{lengthyReflections, smoothReflections, 0.0F, this.currentConfig.getLfWaveFrequency()};
      float lfWaveChoppy = this.currentConfig.getLfWaveChoppy();
      float reflectionPercent = this.currentConfig.getReflectionPercent();
      float[] frequencies = this.waveFrequencies.storage;
      // waveFrequencies holds what the last updateWind left there, zeros on the first init;
      // updateWind below overwrites slots 2 and 3 for LIQUID and ICE.
      this.params4 = new float[]{lfWaveChoppy, reflectionPercent, frequencies[0], frequencies[1]};
      this.params5 = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
      // Converts angleX from degrees to radians; for 30 degrees the matrix becomes (0.866, 0.5,
      // -0.5, 0.866).
      double angle = this.currentConfig.getAngleX() * 0.017453292F;
      float sin = (float)Math.sin(angle);
      float cos = (float)Math.cos(angle);
      this.rotation = new Vector4(cos, sin, -sin, cos);
      float viewWidth = this.host.scaledWidth;
      float viewHeight = this.host.scaledHeight;
      this.viewport.storage[0] = this.getRenderer().pixelScaleX;
      this.viewport.storage[1] = this.getRenderer().pixelScaleY;
      float[] viewport = this.viewport.storage;
      // For a 1000 by 500 view this stores 2.0 and then 0.5.
      viewport[2] = viewWidth / viewHeight;
      viewport[3] = viewHeight / viewWidth;
      this.fogParams2 = new float[]{this.currentConfig.getUnitsToMeters(), 0.0F, 0.0F, 1.0F};
      // Drift and wave phase restart at zero on every init.
      this.waveOffset = new Vector4(0.0F, 0.0F, 0.0F, 0.0F);
      this.waveTime = new Vector2(0.0F, 0.0F);
      // Only FIXED flow takes its direction from the config; other types keep the current one
      // until setWindAngle changes it.
      if (this.currentConfig.getFlowDirectionType() == WaterConfig.FlowDirectionType.FIXED) {
         this.flowDirection = this.currentConfig.getFlowDirection();
      }

      // Seeds the wind-dependent uniforms with speed 1 until updateFromLandscape passes the
      // landscape's wind.
      this.updateWind(1.0F);
      // setFogDistance caps 50000 at 3700, the same value updateFromLandscape uses for unlimited
      // visibility.
      this.setFogDistance(50000.0F);
      MpTextureManager textureManager = this.getRenderer().getTextureManager();
      this.rippleDummy = new Metrics(textureManager, new byte[]{});
      MpTextureManager textureManager1 = this.getRenderer().getTextureManager();
      this.transparentDummy = new Metrics(textureManager1, new byte[]{(byte)0, (byte)0, (byte)0, (byte)0});
      IndexChecker.checkGlError("WaterLayer.doInit() 3");
      Renderer2 renderer = this.getRenderer();
      this.waterBuffer = new FrameBuffer(renderer, 256, 256);
      this.waterBuffer.unbind();
      Renderer2 renderer1 = this.getRenderer();
      FrameBuffer buffer = this.waterBuffer;
      SceneSnapshot waves = this.snapshot;
      // The wave pass shares this renderer and waterBuffer; its input texture is a 256 by 256
      // target that doRender redraws every frame.
      waves.transform = renderer1;
      waves.camera = buffer;
      MpTextureManager textureManager2 = renderer1.getTextureManager();
      waves.inputFilter = new Metrics("geo wave data", textureManager2, 256, 256, 4, 42, 0);
      MpTextureManager textureManager3 = renderer1.getTextureManager();
      waves.outputFilter = new Metrics(textureManager3, new byte[]{});
      IndexChecker.checkGlError("WaterLayer.doInit() 4");
      if (this.interactive) {
         // The two ripples differ: rain runs at 256 with damping 0.96 and speed 0.8, touch at 512
         // with damping 0.99 and scale 0.5.
         this.rainRipple.init(this.getRenderer(), this.waterBuffer, 256, false, ActivationType.RAIN);
         InteractiveRipple rain = this.rainRipple;
         rain.damping = 0.96F;
         rain.speed = 0.8F;
         this.touchRipple.init(this.getRenderer(), this.waterBuffer, 512, true, ActivationType.TOUCH);
         InteractiveRipple touch = this.touchRipple;
         touch.damping = 0.99F;
         touch.scale = 0.5F;
         touch.speed = 0.1F;
         // NEAR water uses 0.25 / camY, so camY 2 gives a touch speed of 0.125.
         if (this.currentConfig.getType() == WaterConfig.Type.NEAR) {
            touch.speed = 0.25F / this.currentConfig.getCamY();
         } else {
            // t = clamp((camY - 1.33333) / 18.66667, 0, 1) and speed = 0.55 * sqrt(t) + 0.15,
            // divided by camY: camY 20 gives t 1 and 0.7 / 20 = 0.035, while camY 1 gives t 0 and
            // 0.15.
            float speed = 0.54999995F * (float)Math.pow(Math.min(Math.max((this.currentConfig.getCamY() - 1.33333F) / 18.66667F, 0.0F), 1.0F), 0.5) + 0.15F;
            touch.speed = speed / this.currentConfig.getCamY();
         }

         // Builds the up vector (0, -1, dirZ), rotates its y and z parts by the rotation matrix
         // and normalises it; params[0] is camY.
         float upZ = this.getParams2()[0];
         Vector3 up = new Vector3(0.0F, -1.0F, upZ);
         float[] upValues = up.storage;
         float[] rotated = new Vector2(upValues[1], upValues[2]).transform(this.rotation).storage;
         float[] upValues1 = up.storage;
         upValues1[1] = rotated[0];
         upValues1[2] = rotated[1];
         Vector3 offset = new Vector3(0.0F, this.params[0], -3.0F);
         up.normalize();
         float[] offsetValues = offset.storage;
         float[] direction = up.storage;
         // d = (-3 - camY * up.z / up.y) * touch.speed + 1; doRender sends it as the fourth value
         // of the touch uniform.
         float d = (offsetValues[2] - offsetValues[1] / direction[1] * direction[2]) * touch.speed + 1.0F;
         touch.offset = new Vector2(0.5F, d);
      }

      IndexChecker.checkGlError("WaterLayer.doInit() 5");
      this.updateShader();
      this.updateFromLandscape();
      IndexChecker.checkGlError("WaterLayer.doInit()");
      this.startTime = System.currentTimeMillis();
      this.lastTime = 0.0F;
      this.initialized = true;
   }

   /**
    * Marks every event consumed and forwards it to the touch ripple in coordinates normalised to
    * the host size.
    */
   @Override
   public final void doMotion(TouchEvent event) {
      event.getClass();
      Vector2 point = new Vector2(event.x, event.y);
      event.consumed = true;
      // Converts to local coordinates, then divides by the host size: (540, 960) on a 1080 by 1920
      // host becomes (0.5, 0.5).
      point = this.globalToLocal(point, point);
      float[] coords = point.storage;
      coords[0] = coords[0] / this.host.scaledWidth;
      coords[1] /= (float)this.host.scaledHeight;
      InteractiveRipple touch = this.touchRipple;
      if (event.isDown()) {
         // A new press drops the earlier touch before registering a fresh id, so at most one touch
         // from this layer stays tracked.
         if (this.touchId != -1) {
            touch.touches.remove(Integer.valueOf(this.touchId));
         }

         touch.updateTouch(this, point, this.touchId = touch.addTouch());
      } else if (event.isMove()) {
         touch.updateTouch(this, point, this.touchId);
      } else {
         touch.touches.remove(Integer.valueOf(this.touchId));
      }
   }

   /**
    * Advances time and drift, runs the ripple and geometric wave passes, then draws the water quad
    * with the water shader; needs doInit and updateShader to have run.
    */
   @Override
   public final void doRender(float[] projection) {
      projection.getClass();
      // A non-zero lastRenderTime forces playing and freezes the clock at that timestamp.
      boolean playing = this.host.getContext2().isPlaying || this.lastRenderTime != 0L;
      long now = this.lastRenderTime;
      if (now == 0L) {
         now = System.currentTimeMillis();
      }

      // Seconds since init: 2500 ms elapsed gives 2.5, and with lastTime 2.48 the frame's dt is
      // 0.02.
      float timeMs = (now - this.startTime) / 1000.0F;
      float dt = 0.0F;
      // Paused frames get dt 0 but still update lastTime, so resuming causes no jump.
      if (playing) {
         dt = timeMs - this.lastTime;
      }

      this.lastTime = timeMs;
      this.elapsedTime += dt;
      float[] uvRatio = this.uvScale.storage;
      uvRatio[0] = this.width / this.getRenderer().pixelScaleX;
      // uvScale[0] = width / pixelScaleX; uvScale[1] = height / width, corrected by the ratio of
      // the two pixel scales.
      uvRatio[1] = this.getRenderer().pixelScaleX * this.height / (this.getRenderer().pixelScaleY * this.width);
      float[] time = this.waveTime.storage;
      time[0] = this.currentConfig.getWaterSpeedLf() * dt + time[0];
      time[1] = this.currentConfig.getWaterSpeed() * dt + time[1];
      // Keeps only the fractional part: 0.98 + 0.05 = 1.03 becomes 0.03.
      time[0] = time[0] - (float)Math.floor(time[0]);
      time[1] = time[1] - (float)Math.floor(time[1]);
      float swellFactor;
      // FIXED flow adds a swell of 0.1 / unitsToMeters to both drift speeds, so that water moves
      // even without wind.
      if (this.currentConfig.getFlowDirectionType() == WaterConfig.FlowDirectionType.FIXED) {
         swellFactor = 0.1F / this.currentConfig.getUnitsToMeters();
      } else {
         swellFactor = 0.0F;
      }

      Vector4 previousOffset = this.waveOffset;
      float driftDistance = (this.currentConfig.getWindSpeed() + swellFactor) * dt;
      float[] flow = this.flowDirection.storage;
      Vector2 drift = new Vector2(flow[0] * driftDistance, flow[1] * driftDistance);
      float lfDriftDistance = (this.currentConfig.getLfWindSpeed() + swellFactor) * dt;
      float[] flow1 = this.flowDirection.storage;
      Vector2 lfDrift = new Vector2(flow1[0] * lfDriftDistance, flow1[1] * lfDriftDistance);
      float[] previous = previousOffset.storage;
      float[] next = (this.waveOffset = new Vector4(previous[0] + drift.storage[0], previous[1] + drift.storage[1], previous[2] + lfDrift.storage[0], previous[3] + lfDrift.storage[1])).storage;
      // Java's % keeps the sign, so negative drift wraps into (-27, 0] and not into [0, 27).
      next[0] %= 27.0F;
      next[1] %= 27.0F;
      next[2] %= 1.0F;
      next[3] %= 1.0F;
      // zoom is 1 when the projection maps half the width to 1, for example width 200 with
      // projection[0] 0.01.
      float zoom = 1.0F / (this.width * 0.5F * projection[0]);
      // Horizontal start offset; at zoom 1 the leading (1 - zoom) makes it 0, and the max keeps
      // the divisor 2/zoom - 2 from being zero.
      float eStartX_1 = (1.0F - zoom) * ((-projection[12] - 1.0F) / Math.max(2.0F / zoom - 2.0F, 1.0E-8F) * 2.0F - 1.0F) * 0.5F;
      float eStartY_1 = projection[13] * 0.5F + 0.5F - uvRatio[1] / zoom;
      GLES20.glDisable(3042);
      GLES20.glDisable(3089);
      InteractiveRipple rain = this.rainRipple;
      InteractiveRipple touch = this.touchRipple;
      // The ripples step only when interactive, which matches doInit creating them only then.
      if (this.interactive) {
         rain.step(dt, this.elapsedTime, playing);
         touch.step(dt, this.elapsedTime, playing);
      }

      // Works on a copy, so the zeroed low-frequency height never reaches the stored params3.
      float[] params3 = Arrays.copyOf(this.params3, this.params3.length);
      SceneSnapshot waves = this.snapshot;
      if (waves.version != 0) {
         params3[2] = 0.0F;
      }

      // Pick the two geometric wave frames around the current time and blend between them.
      float value = this.waveTime.storage[0] * 128.0F;
      Vector4 offset = this.waveOffset;
      double frame = value;
      // value lies in [0, 128), so frame ids run through 0..63 twice per waveTime period: 0.3
      // gives value 38.4, frames 38 and 39 and timeDelta 0.4, and 0.999 gives frames 63 and 0.
      int texID_a = (int)(float)Math.floor(frame) % 64;
      int texID_b = (texID_a + 1) % 64;
      float timeDelta = value - (float)Math.floor(frame);
      // The wave shader is bound and given its uniforms before the pass draws into the wave
      // buffer.
      waves.renderer.bind();
      GLES20.glUniform1f(waves.renderer.getUniformLocation2("geo_frame_time"), timeDelta);
      GLES20.glUniform4fv(waves.renderer.getUniformLocation2("params3"), 1, params3, 0);
      GLES20.glUniform4fv(waves.renderer.getUniformLocation2("offset"), 1, offset.storage, 0);
      // With version 0 both neighbouring frames must already be loaded; otherwise the frame stops
      // with IllegalStateException.
      if (waves.version == 0) {
         TextureHolder[] layers = waves.layers;
         TextureHolder frameHolder = layers[texID_a];
         Metrics texFrame = null;
         if (frameHolder != null) {
            texFrame = frameHolder.texture;
         }

         TextureHolder nextFrameHolder = layers[texID_b];
         Metrics texNextFrame = null;
         if (nextFrameHolder != null) {
            texNextFrame = nextFrameHolder.texture;
         }

         if (texFrame == null) {
            throw new IllegalStateException("Required value was null.");
         }

         if (texNextFrame == null) {
            throw new IllegalStateException("Required value was null.");
         }

         texFrame.bind(0);
         texNextFrame.bind(1);
      }

      // Sizes the shared buffer to the wave texture and attaches that texture as the colour
      // target, so the full-screen quad below writes the wave data.
      waves.camera.resize2(waves.inputFilter.width, waves.inputFilter.height);
      waves.camera.bind(false);
      waves.camera.attachTexture(0, waves.inputFilter);
      if (AnalyticsAsserts.debugLogged) {
         FrameBuffer.checkStatus("GeometricWaves.update() liquid");
      }

      GLES20.glDisable(3042);
      GLES20.glDisable(3089);
      // The clip rectangle (-1, -1, 2, 2) covers the whole target, with texture coordinates
      // spanning 0..1.
      waves.stateHolder.uploadQuad(new FloatRect(-1.0F, -1.0F, 2.0F, 2.0F), new FloatRect(0.0F, 0.0F, 1.0F, 1.0F));
      waves.camera.unbind();
      // The wave texture is marked for a mipmap rebuild because its contents just changed.
      waves.inputFilter.needsMipmaps = true;
      GLES20.glEnable(3089);
      // updateShader must have run first; otherwise rendering stops with IllegalStateException.
      ShaderProgram shader = this.shader;
      if (shader == null) {
         throw new IllegalStateException("Required value was null.");
      }

      shader.bind();
      GLES20.glUniform4fv(shader.getUniformLocation2("resolution"), 1, this.viewport.storage, 0);
      // touch uniform: horizontal start, scaled vertical start, zoom, and the touch ripple's
      // vertical offset from doInit.
      float[] touchParams = new float[]{eStartX_1, -zoom * eStartY_1, zoom, touch.offset.storage[1]};
      GLES20.glUniform4fv(shader.getUniformLocation2("touch"), 1, touchParams, 0);
      GLES20.glUniform2fv(shader.getUniformLocation2("uv_ratio"), 1, uvRatio, 0);
      GLES20.glUniform4fv(shader.getUniformLocation2("params"), 1, this.params, 0);
      GLES20.glUniform4fv(shader.getUniformLocation2("params2"), 1, this.getParams2(), 0);
      GLES20.glUniform4fv(shader.getUniformLocation2("params3"), 1, params3, 0);
      GLES20.glUniform4fv(shader.getUniformLocation2("params4"), 1, this.params4, 0);
      // Uses non-short-circuit operators: params5 is uploaded only when foam is allowed and
      // foamGlobal or foamLocal is set, the same test under which updateWind fills it.
      if (this.currentConfig.getAllowFoam() & (this.foamGlobal | this.foamLocal)) {
         GLES20.glUniform4fv(shader.getUniformLocation2("params5"), 1, this.params5, 0);
      }

      boolean allowInteractive = this.currentConfig.getAllowInteractive();
      // params6 carries both ripple speeds and goes only to liquid, interactive layers whose
      // config allows interaction.
      if (allowInteractive && this.interactive && this.waterType == WaterType.LIQUID) {
         float[] params6 = new float[]{rain.speed, touch.speed, 0.0F, 0.0F};
         GLES20.glUniform4fv(shader.getUniformLocation2("params6"), 1, params6, 0);
      }

      float alpha = this.getAlpha();
      // Alpha is world alpha times own alpha, times the composite colour transform's alpha when
      // one exists: 0.5 * 1 * 0.8 gives 0.4.
      float worldAlpha = this.getWorldAlpha() * alpha;
      float[] color = this.waterColor.storage;
      color[3] = worldAlpha;
      if (this.getCompositeColorTransform() != null) {
         float[] colorTransform = this.getCompositeColorTransform();
         if (colorTransform == null) {
            throw new IllegalStateException("Required value was null.");
         }

         color[3] *= colorTransform[3];
      }

      GLES20.glUniform4fv(shader.getUniformLocation2("color"), 1, color, 0);
      GLES20.glUniformMatrix2fv(shader.getUniformLocation2("rotation"), 1, false, this.rotation.storage, 0);
      GLES20.glUniform4fv(shader.getUniformLocation2("fog_params"), 1, this.fogParams.storage, 0);
      GLES20.glUniform4fv(shader.getUniformLocation2("fog_params2"), 1, this.fogParams2, 0);
      GLES20.glUniform4fv(shader.getUniformLocation2("sun_params"), 1, this.sunParams, 0);
      GLES20.glUniform4fv(shader.getUniformLocation2("sun_color"), 1, this.sunColor.storage, 0);
      GLES20.glUniform4fv(shader.getUniformLocation2("ambient"), 1, this.ambient.storage, 0);
      if (this.waterType == WaterType.LIQUID) {
         GLES20.glUniform2fv(shader.getUniformLocation2("time"), 1, this.waveTime.storage, 0);
         GLES20.glUniform4fv(shader.getUniformLocation2("offset"), 1, this.waveOffset.storage, 0);
         // daytime_color is uploaded only for shaders built with USE_REAL_REFLECTION.
         if (shader.macros.contains("USE_REAL_REFLECTION")) {
            GLES20.glUniform4fv(shader.getUniformLocation2("daytime_color"), 1, this.daytimeColor.storage, 0);
         }
      }

      // The reflection binds on unit 0 only when its stage exists and it is ready; a ready
      // reflection without a texture throws.
      if (this.reflection.getStage() != null) {
         LandscapeReflection reflection = this.reflection;
         if (reflection.ready) {
            Metrics reflectionTexture = reflection.texture;
            if (reflectionTexture == null) {
               throw new IllegalStateException("Required value was null.");
            }

            reflectionTexture.needsMipmaps = true;
            reflectionTexture.bind(0);
         }
      }

      Metrics mask = this.maskTexture;
      if (mask != null) {
         mask.bind(1);
      }

      TextureHolder[] textures = this.rippleTextures;
      Metrics ripple;
      // Slot 0 counts once its loader has finished; the getClass call then rejects a null texture
      // with NullPointerException, and until then rippleDummy stands on unit 2.
      if (textures[0] != null && textures[0].isFinished()) {
         TextureHolder holder = textures[0];
         if (holder != null) {
            ripple = holder.texture;
         } else {
            ripple = null;
         }

         ripple.getClass();
      } else {
         ripple = this.rippleDummy;
      }

      ripple.bind(2);
      // Liquid units: 3 wave data, 4 slot 1 or the transparent dummy, 5 and 6 ripple data, 7 foam;
      // ice binds slots 2 and 3 on units 3 and 4.
      if (this.waterType == WaterType.LIQUID) {
         Metrics wavesData;
         // Version 0 uses the input texture drawn just above; any other version uses outputFilter.
         if (waves.version == 0) {
            wavesData = waves.inputFilter;
         } else {
            wavesData = waves.outputFilter;
         }

         wavesData.bind(3);
         Metrics texture = this.getRippleTexture(1);
         if (texture == null) {
            texture = this.transparentDummy;
         }

         texture.bind(4);
         if (this.interactive) {
            rain.data[2].bind(5);
            touch.data[2].bind(6);
         }

         Metrics foam = this.foamTexture;
         if (foam != null) {
            foam.bind(7);
         }
      } else {
         Metrics texture = this.getRippleTexture(2);
         if (texture == null) {
            texture = this.transparentDummy;
         }

         texture.bind(3);
         Metrics texture1 = this.getRippleTexture(3);
         if (texture1 == null) {
            texture1 = this.transparentDummy;
         }

         texture1.bind(4);
      }

      // Map the water mask rectangle onto the screen and draw the water quad there.
      Vector4 screen = new Vector4(0.0F, 0.0F, 1.0F, uvRatio[1] / zoom);
      // A host without water info stops rendering with IllegalStateException.
      WaterInfo water = this.host.info.getWater();
      if (water == null) {
         throw new IllegalStateException("Required value was null.");
      }

      FloatRect maskRect;
      // A missing mask rect defaults to the full unit square.
      if (water.getMaskRect() == null) {
         maskRect = new FloatRect(0.0F, 0.0F, 1.0F, 1.0F);
      } else {
         maskRect = water.getMaskRect();
         maskRect.getClass();
      }

      float[] bounds = screen.storage;
      // The mask's y is flipped so its bottom becomes the top edge; x edges subtract eStartX_1 and
      // y edges add eStartY_1. With the full mask, zoom 1 and zero offsets: left 0, right 1, top
      // 0, bottom uvRatio[1].
      float left = maskRect.getX() * (bounds[2] - bounds[0]) + bounds[0] - eStartX_1;
      float top = (1.0F - maskRect.getBottom()) * (bounds[3] - bounds[1]) + bounds[1] + eStartY_1;
      float right = maskRect.getRight() * (bounds[2] - bounds[0]) + bounds[0] - eStartX_1;
      float bottom = (1.0F - maskRect.getY()) * (bounds[3] - bounds[1]) + bounds[1] + eStartY_1;
      Vector4 uvRect = new Vector4(left, top, right, bottom);
      float[] uv = uvRect.storage;
      float[] centered = new Vector2(uv[0], uv[2]).storage;
      // Only the horizontal edges are scaled about 0.5 by zoom; the vertical edges keep their
      // values.
      float[] scaled = new Vector2(centered[0] - 0.5F, centered[1] - 0.5F).multiply(zoom).storage;
      float[] horizontal = new Vector2(scaled[0] + 0.5F, scaled[1] + 0.5F).storage;
      float uvLeft = horizontal[0];
      float[] uv1 = uvRect.storage;
      uv1[0] = uvLeft;
      float uvRight = uv1[2] = horizontal[1];
      // Converts 0..1 values to clip space as v * 2 - 1; the example above gives x from -1 to 1
      // and y from -1 to 2 * uvRatio[1] - 1.
      float uvTop = uv1[1] * 2.0F;
      float uvBottom = uv1[3] * 2.0F;
      float[] doubled = new Vector4(uvLeft * 2.0F, uvTop, uvRight * 2.0F, uvBottom).storage;
      Vector4 clipRect = new Vector4(doubled[0] - 1.0F, doubled[1] - 1.0F, doubled[2] - 1.0F, doubled[3] - 1.0F);
      // Blending was disabled for the wave pass and is enabled again only for the water quad.
      GLES20.glEnable(3042);
      GLES20.glBlendFunc(770, 771);
      float[] clip = clipRect.storage;
      // The clip-space target and the texture-space source share the same edges, so geometry and
      // texture stay aligned.
      FloatRect target = new FloatRect(clip[0], clip[1], clip[2] - clip[0], clip[3] - clip[1]);
      float[] uv2 = uvRect.storage;
      FloatRect source = new FloatRect(uv2[0], uv2[1], uv2[2] - uv2[0], uv2[3] - uv2[1]);
      this.quadDrawer.uploadQuad(target, source);
   }

   /**
    * Subscribes to sky, play and stage resize signals, activates the landscape listener only for
    * liquid water while playing, and pulls landscape values at once; it throws
    * IllegalStateException without a stage.
    */
   @Override
   public final void doStageAdded() {
      SignalDispatcher skySignal = this.host.getSkyRenderState().skySignal;
      ReceiverCallback2 skyCallback = new ReceiverCallback2(1, this, Sprite.class, "", "onSkyChange(Lrs/core/event/DeltaEvent;)V", 0, 0);
      skySignal.addListener(skyCallback);
      SignalDispatcher playSignal = this.host.getContext2().playChangeSignal;
      ReceiverCallback2 playCallback = new ReceiverCallback2(1, this, Sprite.class, "onLandscapePlayChange", "onLandscapePlayChange(Ljava/lang/Object;)V", 0, 1);
      playSignal.addListener(playCallback);
      Stage stage = this.getStage();
      if (stage != null) {
         stage.resizeSignal.addListener(this.stageListener);
         ContextualVisibilityController listener = this.landscapeListener;
         if (listener != null) {
            listener.setActive(this.isLiquidDisplayed());
         }

         this.updateFromLandscape();
      } else {
         throw new IllegalStateException("Required value was null.");
      }
   }

   /**
    * Mirrors doStageAdded: removes the resize listener, deactivates the landscape listener, and
    * disconnects callbacks rebuilt with the same receivers and method descriptors.
    */
   @Override
   public final void doStageRemoved() {
      Stage stage = this.getStage();
      if (stage != null) {
         stage.resizeSignal.removeListener(this.stageListener);
         ContextualVisibilityController listener = this.landscapeListener;
         if (listener != null) {
            listener.setActive(false);
         }

         SignalDispatcher skySignal = this.host.getSkyRenderState().skySignal;
         ReceiverCallback2 skyCallback = new ReceiverCallback2(1, this, Sprite.class, "", "onSkyChange(Lrs/core/event/DeltaEvent;)V", 0, 2);
         skySignal.disconnect(skyCallback);
         SignalDispatcher playSignal = this.host.getContext2().playChangeSignal;
         ReceiverCallback2 playCallback = new ReceiverCallback2(1, this, Sprite.class, "onLandscapePlayChange", "onLandscapePlayChange(Ljava/lang/Object;)V", 0, 3);
         playSignal.disconnect(playCallback);
      } else {
         throw new IllegalStateException("Required value was null.");
      }
   }

   /**
    * Winter with lockIce selects ICE and everything else selects LIQUID. Textures are requested on
    * every call, and loadTexture skips running or loaded ones, but currentConfig is recloned only
    * when the type changes, so values from updateWind survive repeated calls.
    */
   public final void updateLayerConfig() {
      if (Objects.equals(this.getLandscapeContext().model.day.getSeasonId(), "winter") && this.lockIce) {
         this.loadTexture(SurfaceEffect.ICE, "water/ice_0.jpg", 44);
         this.loadTexture(SurfaceEffect.NOISE, "water/noise_0.jpg", 60);
         if (this.waterType == WaterType.ICE) {
            return;
         }

         this.waterType = WaterType.ICE;
         WaterConfig config = this.getWaterConfig().clone();
         this.currentConfig = config;
         config.setIceParameters();
      } else {
         this.loadTexture(SurfaceEffect.FOAM, "water/foam_0.jpg", 44);
         if (this.waterType == WaterType.LIQUID) {
            return;
         }

         this.waterType = WaterType.LIQUID;
         this.currentConfig = this.getWaterConfig().clone();
      }

      // After a type change the landscape listener stays active only if the layer is now liquid
      // and the landscape is playing.
      ContextualVisibilityController listener = this.landscapeListener;
      if (listener != null) {
         listener.setActive(this.isLiquidDisplayed());
      }

   }

   /**
    * Prepares the layer for another doInit: wave frames are cleared, version returns to 64 and
    * dirty to false so that updateShader reloads the wave shader, and both water programs are
    * nulled.
    */
   public final void releaseGlResources() {
      boolean glInitialized = this.isGlInitialized();
      SceneSnapshot waves = this.snapshot;
      TextureHolder[] layers = waves.layers;
      // Wave-pass GL objects exist only after GL initialisation; the frame slots are emptied
      // either way.
      if (glInitialized) {
         ((VertexBuffer)waves.stateHolder.target).delete();
         ShaderManager shaderManager = waves.transform.shaderManager;
         shaderManager.release(waves.renderer, false);
         waves.inputFilter.release();
         waves.outputFilter.release();
      }

      for (int i = 0; i < 64; ++i) {
         TextureHolder layer = layers[i];
         if (layer != null) {
            Metrics texture = layer.texture;
            if (texture != null) {
               texture.release();
            }
         }

         TextureHolder layer1 = layers[i];
         if (layer1 != null) {
            layer1.dispose();
         }

         layers[i] = null;
      }

      waves.version = 64;
      waves.dirty = false;
      if (this.interactive) {
         this.rainRipple.bindResources();
         this.touchRipple.bindResources();
      }

      // Requires doInit to have run, since the dummies, the buffer and the shaders are created
      // there.
      this.rippleDummy.release();
      this.transparentDummy.release();
      this.waterBuffer.release();
      ShaderManager shaderManager = this.getRenderer().shaderManager;
      shaderManager.release(this.shaders[0], false);
      this.getRenderer().shaderManager.release(this.shaders[1], false);
      this.shaders[0] = null;
      this.shaders[1] = null;
      ((VertexBuffer)this.quadDrawer.target).reset();
      this.shader = null;
   }

   /**
    * The manifest's water config; a landscape without one throws IllegalStateException.
    */
   public final WaterConfig getWaterConfig() {
      WaterConfig water = this.host.info.getManifest().getWater();
      if (water != null) {
         return water;
      } else {
         throw new IllegalStateException("Required value was null.");
      }
   }

   public final LandscapeContext getLandscapeContext() {
      return this.host.getSkyRenderState().landscapeContext;
   }

   /**
    * For LIQUID: c = clamp(windFactor / 0.17, 0, 1), s = (3 - 2c)c², result = 1 - (1 - s) *
    * darkness. windFactor 0.085 gives c 0.5 and s 0.5, so 0.5 with darkness 1; from windFactor
    * 0.17 up the result is 1. Other types give 1.
    */
   public final float getTransparency() {
      float result = 1.0F;
      if (this.waterType == WaterType.LIQUID) {
         float calm = Math.min(Math.max((this.windFactor - 0.0F) / (0.17F - 0.0F), 0.0F), 1.0F);
         result = 1.0F - (1.0F - (3.0F - calm * 2.0F) * (calm * calm)) * this.darkness;
      }

      return result;
   }

   public final float[] getParams2() {
      return this.params2;
   }

   /**
    * Returns the slot's texture only after a successful load, otherwise null, which callers
    * replace with transparentDummy.
    */
   public final Metrics getRippleTexture(int index) {
      TextureHolder holder = this.rippleTextures[index];
      if (holder != null && holder.isSuccess()) {
         return holder.texture;
      }

      return null;
   }

   /**
    * The & evaluates both sides; the result is true only for LIQUID while the landscape is
    * playing.
    */
   public final boolean isLiquidDisplayed() {
      boolean playing = this.host.getContext2().isPlaying;
      return this.waterType == WaterType.LIQUID & playing;
   }

   /**
    * Starts a load only when the slot is empty or the earlier load is neither running nor
    * successful, so a failed load is retried on the next call. RIPPLE loads through the texture
    * manager; other effects use a TrackHolder with quality as its level and a finish handler on
    * this layer.
    */
   public final void loadTexture(SurfaceEffect key, String texAsset, int quality) {
      int index = key.code;
      TextureHolder current = this.rippleTextures[index];
      if (current == null || !current.isRunning() && !current.isSuccess()) {
         MpLoggerKt.p("WaterLayer.loadTexture(" + key + ", " + texAsset + ")");
         if (key == SurfaceEffect.RIPPLE) {
            this.rippleTextures[index] = this.host.getContext2().renderer.getTextureManager().loadTexture(this.host.getContext2().renderer, texAsset, quality);
         } else {
            TrackHolder task = new TrackHolder(this.getRenderer(), texAsset, 604800000L);
            task.level = quality;
            task.onFinishSignal.add(new MultiTaskEventHandler(24, task, this));
            this.rippleTextures[index] = task;
            task.start();
         }

      }
   }

   /**
    * Rebuilds the macro set from the manifest's macros on each call, then adds one macro per
    * enabled feature, so a flag turned off loses its macro on the next call.
    */
   public final void updateShader() {
      this.currentConfig.setMacros(CollectionUtils.toMutableSet((Iterable)this.getWaterConfig().getMacros()));
      if (this.maskTexture == null) {
         this.currentConfig.getMacros().add("NO_MASK");
      }

      if (this.sssEnabled) {
         this.currentConfig.getMacros().add("SSS");
      }

      if (this.beachEnabled) {
         this.currentConfig.getMacros().add("BEACH");
      }

      if (this.currentConfig.getAllowFoam()) {
         if (this.foamLocal) {
            this.currentConfig.getMacros().add("FOAM_LOCAL");
         }

         if (this.foamGlobal) {
            this.currentConfig.getMacros().add("FOAM_GLOBAL");
         }

         if (this.foamShadow) {
            this.currentConfig.getMacros().add("FOAM_SHADOW");
         }
      }

      if (this.currentConfig.getAllowInteractive() && this.interactive) {
         this.currentConfig.getMacros().add("INTERACTIVE");
      }

      if (this.snowEnabled) {
         this.currentConfig.getMacros().add("SNOW");
      }

      // Fields of view under 25 select tracing mode 1; every other value selects mode 0.
      if (this.currentConfig.getFov() < 25.0F) {
         this.currentConfig.getMacros().add("SEA_TRACING_MODE 1");
      } else {
         this.currentConfig.getMacros().add("SEA_TRACING_MODE 0");
      }

      // ICE loads from "shaders/water/" and liquid from "shaders/water/water"; each program is
      // cached in shaders once loaded.
      ShaderProgram previousShader = this.shader;
      ShaderProgram program;
      if (this.waterType == WaterType.ICE) {
         program = this.shaders[1];
         if (program == null) {
            ShaderManager shaderManager = this.getRenderer().shaderManager;
            program = shaderManager.load(this.getRenderer(), StringConcat.concat("shaders/water/", "", ""), this.currentConfig.getMacros());
            this.shaders[1] = program;
         }
      } else {
         program = this.shaders[0];
         if (program == null) {
            ShaderManager shaderManager = this.getRenderer().shaderManager;
            program = shaderManager.load(this.getRenderer(), StringConcat.concat("shaders/water/", "water", ""), this.currentConfig.getMacros());
            this.shaders[0] = program;
         }
      }

      this.shader = program;
      // Only when the selected program is the same as the previous one is it recompiled with the
      // current macros.
      if (Objects.equals(previousShader, program)) {
         ShaderProgram current = this.shader;
         if (current != null) {
            current.recompile(this.currentConfig.getMacros());
         }
      }

      Set<String> macros = this.currentConfig.getMacros();
      SceneSnapshot waves = this.snapshot;
      // dirty marks the wave shader as loaded: the first call loads geo_waves.glsl, and later
      // calls recompile it with the current macros.
      if (waves.dirty) {
         waves.renderer.recompile(macros);
      } else {
         Renderer2 renderer = waves.transform;
         waves.renderer = renderer.shaderManager.load(renderer, "shaders/water/geo_waves.glsl", macros);
         waves.dirty = true;
      }
   }

   /**
    * Does nothing before GL initialisation. It pulls season, clouds, sun, wind, fog, precipitation
    * and light from the landscape into the uniform fields; the shader is rebuilt only when the
    * water type changed.
    */
   public final void updateFromLandscape() {
      if (!this.isGlInitialized()) {
         return;
      }

      WaterType oldWaterType = this.waterType;
      this.updateLayerConfig();
      if (oldWaterType != this.waterType) {
         this.updateShader();
      }

      // Cloud coverage 0.5 gives a darkness of 0.25.
      this.darkness = (float)Math.pow(1.0F - this.getLandscapeContext().model.weather.sky.cloudCoverage, 2.0);
      LandscapeView2 host = this.host;
      float horizonY = host.getHorizonScreenY();
      LandscapeViewInfo viewInfo = host.info;
      Vector2 sunPoint = new Vector2();
      host.getSkyRenderState().fillSunPoint(sunPoint);
      SkyModel sky = host.getSkyRenderState();
      float sunElevation = sky.getEffectiveSunElevation();
      // The sun's size comes from the elevation curve times 66; the radius is half of that size
      // times the sky scale.
      float sunSize = (Float)sky.sunSizeCurve.evaluate(sunElevation) * 66.0F;
      float sunRadius = host.getSkyRenderState().getScale2() * sunSize / 2.0F;
      float horizonLevel = viewInfo.getManifest().getHorizonLevel();
      float horizonScreenY = this.localToGlobal(new Vector2(0.0F, horizonLevel)).storage[1];
      float[] sun = sunPoint.storage;
      int sunIsOnScreen;
      // The sun counts as on screen when its y minus 0.9 radius is below the horizon's global y;
      // this picks the sky colour, the sampling point and the ambient w flag.
      if (sun[1] - 0.9F * sunRadius < horizonScreenY) {
         sunIsOnScreen = 1;
      } else {
         sunIsOnScreen = 0;
      }

      int vectorSkyColor;
      float factor;
      if (sunIsOnScreen != 0) {
         host.getSkyRenderState().fillSunPoint(sunPoint);
         vectorSkyColor = host.getSkyRenderState().getSkyColor();
         factor = host.sampleSkyVisibility(sun[0], sun[1], sunRadius);
      } else {
         // Otherwise the scaled sun point and the sky's sun size are used, and the sun colour
         // becomes a fixed constant.
         host.getSkyRenderState().fillScaledSunPoint(sunPoint);
         float scaledSunSize = host.getSkyRenderState().getSunSize();
         sunRadius = host.getSkyRenderState().getScale2() * scaledSunSize / 2.0F;
         factor = host.sampleSkyVisibility(sun[0], sun[1], sunRadius);
         vectorSkyColor = 16777215;
      }

      float windDirection = this.getLandscapeContext().model.weather.wind.direction.value;
      this.updateWind(Math.abs(this.getLandscapeContext().signedWindSpeed()));
      // The test fails for NaN and infinite directions, which fall back to -90 degrees.
      if (Math.abs(windDirection) <= Float.MAX_VALUE) {
         this.setWindAngle(windDirection);
      } else {
         this.setWindAngle(-90.0F);
      }

      // fogHeight = sqrt(max(1 - 0.75 * |sunY - horizonY| / radius, 0)) * radius: the full radius
      // with the sun on the horizon, and 0 once it is 4/3 radius away.
      float fogHeight = (float)Math.sqrt(Math.max(1.0F - Math.abs(sun[1] - horizonY) / sunRadius * 0.75F, 0.0F)) * sunRadius;
      WeatherSkyController limit = this.getLandscapeContext().fogState.sceneHost.model.weather.visibility;
      // Unlimited visibility maps to 50000, which setFogDistance then caps.
      this.setFogDistance(limit.unlimited ? 50000.0F : limit.value);
      int fogColorValue = this.getLandscapeContext().fogState.currentColor;
      // Unpacks the packed RGB colour into 0..1 channels by dividing each byte by 255.
      float[] fogColor = new Vector3((fogColorValue >> 16 & 0xff) * 0.003921569F, (fogColorValue >> 8 & 0xff) * 0.003921569F, (fogColorValue & 0xff) * 0.003921569F).storage;
      float[] fogParams = this.fogParams.storage;
      fogParams[0] = fogColor[0];
      fogParams[1] = fogColor[1];
      fogParams[2] = fogColor[2];
      float[] fogParams2 = this.fogParams2;
      fogParams2[1] = fogHeight;
      float waterHorizonLevel = this.currentConfig.getHorizonLevel();
      fogParams2[2] = this.localToGlobal(new Vector2(0.0F, waterHorizonLevel)).storage[1];
      float[] fogParams2b = this.fogParams2;
      // Flips the horizon y using viewport slot 1, the same flip applied to the sun y further
      // down.
      fogParams2b[2] = this.viewport.storage[1] - fogParams2b[2] - 1.0F;
      Precipitation precipitation = this.getLandscapeContext().model.weather.sky.precipitation;
      InteractiveRipple rain = this.rainRipple;
      // depthOffset is -100 without precipitation or with a density up to 1e-4; otherwise it takes
      // the density.
      rain.depthOffset = -100.0F;
      if (precipitation.hasPrecipitation()) {
         float density = precipitation.getDensity();
         if (density > 1.0E-4F) {
            rain.depthOffset = density;
         }
      }

      Vector3 sunColor;
      // At night the sun colour is white; by day it is the light rig's applied colour.
      if (viewInfo.isNight()) {
         sunColor = new Vector3(1.0F);
      } else {
         int lightColor = this.getLandscapeContext().lightRig.appliedColor;
         sunColor = new Vector3((lightColor >> 16 & 0xff) * 0.003921569F, (lightColor >> 8 & 0xff) * 0.003921569F, (lightColor & 0xff) * 0.003921569F);
      }

      float[] sunRgb = sunColor.storage;
      float[] color = this.waterColor.storage;
      // Liquid: the base colour is tinted by the sun, then 0.4 of it is added to 0.24 of the fog
      // colour, so base 0.5, sun 1 and fog 0.5 give 0.32. Ice: the base colour is tinted by the
      // light rig colour. Ambient w is 1 only with the sun on screen.
      if (this.waterType == WaterType.LIQUID) {
         Vector3 fogColorVector = InputStreamSource.toColorVector(this.getLandscapeContext().fogState.currentColor);
         float[] base = new Vector3(this.currentConfig.getColor()).storage;
         color[0] = base[0];
         color[1] = base[1];
         color[2] = base[2];
         float[] baseColor = new Vector3(color[0], color[1], color[2]).storage;
         float[] tinted = new Vector3(baseColor[0] * sunRgb[0], baseColor[1] * sunRgb[1], baseColor[2] * sunRgb[2]).storage;
         color[0] = tinted[0];
         color[1] = tinted[1];
         color[2] = tinted[2];
         float[] tintedColor = new Vector3(color[0], color[1], color[2]).storage;
         Vector3 waterPart = new Vector3(tintedColor[0] * 0.39999998F, tintedColor[1] * 0.39999998F, tintedColor[2] * 0.39999998F);
         float[] fogRgb = fogColorVector.storage;
         Vector3 fogPart = new Vector3(fogRgb[0] * 0.24000001F, fogRgb[1] * 0.24000001F, fogRgb[2] * 0.24000001F);
         float[] waterValues = waterPart.storage;
         float[] fogValues = fogPart.storage;
         float[] mixed = new Vector3(waterValues[0] + fogValues[0], waterValues[1] + fogValues[1], waterValues[2] + fogValues[2]).storage;
         color[0] = mixed[0];
         color[1] = mixed[1];
         color[2] = mixed[2];
         this.ambient = new Vector4(sunColor, sunIsOnScreen != 0 ? 1.0F : 0.0F);
      } else {
         Vector3 lightColorVector = InputStreamSource.toColorVector(this.getLandscapeContext().lightRig.appliedColor);
         float[] base = new Vector3(this.currentConfig.getColor()).storage;
         color[0] = base[0];
         color[1] = base[1];
         color[2] = base[2];
         float[] baseColor = new Vector3(color[0], color[1], color[2]).storage;
         float[] lightRgb = lightColorVector.storage;
         float[] tinted = new Vector3(baseColor[0] * lightRgb[0], baseColor[1] * lightRgb[1], baseColor[2] * lightRgb[2]).storage;
         color[0] = tinted[0];
         color[1] = tinted[1];
         color[2] = tinted[2];
         this.ambient = new Vector4(lightColorVector, sunIsOnScreen != 0 ? 1.0F : 0.0F);
      }

      // Squares each channel, so 0.32 becomes 0.1024.
      float[] first = new Vector3(color[0], color[1], color[2]).storage;
      float[] second = new Vector3(color[0], color[1], color[2]).storage;
      float[] squared = new Vector3(first[0] * second[0], first[1] * second[1], first[2] * second[2]).storage;
      color[0] = squared[0];
      color[1] = squared[1];
      color[2] = squared[2];
      float[] daytime = this.daytimeColor.storage;
      daytime[0] = sunRgb[0];
      daytime[1] = sunRgb[1];
      daytime[2] = sunRgb[2];
      // Transparency is recomputed here because darkness changed above.
      float transparency = this.transparency = this.getTransparency();
      float[] sunParams = this.sunParams;
      sunParams[0] = sun[0];
      sunParams[1] = this.viewport.storage[1] - sun[1] - 1.0F;
      sunParams[2] = sunRadius;
      // Sun intensity = sky visibility factor * darkness * transparency.
      sunParams[3] = factor * this.darkness * transparency;
      float[] sunRgbColor = InputStreamSource.toColorVector(vectorSkyColor).storage;
      float[] sunColorValues = this.sunColor.storage;
      sunColorValues[0] = sunRgbColor[0];
      sunColorValues[1] = sunRgbColor[1];
      sunColorValues[2] = sunRgbColor[2];
      sunColorValues[3] = this.darkness;
   }

   /**
    * Caps the distance at 3700; density is the larger of the values for 7000 and for the capped
    * distance, times 2 for OCEAN and 5 otherwise. fogParams2[3] = (capped / 3700)^0.1: 1 at 3700
    * and above, about 0.794 at 370.
    */
   public final void setFogDistance(float distance) {
      float typeFactor = this.currentConfig.getType() == WaterConfig.Type.OCEAN ? 2.0F : 5.0F;
      float clamped = Math.min(distance, 3700.0F);
      float density = Math.max(FogMath.densityForVisibility(7000.0F), FogMath.densityForVisibility(clamped)) * typeFactor;
      this.fogParams.storage[3] = density;
      this.fogParams2[3] = (float)Math.pow(clamped / 3700.0F, 0.10000000149011612);
   }

   /**
    * Before doInit only the flag is stored, and doInit's updateShader reads it; afterwards the
    * update is posted through runOnRender.
    */
   public final void setBeachEnabled(boolean value) {
      this.beachEnabled = value;
      if (this.initialized) {
         this.getRenderer().runOnRender(new ActionDispatcher4(this, 3));
      }

   }

   /**
    * Same pattern for lockIce, which updateLayerConfig reads.
    */
   public final void setIceEnabled(boolean value) {
      this.lockIce = value;
      if (this.initialized) {
         this.getRenderer().runOnRender(new ActionDispatcher4(this, 4));
      }

   }

   /**
    * Ignored for FIXED flow. The direction is (0, -1) rotated by the angle, pushed 0.5 further
    * along its own x sign (x = 0 counts as positive) and normalised: (0.6, -0.8) becomes (1.1,
    * -0.8) and then about (0.809, -0.588).
    */
   public final void setWindAngle(float angle) {
      if (this.currentConfig.getFlowDirectionType() != WaterConfig.FlowDirectionType.FIXED) {
         Vector2 direction = new Vector2(0.0F, -1.0F).rotate(angle);
         this.flowDirection = direction;
         (this.flowDirection = direction.plus(new Vector2(direction.storage[0] < 0.0F ? -0.5F : 0.5F, 0.0F))).normalizeInPlace();
         // SEMICIRCLE also removes the part pointing away from the configured direction: with
         // preferred (1, 0) and current (-0.6, 0.8) the dot is -0.6, subtracting (-0.6, 0) leaves
         // (0, 0.8), normalised to (0, 1).
         if (this.currentConfig.getFlowDirectionType() == WaterConfig.FlowDirectionType.SEMICIRCLE) {
            Vector2 preferred = this.currentConfig.getFlowDirection();
            Vector2 current = this.flowDirection;
            float[] preferredValues = preferred.storage;
            float[] currentValues = current.storage;
            float dot = preferredValues[1] * currentValues[1] + preferredValues[0] * currentValues[0];
            // Keep the flow within the half plane facing the configured direction.
            if (dot < 0.0F) {
               (this.flowDirection = current.minus(this.currentConfig.getFlowDirection().times(dot))).normalizeInPlace();
            }
         }
      }

   }

   /**
    * windFactor = 0.97 * WindMath.strength(speed) + 0.03. Pressure terms square the speed, so its
    * sign is reapplied separately to keep the drift direction. Needs the params arrays and
    * currentConfig from doInit.
    */
   public final void updateWind(float speed) {
      this.windFactor = WindMath.strength(speed) * 0.97F + 0.03F;
      float sign = Math.signum(speed);
      switch (this.waterType) {
         case LIQUID: {
            // For speed 4: pressure = 0.6125 * 16 / 80 = 0.1225, gust 0.5, and gustFactor = 0.5 *
            // 0.5 + 0.5 = 0.75; for speeds from 0 upward gustFactor lies in [0.5, 1].
            float pressure = 0.6125F * speed * speed * 1.0F / 80.0F;
            float gust = Math.min(speed / 8.0F, 1.0F);
            float gustFactor = (3.0F - gust * 2.0F) * (gust * gust) * 0.5F + 0.5F;
            WaterConfig.Type type = this.currentConfig.getType();
            float[] frequencies;
            // OCEAN uses a quarter and a half of the configured frequency; other types use half
            // for both.
            if (type == WaterConfig.Type.OCEAN) {
               this.waveFrequencies.storage[0] = this.currentConfig.getWaveFrequency() * 0.25F;
               float secondFrequency = this.currentConfig.getWaveFrequency() * 0.5F;
               frequencies = this.waveFrequencies.storage;
               frequencies[1] = secondFrequency;
            } else {
               this.waveFrequencies.storage[0] = this.currentConfig.getWaveFrequency() * 0.5F;
               float secondFrequency = this.currentConfig.getWaveFrequency() * 0.5F;
               frequencies = this.waveFrequencies.storage;
               frequencies[1] = secondFrequency;
            }

            float[] params4 = this.params4;
            float meanFrequency = ((params4[2] = frequencies[0]) + (params4[3] = frequencies[1])) * 0.5F;
            float signedPressure = pressure * sign;
            // Base speeds are read from getWaterConfig() and the result is written to
            // currentConfig: base 1, pressure 0.1225 and mean frequency f give 0.18375 * f.
            this.currentConfig.setWindSpeed(this.getWaterConfig().getWindSpeed() * signedPressure * meanFrequency * 1.5F);
            float lfPressure = this.currentConfig.getLfWaveFrequency() * signedPressure;
            float lfWaterWindSpeed = this.getWaterConfig().getWindSpeed() * lfPressure;
            this.currentConfig.setLfWindSpeed(this.getWaterConfig().getLfWindSpeed() * lfWaterWindSpeed);
            float windValue = this.windFactor;
            // Low-frequency scale: OCEAN uses max(windFactor - 0.15, 0)^0.6, so weak wind gives no
            // swell; other types use sqrt(windFactor).
            float lfWaveScale = (float)(this.currentConfig.getType() == WaterConfig.Type.OCEAN ? Math.pow(Math.max(windValue - 0.15F, 0.0F), 0.6000000238418579) : Math.pow(windValue, 0.5));
            this.params3[2] = (0.8F * gustFactor + 0.2F) * (this.currentConfig.getLfWaveHeight() * lfWaveScale);
            this.params4[0] = this.currentConfig.getLfWaveChoppy() * (float)Math.sqrt(this.windFactor);
            // With gustFactor 0.75 the frequency is divided by 0.85.
            this.params3[3] = this.currentConfig.getLfWaveFrequency() / (gustFactor * 0.6F + 0.4F);
            float windRoot = (float)Math.sqrt(this.windFactor);
            // Main wave scale = max(1 - lfWaveScale, 0.75) * 1.5 * (3 - 2r)r², with r =
            // sqrt(windFactor).
            float waveScale = Math.max(1.0F - lfWaveScale, 0.75F) * ((3.0F - windRoot * 2.0F) * (windRoot * windRoot) * 1.5F);
            this.getParams2()[2] = this.currentConfig.getWaveHeight() * waveScale;
            this.params3[0] = this.currentConfig.getLengthyReflections() - this.windFactor * 0.15F;
            float waterSpeed = this.getWaterConfig().getWaterSpeed();
            this.currentConfig.setWaterSpeed((this.windFactor * 0.2F + 1.0F) * waterSpeed);
            float smoothReflections = this.currentConfig.getSmoothReflections();
            float smoothScale = (float)Math.pow(this.windFactor, 0.3330000042915344);
            this.params3[1] = (this.currentConfig.getSmoothReflectionsMax() * smoothScale + 1.0F) * smoothReflections;
            float opacity = this.currentConfig.getOpacity();
            // Opacity and Fresnel grow with wind and are capped at 1, then both are scaled by
            // transparency with a floor of 0.2.
            this.getParams2()[3] = Math.min((this.windFactor * 0.3F + 0.9F) * opacity, 1.0F);
            float fresnelF0 = this.currentConfig.getFresnelF0();
            this.getParams2()[1] = Math.min(this.windFactor * 0.1F + fresnelF0, 1.0F);
            this.transparency = this.getTransparency();
            float[] params2 = this.getParams2();
            params2[1] = Math.max(this.transparency, 0.2F) * params2[1];
            float[] params2b = this.getParams2();
            params2b[3] = Math.max(this.transparency, 0.2F) * params2b[3];
            if (this.currentConfig.getAllowFoam() & (this.foamGlobal | this.foamLocal)) {
               // Four foam curves of windFactor; windFactor 0.25 gives 0.575, 0.0875, 0.4725 and
               // about 0.142.
               this.params5[0] = -0.75F * (float)Math.pow(this.windFactor, 0.5) + 0.95F;
               float[] params5 = this.params5;
               float windValue1 = this.windFactor;
               params5[1] = -0.05F * windValue1 + 0.1F;
               params5[2] = 0.69F * windValue1 + 0.3F;
               params5[3] = (float)Math.pow(windValue1, 1.2000000476837158) * 0.75F;
            }
            break;
         }
         case ICE: {
            // Ice uses a much weaker pressure (0.6125 * speed² * 0.03 / 5) for its drift; the
            // other values are the config's own, without wind scaling.
            float pressure = 0.6125F * speed * speed * 0.03F / 5.0F;
            this.currentConfig.setWindSpeed(this.getWaterConfig().getWindSpeed() * (pressure * sign));
            this.waveFrequencies.storage[0] = this.currentConfig.getWaveFrequency();
            float secondWaveFrequency = this.currentConfig.getWaveFrequency();
            float[] frequencies = this.waveFrequencies.storage;
            frequencies[1] = secondWaveFrequency;
            float[] params4 = this.params4;
            params4[2] = frequencies[0];
            params4[3] = secondWaveFrequency;
            this.getParams2()[2] = this.currentConfig.getWaveHeight();
            this.params3[0] = this.currentConfig.getLengthyReflections();
            this.getParams2()[1] = this.currentConfig.getFresnelF0();
            this.getParams2()[3] = this.currentConfig.getOpacity();
            this.params3[1] = this.currentConfig.getSmoothReflections();
            break;
         }
         default:
            break;
      }

      // Runs for every water type, UNKNOWN included.
      this.params[2] = this.windFactor;
   }
}
