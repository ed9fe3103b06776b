/*
 * Wraps a Spine skeleton that lives in native code as a render node. Every native call goes
 * through RsAndroidNativeSpine and names the skeleton by skeletonHandle plus rendererHash. The
 * Kotlin objects skeleton, state and stateData hold native pointers (cptr): setSkeleton fills them
 * and doDispose zeroes them. Each frame, doFrameUpdate advances the animation while isPlaying is
 * set, with onPreUpdate and onPostUpdate fired around the step. doRender then binds the spine
 * shader, uploads the matrix and has native code draw with the loaded texture. doRender skips
 * drawing while skeletonHandle is -1, but the other pass-through methods send the handle as it
 * stands.
 */
package rs.lib.mp.spine

import android.opengl.GLES20
import kotlin.math.min
import rs.core.log
import rs.lib.android.RsAndroidNativeSpine
import unnamed.Cell
import unnamed.CommonUtils
import unnamed.FloatRect
import unnamed.GlRenderNode
import unnamed.Metrics
import unnamed.NativeImageLoader
import unnamed.PhysicsBodyActor
import unnamed.Signal
import unnamed.ThreadBoundObject
import unnamed.Vector2
import unnamed.Vector4

class SpineObject(val spineManager: RsSpineManager) : GlRenderNode() {
    /**
     * Both must be set before atlasSkeletonsHash or logInfo is first read, or a lateinit access
     * exception is thrown.
     */
    lateinit var atlasPath: String
    lateinit var skeletonPaths: List<String>
    var isLoaded = false
    var texture: Metrics? = null
    private val nativeGuard = NativeImageLoader.getInstance()

    /**
     * -1 stands for no native skeleton: doRender skips drawing and doInit skips the GL drop while
     * it holds, and doDispose sets it back after a load.
     */
    var skeletonHandle = -1

    /**
     * Lazy, so the key is built from atlasPath and skeletonPaths as they are on first read; later
     * changes to either are not reflected.
     */
    private val atlasSkeletonsHashDelegate = lazy { buildAtlasSkeletonsHash(atlasPath, skeletonPaths) }
    val atlasSkeletonsHash: String get() = atlasSkeletonsHashDelegate.value

    /**
     * Cached on first use, which comes after init assigns renderer, so it equals the hash the
     * wrappers below get from spineManager.renderer.
     */
    private val rendererHashDelegate = lazy { renderer.hashCode() }
    private val rendererHash: Int get() = rendererHashDelegate.value

    /**
     * These start with no cptr assigned here; setSkeleton replaces all three with wrappers that
     * carry the native pointers.
     */
    var skeleton: SpineSkeleton = SpineSkeleton(spineManager.renderer.hashCode())
        private set

    var state: SpineAnimationState = SpineAnimationState(spineManager.renderer.hashCode())
        private set

    var stateData: SpineAnimationData = SpineAnimationData(spineManager.renderer.hashCode())
        private set

    var isPlaying = false

    val onPreUpdate = Signal<SpineObject>(false)
    val onPostUpdate = Signal<SpineObject>(false)
    /** The events (TrackEvent) of every track entry that setAnimation starts. */
    @JvmField
    val trackEvents = Signal<TrackEvent>(false)

    var loadTask: SpineObjectLoadTask? = null

    companion object {
        /**
         * The skeleton paths are comma-joined first, e.g. ["dog", "cat"] gives "dog,cat", and then
         * joined with atlasPath and "/"; doDispose uses the result as the repository key.
         */
        fun buildAtlasSkeletonsHash(atlasPath: String, skeletonPaths: List<String>): String {
            return CommonUtils.joinStrings(atlasPath, "/", skeletonPaths.joinToString(","))
        }
    }

    /**
     * Runs after the property initializers, which is why the wrappers above read
     * spineManager.renderer directly.
     */
    init {
        isFrameUpdateEnabled = true
        renderer = spineManager.renderer
    }

