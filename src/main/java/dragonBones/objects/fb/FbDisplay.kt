/*
 * Reads a display table: name and type come back as strings, or null when absent. Transform
 * follows one offset to a nested FbTransform that shares this wrapper's buffer, and a new wrapper
 * is allocated each time it is read.
 */
package dragonBones.objects.fb

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * FlatBuffers table of a DragonBones file: what a slot displays: name, type and transform.
 */
class FbDisplay : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): FbDisplay {
        __init(_i, _bb)
        return this
    }

    val name: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val type: String?
        get() {
            val o = __offset(6)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val transform: FbTransform?
        get() {
            val o = __offset(8)
            return if (o != 0) FbTransform().__assign(__indirect(o + bb_pos), bb) else null
        }
}
