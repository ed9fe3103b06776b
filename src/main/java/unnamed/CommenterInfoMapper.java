package unnamed;

import kotlinx.serialization.json.JsonObject;

/**
 * Reads a commenter from the comments server's JSON (name, commenterHex, isModerator), the
 * reverse of CommenterInfo.toJson; a missing name or hex becomes an empty string and a missing
 * moderator flag false.
 */
public final class CommenterInfoMapper {
    private CommenterInfoMapper() {
    }

    public static CommenterInfo map(JsonObject json) {
        CommenterInfo info = new CommenterInfo();
        String name = JsonUtils.getJsonString(json, "name");
        info.name = name != null ? name : "";
        String hex = JsonUtils.getJsonString(json, "commenterHex");
        info.commenterHex = hex != null ? hex : "";
        info.isModerator = JsonUtils.getJsonBoolean(json, "isModerator", false);
        return info;
    }
}