    override fun doInit() {
        // If a native skeleton already exists when the node is initialised, its GL objects for
        // this renderer are dropped on the native side.
        shader = renderer.shaderManager.load(renderer, "shaders/spine.glsl", emptySet<String>())
        if (skeletonHandle != -1) {
            RsAndroidNativeSpine.INSTANCE.dropSkeletonGlObjects(skeletonHandle, rendererHash)
        }
    }

    override fun doRender(matrix: FloatArray) {
        // Drawing is skipped when there is no texture, when its GL id is -1, or when there is no
        // skeleton handle.
        val texInfo = texture ?: return
        val textureHandle = texInfo.glTextureId
        if (textureHandle == -1 || skeletonHandle == -1) return

        val shader = requireShader()
        shader.bind()
        // The matrix goes to the shader's first uniform location.
        GLES20.glUniformMatrix4fv(shader.uniformLocations[0], 1, false, matrix, 0)

        RsAndroidNativeSpine.INSTANCE.renderSkeleton(skeletonHandle, rendererHash, textureHandle)
    }

    override fun getAlpha(): Float = super.getAlpha()

    override fun setAlpha(alpha: Float) {
        // Clamped first, e.g. 1.4 becomes 1.0, then pushed to the native skeleton through
        // updateColorTransform.
        super.setAlpha(alpha.coerceIn(0f, 1f))
        updateColorTransform()
    }

    override var color: Int
        get() = super.color
        set(value) {
            super.color = value
        }

    /**
     * Checks that the caller is on the renderer's thread before tearing down.
     */
    override fun doDispose() {
        (renderer.threadController as ThreadBoundObject).checkThread()
        loadTask?.cancel()
        // Only a loaded object has a repository entry and native pointers to release; a pending
        // load is cancelled either way.
        if (isLoaded) {
            spineManager.spineObjectRepo.removeTask(atlasSkeletonsHash)
            skeletonHandle = -1

            skeleton.cptr = 0
            state.cptr = 0
            stateData.cptr = 0
        }
        super.doDispose()
    }

    override fun doFrameUpdate() {
        super.doFrameUpdate()
        if (isPlaying) {
            // Frame time is converted to seconds and capped at 0.1: 16 ms gives 0.016, while a 250
            // ms stall gives 0.1, so a long pause cannot jump the animation far ahead.
            update(min(renderer.frameDeltaMs * 0.001f, 0.1f))
        }
    }

    override fun updateColorTransform() {
        // Does nothing without a color transform. Slots 0 to 3 are multipliers and 4 to 7 are
        // offsets, and the alpha multiplier is scaled by the node alpha, e.g. 1.0 at alpha 0.5
        // sends 0.5.
        val rp = _colorTransform ?: return
        val multiply = floatArrayOf(rp[0], rp[1], rp[2], rp[3] * getAlpha())
        val offset = floatArrayOf(rp[4], rp[5], rp[6], rp[7])
        RsAndroidNativeSpine.INSTANCE.setColorTransform(skeletonHandle, rendererHash, multiply, offset)
    }

    fun setAttachment(slotName: String, attachmentName: String) {
        skeleton.setAttachment(slotName, attachmentName)
    }

    fun getBonePosition(boneName: String): Vector2 {
        val position = FloatArray(2)
        RsAndroidNativeSpine.INSTANCE.getBonePosition(skeletonHandle, rendererHash, boneName, position)
        return Vector2(position)
    }

    fun getBonePosition(boneName: String, time: Float): Vector2 {
        val position = FloatArray(2)
        RsAndroidNativeSpine.INSTANCE.getBonePositionForTime(skeletonHandle, rendererHash, boneName, time, position)
        return Vector2(position)
    }

    fun getSubTextureForSlot(slotName: String): Cell? {
        val uvs = FloatArray(4)
        val regionIndex = RsAndroidNativeSpine.INSTANCE.getSlotAtlasRegion(skeletonHandle, rendererHash, slotName, uvs)
        // A region index of 0 means the slot has no atlas region, so null is returned; null is
        // also returned when no texture is loaded.
        if (regionIndex != 0) {
            val tex = texture ?: return null
            return Cell(tex, FloatRect(uvs[0], uvs[1], uvs[2], uvs[3]))
        }
        return null
    }

