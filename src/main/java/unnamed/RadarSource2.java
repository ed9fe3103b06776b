/*
 * Radar providers, each pairing an integer code with a string key.
 */
package unnamed;

public enum RadarSource2 {
   NWS_RADAR(0, "radar_nws"),
   FORECA(1, "radar_foreca");

   public final int code1;
   public final String key;

   RadarSource2(int code1, String key) {
      this.code1 = code1;
      this.key = key;
   }
}
