/*
 * Records which parts of a weather and moment update changed. toString lists them one per line, in
 * a fixed order.
 */
package unnamed;

public final class WeatherChangeFlags {
   public boolean otherChanged;
   public boolean weatherChanged;
   public boolean airChanged;
   public boolean dayChanged;
   public boolean lightChanged;
   public boolean allChanged;
   public ShowFlags momentDelta;

   @Override
   public final String toString() {
      String text;
      if (this.allChanged) {
         text = "\nall";
      } else {
         text = "";
      }

      // A moment delta is appended whole after "all". Example: allChanged and weatherChanged give
      // "\nall\nweather".
      ShowFlags delta = this.momentDelta;
      if (delta != null) {
         text = new StringBuilder(text).append("\nmomentModelDelta...\n").append(delta).toString();
      }

      if (this.weatherChanged) {
         text = text.concat("\nweather");
      }

      if (this.airChanged) {
         text = text.concat("\nair");
      }

      if (this.dayChanged) {
         text = text.concat("\nday");
      }

      // light is always last, so it returns early with its line appended.
      if (this.lightChanged) {
         return text.concat("\nlight");
      }

      return text;
   }
}
