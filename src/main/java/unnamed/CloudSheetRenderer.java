/*
 * Draws a two-layer scrolling cloud sheet with GLES20. The constructor declares the vertex layout
 * and sizes two ParallaxMotion layers to the surface. doInit loads the shader with the COVER
 * define and posts the validator task. doRender pushes per-frame uniforms and draws 24 indices
 * from vertexBuffer and indexBuffer. The colour setters and setLayerOffset only change fields that
 * doRender reads on the next frame, and doDispose frees the mesh and stops the validator.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;

public final class CloudSheetRenderer extends GlRenderNode {
   public float[] vertexBuffer;
   public short[] indexBuffer;
   public final float[] positions = new float[176];
   public final short[] indices = new short[24];
   public boolean useRealTime;
   /**
    * Time in milliseconds last fed to the layers; when useRealTime is false it is reused every
    * frame, so the layers get the same time again.
    */
   public long lastTime;
   public final float[] backgroundColor;
   public final float[] foregroundColor;
   public final VertexBuffer mesh;
   public float opacity;
   public boolean visible;
   public final HexColor fillColor;
   public final ParallaxMotion[] layers;
   public boolean autoRender = true;
   public ArrayList _coverGradient;
   public final Metrics surface;
   /**
    * Task wrapping a reference to doValidate; doInit posts it for update and doDispose stops it.
    */
   public final DispatchedTask validator = new DispatchedTask(
         new FunctionRef(0, this, CloudSheetRenderer.class, "doValidate", "doValidate()V", 0, 18),
         "DoubleBitmapCloudSheet", null);
   public int pendingCount;
   public int tickCount;

   @Override
   public final void doDispose() {
      // Mesh GL objects are freed only when isGlInitialized reports true, while disabling and
      // stopping the validator happen either way before the base dispose.
      if (this.isGlInitialized()) {
         this.mesh.delete();
      }

      this.setEnabled(false);
      this.validator.postStop();
      super.doDispose();
   }

   @Override
   public final void doInit() {
      this.shader = this.getRenderer().shaderManager.load(this.getRenderer(), "shaders/double_bitmap_cloud_sheet.glsl", Platform.defines("COVER"));
      this.mesh.reset();
      this.validator.postUpdate();
   }

   @Override
   public final void doRender(float[] mvMatrix) {
      // Nothing is drawn and no GL state is touched while hidden or until the surface reports
      // ready.
      if (this.visible) {
         Metrics surface = this.surface;
         if (surface.isReady()) {
            surface.activate(0);
            double now = System.currentTimeMillis();
            boolean debug = BuildFlags.debug;
            long time = (long) (now / 1.0);
            // Wall-clock time drives the layers only when useRealTime is set; otherwise the stored
            // lastTime is replayed.
            if (!this.useRealTime) {
               time = this.lastTime;
            }

            this.lastTime = time;
            ParallaxMotion[] layers = this.layers;
            // Both layers advance to the same time before their offsets are copied into the
            // uLayer0 and uLayer1 uniforms.
            layers[0].updateOffset(time);
            layers[1].updateOffset(time);
            ShaderProgram shader = this.shader;
            if (shader != null) {
               shader.bind();
               GLES20.glUniformMatrix4fv(shader.getUniformLocation2("uMVMatrix"), 1, false, mvMatrix, 0);
               float[] offset0 = layers[0].textureOffset;
               float[] layer0 = {offset0[0], offset0[1], offset0[2], offset0[3]};
               GLES20.glUniform4fv(shader.getUniformLocation2("uLayer0"), 1, layer0, 0);
               float[] offset1 = layers[1].textureOffset;
               float[] layer1 = {offset1[0], offset1[1], offset1[2], offset1[3]};
               GLES20.glUniform4fv(shader.getUniformLocation2("uLayer1"), 1, layer1, 0);
               float[] foreground = this.foregroundColor;
               float red = foreground[0];
               float green = foreground[1];
               float blue = foreground[2];
               float alpha = foreground[3];
               float[] background = this.backgroundColor;
               // difference between data and background colour, alpha scaled by opacity
               float[] data = {red - background[0], green - background[1], blue - background[2], (alpha - background[3]) * this.opacity};
               // With the default colours and after setDataColor(1, 0xCCCCCC), whose bytes give
               // 0.8 and alpha 1, uData is about 0.3, 0.3, 0.3, 1.
               GLES20.glUniform4fv(shader.getUniformLocation2("uData"), 1, data, 0);
               GLES20.glUniform4fv(shader.getUniformLocation2("uBackground"), 1, background, 0);
               // Blending is switched on and configured right before the indexed draw of 24
               // indices.
               GLES20.glEnable(3042);
               GLES20.glBlendFunc(770, 771);
               float[] vertices = this.vertexBuffer;
               // vertexBuffer and indexBuffer have no default, so both must be assigned before the
               // first visible frame or the draw throws.
               if (vertices == null) {
                  Intrinsics.throwUninitialized("vertexBuffer");
                  throw null;
               }

               short[] indexes = this.indexBuffer;
               if (indexes == null) {
                  Intrinsics.throwUninitialized("indexBuffer");
                  throw null;
               }

               VertexBuffer.drawIndexed(this.mesh, vertices, indexes, 0, 24);
               return;
            }

            // Reached when shader is null, for example before doInit has assigned it.
            Checks.fail("Required value was null.");
            return;
         }
      }
   }

   /**
    * Throws if _coverGradient was never assigned.
    */
   public final ArrayList getCoverGradient() {
      ArrayList coverGradient = this._coverGradient;
      if (coverGradient == null) {
         Intrinsics.throwUninitialized("_coverGradient");
         throw null;
      }

      return coverGradient;
   }

   /**
    * Unpacks the red, green and blue bytes into 0..1 floats; for example 0xFF8000 gives 1.0, about
    * 0.502 and 0.0, and alpha is stored as given.
    */
   public final void setBackgroundColor(float alpha, int color) {
      float[] background = this.backgroundColor;
      background[0] = (float) (color >> 16 & 255) / 255.0F;
      background[1] = (float) (color >> 8 & 255) / 255.0F;
      background[2] = (float) (color & 255) / 255.0F;
      background[3] = alpha;
   }

   /**
    * Stores the colour fully opaque and keeps the opacity separate; doRender multiplies the alpha
    * difference by it when building uData.
    */
   public final void setDataColor(float opacity, int color) {
      float[] foreground = this.foregroundColor;
      foreground[0] = (float) (color >> 16 & 255) / 255.0F;
      foreground[1] = (float) (color >> 8 & 255) / 255.0F;
      foreground[2] = (float) (color & 255) / 255.0F;
      foreground[3] = 1.0F;
      this.opacity = opacity;
   }

   public final void setLayerOffset(float x, float y, int index) {
      ParallaxMotion layer = this.layers[index];
      float[] vector = layer.initialVector.values;
      // Returns early for unchanged offsets, so updateSpeed is skipped when the initial vector
      // would not change.
      if (FloatMath.approxEquals(vector[0], x) && FloatMath.approxEquals(vector[1], y)) {
         return;
      }

      vector[0] = x;
      vector[1] = y;
      layer.updateSpeed();
   }

   public CloudSheetRenderer(Metrics surface) {
      this.surface = surface;
      this.backgroundColor = new float[]{0.5F, 0.5F, 0.5F, 0.0F};
      this.foregroundColor = new float[]{0.8F, 0.8F, 0.8F, 0.0F};
      this.mesh = new VertexBuffer();
      this.opacity = 1.0F;
      this.fillColor = new HexColor(0);
      this.layers = new ParallaxMotion[]{new ParallaxMotion(), new ParallaxMotion()};
      // vertex layout: components per attribute, all of type GL_FLOAT (5126)
      Integer floatType;
      ObjectPair2 position = new ObjectPair2(3, floatType = 5126);
      // Four attributes of 3, 2, 2 and 4 floats, so each vertex spans 11 floats.
      ArrayList attributes = this.mesh.attributes;
      attributes.add(position);
      Integer pairSize;
      attributes.add(new ObjectPair2(pairSize = Integer.valueOf(2), floatType));
      attributes.add(new ObjectPair2(pairSize, floatType));
      attributes.add(new ObjectPair2(Integer.valueOf(4), floatType));
      int width = surface.width;
      int height = surface.height;
      // Both layers are sized to the surface before their offsets are set.
      this.layers[0].setSize(width, height);
      this.layers[1].setSize(width, height);
      this.setLayerOffset(7.5F, 0.8870979F, 0);
      this.setLayerOffset(-45.0F, -1.7741958F, 1);
   }

   /**
    * Writes four floats starting at offset; for example 0xFF0000 with alpha 0.5 gives 0.5, 0, 0,
    * 0.5. A null colour writes opaque black.
    */
   public static void writeColor(HexColor color, float[] out, int offset) {
      if (color == null) {
         out[offset] = 0.0F;
         out[offset + 1] = 0.0F;
         out[offset + 2] = 0.0F;
         out[offset + 3] = 1.0F;
         return;
      }

      int rgb = color.color;
      float alpha = color.alpha;
      // premultiplied by alpha
      out[offset] = (rgb >> 16 & 0xff) * alpha / 255.0F;
      out[offset + 1] = (rgb >> 8 & 0xff) * alpha / 255.0F;
      out[offset + 2] = (rgb & 0xff) * alpha / 255.0F;
      out[offset + 3] = alpha;
   }
}
