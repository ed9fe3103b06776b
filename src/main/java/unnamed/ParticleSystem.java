/*
 * Sets up GPU particle state for a renderer. It holds a square framebuffer with two color
 * attachments whose side is particleCount, a four-corner quad in a vertex buffer and vertex array,
 * and three shader slots filled by init. Every GL step in the constructor, init, loadSplashTexture
 * and reduceParticleCount is skipped when isGlSupported is false, and then framebuffer stays null.
 * Drawing needs all three shaders linked (a()). compile and initialize load the splash texture and
 * then shrink the framebuffer to 16 by 16. windAngles and the factor fields keep the emission
 * settings.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLES30;

import java.util.Set;

import rs.core.MpLoggerKt;
import rs.lib.android.RsAndroidNative;

public final class ParticleSystem {
    public float[] spawnOffset;
    public final Renderer2 renderer;
    public boolean initRequested;
    public boolean visible;
    public boolean enabled;
    public FrameBuffer framebuffer;
    public TextureHolder splashTexture;
    public float minScale;
    /**
     * Indexed by Phase.value; init fills one slot, and an UPDATE load also fills the INIT slot.
     */
    public final ShaderProgram[] shaders;
    /**
     * Side length of the square framebuffer: 128 at construction and 16 after reduceParticleCount.
     */
    public int particleCount;
    public int vertexBuffer;
    public int vertexArray;
    public int blendMode;
    /**
     * Component 0 holds the minimum angle in radians, and component 1 holds half the maximum angle
     * in radians.
     */
    public final Vector2 windAngles;
    public float speedFactor;
    public float sizeFactor;
    public float alphaFactor;
    public float maxLife;
    public float gravity;
    public final QuadRenderer randomGenerator;
    public float[] randomValues;

    public ParticleSystem(Renderer2 renderer) {
        this.renderer = renderer;
        this.shaders = new ShaderProgram[3];
        this.particleCount = 128;
        // Same values setWindAngles(0, 180) stores: 0 and half of pi.
        this.windAngles = new Vector2(0.0F, 1.5707964F);
        this.randomGenerator = new QuadRenderer(23);
        this.randomValues = Constants2.createColorArray(0.0F, 3);
        this.minScale = 1.0F;
        this.maxLife = Float.POSITIVE_INFINITY;
        this.speedFactor = 1.0F;
        this.alphaFactor = 1.0F;
        this.sizeFactor = 1.0F;
        this.gravity = 1.0F;
        this.blendMode = 1;
        if (isGlSupported()) {
            IndexChecker.checkGlError("Particles.init");
            renderer.markSection("Particles.init");
            this.framebuffer = new FrameBuffer(renderer, this.particleCount, this.particleCount);
            this.framebuffer.createColorAttachment(0);
            this.framebuffer.createColorAttachment(1);
            FrameBuffer fb = this.framebuffer;
            // The color buffer is cleared only when the framebuffer reports a changed viewport.
            if (fb.viewportChanged) {
                GLES20.glClear(16384);
            }
            // Failed checks here are logged as severe and do not stop construction.
            if (!GLES20.glIsFramebuffer(fb.framebufferId[0])) {
                MpLoggerKt.severe("Not a framebuffer");
            }
            if (AnalyticsAsserts.debugLogged) {
                FrameBuffer.checkStatus("Particles.init");
            }
            this.framebuffer.unbind();
            // Four vertices of four floats each: two corner coordinates at plus or minus 0.5, then
            // two values of 0 or 1.
            float[] vertexData = new float[]{
                    -0.5F, -0.5F, 0.0F, 0.0F,
                    -0.5F, 0.5F, 0.0F, 1.0F,
                    0.5F, -0.5F, 1.0F, 0.0F,
                    0.5F, 0.5F, 1.0F, 1.0F
            };
            int[] idsTemp = new int[1];
            GLES20.glGenBuffers(1, idsTemp, 0);
            this.vertexBuffer = idsTemp[0];
            GLES20.glBindBuffer(34962, this.vertexBuffer);
            // 64 bytes are 16 floats of 4 bytes, the whole vertexData array.
            RsAndroidNative.INSTANCE.glBufferDataF(34962, 64L, vertexData, 35044);
            GLES20.glBindBuffer(34962, 0);

            GLES30.glGenVertexArrays(1, idsTemp, 0);
            this.vertexArray = idsTemp[0];
            GLES30.glBindVertexArray(this.vertexArray);

            GLES20.glBindBuffer(34962, this.vertexBuffer);
            // Attribute 0 reads the first two floats and attribute 1 the last two of each 16-byte
            // vertex, starting at byte 8; both are recorded in the vertex array bound above.
            GLES20.glVertexAttribPointer(0, 2, 5126, false, 16, 0);
            GLES20.glVertexAttribPointer(1, 2, 5126, false, 16, 8);
            GLES20.glBindBuffer(34962, 0);

            GLES30.glBindVertexArray(0);
            if (!GLES30.glIsVertexArray(this.vertexArray)) {
                MpLoggerKt.severe("Wrong VAO id");
            }
            if (!GLES20.glIsBuffer(this.vertexBuffer)) {
                MpLoggerKt.severe("Wrong VBO id");
            }
        }
    }

    /** Whether all three pass shaders are loaded and linked (ParticleActorLayer draws only then), as a(). */
    public final boolean hasAllTextures() {
        return a();
    }

    /**
     * Checks that every slot is non-null and linked; a missing or unlinked program in any slot
     * gives false.
     */
    public final boolean a() {
        ShaderProgram[] shaders = this.shaders;
        return shaders[0] != null && shaders[1] != null && shaders[2] != null &&
                shaders[0] != null && shaders[0].linked && shaders[1] != null && shaders[1].linked &&
                shaders[2] != null && shaders[2].linked;
    }

    /**
     * The new program is stored before the old one is released, and the old one may be null on
     * first load. Loading UPDATE also loads the same source into INIT with "INIT" added to a copy
     * of the defines, then clears initRequested.
     */
    public final void init(Phase stage, String shaderPath, Set<String> defines) {
        if (isGlSupported()) {
            Renderer2 r = this.renderer;
            ShaderProgram oldShader = this.shaders[stage.value];
            ShaderProgram newShader = r.shaderManager.load(this.renderer, shaderPath, defines);
            this.shaders[stage.value] = newShader;
            r.shaderManager.release(oldShader, false);
            if (stage == Phase.UPDATE) {
                Set<String> initDefines = CollectionUtils.toMutableSet(defines);
                initDefines.add("INIT");
                init(Phase.INIT, shaderPath, initDefines);
                this.initRequested = false;
            }
        }
    }

    public final void loadSplashTexture() {
        if (!isGlSupported()) return;
        final String TEXTURE_PATH = "landscape/share/water/textures/splash.jpg";
        Renderer2 r = this.renderer;
        this.splashTexture = r.getTextureManager().loadTexture(this.renderer, TEXTURE_PATH, 12);
    }

    public final void reduceParticleCount() {
        if (!isGlSupported()) return;
        this.initRequested = false;
        // The framebuffer is resized to 16 by 16 to match the new count.
        int size = 16;
        this.particleCount = size;
        FrameBuffer fb = this.framebuffer;
        // Not reached when GL is unsupported, because of the early return; otherwise a null
        // framebuffer throws through throwUninitialized.
        if (fb == null) {
            AppUtilsKt.throwUninitialized("framebuffer");
            throw null;
        }
        fb.resize2(size, size);
    }

    /**
     * Degrees are converted with pi/180, and the maximum is also halved. Example: (0, 180) stores
     * 0 and about 1.5708.
     */
    public final void setWindAngles(float minAngle, float maxAngle) {
        float[] components = this.windAngles.components;
        components[0] = minAngle * 0.017453292F;
        components[1] = maxAngle * 0.017453292F * 0.5F;
    }

    /**
     * The result depends only on Platform.supportsHalfFloatColorBuffer.
     */
    public static final boolean isGlSupported() {
        boolean ignoreDeviceQuirks = DeviceQuirks.enabled;
        return Platform.supportsHalfFloatColorBuffer;
    }

    /**
     * After both shaders are loaded (Initializer case 18 calls it compile): the splash texture is
     * loaded, as the splash emitters do at the same step.
     */
    public final void compile() {
        loadSplashTexture();
    }

    /**
     * The step after compile (Initializer case 18 calls it initialize): the state texture is made
     * 16 by 16, as the splash emitters do at the same step.
     */
    public final void initialize() {
        reduceParticleCount();
    }

    /** The emission direction range in degrees (setWindAngles). */
    public final void setDirectionRange(float minAngle, float maxAngle) {
        setWindAngles(minAngle, maxAngle);
    }
}
