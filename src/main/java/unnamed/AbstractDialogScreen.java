/*
 * Base for a launch step built around a dialog task. The task is built lazily through the holder,
 * but the constructor reads it at once to set the translated "New" and "Try" labels. launch ticks
 * the task. doFinish clears the dialog's show listener and cancels the dialog if it is still
 * showing. Subclasses supply the action, update and offer-logging hooks.
 */
package unnamed;

import android.app.Dialog;

public abstract class AbstractDialogScreen extends LaunchTimerTask {
    public final LazyValue lazyHolder;

    public AbstractDialogScreen(GuideController guideController) {
        super(guideController);
        guideController.getClass();
        this.lazyHolder = new LazyValue(new MultiActionLambda2(17, guideController, this));
        TimedTask buttonBar = getTask();
        buttonBar.title = LocaleManager.translate("New");
        buttonBar.tag = LocaleManager.translate("Try");
    }

    @Override
    public final void doFinish() {
        super.doFinish();
        // The cast expects the lazily built task to be a NewFeatureDialog; a null dialog is
        // skipped.
        Dialog dialog = ((NewFeatureDialog) getTask()).dialog;
        if (dialog != null) {
            dialog.setOnShowListener(null);
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
    }

    @Override
    public final void launch() {
        getTask().onTick();
    }

    public final TimedTask getTask() {
        return (TimedTask) this.lazyHolder.getValue();
    }

    public abstract void onAction();

    public abstract void onUpdate();

    public abstract void logOffered();
}
