/*
 * Reads a skin table. slot(j) follows the j-th 4-byte offset in the slot vector to a new FbSlot
 * over the same buffer. slotLength gives 0 when the vector is absent and bounds j, since slot does
 * not check it.
 */
package dragonBones.objects.fb

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * FlatBuffers table of a DragonBones file: a skin: its slots.
 */
class FbSkin : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): FbSkin {
        __init(_i, _bb)
        return this
    }

    val name: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    fun slot(j: Int): FbSlot? {
        val o = __offset(6)
        return if (o != 0) FbSlot().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val slotLength: Int
        get() {
            val o = __offset(6)
            return if (o != 0) __vector_len(o) else 0
        }
}
