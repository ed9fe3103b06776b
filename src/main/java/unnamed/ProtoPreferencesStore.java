package unnamed;

public final class ProtoPreferencesStore extends androidx.datastore.preferences.protobuf.GeneratedMessageLite.Builder {
    /**
     * Only forwards the message to the builder base; it adds no behaviour of its own.
     */
    public ProtoPreferencesStore(androidx.datastore.preferences.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
