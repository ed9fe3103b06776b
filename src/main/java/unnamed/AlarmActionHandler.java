/*
 * Turns one event into an alarm action on the controller given at construction. classId 0 means
 * "Dismiss" and any other value means "Snooze". Each branch logs its label first.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class AlarmActionHandler implements EventHandler5 {

    public final int classId;
    public final AlarmButtonsController controller;

    public AlarmActionHandler(AlarmButtonsController alarmActionsController, int i) {
        this.classId = i;
        this.controller = alarmActionsController;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.classId;
        AlarmButtonsController alarmActionsController = this.controller;
        switch (i) {
            case 0:
                MpLoggerKt.log("Dismiss");
                // Each branch sets the controller's action field (2 to dismiss, 1 to snooze)
                // before calling dispatchAction, so dispatch reads the value just set.
                alarmActionsController.action = 2;
                alarmActionsController.dispatchAction();
                break;
            default:
                MpLoggerKt.log("Snooze");
                alarmActionsController.action = 1;
                alarmActionsController.dispatchAction();
                break;
        }
    }
}
