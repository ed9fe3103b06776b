/*
 * Declares a serializer contract: decode a value from a Decoder, encode one through a visitor, and
 * expose its descriptor.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public interface ElementSerializer {
    Object deserialize(Decoder decoder);

    void serialize(AnnotationValueVisitor encoder, Object value);

    TypeDescriptor getDescriptor();
}
