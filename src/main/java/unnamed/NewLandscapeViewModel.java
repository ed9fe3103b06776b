/*
 * Builds categories of landscape items from the showcase model. composeItemList walks every
 * showcase group. A group that is new, not yet notified and has landscapes becomes its own
 * category holding all its landscapes. For every other group, only landscapes whose LandscapeInfo
 * is new and not notified are gathered into one shared category placed first. The collected groups
 * and loose items are kept in selectionState, which is replaced only when something was collected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.LandscapeViewInfo;
import yo.lib.mp.model.landscape.showcase.GroupModel;
import yo.lib.mp.model.landscape.showcase.LocalGroupModel;
import yo.lib.mp.model.landscape.showcase.ShowcaseLandscapeModel;
import yo.lib.mp.model.landscape.showcase.ShowcaseModel;

public final class NewLandscapeViewModel extends androidx.lifecycle.ViewModel {
    public final ObservableValue2 itemsFlow = new ObservableValue2(null);
    public final ObservableValue2 selectionFlow = new ObservableValue2(null);
    /**
     * Set by composeItemList only when it found at least one item or group; otherwise the previous
     * value stays.
     */
    public MultiRoleAdapter selectionState;

    public final ArrayList composeItemList() {
        long startMillis = System.currentTimeMillis();
        ArrayList categories = new ArrayList();
        // Shared category for loose landscapes. It is added to the result only if it ends up
        // non-empty.
        ItemCategory category = new ItemCategory("newww", LocaleManager.translate("Landscapes"));
        category.items = new ArrayList();
        ShowcaseModel model = YoModel.INSTANCE.getShowcaseRepo().getShowcaseModel();
        // first collects the loose landscape items, and second collects the groups turned into
        // whole categories.
        MultiRoleAdapter selection = new MultiRoleAdapter(21, false);
        selection.first = new ArrayList<LandscapeViewItem>();
        selection.second = new ArrayList<GroupModel>();
        MpLoggerKt.p("NewLandscapeViewModel", "composeItemList: processing " + model.getGroups().size() + " groups");
        int groupIndex = 0;
        for (int groupCount = ((Collection) model.getGroups()).size(); groupIndex < groupCount; ++groupIndex) {
            GroupModel group = model.getGroups().get(groupIndex);
            LocalGroupModel localModel = group.getLocalModel();
            String groupId = Long.toString(group.getGroupId());
            // A group becomes a category only when all three conditions hold. Every other group
            // falls through to the per-landscape check below.
            if (localModel.isNew && !localModel.isNotified && !group.getServerModel().landscapes.isEmpty()) {
                ItemCategory groupCategory = new ItemCategory(Objects.requireNonNull(groupId), LocaleManager.translate(group.getServerModel().name));
                List groupItems = groupCategory.items;
                groupItems.clear();
                List<ShowcaseLandscapeModel> landscapes = group.getServerModel().landscapes;
                ArrayList<LandscapeViewItem> items = new ArrayList();
                int landscapeIndex = 0;
                for (int landscapeCount = ((Collection) landscapes).size(); landscapeIndex < landscapeCount; ++landscapeIndex) {
                    ShowcaseLandscapeModel landscape = landscapes.get(landscapeIndex);
                    landscape.getClass();
                    String shortId = String.valueOf(landscape.id);
                    String landscapeId = LandscapeServer.resolvePhotoLandscapeId(shortId);
                    LandscapeViewItem item = new LandscapeViewItem(groupId, landscapeId);
                    item.shortId = shortId;
                    item.title = landscape.getName();
                    item.showTitle = false;
                    item.thumbnailUrl = LandscapeServer.resolvePhotoThumbnailUrl(shortId);
                    // Download counts are filled only for the group with id "13", compared without
                    // regard to case.
                    if ("13".equalsIgnoreCase(groupId)) {
                        item.downloads = landscape.getDownloads();
                    }

                    item.hasNightView = landscape.hasView(LandscapeViewInfo.ID_NIGHT);
                    item.isDownloaded = landscape.isWithWater();
                    items.add(item);
                }

                groupItems.addAll(items);
                categories.add(groupCategory);
                ((ArrayList) selection.second).add(group);
            } else {
                Iterable serverLandscapes = group.getServerModel().landscapes;
                ArrayList<LandscapeViewItem> newItems = new ArrayList<>();
                int landscapeIndex = 0;
                for (int landscapeCount = ((Collection) serverLandscapes).size(); landscapeIndex < landscapeCount; ++landscapeIndex) {
                    ShowcaseLandscapeModel landscape = group.getServerModel().landscapes.get(landscapeIndex);
                    String idText = Integer.toString(landscape.id);
                    idText.getClass();
                    // The photo landscape id resolved from the short id is the lookup key. A
                    // landscape with no LandscapeInfo yet is skipped.
                    LandscapeInfo info = LandscapeInfoCollection.getOrNull(LandscapeServer.resolvePhotoLandscapeId(idText));
                    if (info != null && info.isNew() && !info.isNotified()) {
                        String shortId = String.valueOf(landscape.id);
                        String landscapeId = LandscapeServer.resolvePhotoLandscapeId(shortId);
                        LandscapeViewItem item = new LandscapeViewItem("newww", landscapeId);
                        item.shortId = shortId;
                        item.title = landscape.getName();
                        item.showTitle = false;
                        item.thumbnailUrl = LandscapeServer.resolvePhotoThumbnailUrl(shortId);
                        item.hasNightView = landscape.hasView(LandscapeViewInfo.ID_NIGHT);
                        item.isDownloaded = landscape.isWithWater();
                        // contains relies on LandscapeViewItem.equals, so a landscape listed in
                        // several groups is added once. For example, the same id in groups 3 and 7
                        // yields a single item.
                        if (!((ArrayList) selection.first).contains(item)) {
                            newItems.add(item);
                            ((ArrayList) selection.first).add(item);
                        }
                    }
                }

                if (!newItems.isEmpty()) {
                    category.items.addAll(newItems);
                }
            }
        }

        if (!category.items.isEmpty()) {
            // The shared category is inserted at index 0, ahead of the whole-group categories,
            // which keep their group order.
            categories.add(0, category);
        }

        // The elapsed time is wall-clock milliseconds measured from startMillis.
        MpLoggerKt.p("NewLandscapeViewModel", "composeItemList: finished in " + (System.currentTimeMillis() - startMillis) + " ms, landscapes=" + category.items.size() + ", categories " + categories.size());
        if (!((ArrayList) selection.first).isEmpty() || !((ArrayList) selection.second).isEmpty()) {
            this.selectionState = selection;
        }

        return categories;
    }
}
