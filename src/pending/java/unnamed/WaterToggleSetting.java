package unnamed;

import java.util.ArrayList;

public final class WaterToggleSetting extends SettingBase {

    @Override
    public void applyItem(ItemState itemState) {
        itemState.getClass();
        // Item value 0 means On and 1 means Off; any other value is also read as Off.
        boolean z = ((int) itemState.value) == 0;
        JsonTreeNode jsonTreeNode = AppSettings.generalGroup;
        jsonTreeNode.getClass();
        // The group is invalidated only on an actual change, which avoids redundant invalidations.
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
        // Always false, so this setting is never offered even though its items are built.
        return false;
    }

    @Override
    public void populateItems(ArrayList arrayList) {
        AppSettings.generalGroup.getClass();
        boolean zIsShowWaterInPhotoLandscapes = AppSettings.isShowWaterInPhotoLandscapes();
        String strTranslate = LocaleManager.translate("On");
        ItemState itemState = new ItemState();
        itemState.value = -1L;
        new ArrayList();
        // The -1 written just before is overwritten at once; 0 is the value that applyItem reads
        // as On.
        itemState.value = 0L;
        itemState.label = strTranslate;
        itemState.icon = null;
        itemState.tooltip = null;
        itemState.color = null;
        itemState.description = null;
        itemState.flags = 524289;
        itemState.mask = 524289;
        itemState.kind = 1;
        itemState.style = 1;
        itemState.sortOrder = 112;
        itemState.level = 1;
        // Exactly one of the two items is checked, mirroring the stored flag.
        itemState.setChecked(zIsShowWaterInPhotoLandscapes);
        arrayList.add(itemState);
        String strTranslate2 = LocaleManager.translate("Off");
        ItemState itemState2 = new ItemState();
        itemState2.value = -1L;
        new ArrayList();
        itemState2.value = 1L;
        itemState2.label = strTranslate2;
        itemState2.icon = null;
        itemState2.tooltip = null;
        itemState2.color = null;
        itemState2.description = null;
        itemState2.flags = 524289;
        itemState2.mask = 524289;
        itemState2.kind = 1;
        itemState2.style = 1;
        itemState2.sortOrder = 112;
        itemState2.level = 1;
        itemState2.setChecked(!zIsShowWaterInPhotoLandscapes);
        arrayList.add(itemState2);
    }
}
