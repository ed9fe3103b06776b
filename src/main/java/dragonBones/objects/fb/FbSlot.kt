/*
 * Reads a slot table: name and parent are strings, null when absent. Display follows one offset to
 * a nested FbDisplay, so a slot holds at most one display, and a new FbDisplay wrapper is built on
 * each read.
 */
package dragonBones.objects.fb

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * FlatBuffers table of a DragonBones file: one slot of a skin and its display.
 */
class FbSlot : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): FbSlot {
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

    val display: FbDisplay?
        get() {
            val o = __offset(8)
            return if (o != 0) FbDisplay().__assign(__indirect(o + bb_pos), bb) else null
        }
}
