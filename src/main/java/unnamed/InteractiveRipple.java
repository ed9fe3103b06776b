/*
 * Runs a GPU water-ripple simulation on square textures of resolution texels per side. init loads
 * three shaders and three textures. step ping-pongs the state between data[0] and data[1] with the
 * liquid shader, then derives data[2] from the freshly written state with the normals shader.
 * Touches are registered by addTouch and placed by updateTouch, which projects a screen point onto
 * a plane in 0..1 texture space. nextTouch consumes them, two per step. bindResources frees what
 * init created.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class InteractiveRipple {
    public final QuadRenderer quad = new QuadRenderer(23);
    public int resolution = 256;
    /**
     * Keyed by the id from addTouch. v[0..1] hold the latest position and v[2..3] the position
     * last handed to the shader; all four are -100 until the first update. Insertion order fixes
     * the round-robin order of nextTouch.
     */
    public final LinkedHashMap<Integer, Vector4> touches = new LinkedHashMap<>();
    public float depthOffset = -100.0F;
    /**
     * Applied negated to the projected hit point in updateTouch.
     */
    public float speed = 1.0F;
    /**
     * Scales dt in step before dt is capped at 1.
     */
    public float scale = 1.0F;
    public float damping = 0.98F;
    /**
     * Shifts projected touches: x moves by 1 - offset.x and y by offset.y, before clamping or
     * wrapping.
     */
    public Vector2 offset = new Vector2(0.0F);

    /**
     * When set, touches outside the unit square are dropped; otherwise they wrap. All three
     * textures get flag 32 only when this is false.
     */
    public boolean clamp;

    public Renderer2 renderer;
    public FrameBuffer fbo;
    public ShaderProgram[] shaders;
    public Metrics[] data;

    /**
     * Its parity picks the read and write buffers in step, and zero marks the initial frame.
     */
    public int frameCount;
    public int nextTouchId;
    /**
     * Round-robin cursor into touches for nextTouch; it is -1 after a call that found no moved
     * touch, so the next search starts at 0.
     */
    public int touchIndex;

    public ActivationType interactionType;

    /**
     * Frees the quad's vertex buffer along with the three shaders and three textures from init.
     */
    public final void bindResources() {
        ((VertexBuffer) quad.target).delete();
        renderer.shaderManager.release(shaders[0], false);
        renderer.shaderManager.release(shaders[1], false);
        renderer.shaderManager.release(shaders[2], false);
        data[0].dispose();
        data[1].dispose();
        data[2].dispose();
    }

    /**
     * Picks the next touch that moved since it was last picked, searching from one past the cursor
     * and then wrapping to the start. Example: with three touches and cursor 0, the cursor becomes
     * 1, entries 1 and 2 are checked, then entry 0. It returns a copy of (current, previous), or
     * all -100 if nothing moved. An empty map throws ArithmeticException on the modulo, so step
     * checks isEmpty first.
     */
    public final Vector4 nextTouch() {
        Vector4 touch = new Vector4(-100.0F);
        int newIndex = this.touchIndex + 1;
        this.touchIndex = newIndex % this.touches.size();
        int index = 0;
        Iterator<Map.Entry<Integer, Vector4>> iterator = this.touches.entrySet().iterator();

        // Look for a moved touch at or after the current index
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            Map.Entry<Integer, Vector4> entry = (Map.Entry) iterator.next();
            Vector4 value = entry.getValue();
            if (index >= this.touchIndex) {
                Vector2 a = new Vector2(value.v[0], value.v[1]);
                Vector2 b = new Vector2(value.v[2], value.v[3]);
                // Equal current and previous means no movement since the last pick, so the entry
                // is skipped.
                if (!a.equals(b)) {
                    touch = value;
                    break;
                }
            }
            index++;
        }

        int i = 0;

        // Wrap around to the touches before the current index
        if (index == -1) {
            for (Map.Entry<Integer, Vector4> entry : this.touches.entrySet()) {
                Vector4 value = entry.getValue();
                if (i < this.touchIndex) {
                    Vector2 a = new Vector2(value.v[0], value.v[1]);
                    Vector2 b = new Vector2(value.v[2], value.v[3]);
                    if (!a.equals(b)) {
                        index = i;
                        touch = value;
                        break;
                    }
                }

                i++;
            }
        }

        // Copied before previous is overwritten, so the result still holds the old segment.
        Vector4 result = new Vector4(touch.v[0], touch.v[1], touch.v[2], touch.v[3]);
        this.touchIndex = index;
        // Copying current into previous marks the segment as consumed, so it is not returned
        // twice.
        Vector2 current = new Vector2(touch.v[0], touch.v[1]);
        touch.v[2] = current.v[0];
        touch.v[3] = current.v[1];
        return result;
    }

    public final void init(
            Renderer2 renderer, FrameBuffer fbo, int resolution, boolean clamp, ActivationType type
    ) {
        // These getClass calls only force a NullPointerException on null arguments.
        renderer.getClass();
        ShaderManager shaderManager = renderer.shaderManager;
        fbo.getClass();
        this.renderer = renderer;
        this.fbo = fbo;
        this.resolution = resolution;
        this.clamp = clamp;
        this.interactionType = type;
        // The shader variant follows the interaction type; any type but TOUCH builds the RAIN
        // variant.
        Set shaderBuilds = Platform.setOf(type == ActivationType.TOUCH ? "TOUCH" : "RAIN");
        // step binds index 1 for the liquid pass and index 2 for the normals pass.
        shaders = new ShaderProgram[]{
                shaderManager.load(renderer, "shaders/water/interactive_spring.glsl", shaderBuilds),
                shaderManager.load(renderer, "shaders/water/interactive_liquid.glsl", shaderBuilds),
                shaderManager.load(renderer, "shaders/water/interactive_normals.glsl", shaderBuilds)
        };

        int flags = clamp ? 0 : 32;
        // ripple1 and ripple2 form the identically configured ping-pong state pair; ripple3
        // receives the normals each step.
        data = new Metrics[]{
                new Metrics("ripple1",
                        renderer.getTextureManager(), resolution, resolution, 2, flags | 2, 1),
                new Metrics("ripple2",
                        renderer.getTextureManager(), resolution, resolution, 2, flags | 2, 1),
                new Metrics("ripple3",
                        renderer.getTextureManager(), resolution, resolution, 4, flags | 0x10, 0)
        };
    }

    /**
     * Ignores unknown or negative ids and invisible sprites. The 0..1 touch point becomes -1..1; x
     * is scaled by half the viewport's third component, y is flipped, and z is params[0]. The yz
     * pair is then rotated and the ray normalized. The ray is intersected with the plane through o
     * using t = o.y / p.y, and a positive t gives the -100 sentinel.
     */
    public final void updateTouch(Sprite sky2, Vector2 touch, int id) {
        sky2.getClass();
        Integer key = id;
        LinkedHashMap<Integer, Vector4> touches = this.touches;
        if (!touches.containsKey(key) || id < 0 || !sky2.isVisible()) return;

        float tx = (touch.v[0]) * 2 - 1;
        float ty = (touch.v[1]) * 2 - 1;
        Vector2 pxy = new Vector2(tx, ty);

        pxy.v[0] *= (sky2.viewport.v[2] * 0.5f);
        pxy.v[1] = -pxy.v[1];
        Vector3 p = new Vector3(pxy.v[0], pxy.v[1], sky2.params[0]);

        Vector2 yz = new Vector2(p.v[1], p.v[2]);
        yz = yz.transform(sky2.rotation);

        p.v[1] = yz.v[0];
        p.v[2] = yz.v[1];

        Vector3 o = new Vector3(0.0f, sky2.params[0], -3.0f);

        p.normalize();

        float t = o.v[1] / p.v[1];
        Vector2 worldPosition;
        if (t > 0) {
            worldPosition = new Vector2(-100.0f);
        } else {
            Vector2 sub1 = new Vector2(o.v[0], o.v[2]);
            Vector2 sub2 = new Vector2(p.v[0], p.v[2]).times(t);
            // The xz hit point is scaled by -speed and then shifted by offset; an offset of (0,0)
            // adds 1 to x.
            sub1 = sub1.minus(sub2).times(-speed);

            sub1.v[0] -= (offset.v[0] - 1);
            sub1.v[1] += offset.v[1];

            if (clamp) {
                if (sub1.v[0] < 0 || sub1.v[0] > 1 || sub1.v[1] < 0 || sub1.v[1] > 1) {
                    worldPosition = new Vector2(-100.0f);
                } else {
                    worldPosition = sub1;
                }
            } else {
                // Java's % keeps the sign, so negatives are lifted: -0.25 % 1 is -0.25, plus 1
                // gives 0.75, while 1.3 becomes 0.3.
                sub1.v[0] %= 1;
                if (sub1.v[0] < 0) sub1.v[0] += 1.0f;
                sub1.v[1] %= 1;
                if (sub1.v[1] < 0) sub1.v[1] += 1.0f;

                worldPosition = sub1;
            }
        }

        Vector4 touchValue = touches.get(id);
        touchValue.getClass();

        // A first update seeds previous with the same point moved 2 texels in y (0.0078125 at
        // resolution 256), so nextTouch sees it as moved. Later updates change only current and
        // keep previous until nextTouch consumes it.
        if (touchValue.equals(new Vector4(-100.0F))) {
            touchValue.v[0] = worldPosition.v[0];
            touchValue.v[1] = worldPosition.v[1];
            touchValue.v[2] = worldPosition.v[0];
            touchValue.v[3] = worldPosition.v[1];
            touchValue.v[3] += (2.0F / this.resolution);
        } else {
            touchValue.v[0] = worldPosition.v[0];
            touchValue.v[1] = worldPosition.v[1];
        }
    }

    /**
     * Ids count up from zero. The sentinel value keeps the touch out of nextTouch until
     * updateTouch moves it.
     */
    public final int addTouch() {
        Integer newId = this.nextTouchId;
        Vector4 touch = new Vector4(-100.0F);
        this.touches.put(newId, touch);
        this.nextTouchId++;
        return newId.intValue();
    }

    /**
     * Advances the simulation one frame; without force it runs only while frameCount is 0.
     * Example: frameCount 3 reads data[1] and writes data[0]. A dt of 0.01 at scale 1 becomes 0.8,
     * while 0.02 would give 1.6 and is capped at 1.
     */
    public final void step(float dt, float tick, boolean force) {
        if (!force && this.frameCount > 0) return;

        int readIndex = this.frameCount % 2;
        int writeIndex = (this.frameCount + 1) % 2;
        dt = Math.min(dt * 80.0F * this.scale, 1.0F);

        FrameBuffer fbo = this.fbo;
        fbo.getClass();

        fbo.resize2(this.resolution, this.resolution);
        shaders[1].bind();
        ShaderProgram pingPongShader = shaders[1];
        float[] params0Values = new float[]
                {this.resolution, this.resolution, tick, this.depthOffset};
        GLES20.glUniform4fv(pingPongShader.getUniformLocation2("params0"), 1, params0Values, 0);

        // Two touches per frame are scaled from 0..1 to texels, so a sentinel lands far off the
        // grid at -100 times resolution. Other interaction types set no touch uniforms.
        if (interactionType == ActivationType.TOUCH) {
            if (!this.touches.isEmpty()) {
                Vector4 touch0 = nextTouch();
                Vector4 resolution0 = new Vector4(this.resolution);

                for (int c = 0; c < 4; c++) {
                    touch0.v[c] *= resolution0.v[c];
                }

                Vector4 touch1 = nextTouch();
                Vector4 resolution1 = new Vector4(this.resolution);

                for (int c = 0; c < 4; c++) {
                    touch1.v[c] *= resolution1.v[c];
                }

                GLES20.glUniform4fv(shaders[1].getUniformLocation2("touch0"), 1, touch0.v, 0);
                GLES20.glUniform4fv(shaders[1].getUniformLocation2("touch1"), 1, touch1.v, 0);
            } else {
                Vector4 touch0 = new Vector4(-100.0F);
                GLES20.glUniform4fv(shaders[1].getUniformLocation2("touch0"), 1, touch0.v, 0);
                GLES20.glUniform4fv(shaders[1].getUniformLocation2("touch1"), 1, touch0.v, 0);
            }
        }

        ShaderProgram pingPongShader1 = shaders[1];
        // The dt uniform packs dt, its square root and damping.
        float[] dtValues = new float[]{dt, (float) Math.sqrt(dt), this.damping, 0.0F};
        GLES20.glUniform4fv(pingPongShader1.getUniformLocation2("dt"), 1, dtValues, 0);

        ShaderProgram pingPongShader2 = shaders[1];
        // is_init is 1 only on the first frame.
        int isInit = this.frameCount == 0 ? 1 : 0;
        GLES20.glUniform1i(pingPongShader2.getUniformLocation2("is_init"), isInit);

        // Liquid pass: draws a full-screen quad into the write buffer while sampling the read
        // buffer on unit 0.
        fbo.bind(false);
        fbo.attachTexture(0, this.data[writeIndex]);
        // The framebuffer status is checked only when the debug flag is set.
        if (AnalyticsAsserts.debugLogged) {
            fbo = this.fbo;
            fbo.getClass();
            FrameBuffer.checkStatus("InteractiveRipple.update() liquid");
        }

        Metrics[] interactiveData = this.data;
        interactiveData[readIndex].bind(0);
        this.quad.uploadQuad(
                new FloatRect(-1.0F, -1.0F, 2.0F, 2.0F), new FloatRect(0.0F, 0.0F, 1.0F, 1.0F));
        fbo = this.fbo;
        fbo.unbind();
        // The normals pass reads the just-written state on unit 1 and writes data[2].
        this.shaders[2].bind();
        ShaderProgram normalShader = shaders[2];
        float[] resValues = new float[]{this.resolution, this.resolution};
        GLES20.glUniform2fv(normalShader.getUniformLocation2("resolution"), 1, resValues, 0);
        fbo.bind(false);
        fbo.attachTexture(0, this.data[2]);
        if (AnalyticsAsserts.debugLogged) {
            fbo = this.fbo;
            fbo.getClass();
            FrameBuffer.checkStatus("InteractiveRipple.update() normals");
        }

        interactiveData = this.data;
        interactiveData[writeIndex].bind(1);
        this.quad.uploadQuad(
                new FloatRect(-1.0F, -1.0F, 2.0F, 2.0F), new FloatRect(0.0F, 0.0F, 1.0F, 1.0F));
        fbo = this.fbo;
        fbo.unbind();
        interactiveData = this.data;
        // data[2] has changed, so its mipmaps are flagged for regeneration. Incrementing
        // frameCount swaps read and write for the next step.
        interactiveData[2].needsMipmaps = true;
        this.frameCount++;
    }
}
