/*
 * JSON-backed node holding the server name and location service id in static fields shared by
 * every instance. doReadJson passes each old and new value to invalidateOnChange before
 * overwriting, and doWriteJson writes both back under the same keys.
 */
package unnamed;

import java.util.Map;

public final class ServerConfig extends JsonTreeNode {
   public static String serverName;
   public static String locationServiceId;
   public static final ServerConfig DEBUG = new ServerConfig("debug");

   public ServerConfig(String id) {
      super(id);
   }

   @Override
   public final void doReadJson(kotlinx.serialization.json.JsonObject json) {
      String newServerName = JsonUtils.getJsonString(json, "yoserverName");
      // Runs before the assignment so it still sees the old value.
      this.invalidateOnChange(serverName, newServerName);
      serverName = newServerName;
      String newLocationServiceId = JsonUtils.getJsonString(json, "locationServiceId");
      this.invalidateOnChange(locationServiceId, newLocationServiceId);
      locationServiceId = newLocationServiceId;
   }

   @Override
   public final void doWriteJson(Map json) {
      JsonUtils.putString(json, "yoserverName", serverName);
      JsonUtils.putString(json, "locationServiceId", locationServiceId);
   }
}
