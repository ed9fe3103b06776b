/*
 * Reads one bone table. Name and parent are strings, and length is a float that defaults to 0. The
 * two inherit flags are single bytes where any non-zero value reads as true and an absent field as
 * false. Transform is a nested table reached through one offset. Parent is returned as a string,
 * so resolving it to a bone is left to the caller.
 */
package dragonBones.objects.fb

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * FlatBuffers table of a DragonBones file: one bone of an armature.
 */
class FbBone : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): FbBone {
        __init(_i, _bb)
        return this
    }

    val name: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val parent: String?
        get() {
            val o = __offset(6)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val length: Float
        get() {
            val o = __offset(8)
            return if (o != 0) bb.getFloat(o + bb_pos) else 0.0f
        }

    val inheritRotation: Boolean
        get() {
            val o = __offset(10)
            return if (o != 0) 0.toByte() != bb.get(o + bb_pos) else false
        }

    val inheritScale: Boolean
        get() {
            val o = __offset(12)
            return if (o != 0) 0.toByte() != bb.get(o + bb_pos) else false
        }

    val transform: FbTransform?
        get() {
            val o = __offset(14)
            return if (o != 0) FbTransform().__assign(__indirect(o + bb_pos), bb) else null
        }
}
