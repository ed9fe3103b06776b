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
      RecordWriter writer = (RecordWriter)value;
      writer.putLong(0, this.sessionId);
      writer.putString(1, this.name);
      writer.putLong(2, this.startTime);
      // Field 3 is always written as zero.
      writer.putLong(3, 0L);
      writer.putLong(4, this.endTime);
      writer.putString(5, this.label);
      return UnitValue.INSTANCE;
   }
}
