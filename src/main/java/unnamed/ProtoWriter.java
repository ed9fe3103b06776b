package unnamed;

/**
 * The encoder a field writer (TaggedDispatcher kind 25) writes through (protobuf's
 * CodedOutputStream); owner is that field writer.
 */
public abstract class ProtoWriter {
   public TaggedDispatcher owner;

   /** Writes the tag of a field: its number and wire type. */
   public abstract void writeTag(int fieldNumber, int wireType);

   /** Writes length bytes of value from offset, as they are, with no tag or length prefix. */
   public abstract void writeRawBytes(byte[] value, int offset, int length);
}
