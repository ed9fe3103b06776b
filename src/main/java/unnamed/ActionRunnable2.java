/*
 * Runnable that holds an int code and a target object, and on run() picks one of five branches by
 * mode. The branches handle an alarm snooze or dismiss, tint a photo preview with the code, report
 * a font retrieval failure, forward the code to a side sheet's state lambda, or set a timeline
 * seek bar's progress. The target's runtime type must match the mode, because each branch casts it
 * without checking.
 */
package unnamed;

import android.content.Intent;
import android.graphics.LightingColorFilter;

import com.google.android.material.sidesheet.SideSheetBehavior;

import yo.alarm.lib.AlarmStateManager;
import yo.radar.view.TimeLineSeekBar;
import yo.skyeraser.ui.view.PreviewPhotoView;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 3 have their own cases, and any other value falls
     * through to the seek-bar branch.
     */
    public final int mode;
    public final Object target;
    public final int code;

    /**
     * Arguments come in the order code, then mode, then target, so callers must not swap the first
     * two ints.
     */
    public ActionRunnable2(int i, int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
        this.code = i;
    }

    /**
     * Always uses mode 1, so run() applies the code as a colour multiplier to this fragment's
     * preview.
     */
    public ActionRunnable2(int i, EditorPreviewFragment editorPreviewFragment) {
        this.mode = 1;
        this.code = i;
        this.target = editorPreviewFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int i2 = this.code;
        Object obj = this.target;
        switch (i) {
            case 0:
                AlarmClockController alarmClockController = ((AlarmHandler) obj).owner;
                // Alarm actions apply only while the fragment is not disposed and an alarm instance exists.
                if (!((MainFragment) alarmClockController.host).isDisposed && (AlarmInstance) alarmClockController.alarmInstance != null) {
                    // Code 1 snoozes the alarm and finishes the activity, and code 2 dismisses it;
                    // any other code does nothing.
                    if (i2 == 1) {
                        alarmClockController.snoozeAlarm("MAIN_DIALOG");
                        alarmClockController.getMainActivity().finish();
                    } else if (i2 == 2) {
                        AlarmClockController.logDebug("dismissAlarm()");
                        ArrayUtil.reset();
                        ((SpriteTree) alarmClockController.resultVector).stop();
                        // The state-change intent is built from the current instance before the
                        // field is cleared, so the broadcast still refers to the alarm being
                        // dismissed.
                        Intent intentA = AlarmStateManager.createStateChangeIntent(alarmClockController.getMainActivity().getApplicationContext(), "DISMISS_MAIN_DIALOG", (AlarmInstance) alarmClockController.alarmInstance, 7);
                        alarmClockController.alarmInstance = null;
                        alarmClockController.getMainActivity().sendBroadcast(intentA);
                        alarmClockController.getMainActivity().wakeLockHolder.getClass();
                        // The wake timer is started with durationMs only while a full wake lock is
                        // still held.
                        if (FullWakeLockHolder.isHeld()) {
                            alarmClockController.startWakeTimer(alarmClockController.durationMs);
                        }
                    }
                }
                break;
            case 1:
                EditorPreviewFragment editorPreviewFragment = (EditorPreviewFragment) obj;
                // The code is the multiply colour and the add colour is 0, so each channel is only
                // scaled down. For example, 0xFF808080 roughly halves red, green and blue.
                LightingColorFilter filter = new LightingColorFilter(i2, 0);
                PreviewPhotoView previewView = editorPreviewFragment.previewView;
                // A preview view that was never set is reported through throwUninitialized instead
                // of being tinted.
                if (previewView == null) {
                    AppUtilsKt.throwUninitialized("previewView");
                    throw null;
                }
                previewView.setColorFilter(filter);
                break;
            case 2:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) obj).onFontRetrievalFailed(i2);
                break;
            case 3:
                // Passes the code to the side sheet's setState lambda, which LibraryLambdas.call
                // looks up by its string name.
                LibraryLambdas.call(SideSheetBehavior.class, "lambda$setState$0", (SideSheetBehavior) obj, i2);
                break;
            default:
                TimeLineSeekBar timeLineSeekBar = (TimeLineSeekBar) obj;
                int i3 = TimeLineSeekBar.DEFAULT_INDEX;
                timeLineSeekBar.getSeekBarWithLabel().setProgress(i2);
                break;
        }
    }

}
