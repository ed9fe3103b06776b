/*
 * Settings entry offering On and Off for keeping the screen on. populateOptions builds two items,
 * id 0 for On and id 1 for Off, both with checkSetId 1, and checks the one that matches
 * AppSettings.keepScreenOn. onItemChanged writes the choice back, treating id 0 as enabled. The
 * title comes from getTitleItem, and the entry reports that it is not collapsible.
 */
package unnamed;

import java.util.ArrayList;

public final class ScreensaverSettingsItem extends ChoiceSettingsItem {
    @Override
    public final void onItemChanged(ItemState item) {
        // Only id 0 enables the setting. Any other id, such as 1 for Off, stores false.
        boolean enabled = (int) item.id == 0;
        // The group is notified while keepScreenOn still holds the old value and the new value is
        // passed as the argument. Assigning the field first would hand the same value in both
        // places.
        AppSettings.generalGroup.invalidateOnChange(AppSettings.keepScreenOn, Boolean.valueOf(enabled));
        AppSettings.keepScreenOn = enabled;
    }

    @Override
    public final void populateOptions(ArrayList list) {
        AppSettings.generalGroup.getClass();
        boolean value = AppSettings.keepScreenOn;

        {
            String title = LocaleManager.translate("On");
            {
                ItemState itemState = new ItemState();
                // id is set to -1 and then to 0. The final 0 is what onItemChanged maps to On.
                itemState.id = -1L;
                new ArrayList();
                itemState.id = 0L;
                itemState.title = title;
                itemState.editTitle = null;
                itemState.description = null;
                itemState.editDescription = null;
                itemState.icon = null;
                itemState.inputType = 524289;
                itemState.descriptionInputType = 524289;
                itemState.editInputType = 1;
                itemState.descriptionEditInputType = 1;
                itemState.actionFlags = 112;
                itemState.checkSetId = 1;
                // On is checked when keepScreenOn is true. The Off item below receives the
                // negation, so exactly one of the two is checked.
                itemState.setChecked(value);
                list.add(itemState);
            }
        }

        {
            String title = LocaleManager.translate("Off");
            {
                ItemState itemState = new ItemState();
                itemState.id = -1L;
                new ArrayList();
                // The final id of 1 makes onItemChanged store false for this item.
                itemState.id = 1L;
                itemState.title = title;
                itemState.editTitle = null;
                itemState.description = null;
                itemState.editDescription = null;
                itemState.icon = null;
                itemState.inputType = 524289;
                itemState.descriptionInputType = 524289;
                itemState.editInputType = 1;
                itemState.descriptionEditInputType = 1;
                itemState.actionFlags = 112;
                itemState.checkSetId = 1;
                itemState.setChecked(!value);
                list.add(itemState);
            }
        }
    }

    @Override
    public final MultiPanelController getTitleItem() {
        // The title is translated through LocaleManager, and the other MultiPanelController
        // arguments are null plus the value 6.
        String text = LocaleManager.translate("Disable screensaver");

        return new MultiPanelController(text, null, null, null, 6);
    }

    @Override
    public final boolean isCollapsible() {
        return false;
    }
}
