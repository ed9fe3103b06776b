/*
 * Reads a transform table whose fields are all inline scalars except the pivot strings. Absent
 * fields fall back to identity values, 0 for position and skew and 1 for scale, so a transform
 * that stores nothing reads as no change. Vtable slots run 4, 6, 8 and on, one per field in order,
 * so scY at slot 14 is the sixth field.
 */
package dragonBones.objects.fb

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * FlatBuffers table of a DragonBones file: a transform: position, skew in degrees, scale, and the pivot as text.
 */
class FbTransform : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): FbTransform {
        __init(_i, _bb)
        return this
    }

    val x: Float
        get() {
            val o = __offset(4)
            return if (o != 0) bb.getFloat(o + bb_pos) else 0.0f
        }

    val y: Float
        get() {
            val o = __offset(6)
            return if (o != 0) bb.getFloat(o + bb_pos) else 0.0f
        }

    val skX: Float
        get() {
            val o = __offset(8)
            return if (o != 0) bb.getFloat(o + bb_pos) else 0.0f
        }

    val skY: Float
        get() {
            val o = __offset(10)
            return if (o != 0) bb.getFloat(o + bb_pos) else 0.0f
        }

    val scX: Float
        get() {
            val o = __offset(12)
            return if (o != 0) bb.getFloat(o + bb_pos) else 1.0f
        }

    val scY: Float
        get() {
            val o = __offset(14)
            return if (o != 0) bb.getFloat(o + bb_pos) else 1.0f
        }

    /**
     * The pivot comes back as text, or null when absent, and turning it into a number is left to
     * the caller.
     */
    val pX: String?
        get() {
            val o = __offset(16)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val pY: String?
        get() {
            val o = __offset(18)
            return if (o != 0) __string(o + bb_pos) else null
        }
}
