/*
 * Draws a GPU particle system for a landscape actor in two passes each frame. An update pass
 * advances particle state, stored in a ping-pong framebuffer, by drawing a full-screen quad. A
 * render pass then draws instanced quads that read that state. The ParticleSystem held in
 * particles carries the shaders, framebuffer, buffers and flags that both passes share.
 * initRequested selects the init or update shader and is set after the first render pass.
 * doStageRemoved frees the GL resources.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLES30;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public abstract class ParticleActorLayer extends GlRenderNode {
    public final LandscapeActor actor;
    public ParticleSystem particles;
    /**
     * Frame time read by doRender; its gap to lastTime is the step dtSec passed to the shaders.
     */
    public float time;

    /**
     * Time seen by the previous doRender call, updated at the start of every call even when no
     * pass runs.
     */
    public float lastTime;

    public ParticleActorLayer(LandscapeActor actor) {
        this.actor = actor;
        System.currentTimeMillis();
    }

    @Override
    public final void doInit() {
    }

    @Override
    public final void doRender(float[] transform) {
        float[] transform2 = transform;
        float dtSec = time - lastTime;
        lastTime = time;
        // Until the first completed render pass the step is forced to zero, so neither maxLife nor
        // the shaders see elapsed time.
        if (!getParticles().initRequested) {
            dtSec = 0.0f;
        }
        // The two capabilities are recorded before being disabled so that the same two can be
        // re-enabled before the render pass.
        boolean maskEnabled = GLES20.glIsEnabled(2960);
        boolean scissorEnabled = GLES20.glIsEnabled(3089);
        GLES20.glDisable(3042);
        GLES20.glDisable(3089);
        GLES20.glDisable(2960);

        ParticleSystem particles = getParticles();
        float time = this.time;
        FrameBuffer framebuffer = particles.framebuffer;
        if (ParticleSystem.isGlSupported() && particles.enabled && particles.hasAllTextures()) {
            // The shader slot is INIT until the first render pass sets initRequested, and UPDATE
            // afterwards.
            ShaderProgram shader = particles.shaders[particles.initRequested ? Phase.UPDATE.value : Phase.INIT.value];
            if (shader != null) {
                // An infinite lifetime never decays; any other lifetime shrinks by the step, e.g.
                // maxLife 2.0 with dtSec 0.5 leaves 1.5.
                if (particles.maxLife != Float.POSITIVE_INFINITY) {
                    particles.maxLife -= dtSec;
                }
                Vector4 size = new Vector4((float) particles.particleCount, particles.speedFactor, particles.gravity, particles.alphaFactor);
                float[] angles = particles.windAngles.values;
                // The first component is a 1/0 switch: 1 while maxLife is above zero, 0 once it
                // reaches zero or below.
                Vector4 params1 = new Vector4(particles.maxLife > 0.0f ? 1.0f : 0.0f, angles[0], angles[1], particles.sizeFactor);
                Vector4 timeEx = new Vector4(time, dtSec, 0.0f, 0.0f);
                Object framebufferLocal = framebuffer;
                FrameBuffer framebuffer2 = (FrameBuffer) framebufferLocal;
                // A missing framebuffer is reported and the whole render is abandoned, leaving the
                // disabled capabilities unrestored.
                if (framebuffer2 == null) {
                    AppUtilsKt.throwUninitialized("framebuffer");
                    return;
                }
                // Swap the ping-pong attachments so the previous state becomes the input
                Metrics temp = framebuffer2.colorAttachments[1];
                framebuffer2.colorAttachments[1] = framebuffer2.colorAttachments[0];
                framebuffer2.colorAttachments[0] = temp;
                Metrics temp2 = framebuffer2.ownedAttachments[1];
                framebuffer2.ownedAttachments[1] = framebuffer2.ownedAttachments[0];
                framebuffer2.ownedAttachments[0] = temp2;
                ((FrameBuffer) framebufferLocal).bind(true);
                shader.bind();
                GLES20.glUniform4fv(shader.getUniformLocation2("size"), 1, size.components, 0);
                GLES20.glUniform4fv(shader.getUniformLocation2("params1"), 1, params1.components, 0);
                // time_ex is uploaded only for the update shader; the init shader receives size
                // and params1 alone.
                if (particles.initRequested) {
                    GLES20.glUniform4fv(shader.getUniformLocation2("time_ex"), 1, timeEx.components, 0);
                }
                // After the swap, attachment 1 holds the previous state and becomes the input
                // texture on unit 0.
                if (framebuffer2.colorAttachments[1] != null) {
                    framebuffer2.colorAttachments[1].bind(0);
                }
                GLES20.glDisable(3042);
                // The quad spans clip space from -1 to 1 with texture coordinates 0 to 1, covering
                // the whole target.
                particles.randomGenerator.uploadQuad(new FloatRect(-1.0f, -1.0f, 2.0f, 2.0f), new FloatRect(0.0f, 0.0f, 1.0f, 1.0f));
                ((FrameBuffer) framebufferLocal).unbind();
            }
        }

        // Stores the caller's transform and a fresh colour transform array on the particle system
        // for the render pass to upload.
        getParticles().spawnOffset = transform2;
        getParticles().randomValues = actor.content.requestColorTransform();
        // The array is passed to fillSkyColors with the actor's world Z before its entries are
        // read as ct_mul and ct_add.
        LandscapeContext.fillSkyColors$default(actor.getContext(), getParticles().randomValues, actor.getWorldZ(), null, 12);
        if (maskEnabled) {
            GLES20.glEnable(2960);
        }
        if (scissorEnabled) {
            GLES20.glEnable(3089);
        }
        ParticleSystem particles2 = getParticles();
        if (ParticleSystem.isGlSupported() && particles2.enabled && particles2.hasAllTextures()) {
            // Slot 2 holds the render shader; unlike in the update pass, a missing shader here is
            // raised as an illegal state.
            ShaderProgram shader2 = particles2.shaders[2];
            if (shader2 == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            ShaderProgram shader3 = shader2;
            Vector4 size2 = new Vector4((float) particles2.particleCount, particles2.speedFactor, particles2.gravity, 0.0f);
            shader3.bind();
            float[] fArr = particles2.spawnOffset;
            if (fArr == null) {
                AppUtilsKt.throwUninitialized("transform");
                return;
            }
            GLES20.glUniformMatrix4fv(shader3.getUniformLocation2("transform"), 1, false, fArr, 0);
            GLES20.glUniform4fv(shader3.getUniformLocation2("size"), 1, size2.components, 0);
            // ct_mul takes the first four colour values, with the fourth scaled by minScale, and
            // ct_add takes values 4 to 7, so randomValues needs at least eight entries.
            float[] copy_mul = {particles2.randomValues[0], particles2.randomValues[1], particles2.randomValues[2], particles2.randomValues[3] * particles2.minScale};
            GLES20.glUniform4fv(shader3.getUniformLocation2("ct_mul"), 1, copy_mul, 0);
            float[] copy_add = {particles2.randomValues[4], particles2.randomValues[5], particles2.randomValues[6], particles2.randomValues[7]};
            GLES20.glUniform4fv(shader3.getUniformLocation2("ct_add"), 1, copy_add, 0);
            FrameBuffer framebuffer3 = particles2.framebuffer;
            if (framebuffer3 == null) {
                AppUtilsKt.throwUninitialized("framebuffer");
                return;
            }
            // Unit 0 gets attachment 0, and unit 1 gets the splash texture when it is loaded.
            if (framebuffer3.colorAttachments[0] != null) {
                framebuffer3.colorAttachments[0].bind(0);
            }
            TextureHolder textureHolder = particles2.splashTexture;
            if (!(textureHolder == null || textureHolder.texture == null)) {
                textureHolder.texture.bind(1);
            }
            GLES20.glEnable(3042);
            GLES20.glBlendFunc(770, 771);
            GLES30.glBindVertexArray(particles2.vertexArray);
            GLES20.glEnableVertexAttribArray(0);
            GLES20.glEnableVertexAttribArray(1);
            // Four vertices are drawn per instance, and the instance count is particleCount
            // squared divided by blendMode, e.g. 64 and 2 give 2048 instances; a zero blendMode
            // throws ArithmeticException.
            GLES30.glDrawArraysInstanced(5, 0, 4, (particles2.particleCount * particles2.particleCount) / particles2.blendMode);
            GLES20.glDisableVertexAttribArray(1);
            GLES30.glBindVertexArray(0);
            GLES20.glDisable(3042);
            // Marks the system initialised, so later frames use the UPDATE shader and real time
            // steps; this flag is set only when the render pass runs.
            particles2.initRequested = true;
        }
    }

    @Override
    public final void doStageRemoved() {
        ParticleSystem particles = getParticles();
        // visible serves as the disposed flag: a second removal is logged, but the release steps
        // still run.
        if (particles.visible) {
            MpLoggerKt.severe("Particles. Disposed already");
        }
        particles.visible = true;
        if (ParticleSystem.isGlSupported()) {
            // GL objects are released only when GL is supported, while the disposed flag is set
            // regardless.
            for (ShaderProgram shader : particles.shaders) {
                particles.renderer.shaderManager.release(shader, false);
            }
            TextureHolder textureHolder = particles.splashTexture;
            if (!(textureHolder == null || textureHolder.texture == null)) {
                textureHolder.texture.dispose();
            }
            Task4 task4 = particles.splashTexture;
            if (task4 != null) {
                task4.dispose();
            }
            // Clearing the holder keeps later render passes from binding a disposed texture.
            particles.splashTexture = null;
            FrameBuffer framebuffer = particles.framebuffer;
            if (framebuffer == null) {
                AppUtilsKt.throwUninitialized("framebuffer");
                return;
            }
            framebuffer.release();
            ((VertexBuffer) particles.randomGenerator.target).delete();
            GLES30.glDeleteVertexArrays(1, new int[]{particles.vertexArray}, 0);
            GLES20.glDeleteBuffers(1, new int[]{particles.vertexBuffer}, 0);
            // Zeroed ids mark the vertex array and buffer as deleted.
            particles.vertexArray = 0;
            particles.vertexBuffer = 0;
        }
        // The base class cleanup runs after the particle resources are freed, and is skipped when
        // the framebuffer is missing.
        super.doStageRemoved();
    }

    /**
     * Returns the assigned particle system, or reports it as uninitialized through
     * throwUninitialized.
     */
    public final ParticleSystem getParticles() {
        ParticleSystem particleSystem = this.particles;
        if (particleSystem != null) {
            return particleSystem;
        }
        AppUtilsKt.throwUninitialized("particles");
        return null;
    }
}
