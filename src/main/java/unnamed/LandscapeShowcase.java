/*
 * Immutable value holding the six columns given to its constructor, including a timestamp string
 * and optional server JSON. Equality, hashing and the text form all cover the same six fields in
 * the same order.
 */
package unnamed;

public final class LandscapeShowcase {
   public final long group_count;
   public final long id;
   public final long is_first_load;
   public final String server_json;
   public final String timestamp;
   public final long version_check_timestamp;

   public LandscapeShowcase(long id, String timestamp, long group_count, long is_first_load, long version_check_timestamp, String server_json) {
      this.id = id;
      this.timestamp = timestamp;
      this.group_count = group_count;
      this.is_first_load = is_first_load;
      this.version_check_timestamp = version_check_timestamp;
      this.server_json = server_json;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LandscapeShowcase) {
            LandscapeShowcase showcase = (LandscapeShowcase)other;
            // timestamp is compared with equals, so it must be non-null on this side. server_json
            // may be null on either side.
            if (this.id == showcase.id && this.timestamp.equals(showcase.timestamp) && this.group_count == showcase.group_count && this.is_first_load == showcase.is_first_load && this.version_check_timestamp == showcase.version_check_timestamp && Intrinsics.areEqual(this.server_json, showcase.server_json)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      long id = this.id;
      // Each long is folded as high word xor low word, the same way Long.hashCode does it, and the
      // fields are combined with multiplier 31 in field order.
      int hash = ((int) (id ^ id >>> 32) * 31 + this.timestamp.hashCode()) * 31;
      long groupCount = this.group_count;
      long firstLoad = this.is_first_load;
      long versionCheck = this.version_check_timestamp;
      String serverJson = this.server_json;
      // A null server_json adds 0 to the hash.
      return (((hash + (int) (groupCount ^ groupCount >>> 32)) * 31 + (int) (firstLoad ^ firstLoad >>> 32)) * 31 + (int) (versionCheck ^ versionCheck >>> 32)) * 31
            + (serverJson == null ? 0 : serverJson.hashCode());
   }

   @Override
   public String toString() {
      // Lists the fields as name=value pairs inside "Landscape_showcase(...)", in constructor
      // order.
      return StringBuilderUtils.appendAndBuild(new StringBuilder("Landscape_showcase(id=").append(this.id).append(", timestamp=").append(this.timestamp).append(", group_count=").append(this.group_count).append(", is_first_load=").append(this.is_first_load).append(", version_check_timestamp=").append(this.version_check_timestamp).append(", server_json="), this.server_json, ")");
   }
}
