/*
 * Wraps kotlinx.serialization's internal buildSerialDescriptor so callers can pass the element
 * builder as an ordinary function.
 */
package unnamed

import kotlin.Unit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Descriptor building for the serializers of the tree, on the served kotlinx.serialization. */
object SerialHelpers {
    /**
     * The type parameters are spread into the vararg, and the builder runs with the library's
     * ClassSerialDescriptorBuilder as its argument.
     */
    @OptIn(InternalSerializationApi::class)
    fun buildDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
}
