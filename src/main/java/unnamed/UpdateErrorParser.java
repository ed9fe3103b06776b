/*
 * Turns an update response into an RsError, or null when it holds no error. A "failure" result
 * gives an error whose internal message is the whole response. Otherwise the code reads an "error"
 * object and uses its "$t" string as the internal message.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.RsError;

public final class UpdateErrorParser {
    public static RsError parseUpdateError(JsonObject update) {
        String result = JsonUtils.getJsonString(update, "result");
        if (Intrinsics.areEqual(result, "failure")) {
            String localize = LocaleManager.translate("Update error");
            // Code "error" with the translated "Update error"; the third argument is left null.
            RsError error = new RsError("error", localize, (String) null);
            // Keeps the raw response for diagnostics, since a failure has no error text of its
            // own.
            error.internalMessage = JsonUtils.jsonToString(update);
            return error;
        }
        JsonElement jsonObject3 = null;
        // The key may be a "parent/child" path
        int index = SerialNames.indexOf("error", "/", 0, 6);
        if (index != -1) {
            String jsonString = "error".substring(0, index);
            String jsonString2 = "error".substring(index + 1);
            jsonObject3 = JsonUtils.getJsonObject(JsonUtils.getJsonObject(update, jsonString), jsonString2);
        } else {
            JsonObject jsonObject = JsonElements.asJsonObject(update);
            jsonObject3 = jsonObject.get("error");
        }
        // A missing "error" entry, or one that is not a JSON object, means the update carries no
        // error.
        if (jsonObject3 == null || !(jsonObject3 instanceof JsonObject)) {
            return null;
        }
        // The "$t" entry holds the error text.
        String jsonString3 = JsonUtils.getJsonString(jsonObject3, "$t");
        String localize = LocaleManager.translate("Update error");
        RsError error = new RsError("error", localize, (String) null);
        error.internalMessage = jsonString3;
        return error;
    }
}
