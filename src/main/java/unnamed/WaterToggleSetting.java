/*
 * Two-choice setting for showing water in photo landscapes. populateItems offers On with id 0 and
 * Off with id 1 as checkable items in check set 1, ticking the one that matches the current flag,
 * and applyItem turns the chosen id back into the flag. isAvailable returns false, and createPanel
 * titles the panel with the translated word Water.
 */
package unnamed;

import java.util.ArrayList;

public final class WaterToggleSetting extends SettingBase {

    @Override
    public void applyItem(ItemState itemState) {
        itemState.getClass();
        // Id 0 means on and any other id means off; the value is stored and the group invalidated
        // only when the choice differs, so picking Off while the flag is true sets it false and
        // invalidates once, and picking Off again does nothing.
        boolean z = ((int) itemState.id) == 0;
        JsonTreeNode jsonTreeNode = AppSettings.generalGroup;
        jsonTreeNode.getClass();
        if (AppSettings.isShowWaterInPhotoLandscapes() != z) {
            AppSettings.showWaterInPhotoLandscapes = z;
            jsonTreeNode.invalidate();
        }
    }

    @Override
    public MultiPanelController createPanel() {
        return new MultiPanelController(LocaleManager.translate("Water"), null, null, null, 6);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void populateItems(ArrayList arrayList) {
        AppSettings.generalGroup.getClass();
        boolean zIsShowWaterInPhotoLandscapes = AppSettings.isShowWaterInPhotoLandscapes();
        String strTranslate = LocaleManager.translate("On");
        ItemState itemState = new ItemState();
        itemState.id = -1L;
        new ArrayList();
        itemState.id = 0L;
        itemState.title = strTranslate;
        itemState.icon = null;
        itemState.editTitle = null;
        itemState.editDescription = null;
        itemState.description = null;
        itemState.inputType = 524289;
        itemState.descriptionInputType = 524289;
        itemState.editInputType = 1;
        itemState.descriptionEditInputType = 1;
        itemState.actionFlags = 112;
        itemState.checkSetId = 1;
        itemState.setChecked(zIsShowWaterInPhotoLandscapes);
        arrayList.add(itemState);
        String strTranslate2 = LocaleManager.translate("Off");
        ItemState itemState2 = new ItemState();
        itemState2.id = -1L;
        new ArrayList();
        itemState2.id = 1L;
        itemState2.title = strTranslate2;
        itemState2.icon = null;
        itemState2.editTitle = null;
        itemState2.editDescription = null;
        itemState2.description = null;
        itemState2.inputType = 524289;
        itemState2.descriptionInputType = 524289;
        itemState2.editInputType = 1;
        itemState2.descriptionEditInputType = 1;
        itemState2.actionFlags = 112;
        itemState2.checkSetId = 1;
        // Off takes the negated flag, so exactly one of the two items is checked.
        itemState2.setChecked(!zIsShowWaterInPhotoLandscapes);
        arrayList.add(itemState2);
    }
}
