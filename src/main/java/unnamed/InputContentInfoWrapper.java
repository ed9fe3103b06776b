/*
 * Adapts an Android InputContentInfo to ClipboardContent, either by building one from a content
 * URI, a description and a link URI, or by casting a given object. Every getter delegates to the
 * wrapped info, and getPayload returns that wrapped instance itself.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ClipboardContent {
    public final InputContentInfo contentInfo;

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    public InputContentInfoWrapper(Object info) {
        // A non-InputContentInfo argument fails the cast with ClassCastException.
        this.contentInfo = (InputContentInfo)info;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    @Override
    public final void clear() {
        // clear only requests permission on the wrapped info.
        this.contentInfo.requestPermission();
    }

    @Override
    public final Uri getFallbackUri() {
        return this.contentInfo.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }

    @Override
    public final Object getPayload() {
        return this.contentInfo;
    }
}
