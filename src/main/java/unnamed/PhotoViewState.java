/*
 * Value holder for an optional photo URI, two required strings and an int progress. equals,
 * hashCode and toString cover all four fields, so states built from the same values compare equal
 * and hash alike.
 */
package unnamed;

import android.net.Uri;

public final class PhotoViewState {
    public final Uri photoUri;
    public final String waitMessage;
    public final String disclaimer;
    public final int progress;
    public PhotoViewState(Uri imageUri, String waitMsg, String disclaimer, int progressPercent) {
        // Null strings throw here; the URI alone may be null.
        waitMsg.getClass();
        disclaimer.getClass();
        this.photoUri = imageUri;
        this.waitMessage = waitMsg;
        this.disclaimer = disclaimer;
        this.progress = progressPercent;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PhotoViewState)) {
            return false;
        } else {
            PhotoViewState other = (PhotoViewState) obj;
            // Fields are compared in declaration order, and the first mismatch returns false;
            // progress is compared with ==.
            if (!Checks.equalsNullSafe(this.photoUri, other.photoUri)) {
                return false;
            }
            if (!Checks.equalsNullSafe(this.waitMessage, other.waitMessage)) {
                return false;
            }
            if (!Checks.equalsNullSafe(this.disclaimer, other.disclaimer)) {
                return false;
            }
            return this.progress == other.progress;
        }
    }
    @Override
    public final int hashCode() {
        int hashCode;
        // A null URI hashes as 0, so a state without a photo still hashes. The two strings are
        // then folded in with factor 31, and progress is added last without a multiplier.
        hashCode = this.photoUri == null ? 0 : this.photoUri.hashCode();
        hashCode = DebugLog.combineHash(DebugLog.combineHash(hashCode * 31, 31, this.waitMessage), 31, this.disclaimer);
        hashCode += this.progress;
        return hashCode;
    }
    @Override
    public final String toString() {
        // The output is labelled ViewState(...), not PhotoViewState.
        String str = "ViewState(photoUri=" + this.photoUri + ", waitMessage=" + this.waitMessage + ", disclaimer=" + this.disclaimer + ", progress=" + this.progress + ")";
        return str;
    }
}
