/*
 * Click action for a landscape action, with two behaviors chosen by mode. Mode 0 shows a
 * rewarded-video offer with translated texts and registers a mode-1 copy of itself as the callback
 * for when the feature opens. Any other mode stores the unlock timestamp on the landscape info,
 * refreshes the matching button's locked flag and then performs the action through the actions
 * panel.
 */
package unnamed;

import java.util.ArrayList;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.ui.LandscapeAction;

public final class LandscapeUnlockTask implements NoArgAction {
    public final int mode;
    public final LandscapeActionsPanel3 controller;
    public final LandscapeAction action;

    public LandscapeUnlockTask(LandscapeActionsPanel3 controller, LandscapeAction action, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.action = action;
    }

    @Override
    public Object invoke() {
        int v = mode;
        UnitValue unit = UnitValue.INSTANCE;
        LandscapeAction landscapeAction = this.action;
        LandscapeActionsPanel3 host = this.controller;
        switch(v) {
            case 0: {
                String s = LocaleManager.translate("The button is a part of Full Version.");
                yo.app.AppHost appHost = (yo.app.AppHost) host.hud.host.getNativeUi();
                RewardedAdController adController = new RewardedAdController(appHost.getActivity(), null, s);
                adController.showRewardedVideo();
                // The unlock length is the literal 12, turned into a string for the {0}
                // placeholder of the translated text.
                String s1 = LocaleManager.format("Watch a short video to unlock the button for {0} hours", String.valueOf(12));
                adController.rewardText = s1;
                // The copy reuses the same controller and action, so after the video the unlock
                // branch acts on the action the user first clicked.
                LandscapeUnlockTask callback = new LandscapeUnlockTask(host, landscapeAction, 1);
                adController.openFeatureCallback = callback;
                adController.isCancelable = false;
                adController.show(new SimpleCallback(3));
                break;
            }
            default: {
                LandscapeActionsPanel2 panel = host.actionsPanel;
                panel.getClass();
                LandscapeInfo landscapeInfo = panel.model.landscape.getInfo();
                // The timestamp is applied before the lock state is read again below, so
                // isActionLocked runs after the change.
                landscapeInfo.setGmtTimestamp(landscapeAction.getUnlockedTimestampKey());
                landscapeInfo.apply();
                LandscapeActionsContainer actionList = panel.getActionList();
                String id = landscapeAction.getId();
                actionList.getClass();
                id.getClass();
                // Finds the button whose name is the action id
                ArrayList<DisplayObject> children = actionList.contentContainer.getChildren();
                int size = children.size();
                StateIconWidget button = null;
                int i = 0;
                // The loop stops at the first child whose name equals the id. If none matches,
                // button stays null and only the click at the end runs.
                while (i < size) {
                    Object child = children.get(i);
                    i++;
                    DisplayObject displayObject = (DisplayObject) child;
                    if (AppUtilsKt.equalsNullSafe(displayObject.getName(), id)) {
                        button = (StateIconWidget) displayObject;
                        break;
                    }
                }
                if(button != null) {
                    boolean z = panel.getActionList().isActionLocked(landscapeAction.getId());
                    // The button is invalidated only when the locked flag really changes, so an
                    // unchanged state causes no redraw.
                    if (button.locked != z) {
                        button.locked = z;
                        button.invalidate();
                    }
                }
                // The click is forwarded whether or not a matching button was found.
                panel.onActionClicked(landscapeAction);
            }
        }
        return unit;
    }
}
