/*
 * Wraps a non-empty conversation id together with a platform LocusId built from it on API 29 and
 * later, null below that. Equality and hashing use only the id string. toString reports just the
 * id's length, so the id text is not printed.
 */
package unnamed;

import android.content.LocusId;
import android.os.Build;
import android.text.TextUtils;

public final class ConversationLocusId {
    public final String conversationId;
    public final LocusId locusId;

    public ConversationLocusId(String id) {
        if (TextUtils.isEmpty(id)) {
            Checks.throwIllegalArgument("id cannot be empty");
            throw null;
        }
        this.conversationId = id;
        
        if (Build.VERSION.SDK_INT >= 29) {
            this.locusId = LocusIdHelper.create(id);
        } else {
            this.locusId = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean _equals;
        if (this == obj) {
            _equals = true;
        } else if (obj == null) {
            _equals = false;
        } else if (ConversationLocusId.class != obj.getClass()) {
            _equals = false;
        } else {
            String str1 = ((ConversationLocusId) obj).conversationId;
            String str2 = this.conversationId;
            _equals = (str2 == null) ? (str1 == null) : str2.equals(str1);
        }
        return _equals;
    }

    @Override
    public int hashCode() {
        String str = this.conversationId;
        // The hash is the string's hash plus 31, so "a" (hash 97) gives 128. The null branch
        // yields 31, although the constructor rejects null because TextUtils.isEmpty is true for
        // null.
        return (str == null) ? 31 : str.hashCode() + 31;
    }

    @Override
    public String toString() {
        String str1 = this.conversationId;
        String str2 = str1.length() + "_chars";
        return "LocusIdCompat[" + str2 + "]";
    }
}
