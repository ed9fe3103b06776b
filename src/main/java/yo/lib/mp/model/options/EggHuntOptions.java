/*
 * Stores the whole "eggHunt" JSON subtree as a raw string. Reading serializes the object to text,
 * and writing parses that text and copies its top-level entries into the output. setJsonString
 * also parses the text to extract welcomeSeen and invalidates the node when parsing succeeds.
 */
package yo.lib.mp.model.options;

import unnamed.CrashlyticsReporter;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.AppUtilsKt;
import unnamed.CrashReporter;
import unnamed.JsonTreeNode;
import unnamed.JsonUtils;
import unnamed.JsonElements;
import unnamed.TaggedResult;
import unnamed.ThrowHelpers;

public final class EggHuntOptions extends JsonTreeNode {
    public static final EggHuntOptions INSTANCE = new EggHuntOptions();
    private static String jsonString;
    private static boolean isWelcomeSeen;

    private EggHuntOptions() {
        super("eggHunt");
    }

    @Override
    public void doReadJson(JsonObject json) {
        // A null object is stored as a null string, which writes nothing later.
        setJsonString(json != null ? JsonUtils.jsonObjectToString(json) : null);
    }

    @Override
    public void doWriteJson(Map<String, JsonElement> json) {
        String str = jsonString;
        if (str != null) {
            // The stored text is parsed again on every write; its top-level keys overwrite any
            // same-named entries already in the output.
            for (Map.Entry<String, JsonElement> entry : JsonElements.toObject(JsonUtils.parseJson(str)).entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public final String getJsonString() {
        return jsonString;
    }

    public final boolean isWelcomeSeen() {
        return isWelcomeSeen;
    }

    public final void setJsonString(String jsonString) {
        // An unchanged string, including null to null, returns early, so there is no re-parse and
        // no invalidation.
        if (AppUtilsKt.equalsNullSafe(EggHuntOptions.jsonString, jsonString)) {
            return;
        }
        // The string is stored before parsing, so text that fails to parse is still kept.
        EggHuntOptions.jsonString = jsonString;
        TaggedResult parseJsonResult = JsonUtils.tryParseJson(jsonString);
        if (parseJsonResult == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        JsonElement element = parseJsonResult.value;
        // On success welcomeSeen is read with a default of false. On failure the parse error is
        // logged and isWelcomeSeen keeps its old value.
        if (element != null) {
            isWelcomeSeen = JsonUtils.getJsonBoolean(element, "welcomeSeen", false);
            invalidate();
        } else {
            Exception exception = (Exception) parseJsonResult.error;
            if (exception != null) {
                CrashlyticsReporter.logException(exception);
            }
        }
    }

    /**
     * Only the in-memory flag changes: there is no invalidation, and jsonString is not updated, so
     * written output still carries the old welcomeSeen.
     */
    public final void setWelcomeSeen(boolean isWelcomeSeen) {
        EggHuntOptions.isWelcomeSeen = isWelcomeSeen;
    }
}
