/*
 * Keeps two process-wide update settings as static fields behind the singleton JSON node
 * "appUpdate": the last offered version code and whether beta updates are checked. doReadJson
 * passes each old and new value to invalidateOnChange before overwriting the field, and
 * doWriteJson puts both values back into the given map.
 */
package unnamed;

import java.util.Map;

import yo.lib.mp.model.Version;

public final class AppUpdateSettings extends JsonTreeNode {
	public static final AppUpdateSettings INSTANCE = new AppUpdateSettings("appUpdate");
	public static long lastOfferVersionCode;
	public static boolean checkBetaUpdates;

	static {
		// Beta checks start on only in non-release builds; doReadJson falls back to the same
		// default when the key is absent.
		checkBetaUpdates = !Version.RELEASE;
	}

	public AppUpdateSettings(String str) {
		super(str);
	}

	@Override
	public final void doReadJson(kotlinx.serialization.json.JsonObject json) {
		long jsonLong = JsonUtils.getJsonLong(json, "lastOfferVersionCode", 0L);
		invalidateOnChange(Long.valueOf(lastOfferVersionCode), Long.valueOf(jsonLong));
		lastOfferVersionCode = jsonLong;
		boolean jsonBoolean = JsonUtils.getJsonBoolean(json, "checkBetaUpdates", !Version.RELEASE);
		invalidateOnChange(Boolean.valueOf(checkBetaUpdates), Boolean.valueOf(jsonBoolean));
		checkBetaUpdates = jsonBoolean;
	}

	@Override
	public final void doWriteJson(Map map) {
		map.getClass();
		JsonUtils.putLong("lastOfferVersionCode", lastOfferVersionCode, map);
		JsonUtils.putBoolean(map, "checkBetaUpdates", checkBetaUpdates);
	}
}
