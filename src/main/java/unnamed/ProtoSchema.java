package unnamed;

/**
 * A message class's schema (protobuf's Schema): writes a message to a field writer, merges one
 * message into another and freezes a message.
 */
public interface ProtoSchema {
   void write(Object message, TaggedDispatcher writer);

   void mergeFrom(Object message, Object other);

   void makeImmutable(Object message);
}
