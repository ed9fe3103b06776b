/*
 * Process-wide singleton whose one signal, onMajorChange, lets listeners learn of major changes to
 * landscape storage; dispatchMajorChange emits it with no payload.
 */
package yo.lib.mp.model.landscape.author;

import unnamed.Signal;

public final class LandscapeStorageNotifier {
   public static final LandscapeStorageNotifier INSTANCE = new LandscapeStorageNotifier();
   private static final Signal onMajorChange = new Signal(false);

   private LandscapeStorageNotifier() {
   }

   public final void dispatchMajorChange() {
      onMajorChange.emit(null);
   }

   public final Signal getOnMajorChange() {
      return onMajorChange;
   }
}
