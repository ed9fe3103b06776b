package unnamed;

import java.util.LinkedHashMap;

/**
 * The base of a comments-server list request: who asks (the commenter token, "anonymous" without
 * one; DownloadRootCommentsTask stores it under the name type) and the page whose comments are
 * wanted (path, "/l/LANDSCAPE_ID"). PagedSortRequest adds sorting and paging. The int constructor
 * argument is the compiled Kotlin default-arguments mask and is not kept.
 */
public class PagedRequest {
    public String type;
    public String path;

    public PagedRequest(int defaults) {
    }

    /**
     * The request as a JSON object: commenterToken and path; a null value is left out.
     */
    public kotlinx.serialization.json.JsonObject toSubmitJson() {
        LinkedHashMap<String, kotlinx.serialization.json.JsonElement> fields = new LinkedHashMap<>();
        JsonUtils.putString(fields, "commenterToken", this.type);
        JsonUtils.putString(fields, "path", this.path);
        return new kotlinx.serialization.json.JsonObject(fields);
    }
}
