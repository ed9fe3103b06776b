/*
 * Server load task that, when it finishes successfully, turns a JSON array of place entries into
 * the suggestions array. Each entry needs a geoname_id, while value and name default to "?" and
 * the feature code is kept as it is, possibly null. A response that is not an array is reported
 * together with debug data and the URL, and leaves suggestions unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLoggerKt;

public final class GeoSuggestionsRequest extends ServerLoadTask {
    /**
     * Null until a successful finish parses an array; empty if no entry had an id.
     */
    public StringPairHolder[] suggestions;

    public GeoSuggestionsRequest(String str, boolean z) {
        super(str, z);
    }

    @Override
    public final void doFinish(PendingResponse pendingResponse) {
        pendingResponse.getClass();
        // A failed request returns early and leaves suggestions unchanged.
        if (!isSuccess()) {
            return;
        }
        JsonElement jsonParsed = getJson();
        JsonArray jsonArray = null;
        if (jsonParsed instanceof JsonArray) {
            jsonArray = (JsonArray) jsonParsed;
        }
        if (jsonArray == null) {
            CrashlyticsReporter.setCustomKey("debugData", debugGetData());
            CrashlyticsReporter.setCustomKey("url", getUrl());
            CrashlyticsReporter.logException(new IllegalStateException("Not JsonArray"));
            return;
        }
        List items = jsonArray;
        MpLoggerKt.log("onSuggestionsLoadFinish: size=" + items.size());
        ArrayList arrayList = new ArrayList();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            try {
                JsonObject jsonObject = (JsonObject) jsonArray.get(i);
                String id = JsonUtils.getJsonString(jsonObject, "geoname_id");
                if (id == null) {
                    // Entries without an id are skipped, not filled with a default.
                    continue;
                }
                String value = JsonUtils.getJsonString(jsonObject, "value");
                String featureCode = JsonUtils.getJsonString(jsonObject, "feature_code");
                if (value == null) {
                    value = "?";
                }
                String name = JsonUtils.getJsonString(jsonObject, "name");
                String str = name != null ? name : "?";
                // For example, {geoname_id: "5", value: "Paris"} with no name gives id "5", value
                // "Paris" and name "?".
                StringPairHolder stringPairHolder = new StringPairHolder(id, value, str);
                stringPairHolder.featureCode = featureCode;
                arrayList.add(stringPairHolder);
            } catch (Exception e) {
                if (AnalyticsAsserts.assertsEnabled) {
                    throw new IllegalStateException(CommonHelpers.concat2("searchUrl=", getUrl()), e);
                }
                break;
            }
        }
        this.suggestions = (StringPairHolder[]) arrayList.toArray(new StringPairHolder[0]);
    }
}
