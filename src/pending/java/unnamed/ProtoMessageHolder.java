package unnamed;

/**
 * Holds a datastore protobuf message by passing it to the base class.
 */
public final class ProtoMessageHolder extends ProtoMessageBase {
    public ProtoMessageHolder(androidx.datastore.preferences.protobuf.e message) {
        super(message);
    }
}
