package yo.daydream;

import android.service.dreams.DreamService;
import android.view.View;

import unnamed.AuthorLandscapeState;
import unnamed.DaydreamAdsController;
import unnamed.EventDispatcher4;
import unnamed.Signal;
import unnamed.ReflectiveAction;
import unnamed.SceneHolder;
import unnamed.ActionDispatcher;

/**
 * The daydream (screen saver): the landscape window shown while the device dreams. The window is
 * built once the host has loaded (SceneHolder kind 25); it is redrawn when it starts or stops,
 * and an action on it ends the dream (EventDispatcher4 kind 13).
 */
public final class YoDreamService extends DreamService {
    public static int instanceCount;
    // Read by classes that make sure this class is initialised first.
    public static int state;
    public static int initMarker;

    public DaydreamAdsController win;
    public View rootView;
    public boolean isDestroyed;
    public boolean isVisible;
    public final Signal settingsChanged = new Signal(false);
    public final ActionDispatcher stateObservable = new ActionDispatcher(false);
    public final ReflectiveAction startListener = new ReflectiveAction(0, this, YoDreamService.class, "onWindowStart", "onWindowStart()V", 0, 10);
    public final ReflectiveAction stopListener = new ReflectiveAction(0, this, YoDreamService.class, "onWindowStop", "onWindowStop()V", 0, 11);
    public final EventDispatcher4 actionListener = new EventDispatcher4(this, 13);

    @Override
    public final void onCreate() {
        super.onCreate();
        instanceCount++;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        AuthorLandscapeState.runWhenFinished(new SceneHolder(this, 25));
    }

    @Override
    public final void onDreamingStarted() {
        super.onDreamingStarted();
        this.isVisible = true;
        DaydreamAdsController win = this.win;
        if (win != null) {
            win.activate();
        }
    }

    @Override
    public final void onDreamingStopped() {
        this.isVisible = false;
        DaydreamAdsController win = this.win;
        if (win != null) {
            win.pause();
        }
        super.onDreamingStopped();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.isDestroyed = true;
        DaydreamAdsController win = this.win;
        if (win != null) {
            win.onStart.remove(this.startListener);
            win.onStop.remove(this.stopListener);
            win.onAction.remove(this.actionListener);
            win.dispose3();
            this.win = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDestroy() {
        instanceCount--;
        super.onDestroy();
    }
}
