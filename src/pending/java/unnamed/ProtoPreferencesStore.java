package unnamed;

public final class ProtoPreferencesStore extends MessageBuilder {
    /**
     * Only forwards the message to MessageBuilder; it adds no behaviour of its own.
     */
    public ProtoPreferencesStore(androidx.datastore.preferences.protobuf.e message) {
        super(message);
    }
}
