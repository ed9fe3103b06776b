/*
 * Abstract display node that sets up its GL state on the first render and turns its 2D affine
 * world transform into a 4x4 matrix for subclasses to draw with. render registers onSurfaceDropped
 * with the renderer, stores the renderer and calls doInit once, then optionally premultiplies the
 * world transform by the renderer's parent transform, widens it to 4x4, transposes it and
 * multiplies it by the sprite transform before calling doRender. doDispose returns the shader to
 * the shader manager and unregisters the listener. All matrix arrays are per-instance scratch
 * buffers reused on every call, so the matrix given to doRender is overwritten by the next render.
 */
package unnamed;

public abstract class GlRenderNode extends DisplayObject {
   protected ShaderProgram shader;
   /**
    * Row-major 3x3 affine scratch matrix; it starts as identity and only its first six entries are
    * ever rewritten.
    */
   private final float[] tempTransform = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
   private final float[] transpose = new float[16];
   private final float[] transform4 = new float[16];
   private boolean isGlInitialized;
   public Renderer2 renderer;
   private boolean useCulling = true;
   /**
    * Registered on the renderer's surfaceDropped event while the node is initialised, and removed
    * again in detachRenderer.
    */
   private final NoArgAction onSurfaceDropped = new ContinuationDispatcher(this, 2);

   public final boolean getUseCulling() {
      return this.useCulling;
   }

   public final void setUseCulling(boolean useCulling) {
      this.useCulling = useCulling;
   }

   @Override
   public void doDispose() {
      // Skipped when never initialised, because then there is no shader to release and no listener
      // to remove; getRenderer would also throw there.
      if (this.isGlInitialized) {
         ShaderManager pool = this.getRenderer().shaderManager;
         boolean freePool = true;
         pool.release(this.shader, freePool);
         this.shader = null;
         this.detachRenderer();
      }
   }

   /**
    * Needs a renderer set, since getRenderer throws otherwise; clearing the flag makes the next
    * render run doInit and register again.
    */
   public final void detachRenderer() {
      this.isGlInitialized = false;
      this.getRenderer().surfaceDropped.removeListener(this.onSurfaceDropped);
   }

   public final Renderer2 getRenderer() {
      Renderer2 renderer = this.renderer;
      if (renderer != null) {
         return renderer;
      } else {
         AppUtilsKt.throwUninitialized("renderer");
         throw null;
      }
   }

   public final void setRenderer(Renderer2 value) {
      this.renderer = value;
   }

   public final boolean isGlInitialized() {
      return this.isGlInitialized;
   }

   public final void setGlInitialized(boolean value) {
      this.isGlInitialized = value;
   }

   public final void render(Renderer2 renderer, float[] spriteTransform) {
      if (!this.isGlInitialized) {
         // The renderer is stored before doInit, so doInit can already call getRenderer.
         this.isGlInitialized = true;
         renderer.surfaceDropped.addListener(this.onSurfaceDropped);
         this.setRenderer(renderer);
         this.doInit();
      }

      float[] objectMatrix = this.getWorldTransform();
      float[] parentMatrix = renderer.parentTransform;
      float[] matrixToRender;
      // combine the parent's 2D affine transform with this node's world transform
      if (parentMatrix != null) {
         matrixToRender = objectMatrix;
         objectMatrix = this.tempTransform;
         objectMatrix[0] = parentMatrix[0] * matrixToRender[0] + parentMatrix[1] * matrixToRender[3];
         objectMatrix[1] = parentMatrix[0] * matrixToRender[1] + parentMatrix[1] * matrixToRender[4];
         objectMatrix[2] = parentMatrix[0] * matrixToRender[2] + parentMatrix[1] * matrixToRender[5] + parentMatrix[2];
         objectMatrix[3] = parentMatrix[3] * matrixToRender[0] + parentMatrix[4] * matrixToRender[3];
         objectMatrix[4] = parentMatrix[3] * matrixToRender[1] + parentMatrix[4] * matrixToRender[4];
         objectMatrix[5] = parentMatrix[3] * matrixToRender[2] + parentMatrix[4] * matrixToRender[5] + parentMatrix[5];
         matrixToRender = objectMatrix;
      } else {
         matrixToRender = objectMatrix;
      }

      // expand the 2D affine transform into a 4x4 matrix
      objectMatrix = this.transform4;
      objectMatrix[15] = 1.0F;
      objectMatrix[14] = 0.0F;
      objectMatrix[13] = 0.0F;
      objectMatrix[12] = 0.0F;
      objectMatrix[11] = 0.0F;
      objectMatrix[10] = 1.0F;
      objectMatrix[9] = 0.0F;
      objectMatrix[8] = 0.0F;
      objectMatrix[7] = matrixToRender[5];
      objectMatrix[6] = 0.0F;
      objectMatrix[5] = matrixToRender[4];
      objectMatrix[4] = matrixToRender[3];
      objectMatrix[3] = matrixToRender[2];
      objectMatrix[2] = 0.0F;
      objectMatrix[1] = matrixToRender[1];
      objectMatrix[0] = matrixToRender[0];

      // Transposing moves the translation from entries 3 and 7 to 12 and 13, the column-major
      // layout OpenGL uses.
      float[] transposed = this.transpose;
      float[] source = this.transform4;

      int row;
      for(row = 0; row < 4; ++row) {
         int base = row * 4;
         transposed[row] = source[base];
         transposed[row + 4] = source[base + 1];
         transposed[row + 8] = source[base + 2];
         transposed[row + 12] = source[base + 3];
      }

      // transform4 can be overwritten here because the loop reads only transpose and
      // spriteTransform; each entry is result[r*4+c] = sum over k of transpose[r*4+k] *
      // spriteTransform[k*4+c], so spriteTransform needs at least 16 entries.
      float[] result = this.transform4;
      float[] transposedInput = this.transpose;

      for(row = 0; row < 4; ++row) {
         int offset = row * 4;
         float sum0 = transposedInput[offset] * spriteTransform[0];
         float sum1 = transposedInput[offset] * spriteTransform[1];
         float sum2 = transposedInput[offset] * spriteTransform[2];
         float sum3 = transposedInput[offset] * spriteTransform[3];

         for(int k = 1; k < 4; ++k) {
            float value = transposedInput[offset + k];
            int matOffset = k * 4;
            sum0 += value * spriteTransform[matOffset];
            sum1 += value * spriteTransform[matOffset + 1];
            sum2 += value * spriteTransform[matOffset + 2];
            sum3 += value * spriteTransform[matOffset + 3];
         }

         result[offset] = sum0;
         result[offset + 1] = sum1;
         result[offset + 2] = sum2;
         result[offset + 3] = sum3;
      }

      this.doRender(this.transform4);
   }

   public abstract void doInit();

   public abstract void doRender(float[] /* array of length 16 */ matrix4);

   /**
    * Returns the shader, or calls ThrowHelpers.throwIllegalState when it is null, as it is after
    * doDispose clears it.
    */
   public final ShaderProgram requireShader() {
      ShaderProgram shader = this.shader;
      if (shader != null) {
         return shader;
      }

      ThrowHelpers.throwIllegalState("Required value was null.");
      return null;
   }
}
