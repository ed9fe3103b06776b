/*
 * Draws a sheet of falling rain as one indexed batch of textured quads. rebuildMesh fills the
 * vertex and index arrays once with random per-drop position, speed, spawn phase and alpha, and
 * the rain_sheet.glsl shader moves the drops over time. doRender tilts the sheet by an angle
 * derived from speed, advances a wrapping phase timer and draws the cached arrays. doInit and
 * setVisible(true) post an update to sheetLayer, doInit clears the arrays so they are rebuilt, and
 * doDispose frees the buffer and stops that task.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;

public final class RainSheet extends GlRenderNode {
   public final Metrics glContext;
   public float scale;
   public float density;
   public int rainAmount;
   public float speed;
   public boolean animated;
   public boolean visible;
   public float[] vertices;
   public short[] indices;
   public final VertexBuffer batch;
   public long lastTime;
   public float lastSpeed;
   public float phase;
   public long phaseTime;
   public final DispatchedTask sheetLayer;

   public RainSheet(Metrics glContextValue) {
      super();
      this.glContext = glContextValue;
      this.scale = 1.0F;
      this.visible = true;
      this.density = 1.0F;
      this.batch = new VertexBuffer();
      this.sheetLayer = new DispatchedTask(new ContinuationDispatcher(this, 27), "RainSheet", null);
      // Replaces the earlier 1.0 with a DPI factor, e.g. 480 dpi gives 3.0.
      this.scale = DeviceQuirks.getDensityDpi() / 160.0F;
      // 5126 is GL_FLOAT. The six attributes add up to 8 floats per vertex: position (2), texture
      // uv (2), spawn phase, speed, start and alpha. This order must match the layout written in
      // rebuildMesh.
      ObjectPair2 position = new ObjectPair2(2, 5126);
      ArrayList attributes = this.batch.attributes;
      attributes.add(position);
      attributes.add(new ObjectPair2(2, 5126));
      attributes.add(new ObjectPair2(1, 5126));
      attributes.add(new ObjectPair2(1, 5126));
      attributes.add(new ObjectPair2(1, 5126));
      attributes.add(new ObjectPair2(1, 5126));
   }

   @Override
   public final void setVisible(boolean value) {
      // Acts only on an actual change. Becoming visible posts an update, so a mesh can be built
      // for the now-visible sheet.
      if (this.visible != value) {
         this.visible = value;
         super.setVisible(value);
         if (value) {
            this.sheetLayer.postUpdate();
         }

      }
   }

   public static final UnitValue rebuildMesh(RainSheet sheet) {
      boolean enabled = sheet.isEnabled();
      UnitValue unit = UnitValue.INSTANCE;
      // A rebuild happens only when the sheet is enabled and visible, rainAmount is nonzero, and
      // at least one array is missing. Otherwise the existing arrays are kept.
      if (enabled && sheet.isVisible()) {
         int n = sheet.rainAmount;
         if (n != 0 && (sheet.vertices == null || sheet.indices == null)) {
            float size = n;
            // The drop count is ceil(n² * 0.006 * sheet.density) / scale². Example: n 1000,
            // density 1 and scale 3 give 6000 / 9, truncated to 666.
            double particleSize = Math.ceil(size * size * 0.001F * 3.0F * 2.0F * sheet.density);
            float density = sheet.scale;
            int particleCount = (int) (particleSize / (density * density));
            // Larger counts are first recorded in the crash log, then reported and clamped to
            // 50000.
            if (particleCount > 50000) {
               ErrorReporter reporter = ErrorReporter.instance;
               CrashLog.putFloat("width", size);
               CrashLog.putFloat("height", size);
               CrashLog.putFloat("myDpiScale", sheet.scale);
               CrashLog.putFloat("myDensity", sheet.density);
               CrashLog.putInt(particleCount, "n");
               DebugLog.report(new IllegalStateException("Too many rain particles"));
               particleCount = 50000;
            }

            // The local density holds sheet.scale here. Drops are 5*scale/3 wide and 70*scale/3
            // long, so scale 3 gives 5 by 70.
            float lightDrop = 5.0F * density / 3.0F;
            float heavyDrop = 70.0F * density / 3.0F;
            // The quad corners are relative to each drop's x: the top edge sits at y 0 and the
            // bottom edge at heavyDrop.
            Vector2 tl = new Vector2(-lightDrop / 2.0F, 0.0F);
            Vector2 tr = new Vector2(lightDrop / 2.0F, 0.0F);
            Vector2 bl = new Vector2(-lightDrop / 2.0F, heavyDrop);
            Vector2 br = new Vector2(lightDrop / 2.0F, heavyDrop);
            int texWidth = (int) (lightDrop * 1.0F);
            // round the texture width up to the next power of two
            int bits = texWidth - 1;
            bits |= bits >> 1;
            bits |= bits >> 2;
            bits |= bits >> 4;
            bits |= bits >> 8;
            // texScale is the fraction of the rounded-up texture width the drop covers: a width of
            // 5 rounds up to 8, giving 0.625.
            float texScale = (float) texWidth / ((bits | bits >> 16) + 1) / 1.0F;
            try {
               // 4 vertices per drop, 8 floats each
               float[] vertices = new float[particleCount * 8 * 4];
               int io = 0;
               int va = 0;
               for (int i = 0; i < particleCount; ++i) {
                  RandomBase rnd = RandomGenerator.PROVIDER;
                  float speedRandom = rnd.nextFloat();
                  // ussa is always 0, so u runs from 0 to texScale across the drop's width.
                  float ussa = texScale * 0.0F;
                  float usea = ussa + texScale;
                  // x is uniform in [-size/2, size/2), and every drop gets the same start value of
                  // size + heavyDrop.
                  float x = rnd.nextFloat() * size - size / 2.0F;
                  float start = size + heavyDrop;
                  float spawnPeriod = rnd.nextFloat();
                  // With speedRandom in [0,1), speed lies in [2, 4) / (1000 * start). Example:
                  // start 1070 and speedRandom 0.5 give 3 / 1,070,000.
                  float speed = 1.0F / (1000.0F * start / (speedRandom * 2.0F + 2.0F));
                  // Alpha lies in [0.75, 1). The top vertices get half of it and the bottom
                  // vertices the full value.
                  float alpha = (float) (rnd.nextFloat() * 0.25 + 0.75);
                  float halfAlpha = 0.5F * alpha;
                  // Each vertex is written as x, y, u, v, spawnPeriod, speed, start, alpha. v is 0
                  // on the top pair and 1 on the bottom pair.
                  vertices[va] = x + tl.coords[0];
                  vertices[va + 1] = tl.coords[1] + 0.0F;
                  vertices[va + 2] = ussa;
                  vertices[va + 3] = 0.0F;
                  vertices[va + 4] = spawnPeriod;
                  vertices[va + 5] = speed;
                  vertices[va + 6] = start;
                  vertices[va + 7] = halfAlpha;
                  vertices[va + 8] = x + tr.coords[0];
                  vertices[va + 9] = tr.coords[1] + 0.0F;
                  vertices[va + 10] = usea;
                  vertices[va + 11] = 0.0F;
                  vertices[va + 12] = spawnPeriod;
                  vertices[va + 13] = speed;
                  vertices[va + 14] = start;
                  vertices[va + 15] = halfAlpha;
                  vertices[va + 16] = x + bl.coords[0];
                  vertices[va + 17] = bl.coords[1] + 0.0F;
                  vertices[va + 18] = ussa;
                  vertices[va + 19] = 1.0F;
                  vertices[va + 20] = spawnPeriod;
                  vertices[va + 21] = speed;
                  vertices[va + 22] = start;
                  vertices[va + 23] = alpha;
                  vertices[va + 24] = x + br.coords[0];
                  vertices[va + 25] = br.coords[1] + 0.0F;
                  vertices[va + 26] = usea;
                  vertices[va + 27] = 1.0F;
                  vertices[va + 28] = spawnPeriod;
                  vertices[va + 29] = speed;
                  vertices[va + 30] = start;
                  vertices[va + 31] = alpha;
                  va += 32;
               }

               // Each quad becomes two triangles, (0,1,2) and (1,3,2), and the base index v0 steps
               // by 4 per drop.
               short[] indices = new short[particleCount * 6];
               int v0 = 0;
               for (int ii = 0; ii < particleCount; ++ii) {
                  indices[io] = (short) v0;
                  indices[io + 1] = (short) (v0 + 1);
                  indices[io + 2] = (short) (v0 + 2);
                  indices[io + 3] = (short) (v0 + 1);
                  indices[io + 4] = (short) (v0 + 3);
                  indices[io + 5] = (short) (v0 + 2);
                  io += 6;
                  v0 += 4;
               }

               // The arrays are stored only after both are fully built.
               sheet.indices = indices;
               sheet.vertices = vertices;
               return unit;
            } catch (Exception e) {
               ErrorReporter reporter = ErrorReporter.instance;
               CrashLog.logInt(particleCount, "n");
               throw e;
            }
         }
      }

      return unit;
   }

   @Override
   public final void doDispose() {
      // The GPU buffer is deleted only if GL was initialised. Disabling the node and stopping the
      // task follow in either case.
      if (this.isGlInitialized()) {
         this.batch.delete();
      }

      this.setEnabled(false);
      this.sheetLayer.postStop();
      super.doDispose();
   }

   @Override
   public final void doInit() {
      // Seeds lastTime so that the first animated frame measures its delta from init.
      double nowMillis = System.currentTimeMillis();
      this.lastTime = (long) (nowMillis / 1.0);
      this.shader = this.getRenderer().shaderManager.load(this.getRenderer(), "shaders/rain_sheet.glsl", java.util.Collections.emptySet());
      // Clearing both arrays makes the next rebuildMesh build a fresh mesh.
      this.vertices = null;
      this.indices = null;
      this.sheetLayer.postUpdate();
      this.batch.reset();
   }

   @Override
   public final void doRender(float[] viewMatrix) {
      if (super.isVisible()) {
         float[] vertices = this.vertices;
         short[] indices = this.indices;
         if (vertices != null) {
            if (indices != null) {
               if (this.glContext.isReady()) {
                  this.glContext.prepare(0);
                  ShaderProgram shader = this.shader;
                  if (shader == null) {
                     Checks.throwIllegalState("Required value was null.");
                  } else {
                     shader.bind();
                     GLES20.glUniformMatrix4fv(shader.getUniformLocation2("uMVMatrix"), 1, false, viewMatrix, 0);
                     // Enables standard alpha blending (GL_BLEND with SRC_ALPHA,
                     // ONE_MINUS_SRC_ALPHA), so drops fade with their per-vertex alpha.
                     GLES20.glEnable(3042);
                     GLES20.glBlendFunc(770, 771);
                     // The tilt and speed come from two legs. Example: with scale 3 and speed 1
                     // the legs are 70 and 910, so rainSpeed ≈ 912.7 and the rotation is
                     // atan2(-70, 910) ≈ -0.077.
                     float rainSheetSpeed = this.speed * 70.0F * this.scale / 3.0F;
                     float rainHeight = this.scale * 910.0F / 3.0F;
                     float rainSpeed = (float) Math.sqrt(rainHeight * rainHeight + rainSheetSpeed * rainSheetSpeed);
                     this.setRotation((float) Math.atan2(-(double) rainSheetSpeed, rainHeight));
                     double nowMillis = System.currentTimeMillis();
                     long now = (long) (nowMillis / 1.0);
                     // When not animated, time stays at lastTime, so delta is 0 and the phase
                     // freezes.
                     long time = this.animated ? now : this.lastTime;
                     int delta = (int) (time - this.lastTime);
                     this.lastTime = time;
                     long phaseTime = this.phaseTime;
                     // A negative phaseTime is reset to 0 before the delta is added.
                     if (phaseTime < 0L) {
                        this.phaseTime = 0L;
                        phaseTime = 0L;
                     }

                     phaseTime += delta;
                     this.phaseTime = phaseTime;
                     // Past 268435455 (2^28 - 1) the timer wraps back to 0.
                     if (phaseTime > 268435455L) {
                        this.phaseTime = 0L;
                     }

                     phaseTime = this.phaseTime;
                     float lastSpeed = this.lastSpeed;
                     // Shifting phase by t*(new - old) keeps t*speed - phase continuous across a
                     // speed change: t*new - (t*(new - old) + phase) equals t*old - phase.
                     if (lastSpeed != rainSpeed) {
                        this.lastSpeed = rainSpeed;
                        this.phase = phaseTime * (rainSpeed - lastSpeed) + this.phase;
                     }

                     // rainHeight is reused here as the animation offset passed to uData.
                     rainHeight = phaseTime * rainSpeed - this.phase;
                     GLES20.glUniform1f(shader.getUniformLocation2("uData"), rainHeight);
                     float alpha = this.getAlpha();
                     GLES20.glUniform1f(shader.getUniformLocation2("uAlpha"), alpha);
                     VertexBuffer.drawIndexed(this.batch, vertices, indices, 0, 24);
                  }
               }
            }
         }
      }
   }
}
