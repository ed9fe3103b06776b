package unnamed;

/**
 * Lookup table that maps LocationCategory ordinals (the radar region of RadarSource) to case
 * numbers for the tile overlay's switch statements; any slot left at 0 means that region has no
 * case. Case 1 is the United States, the one region with the NWS radar (as
 * RadarSource.getRadarType picks it).
 */
public abstract class TileOverlaySwitchMaps {
   public static final int[] $SwitchMap$unnamed$RadarSource;

   static {
      int[] map = new int[LocationCategory.values().length];
      try {
         map[LocationCategory.UNITED_STATES.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$RadarSource = map;
   }
}
