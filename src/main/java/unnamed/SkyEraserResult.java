/*
 * Mutable value object holding two flags and a nullable id, with equals, hashCode and toString all
 * based on the three fields.
 */
package unnamed;

import java.util.Objects;

public final class SkyEraserResult {
    /**
     * whether new landscape was created
     */
    public boolean newLandscape;
    /**
     * whether landscape was updated
     */
    public boolean landscapeUpdated;
    public String landscapeId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SkyEraserResult)) {
            return false;
        }
        SkyEraserResult other = (SkyEraserResult) o;
        if (newLandscape != other.newLandscape) {
            return false;
        }
        if (landscapeUpdated != other.landscapeUpdated) {
            return false;
        }
        // Objects.equals counts two null ids as equal.
        return Objects.equals(landscapeId, other.landscapeId);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so false, true and a null id
        // hash to (1237*31 + 1231)*31 = 1226918.
        int result = (Boolean.hashCode(newLandscape) * 31 + Boolean.hashCode(landscapeUpdated)) * 31;
        return result + (landscapeId == null ? 0 : landscapeId.hashCode());
    }

    @Override
    public final String toString() {
        return "SkyEraserResult(newLandscape=" + newLandscape + ", landscapeUpdated=" + landscapeUpdated
                + ", landscapeId=" + landscapeId + ")";
    }
}
