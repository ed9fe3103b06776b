package unnamed;

import kotlinx.serialization.json.JsonObject;

/**
 * Reads the comments server's JSON answers into the tree's response types.
 */
public final class ParseUtils {
    private ParseUtils() {
    }

    /**
     * The commenter/self answer: its "commenter" object read as a CommenterInfo
     * (CommenterInfoMapper), null when the answer has no such object.
     */
    public static SelfResponse parseSelfResponse(JsonObject json) {
        SelfResponse response = new SelfResponse();
        JsonObject commenter = JsonUtils.getJsonObject(json, "commenter");
        response.commenter = commenter != null ? CommenterInfoMapper.map(commenter) : null;
        return response;
    }
}
