/*
 * Maps EntryKind ordinal 4 to switch case 1; every other ordinal stays 0.
 */
package unnamed;

public abstract class EntryKindSwitchMap {
   public static final int[] $SwitchMap$unnamed$EntryKind;

   static {
      int[] map = new int[EntryKind.values().length];
      try {
         map[4] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$EntryKind = map;
   }
}
