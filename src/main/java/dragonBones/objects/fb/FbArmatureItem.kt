/*
 * Wraps one armature table. Bone and animation are vectors of table offsets indexed by j * 4,
 * while skin is a single table reached by following one offset from its field. Missing vectors
 * report length 0 and a missing skin gives null, so callers loop up to the Length values instead
 * of null-checking each element.
 */
package dragonBones.objects.fb

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * FlatBuffers table of a DragonBones file: one armature: its bones, skin and animations.
 */
class FbArmatureItem : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): FbArmatureItem {
        __init(_i, _bb)
        return this
    }

    val name: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    fun bone(j: Int): FbBone? {
        val o = __offset(6)
        return if (o != 0) FbBone().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val boneLength: Int
        get() {
            val o = __offset(6)
            return if (o != 0) __vector_len(o) else 0
        }

    val skin: FbSkin?
        get() {
            val o = __offset(8)
            // A fresh FbSkin wrapper is allocated on each read of skin.
            return if (o != 0) FbSkin().__assign(__indirect(o + bb_pos), bb) else null
        }

    fun animation(j: Int): FbAnimation? {
        val o = __offset(10)
        return if (o != 0) FbAnimation().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val animationLength: Int
        get() {
            val o = __offset(10)
            return if (o != 0) __vector_len(o) else 0
        }
}
