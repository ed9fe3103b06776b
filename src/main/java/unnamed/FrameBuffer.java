/*
 * Wraps an OpenGL ES framebuffer with up to four color texture attachments and an optional depth
 * renderbuffer. The constructor and bind save the current framebuffer binding and viewport before
 * binding this framebuffer, and unbind restores them, so each bind must be paired with unbind.
 * colorAttachments holds every attached texture, while ownedAttachments holds only those created
 * by createColorAttachment; these are the ones resize2 resizes and release disposes. All GL calls
 * need a bound context, and the checks here log through MpLoggerKt.severe instead of throwing.
 */
package unnamed;

import android.opengl.GLES20;

import rs.core.MpLoggerKt;

public final class FrameBuffer {
   public final Renderer2 glContext;
   public int width;
   public int height;
   public final int[] framebufferId;
   public final Metrics[] colorAttachments;
   public final Metrics[] ownedAttachments;
   public final int[] depthBufferId;
   public boolean viewportChanged;
   public final int[] savedViewport;
   public final int[] savedFramebuffer;

   /**
    * Without a bound context, width, height and framebufferId stay 0, so each later method logs
    * that creation failed.
    */
   public FrameBuffer(Renderer2 glContext, int width, int height) {
      super();
      this.glContext = glContext;
      this.framebufferId = new int[1];
      this.colorAttachments = new Metrics[4];
      this.ownedAttachments = new Metrics[4];
      this.depthBufferId = new int[]{0};
      this.savedViewport = new int[]{0, 0, 0, 0};
      this.savedFramebuffer = new int[1];
      if (this.glContext.isContextBound()) {
         this.width = width;
         this.height = height;
         GLES20.glGetIntegerv(36006, this.savedFramebuffer, 0);
         GLES20.glGetIntegerv(2978, this.savedViewport, 0);
         // The constructor leaves the new framebuffer bound with viewportChanged set, so the
         // caller must unbind to restore the saved state.
         GLES20.glGenFramebuffers(1, this.framebufferId, 0);
         GLES20.glBindFramebuffer(36160, this.framebufferId[0]);
         this.viewportChanged = true;
      } else {
         MpLoggerKt.severe("FrameBuffer.init - gl context not bound");
      }
   }

   public static void checkStatus(String debugInfo) {
      int status = GLES20.glCheckFramebufferStatus(36160);
      // A complete status returns silently; any other status is logged with debugInfo.
      if (status != 36053) {
         String errorMessage;
         if (status != 36054) {
            if (status != 36055) {
               if (status != 36061) {
                  if (status != 36057) {
                     errorMessage = StringConcat.concatInt(status, "OpenGL framebuffer: unknown error id:0x", "\n");
                  } else {
                     errorMessage = "OpenGL framebuffer: incomplete dimensions\n";
                  }
               } else {
                  errorMessage = "OpenGL framebuffer: unsupported";
               }
            } else {
               errorMessage = "OpenGL framebuffer: incomplete missing attachment\n";
            }
         } else {
            errorMessage = "OpenGL framebuffer: incomplete attachment\n";
         }

         MpLoggerKt.severe("ERROR: " + errorMessage + ", " + debugInfo);
      }
   }

   public final void bind(boolean updateAttachments) {
      this.viewportChanged = true;
      GLES20.glGetIntegerv(2978, this.savedViewport, 0);
      GLES20.glGetIntegerv(36006, this.savedFramebuffer, 0);
      GLES20.glBindFramebuffer(36160, this.framebufferId[0]);
      int index = 0;
      // With updateAttachments set, consecutive filled slots from 0 are re-attached until the
      // first empty one. For example, slots 0, 1 and 3 filled re-attach only 0 and 1.
      if (updateAttachments && this.colorAttachments[0] != null) {

         for(int i = 0; i < 4; ++i) {
            Metrics texture = this.colorAttachments[index];
            if (texture != null) {
               GLES20.glFramebufferTexture2D(36160, 36064 + index, 3553, texture.glTextureId, 0);
               ++index;
            } else {
               break;
            }
         }
      }

      GLES20.glViewport(0, 0, this.width, this.height);
   }

   public final void createColorAttachment(int attachmentIndex) {
      // Needs a live framebuffer and a non-zero size; as with attachTexture, this framebuffer must
      // be bound when it is called.
      if (this.framebufferId[0] == 0) {
         MpLoggerKt.severe("ERROR: Framebuffer creation has failed");
      } else if (this.width != 0 && this.height != 0) {
         Metrics existingTexture = this.ownedAttachments[attachmentIndex];
         if (existingTexture != null) {
            // A texture this class created for the slot is disposed before the new one replaces it.
            existingTexture.dispose();
         }

         Metrics newTexture = new Metrics("created color attachment", this.glContext.getTextureManager(), this.width, this.height, 4, 1, 1);
         this.ownedAttachments[attachmentIndex] = newTexture;
         this.attachTexture(attachmentIndex, newTexture);
      } else {
         MpLoggerKt.severe("ERROR: Wrong attachment size = " + this.width + "x" + this.height);
      }
   }