    fun getBounds(index: Int): FloatRect {
        val bounds = FloatArray(4)
        RsAndroidNativeSpine.INSTANCE.getBounds(skeletonHandle, rendererHash, index, bounds)
        return FloatRect(bounds[0], bounds[1], bounds[2], bounds[3])
    }

    fun getSlotBounds(slotName: String): FloatRect {
        val bounds = FloatArray(4)
        RsAndroidNativeSpine.INSTANCE.getSlotBounds(skeletonHandle, rendererHash, slotName, bounds)
        return FloatRect(bounds[0], bounds[1], bounds[2], bounds[3])
    }

    /**
     * With queue set, the animation is appended with zero delay; otherwise it replaces the track's
     * current entry.
     */
    fun setAnimation(trackIndex: Int, animationName: String, loop: Boolean, queue: Boolean = false): SpineTrackEntry {
        val entry = if (queue) {
            state.addAnimation(trackIndex, animationName, loop, 0f)
        } else {
            state.setAnimation(trackIndex, animationName, loop)
        }
        // Every entry's events also go out through trackEvents, so a listener hears the object's
        // tracks without following each entry (DogSkeleton's loop events).
        entry.onEvent.add { event: Any? -> trackEvents.dispatch(event) }
        return entry
    }

    /**
     * Same queue-or-replace choice as setAnimation, with mixDuration setting how long the blend to
     * the empty pose takes.
     */
    fun setEmptyAnimation(trackIndex: Int, queue: Boolean, mixDuration: Float) {
        if (queue) {
            state.addEmptyAnimation(trackIndex, mixDuration, 0f)
        } else {
            state.setEmptyAnimation(trackIndex, mixDuration)
        }
    }

    fun setDefaultMix(mix: Float) {
        stateData.setDefaultMix(mix)
    }

    fun setMix(fromAnimation: String, toAnimation: String, duration: Float) {
        stateData.setMix(fromAnimation, toAnimation, duration)
    }

    /**
     * Can also be called directly to advance by an arbitrary step; listeners fire even when no
     * skeleton is loaded.
     */
    fun update(deltaSeconds: Float) {
        onPreUpdate.dispatch(this)
        RsAndroidNativeSpine.INSTANCE.update(skeletonHandle, rendererHash, deltaSeconds)
        onPostUpdate.dispatch(this)
    }

    fun attachActorToSlot(
        slotName: String,
        attachName: String,
        offsetX: Float,
        offsetY: Float,
        scaleX: Float,
        scaleY: Float,
        rotation: Float,
        shearX: Float,
        shearY: Float,
        depth: Float,
        inheritTransform: Boolean,
        actor: PhysicsBodyActor
    ) {
        // The actor's content must be a SpineObject, or the cast throws.
        val spine = actor.content as SpineObject
        require(spine.stage != null) {
            "stage is null, attachment must be added to the stage, otherwise animation is not going to play"
        }

        // Throws if the attached object's texture has not been loaded yet.
        val texInfo = spine.texture!!
        RsAndroidNativeSpine.INSTANCE.attachSkeletonToSlot(
            skeletonHandle,
            rendererHash,
            slotName,
            attachName,
            offsetX,
            offsetY,
            scaleX,
            scaleY,
            rotation,
            shearX,
            shearY,
            spine.skeletonHandle,
            texInfo.glTextureId,
            depth,
            inheritTransform
        )
    }

    fun setBoneScale(boneName: String, scaleVector: Vector2) {
        // The vector's components are unpacked into x and y scale.
        val (x, y) = scaleVector.components
        RsAndroidNativeSpine.INSTANCE.setBoneScale(skeletonHandle, rendererHash, boneName, x, y)
    }

