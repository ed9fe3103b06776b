/*
 * Entry point for reading a DragonBones binary. getRootAsFbArmature locates the root table, and
 * armature(j) then hands out FbArmatureItem wrappers over the same buffer, from which bones, skin
 * and animations are reached in turn.
 */
package dragonBones.objects.fb

import com.google.flatbuffers.Table
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * FlatBuffers table of a DragonBones file: the root armature data: the armatures of one DragonBones file and their frame rate.
 */
class FbArmature : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): FbArmature {
        __init(_i, _bb)
        return this
    }

    val name: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val frameRate: Int
        get() {
            val o = __offset(6)
            return if (o != 0) bb.getInt(o + bb_pos) else 0
        }

    fun armature(j: Int): FbArmatureItem? {
        val o = __offset(8)
        return if (o != 0) FbArmatureItem().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val armatureLength: Int
        get() {
            val o = __offset(8)
            return if (o != 0) __vector_len(o) else 0
        }

    companion object {
        fun getRootAsFbArmature(_bb: ByteBuffer): FbArmature {
            // Switches the caller's buffer to little-endian for good, then reads the root offset
            // at the current position and adds that position; for example, position 0 holding 24
            // puts the table at 24.
            _bb.order(ByteOrder.LITTLE_ENDIAN)
            return FbArmature().__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)
        }
    }
}
