/*
 * Places Halloween pumpkins in the scene while Halloween mode is on, and disposes of the spawned
 * items otherwise. On attach it connects a listener to the context's halloweenMode signal and
 * disconnects one on detach. The actual work happens in updateHalloweenItems, which builds one
 * spine-loaded pumpkin per entry of HALLOWEEN_POSITIONS. The loadSpine callback receives that
 * entry's skin name, the scene and the position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class HalloweenScene extends BaseScene {
   public static final Vector2[] HALLOWEEN_POSITIONS = new Vector2[]{new Vector2(72.0F, 1200.0F), new Vector2(-534.0F, 872.0F)};
   public final ArrayList spawnedItems;

   @Override
   public final void onAttachShallow() {
      // Subscribes first, then runs the update once, so the current mode is applied right away
      // instead of waiting for the next change.
      SignalDispatcher signal = this.getContext().halloweenMode;
      DelegatingFunction2 listener = new DelegatingFunction2(1, this, HalloweenScene.class, "onHalloweenChange", "onHalloweenChange(Z)V", 0, 8);
      signal.connect(listener);
      this.updateHalloweenItems();
   }

   public final void updateHalloweenItems() {
      // When onState holds true, no pumpkins are built and existing items are disposed, whatever
      // halloweenMode says.
      boolean suppressed = (Boolean)AnalyticsAsserts.onState.value;
      int i = 0;
      if (!suppressed && (Boolean)this.getContext().halloweenMode.value) {
         int index = 0;
         for (Vector2 position : HALLOWEEN_POSITIONS) {
            String[] skinNames = PumpkinArena.SKIN_NAMES;
            // The skin is chosen by position index, so SKIN_NAMES needs at least as many entries
            // as HALLOWEEN_POSITIONS (two).
            String skin = skinNames[index];
            PumpkinArena pumpkin = new PumpkinArena(Objects.requireNonNull(((SeasonalLandscapeScreen)this.getLandscape()).landscapeModel));
            pumpkin.setName("pumpkin");
            pumpkin.spineDir = "halloween";
            pumpkin.atlasName = "halloween";
            pumpkin.skeletonFiles = new String[]{"pumpkin.skel"};
            pumpkin.setScale(0.54687494F);
            pumpkin.setSkin(skinNames[0]);
            pumpkin.setInteractive(true);
            pumpkin.loadSpine(new ActionDispatcher5(skin, 28, this, position));
            index = index + 1;
         }
      } else {
         // Iterates a snapshot, so changes to spawnedItems during disposal cannot disturb the
         // loop.
         ArrayList items = new ArrayList(this.spawnedItems);
         int size = items.size();
         while (i < size) {
            Object item = items.get(i);
            i++;
            ((ArenaActor)item).dispose();
         }
      }

   }

   @Override
   public final void onDetachHook() {
      SignalDispatcher signal = this.getContext().halloweenMode;
      DelegatingFunction2 listener = new DelegatingFunction2(1, this, HalloweenScene.class, "onHalloweenChange", "onHalloweenChange(Z)V", 0, 9);
      signal.disconnect(listener);
   }

   public HalloweenScene() {
      super(null, 3);
      this.spawnedItems = new ArrayList();
   }
}
