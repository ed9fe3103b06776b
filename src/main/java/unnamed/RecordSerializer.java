/*
 * When invoked, binds one record's fields to a SQLite statement: session id, name, start time, a
 * fixed 0, end time and label, at indexes 0 to 5.
 */
package unnamed;

public final class RecordSerializer implements ScopeInitializer {
   public final long sessionId;
   public final String name;
   public final long startTime;
   public final long endTime;
   public final String label;

   public RecordSerializer(long sessionId, long startTime, long endTime, String name, String label) {
      this.sessionId = sessionId;
      this.name = name;
      this.startTime = startTime;
      this.endTime = endTime;
      this.label = label;
   }

   @Override
   public final Object invoke(Object value) {
      SqliteStatement writer = (SqliteStatement)value;
      writer.bindLong(0, this.sessionId);
      writer.bindString(1, this.name);
      writer.bindLong(2, this.startTime);
      // Index 3 always gets 0, so endTime goes to index 4 rather than directly after startTime.
      writer.bindLong(3, 0L);
      writer.bindLong(4, this.endTime);
      writer.bindString(5, this.label);
      return UnitValue.INSTANCE;
   }
}
