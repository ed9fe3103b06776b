/*
 * Reads one animation table straight out of a shared ByteBuffer without copying it. __assign
 * points the wrapper at a table position, and each getter looks its field up through the table's
 * vtable, falling back to a default when the field is absent. Frames and timelines are vectors of
 * 4-byte offsets, so element j is reached by following the offset at the vector start plus j * 4.
 */
package dragonBones.objects.fb

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * FlatBuffers table of a DragonBones file: one animation: duration in frames, loop count, scale, its frames and timelines.
 */
class FbAnimation : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): FbAnimation {
        __init(_i, _bb)
        return this
    }

    val name: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val duration: Int
        get() {
            val o = __offset(6)
            return if (o != 0) bb.getInt(o + bb_pos) else 0
        }

    val loop: Int
        get() {
            val o = __offset(8)
            return if (o != 0) bb.getInt(o + bb_pos) else 0
        }

    val scale: Float
        get() {
            val o = __offset(10)
            // Scale defaults to 1.0, so an absent scale leaves values unscaled.
            return if (o != 0) bb.getFloat(o + bb_pos) else 1.0f
        }

    /**
     * Builds a new FbFrame on every call, and j is not checked, so keep it below frameLength.
     */
    fun frame(j: Int): FbFrame? {
        val o = __offset(12)
        return if (o != 0) FbFrame().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val frameLength: Int
        get() {
            val o = __offset(12)
            return if (o != 0) __vector_len(o) else 0
        }

    fun timeline(j: Int): FbTimeline? {
        val o = __offset(14)
        return if (o != 0) FbTimeline().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val timelineLength: Int
        get() {
            val o = __offset(14)
            return if (o != 0) __vector_len(o) else 0
        }
}