    fun setBonePosition(boneName: String, positionVector: Vector2) {
        val (x, y) = positionVector.components
        RsAndroidNativeSpine.INSTANCE.setBonePosition(skeletonHandle, rendererHash, boneName, x, y)
    }

    fun setSlotColor4(slotName: String, color: Vector4) {
        RsAndroidNativeSpine.INSTANCE.setSlotColor4(skeletonHandle, rendererHash, slotName, color.components)
    }

    fun setSlotAlpha(slotName: String, alpha: Float) {
        // Sets the slot's RGB to white while applying the given alpha.
        val color = floatArrayOf(1f, 1f, 1f, alpha)
        RsAndroidNativeSpine.INSTANCE.setSlotColor4(skeletonHandle, rendererHash, slotName, color)
    }

    fun setSlotColorTransform(slotName: String, colorTransform: FloatArray?, usePremultipliedAlpha: Boolean = false) {
        if (colorTransform == null) {
            dropSlotColorTransform(slotName)
            return
        }

        val multiply = floatArrayOf(colorTransform[0], colorTransform[1], colorTransform[2], colorTransform[3])
        val offset = floatArrayOf(colorTransform[4], colorTransform[5], colorTransform[6], colorTransform[7])
        RsAndroidNativeSpine.INSTANCE.setSlotColorTransform(skeletonHandle, rendererHash, slotName, multiply, offset, usePremultipliedAlpha)
    }

    // A negative alpha multiplier tells the native side to reset the slot's color transform
    private fun dropSlotColorTransform(slotName: String) {
        val multiply = floatArrayOf(0.0f, 0.0f, 0.0f, -1.0f)
        val offset = floatArrayOf(1.0f, 1.0f, 1.0f, 1.0f)
        RsAndroidNativeSpine.INSTANCE.setSlotColorTransform(skeletonHandle, rendererHash, slotName, multiply, offset, false)
    }

    fun logInfo() {
        log("=== SpineObject info ===")
        log("   path: $atlasPath")
        log("   skel: ${skeletonPaths.joinToString(", ")}")
        log("   handle: $skeletonHandle")
        log("   hash: $atlasSkeletonsHash")
        log("    skeleton ptr: 0x${skeleton.cptr.toString(16)}")
        log("       state ptr: 0x${state.cptr.toString(16)}")
        log("   stateData ptr: 0x${stateData.cptr.toString(16)}")
        log("========================")
    }

    fun removeSkeletonFromSlot(slotName: String) {
        // Detaches whatever skeleton sits in the slot by sending an empty attachment name, handle
        // -1, texture 0 and zero transform values.
        RsAndroidNativeSpine.INSTANCE.attachSkeletonToSlot(
            skeletonHandle,
            rendererHash,
            slotName,
            "",
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            -1,
            0,
            0f,
            true
        )
    }

    fun setSkeleton(skeletonName: String) {
        if (isDisposed) return

        // The current skin is read before the wrappers are replaced, so it can be put back on the
        // new skeleton.
        val skin = skeleton.skin
        val handles = longArrayOf(0L, 0L, 0L)
        // The atlas path and skeleton name are joined with a colon, e.g. "dog.atlas" and "puppy"
        // give "dog.atlas:puppy".
        val absFilePath = "$atlasPath:$skeletonName"
        // Native code fills handles in order: index 0 is the skeleton, 1 the animation state and 2
        // the animation data.
        RsAndroidNativeSpine.INSTANCE.setSkeleton(skeletonHandle, rendererHash, absFilePath, handles)

        skeleton = SpineSkeleton(rendererHash).also { it.cptr = handles[0] }
        state = SpineAnimationState(rendererHash).also { it.cptr = handles[1] }
        stateData = SpineAnimationData(rendererHash).also { it.cptr = handles[2] }

        // The old skin is reapplied only when the object is already loaded.
        if (isLoaded) {
            check(!isDisposed)
            skeleton.setSkin(skin)
        }
    }
}