   public final void createDepthBuffer() {
      if (this.framebufferId[0] == 0) {

         MpLoggerKt.severe("ERROR: Framebuffer creation has failed");
      }
      else {
         int[] depthBuffer = this.depthBufferId;
         // Any previous renderbuffer is deleted before a new one is made at the current size and
         // attached.
         if (depthBuffer[0] != 0) {
            GLES20.glDeleteRenderbuffers(1, depthBuffer, 0);
         }

         GLES20.glGenRenderbuffers(1, depthBuffer, 0);
         GLES20.glBindRenderbuffer(36161, depthBuffer[0]);
         GLES20.glRenderbufferStorage(36161, 36168, this.width, this.height);
         GLES20.glFramebufferRenderbuffer(36160, 36128, 36161, depthBuffer[0]);
      }
   }

   public final void release() {

      // Owned textures are disposed even without a context; GL objects are deleted only when the
      // context is bound.
      for(Metrics texture : this.ownedAttachments) {
         if (texture != null) {
            texture.dispose();
         }
      }

      if (this.glContext.isContextBound()) {
         if (this.depthBufferId[0] != 0) {
            GLES20.glDeleteRenderbuffers(1, this.depthBufferId, 0);
         }

         if (this.framebufferId[0] != 0) {
            GLES20.glDeleteFramebuffers(1, this.framebufferId, 0);
         }
      }

      // Zeroed ids make the other methods treat this buffer as failed.
      this.framebufferId[0] = 0;
      this.depthBufferId[0] = 0;
   }

   public final void resize2(int newWidth, int newHeight) {
      // An unchanged size is a no-op. A zero size is logged but still stored.
      if (newWidth != this.width || newHeight != this.height) {
         this.width = newWidth;
         this.height = newHeight;
         if (newWidth == 0 || newHeight == 0) {
            MpLoggerKt.severe("ERROR: Wrong framebuffer size " + newWidth + "x" + newHeight);
         }

         // The size is clamped per side. For example, a maximum of 4096 turns 5000x3000 into
         // 4096x3000.
         if (Math.max(this.width, this.height) > Platform.maxTextureSize) {
            MpLoggerKt.severe("ERROR: FrameBuffer::resize() size is greater than maximum size (" + this.width + "x" + this.height + ") maximum:%i");
            // Clamps the stored size, and the textures below are resized to the clamped
            // size.
            this.width = Math.min(this.width, Platform.maxTextureSize);
            this.height = Math.min(this.height, Platform.maxTextureSize);
         }

         IndexChecker.checkGlError("FrameBuffer.resize 1");
         int count = 0;
         for (int i = 0; i < 4; ++i) {
            if (this.colorAttachments[i] != null) {
               count++;
            }
         }

         // GL work happens only if some texture is attached. bind(false) rebinds without
         // re-attaching; only owned textures are resized, and the depth buffer is rebuilt only if
         // one exists.
         if (count != 0) {
            this.bind(false);

            for(int i = 0; i < 4; ++i) {
               Metrics texture = this.ownedAttachments[i];
               if (texture != null) {
                  texture.resize(this.width, this.height);
               }
            }

            if (this.depthBufferId[0] != 0) {
               this.createDepthBuffer();
            }

            checkStatus("FrameBuffer.resize 2");
            this.unbind();
            IndexChecker.checkGlError("FrameBuffer.resize 3");
         }
      }
   }

   public final void attachTexture(int attachmentIndex, Metrics texture) {

      if (this.framebufferId[0] == 0) {
         MpLoggerKt.severe("ERROR: Framebuffer creation has failed");
      }
      else if (texture.width == this.width && texture.height == this.height) {
         this.colorAttachments[attachmentIndex] = texture;
         if (!GLES20.glIsTexture(texture.glTextureId)) {
            MpLoggerKt.severe("Texture.check() glIsTexture() failed (" + texture.name + ")");
         }

         GLES20.glFramebufferTexture2D(36160, attachmentIndex + 36064, 3553, texture.glTextureId, 0);
      } else {
         MpLoggerKt.severe(StringUtil.builderOf("ERROR: Wrong texture size = ", texture.width, "x", texture.height, ". Requires ").append(this.width).append("x").append(this.height).toString());
      }
   }

   public final void unbind() {
      // The viewport is restored only if bind or the constructor changed it; the saved framebuffer
      // binding is always restored.
      if (this.viewportChanged) {
         GLES20.glViewport(this.savedViewport[0], this.savedViewport[1], this.savedViewport[2], this.savedViewport[3]);
      }

      GLES20.glBindFramebuffer(36160, this.savedFramebuffer[0]);
      this.viewportChanged = false;
   }
}
