/*
 * An immutable pair of a map id and its JSON text, with value equality on both fields and a
 * readable toString.
 */
package unnamed;

public final class JsonMap {
    public final String jsonText;
    public final String mapId;

    public JsonMap(String mapId, String jsonText) {
        this.mapId = mapId;
        this.jsonText = jsonText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof JsonMap)) {
                return false;
            }

            JsonMap otherMap = (JsonMap)other;
            // Two maps are equal only when both the id and the text match. A null field makes this
            // throw NullPointerException.
            if (!(((this.mapId.equals(otherMap.mapId)) && (this.jsonText.equals(otherMap.jsonText))))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals, so equal maps get equal hashes.
        return (this.mapId.hashCode() * 31) + this.jsonText.hashCode();
    }

    @Override
    public final String toString() {
        return "Json_map(id=" + this.mapId + ", json=" + this.jsonText + ")";
    }
}
