/*
 * Turns one commenter's name, hex id and moderator flag into a JSON object string.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Commenter data that is serialized to JSON.
 */
public final class CommenterInfo {
    public String commenterHex = "";
    public String name = "";
    public boolean isModerator;
    
    public final String toJson() {
        // The LinkedHashMap keeps insertion order, so the keys come out as name, commenterHex,
        // then isModerator.
        LinkedHashMap properties = new LinkedHashMap<>();
        var u = name;
        JsonUtils.putString(properties, "name", u);
        var b = commenterHex;
        JsonUtils.putString(properties, "commenterHex", b);
        // The moderator flag goes through the "if changed" helper with false as the value it is
        // compared against, unlike the two strings, which are always put.
        JsonUtils.putBooleanIfChanged(
                properties,
                 "isModerator",
                 isModerator,
                false
        );
        return JsonUtils.jsonToString(new kotlinx.serialization.json.JsonObject(properties));
    }
}
