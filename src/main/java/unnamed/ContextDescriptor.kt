/*
 * Wraps a serial descriptor and forwards every member to it except serialName, equality, hash and
 * text form. serialName adds the class's simple name in angle brackets, so the descriptor is bound
 * to one class.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

/** A descriptor tied to the class it serializes: its name gains the class's simple name. */
@OptIn(SealedSerializationApi::class)
class ContextDescriptor(private val original: SerialDescriptor, val kClass: KClass<*>) :
    SerialDescriptor by original {
    /**
     * Built once at construction. For example, an original named "X" and a class Item give
     * "X<Item>". A class with no simple name gives "X<null>".
     */
    override val serialName: String = original.serialName + "<" + kClass.simpleName + ">"

    override fun equals(other: Any?): Boolean {
        val another = other as? ContextDescriptor ?: return false
        // Both the wrapped descriptor and the class must match.
        return original == another.original && another.kClass == kClass
    }

    override fun hashCode(): Int = kClass.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String =
        "ContextDescriptor(kClass: " + kClass + ", original: " + original + ")"
}
