/*
 * Pairs a MediaSessionItem with an integer provider weight. Equality covers both fields, the hash
 * combines them with 31, and the string has the form SilentAuthInfoWithProviderWeight(info=...,
 * providerWeight=...).
 */
package unnamed;

public final class SilentAuthWithWeight {

    public final MediaSessionItem info;
    public final int providerWeight;

    public SilentAuthWithWeight(MediaSessionItem info, int providerWeight) {
        this.info = info;
        this.providerWeight = providerWeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SilentAuthWithWeight) {
                SilentAuthWithWeight other = (SilentAuthWithWeight) obj;
                // info is dereferenced here and in hashCode, so both need it non-null. Identical
                // references return true before this check runs.
                if (this.info.equals(other.info) && this.providerWeight == other.providerWeight) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an info hash of 2 and a weight of 5 give 2 * 31 + 5 = 67.
        return (this.info.hashCode() * 31) + this.providerWeight;
    }

    @Override
    public final String toString() {
        MediaSessionItem mediaSessionItem = this.info;
        int i = this.providerWeight;
        StringBuilder sb = new StringBuilder("SilentAuthInfoWithProviderWeight(info=");
        sb.append(mediaSessionItem);
        sb.append(", providerWeight=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
