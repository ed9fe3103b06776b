/*
 * Serializes a collection element by element with one element serializer, and reads it back index
 * by index. Encoding opens a structure for the descriptor, writes each element, and closes it.
 * Decoding reads one element and passes it to the subclass's writeElement to store in the partial
 * builder.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import java.util.Iterator;

public abstract class IndexedCollectionSerializer extends CollectionSerializerBase {
   public final ElementSerializer elementSerializer;

   public IndexedCollectionSerializer(ElementSerializer elementSerializer) {
      this.elementSerializer = elementSerializer;
   }

   @Override
   public void readElement(CompositeDecoder decoder, int index, Object partial) {
      // The element is decoded with no previous value (null), and writeElement places it at the
      // same index in partial.
      this.writeElement(index, partial, decoder.decodeSerializableElement(this.getSerialDescriptor(), index, new ElementDeserializer(this.elementSerializer), (Object)null));
   }

   @Override
   public void serialize(AnnotationValueVisitor encoder, Object value) {
      int size = this.collectionSize(value);
      TypeDescriptor descriptor = this.getDescriptor();
      WriteStreamImpl streamEncoder = (WriteStreamImpl)encoder;
      CompositeEncoder composite = streamEncoder.visitAnnotation(descriptor);
      Iterator iterator = this.collectionIterator(value);

      // The loop runs collectionSize times and calls next() once per pass, so the iterator must
      // yield at least that many elements or next() throws NoSuchElementException.
      for(int index = 0; index < size; ++index) {
         ((WriteStreamImpl)composite).encodeElement(this.getDescriptor(), index, this.elementSerializer, iterator.next());
      }

      ((WriteStreamImpl)composite).endStructure(descriptor);
   }

   /**
    * Subclasses decide how an element decoded at index is stored into the builder.
    */
   public abstract void writeElement(int index, Object builder, Object element);
}
