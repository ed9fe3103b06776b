package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/** The serial kinds the tree's serializers name. */
@OptIn(ExperimentalSerializationApi::class)
object SerialKinds {
    val open: SerialKind = PolymorphicKind.OPEN
}
