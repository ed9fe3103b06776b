package unnamed;

import androidx.datastore.preferences.protobuf.MessageInfoAccess;
import androidx.datastore.preferences.protobuf.ProtoSyntax;

/**
 * A message class's info as the schema cache reads it (protobuf's RawMessageInfo): the served
 * info it is made from, its default instance and its flags (bit 1 proto2, bit 2 MessageSet wire
 * format, bit 4 editions).
 */
public final class RawMessageInfo implements MessageInfo {
    /** The served message info the schema is built from. */
    public final Object info;
    public final Object defaultInstance;
    public final int flags;

    public RawMessageInfo(Object info) {
        this.info = info;
        this.defaultInstance = MessageInfoAccess.defaultInstanceOf(info);
        ProtoSyntax syntax = MessageInfoAccess.syntaxOf(info);
        int flags = 0;
        if (syntax == ProtoSyntax.PROTO2) {
            flags |= 1;
        }
        if (MessageInfoAccess.isMessageSetWireFormat(info)) {
            flags |= 2;
        }
        if (syntax == ProtoSyntax.EDITIONS) {
            flags |= 4;
        }
        this.flags = flags;
    }

    /** Bit 1 means proto2, else bit 4 means editions, else proto3. */
    public ProtoSyntax getSyntax() {
        if ((this.flags & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        if ((this.flags & 4) == 4) {
            return ProtoSyntax.EDITIONS;
        }
        return ProtoSyntax.PROTO3;
    }
}
