/*
 * Reads one frame table from the shared buffer. Every getter resolves its field through the
 * vtable, so absent fields read back as defaults: false for hide, 0 for displayIndex and the scale
 * offsets, and null for strings and transform.
 */
package dragonBones.objects.fb

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * FlatBuffers table of a DragonBones file: one frame: duration in frames (absent when not set), action, event, visibility, display index, transform and scale offsets.
 */
class FbFrame : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): FbFrame {
        __init(_i, _bb)
        return this
    }

    /**
     * Unlike the other ints, duration returns null when absent, so a caller can tell an unset
     * duration from an explicit 0.
     */
    val duration: Int?
        get() {
            val o = __offset(4)
            return if (o != 0) bb.getInt(o + bb_pos) else null
        }

    val action: String?
        get() {
            val o = __offset(6)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val event: String?
        get() {
            val o = __offset(8)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val hide: Boolean
        get() {
            val o = __offset(10)
            return if (o != 0) 0.toByte() != bb.get(o + bb_pos) else false
        }

    val displayIndex: Int
        get() {
            val o = __offset(12)
            return if (o != 0) bb.getInt(o + bb_pos) else 0
        }

    val transform: FbTransform?
        get() {
            val o = __offset(14)
            return if (o != 0) FbTransform().__assign(__indirect(o + bb_pos), bb) else null
        }

    /**
     * The scale offsets default to 0, whereas FbTransform's own scales default to 1.
     */
    val scXOffset: Float
        get() {
            val o = __offset(16)
            return if (o != 0) bb.getFloat(o + bb_pos) else 0.0f
        }

    val scYOffset: Float
        get() {
            val o = __offset(18)
            return if (o != 0) bb.getFloat(o + bb_pos) else 0.0f
        }
}
