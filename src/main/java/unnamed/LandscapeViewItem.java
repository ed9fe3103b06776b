/*
 * A landscape entry with display flags, serialisable to a flat JSON object and back. toJsonObject
 * writes the persisted ids, flags, title and thumbnail, fromJson reverses it, and toJsonString
 * gives the text form. Identity rests on landscapeId: hashCode uses only the id, and equals
 * compares the id along with category, title, flags and thumbnail. When both items carry a
 * LandscapeInfo, equals then defers to the ids of those infos.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonObject;
import yo.lib.mp.model.landscape.LandscapeInfo;

public class LandscapeViewItem {
   public final String category;
   public boolean hasNightView;
   public boolean isAvailable;
   public boolean isDownloaded;
   public boolean isLockable;
   public boolean isNew;
   public boolean isPremium;
   public transient boolean isSelected;
   public boolean isStub;
   public final String landscapeId;
   public transient LandscapeInfo landscapeInfo;
   public transient boolean loading;
   public boolean needsLoading;
   public boolean active;
   public boolean showComments = true;
   public boolean showTitle;
   public String shortId;
   public boolean supportsActionMode;
   public Long downloads;
   public String thumbnailUrl;
   public String title;
   public long timestamp;
   public boolean unlocked;

   // loading under the property name that the Kotlin callers use.
   public final boolean isLoading() {
      return this.loading;
   }

   public final void setLoading(boolean loading) {
      this.loading = loading;
   }

   /**
    * Both ids must be non-null, since getClass() throws on null. shortId starts equal to
    * landscapeId and showComments starts true.
    */
   public LandscapeViewItem(String category, String landscapeId) {
      super();
      category.getClass();
      landscapeId.getClass();
      this.category = category;
      this.landscapeId = landscapeId;
      this.shortId = landscapeId;
   }

   /**
    * isAvailable, isDownloaded, active, loading and landscapeInfo are not written, so a round trip
    * through fromJson resets them to their field defaults. downloads is left out when it is null.
    */
   public final JsonObject toJsonObject() {
      LinkedHashMap map = new LinkedHashMap();
      JsonUtils.putString(map, "landscapeId", this.landscapeId);
      JsonUtils.putString(map, "category", this.category);
      JsonUtils.putBoolean(map, "hasNightView", this.hasNightView);
      Long downloads = this.downloads;
      if (downloads != null) {
         JsonUtils.putLong("downloads", downloads.longValue(), map);
      }

      JsonUtils.putBoolean(map, "isSelected", this.isSelected);
      JsonUtils.putBoolean(map, "showTitle", this.showTitle);
      JsonUtils.putString(map, "title", this.title);
      JsonUtils.putBoolean(map, "isLockable", this.isLockable);
      JsonUtils.putBoolean(map, "unlocked", this.unlocked);
      JsonUtils.putString(map, "thumbnailUrl", this.thumbnailUrl);
      JsonUtils.putBoolean(map, "supportsActionMode", this.supportsActionMode);
      JsonUtils.putBoolean(map, "isNew", this.isNew);
      JsonUtils.putBoolean(map, "isPremium", this.isPremium);
      JsonUtils.putString(map, "shortId", this.shortId);
      JsonUtils.putBoolean(map, "showComments", this.showComments);
      JsonUtils.putBoolean(map, "isStub", this.isStub);
      JsonUtils.putLong("timestamp", this.timestamp, map);
      JsonUtils.putBoolean(map, "needsLoading", this.needsLoading);
      return new JsonObject(map);
   }

   /**
    * The item back from its toJsonObject form (the card and organizer pass items as JSON text in
    * their arguments and results); absent keys keep the constructor's defaults.
    */
   public static LandscapeViewItem fromJson(kotlinx.serialization.json.JsonElement json) {
      String landscapeId = JsonUtils.getJsonString(json, "landscapeId");
      if (landscapeId == null) {
         throw new IllegalStateException("landscapeId missing in " + json);
      }
      String category = JsonUtils.getJsonStringOr(json, "category", "");
      LandscapeViewItem item = new LandscapeViewItem(category, landscapeId);
      item.hasNightView = JsonUtils.getJsonBoolean(json, "hasNightView", false);
      // A missing downloads key reads as -1 and becomes null, matching toJsonObject, which omits
      // the key when null. A stored value of -1 therefore also comes back as null.
      long downloads = JsonUtils.getJsonLong(json, "downloads", -1L);
      item.downloads = downloads == -1L ? null : Long.valueOf(downloads);
      item.isSelected = JsonUtils.getJsonBoolean(json, "isSelected", false);
      item.showTitle = JsonUtils.getJsonBoolean(json, "showTitle", false);
      item.title = JsonUtils.getJsonString(json, "title");
      item.isLockable = JsonUtils.getJsonBoolean(json, "isLockable", false);
      item.unlocked = JsonUtils.getJsonBoolean(json, "unlocked", false);
      item.thumbnailUrl = JsonUtils.getJsonString(json, "thumbnailUrl");
      item.supportsActionMode = JsonUtils.getJsonBoolean(json, "supportsActionMode", false);
      item.isNew = JsonUtils.getJsonBoolean(json, "isNew", false);
      item.isPremium = JsonUtils.getJsonBoolean(json, "isPremium", false);
      // An absent shortId falls back to the landscape id, the same value the constructor assigns.
      item.shortId = JsonUtils.getJsonStringOr(json, "shortId", landscapeId);
      item.showComments = JsonUtils.getJsonBoolean(json, "showComments", true);
      item.isStub = JsonUtils.getJsonBoolean(json, "isStub", false);
      item.timestamp = JsonUtils.getJsonLong(json, "timestamp", 0L);
      item.needsLoading = JsonUtils.getJsonBoolean(json, "needsLoading", false);
      return item;
   }

   public final String toJsonString() {
      return JsonUtils.jsonObjectToString(this.toJsonObject());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof LandscapeViewItem)) {
         return false;
      }

      String landscapeId = this.landscapeId;
      // Comparing the ids' hash codes first rejects most unequal items cheaply, before the
      // field-by-field checks.
      int hashCode = landscapeId.hashCode();
      LandscapeViewItem item = (LandscapeViewItem)other;
      String otherId = item.landscapeId;
      if (hashCode != otherId.hashCode()) {
         return false;
      }

      if (!AppUtilsKt.equalsNullSafe(this.category, item.category)) {
         return false;
      }

      if (!AppUtilsKt.equalsNullSafe(this.title, item.title)) {
         return false;
      }

      if (this.isPremium != item.isPremium) {
         return false;
      }

      if (this.isNew != item.isNew) {
         return false;
      }

      if (!AppUtilsKt.equalsNullSafe(this.thumbnailUrl, item.thumbnailUrl)) {
         return false;
      }

      if (this.isStub != item.isStub) {
         return false;
      }

      if (this.needsLoading != item.needsLoading) {
         return false;
      }

      // Past this point the ids are equal. The result then depends only on the two LandscapeInfo
      // ids when both items carry an info, and is true otherwise.
      if (!AppUtilsKt.equalsNullSafe(landscapeId, otherId)) {
         return false;
      }

      LandscapeInfo info = this.landscapeInfo;
      if (info != null && item.landscapeInfo != null) {
         if (info != null) {
            String id = info.getId();
            LandscapeInfo otherInfo = item.landscapeInfo;
            if (otherInfo != null) {
               return AppUtilsKt.equalsNullSafe(id, otherInfo.getId());
            }

            Errors.illegalState("Required value was null.");
            return false;
         }

         Errors.illegalState("Required value was null.");
         return false;
      }

      return AppUtilsKt.equalsNullSafe(landscapeId, otherId);
   }

   @Override
   public final int hashCode() {
      // Only landscapeId feeds the hash, which fits equals: it never returns true for different
      // ids.
      return this.landscapeId.hashCode();
   }

   @Override
   public final String toString() {
      return "LandscapeViewItem: cat=" + this.category + " id=" + this.landscapeId + ", unlocked=" + this.unlocked + ", isStub=" + this.isStub;
   }
}
