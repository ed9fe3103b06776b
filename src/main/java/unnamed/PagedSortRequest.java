/*
 * Builds the submit JSON for a sorted, paged request by copying the parent's JSON object into a
 * mutable map and adding sort, page and per_page.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class PagedSortRequest extends PagedRequest {

    public String sort;
    public int page;
    public int perPage;

    @Override
    public final kotlinx.serialization.json.JsonObject toSubmitJson() {
        final kotlinx.serialization.json.JsonObject base = super.toSubmitJson();
        // JsonObject is a read-only map, so its entries are copied into a map that can take the
        // extra keys.
        final LinkedHashMap mutableMap = new LinkedHashMap(base);
        JsonUtils.putString(mutableMap, "sort", this.sort);
        JsonUtils.putInt(mutableMap, "page", this.page);
        JsonUtils.putInt(mutableMap, "per_page", this.perPage);
        return new kotlinx.serialization.json.JsonObject(mutableMap);
    }

    public PagedSortRequest(int type) {
        super(type);
    }
}
