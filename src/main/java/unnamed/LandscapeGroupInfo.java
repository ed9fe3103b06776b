/*
 * An immutable value record that links a landscape id to a group id and a showcase id, together
 * with server and local JSON strings. equals and hashCode cover all five fields, and toString
 * prints them in a fixed labelled form.
 */
package unnamed;

public final class LandscapeGroupInfo {
    public final long groupId;
    public final long landscapeId;
    public final String localJson;
    public final String serverJson;
    public final long showcaseId;

    /**
     * The arguments come in the order landscape, group, showcase, server JSON, local JSON, which
     * differs from the order the fields are declared in.
     */
    public LandscapeGroupInfo(long landscapeId2, long groupId2, long showcaseId2, String serverJson2, String localJson2) {
        this.landscapeId = landscapeId2;
        this.groupId = groupId2;
        this.showcaseId = showcaseId2;
        this.serverJson = serverJson2;
        this.localJson = localJson2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LandscapeGroupInfo) {
                LandscapeGroupInfo other = (LandscapeGroupInfo) o;
                // Both JSON strings must be non-null, because equals calls serverJson.equals and
                // localJson.equals directly, and hashCode calls localJson.hashCode.
                if (landscapeId == other.landscapeId && groupId == other.groupId && showcaseId == other.showcaseId
                        && serverJson.equals(other.serverJson) && localJson.equals(other.localJson)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long landscapeId2 = this.landscapeId;
        long groupId2 = this.groupId;
        long showcaseId2 = this.showcaseId;
        // Each long is folded to an int as (int)(x ^ x >>> 32), the same folding Long.hashCode
        // uses, and the results are combined with factor 31.
        int h = Diagnostics.mixHash((((int) (landscapeId2 ^ landscapeId2 >>> 32) * 31 + (int) (groupId2 ^ groupId2 >>> 32)) * 31 + (int) (showcaseId2 ^ showcaseId2 >>> 32)) * 31, 31, serverJson);
        return localJson.hashCode() + h;
    }

    @Override
    public final String toString() {
        return Diagnostics.appendTail(Diagnostics.buildPrefix(this.landscapeId, "Landscape_group(id=", ", group_id=").append(this.groupId).append(", showcase_id=").append(this.showcaseId)
                .append(", server_json="), this.serverJson, ", local_json=", this.localJson, ")");
    }
}
