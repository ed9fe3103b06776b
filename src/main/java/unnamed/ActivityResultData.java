/*
 * Carries a result code, a reassignable PreferenceStore and a uri string as one value. equals
 * compares all three, with null-safe checks for the two references, and hashCode and toString are
 * built from the same fields.
 */
package unnamed;

public final class ActivityResultData {
    public final int code;

    public PreferenceStore bundle;

    public final String uri;

    public ActivityResultData(int i, PreferenceStore bundle2, String str) {
        this.code = i;
        this.bundle = bundle2;
        this.uri = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityResultData)) {
            return false;
        }
        ActivityResultData activityResultData = (ActivityResultData) obj;
        return this.code == activityResultData.code && Checks.equalsNullSafe(this.bundle, activityResultData.bundle) && Checks.equalsNullSafe(this.uri, activityResultData.uri);
    }

    @Override
    public final int hashCode() {
        // Folds code and bundle together with multiplier 31, then adds the uri hash, with 0 for a
        // null uri. The bundle's own hashCode is called, so bundle must be non-null here.
        int hashCode = (this.bundle.hashCode() + (this.code * 31)) * 31;
        String str = this.uri;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        PreferenceStore bundle2 = this.bundle;
        String str = this.uri;
        StringBuilder sb = new StringBuilder("ActivityResultData(code=");
        sb.append(this.code);
        sb.append(", bundle=");
        sb.append(bundle2);
        sb.append(", uri=");
        // Appends the uri and the closing bracket, giving e.g. ActivityResultData(code=1,
        // bundle=..., uri=x).
        return StringBuilderUtils.appendAndBuild(sb, str, ")");
    }
}
