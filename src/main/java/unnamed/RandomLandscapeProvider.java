/*
 * Appends a "random" category holding a single landscape item to a list of landscape items.
 * transform builds the category, takes the random controller's current id (or its next id once the
 * current one has expired), resolves that id's thumbnail, and returns the input list plus the new
 * category.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.RandomLandscapeController;

public final class RandomLandscapeProvider implements ListTransformer {
   public boolean randomEnabled;

   @Override
   public final List transform(ArrayList landscapeItems) {
      ItemCategory category = new ItemCategory("random", Localizer.translate("Random"));
      // The archived flag on the category follows randomEnabled; when randomEnabled is false the
      // flag is left at its default.
      if (this.randomEnabled) {
         category.archived = true;
      }

      LandscapeViewItem item = new LandscapeViewItem("random", "#random");
      RandomLandscapeController controller = YoModel.INSTANCE.getLandscapeManager().getRandomController();
      String currentId = controller.getCurrentId();
      String nextId = controller.getNextId();
      // An expired current id is replaced only when a next id exists; with no next id the expired
      // current id still supplies the thumbnail.
      if (controller.isCurrentExpired() && nextId != null) {
         currentId = nextId;
      }

      // With no id at all, the item gets a null thumbnail.
      item.thumbnailUrl = currentId != null ? LandscapeServer.resolvePhotoThumbnailUrl(LandscapeServer.getShortId(currentId))
              : null;
      ArrayList items = new ArrayList(1);
      items.add(item);
      category.items = items;
      return ListUtils.plus(landscapeItems, category);
   }
}
