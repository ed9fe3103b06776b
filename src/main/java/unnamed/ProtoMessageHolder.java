/*
 * A builder over a given datastore protobuf lite message, delegating entirely to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

public final class ProtoMessageHolder extends androidx.datastore.preferences.protobuf.GeneratedMessageLite.Builder {
    public ProtoMessageHolder(androidx.datastore.preferences.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
