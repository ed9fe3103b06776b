/*
 * Mutable record of a timestamp, description and duration that can be copied field by field. Its
 * text form prefixes the description with a month and day.
 */
package unnamed;

public final class TimestampedLabel {
   public long timestamp;
   public String desc;
   public long duration;

   public TimestampedLabel() {
   }

   public TimestampedLabel(TimestampedLabel l) {
      this.timestamp = l.timestamp;
      this.desc = l.desc;
      this.duration = l.duration;
   }

   /**
    * A timestamp of 0 adds no prefix, and a null desc prints as null.
    */
   @Override
   public final String toString() {
      long timestamp = this.timestamp;
      String prefix;
      if (timestamp != 0L) {
         String month = TimeFormatUtils.padTwoDigits(Clock2.getMonth(timestamp) + 1);
         String day = TimeFormatUtils.padTwoDigits(Clock2.getDayOfMonth(timestamp));
         prefix = new StringBuilder(month).append(".").append(day).toString().concat(":");
      } else {
         prefix = "";
      }

      return prefix.concat(String.valueOf(this.desc));
   }
}
