package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {

    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    /**
     * Calls AssertUtils.failWithMessage with str only when obj is null.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            Checks.failWithMessage(str);
        }
    }


    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32 by XOR, so both halves affect the hash; for
        // example (1L << 32) | 1 hashes to 0.
        return (int) (value ^ (value >>> 32));
    }

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        // Builds a zero-length input over EMPTY_BYTES (protobuf's empty CodedInputStream) and sets
        // its limit to 0 once during class initialisation; an InvalidProtocolBufferException is
        // rethrown as IllegalArgumentException, as CodedInputStream.newInstance does.
        androidx.datastore.preferences.protobuf.CodedInputStream emptyInput = androidx.datastore.preferences.protobuf.CodedInputStream.newInstance(EMPTY_BYTES, 0, 0);
        try {
            emptyInput.pushLimit(0);
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            throw new IllegalArgumentException(invalidProtocolBufferException);
        }
    }

}
