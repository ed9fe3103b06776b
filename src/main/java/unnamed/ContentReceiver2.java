/*
 * Passes a wrapped payload to a View's platform content receiving and reports what the view left
 * unhandled.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiver2 {
    public static ToStringWrapper receiveContent(View receiver, ToStringWrapper payload) {
        ContentInfo wrappedPayload = payload.delegate.toContentInfo();
        Objects.requireNonNull(wrappedPayload);
        ContentInfo unhandled = receiver.performReceiveContent(wrappedPayload);
        if (unhandled == null) return null;
        // Null means all was consumed; the identical object means none was, so the original
        // wrapper returns; any other remainder is wrapped anew.
        if (unhandled == wrappedPayload) return payload;
        return new ToStringWrapper(new Cache(unhandled));
    }

    public static String[] receiveMimeTypes(View receiver) {
        return receiver.getReceiveContentMimeTypes();
    }
}
