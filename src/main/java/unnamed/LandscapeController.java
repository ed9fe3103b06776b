/*
 * Base for a controller that binds a landscape to a presenter. attach marks it attached, copies
 * the stage's weather into the context, installs the landscape on the presenter, connects the
 * change and config listeners and runs the onAttach hook; detach undoes that, runs onDetach and
 * marks it disposed. Play state follows a pause lock counter, so the presenter plays only while
 * the count is zero. Subclasses supply prepareContent, which applyRemoteConfig runs first, and
 * getScene, whose position drives the sky angle in applyParallaxOffset.
 */
package unnamed;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoRemoteConfig;

public abstract class LandscapeController {
    /**
     * Set by attach from the presenter and cleared by detach; notifyLandscapeChanged throws if it
     * is null.
     */
    public ActionCategories currentPart;
    /**
     * True from attach until detach; pause lock changes reach the presenter only while it is set.
     */
    public boolean attached;
    /**
     * Count of held pause locks; the presenter plays only when it is exactly 0, so a negative
     * count from extra decrements also stops play.
     */
    public int pauseCount;
    /**
     * Set by every detach call, even one made while not attached.
     */
    public boolean disposed;
    public final LandscapePresenter view;
    public final LandscapeContext context;
    public final TaskQueue tasks;
    public final LandscapeEventFunction configListener;
    public final ReadyListener optionsListener;
    public final ReadyListener advertisingListener;
    public final CallbackAdapter2 landscapeListener;
    /** The context under the name the wallpaper's view controller reads it by (setHorizon). */
    public final LandscapeContext landscapeView;

    /** What selects this controller's landscapes: the controller itself (selectLandscape). */
    public final LandscapeController selector = this;

    /** Whether the presenter shows the landscape of this id. */
    public final boolean isSelected(String landscapeId) {
        return Checks.areEqual(this.view.landscape.getLandscapeInfo().getId(), landscapeId);
    }

    /** Opens the landscape of this id in the presenter. */
    public final void selectLandscape(String landscapeId) {
        new OpenLandscapeTask(this.view, landscapeId).start();
    }

    public LandscapeController(LandscapePresenter landscapePresenter, LandscapeContext landscapeContext) {
        this.view = landscapePresenter;
        this.context = landscapeContext;
        this.landscapeView = landscapeContext;
        this.tasks = new TaskQueue(5);
        // The listener objects are created once here so the same instances can be connected in
        // attach and disconnected in detach.
        this.configListener = new LandscapeEventFunction(this);
        this.optionsListener = new ReadyListener(this, 0);
        this.advertisingListener = new ReadyListener(this, 1);
        this.landscapeListener = new CallbackAdapter2(this, 12);
    }

    public final void applyRemoteConfig() {
        YoRemoteConfig remoteConfig = YoModel.INSTANCE.getRemoteConfig();
        AppSettings.INSTANCE.getClass();
        // Gathers the radar guide flag, the magic parallax flag (on only when both the remote
        // config key and the photo animation setting are on) and the mask percent, then after
        // prepareContent hands them to the presenter's thread controller.
        boolean radarButtonGuide = FeatureFlags.radarButtonGuide;
        boolean magicParallax = remoteConfig.getBoolean("photo_landscape_magic_parallax") && AppSettings.animatePhotoLandscapes;
        float medMaskPercent = remoteConfig.getMedMaskPercent();
        prepareContent();
        this.view.getThreadController().dispatchEvent(new SettingsApplier(this, radarButtonGuide, magicParallax, medMaskPercent));
    }

    public final void applyParallaxOffset() {
        ItemStateController scene = getScene();
        if (scene != null) {
            Vector2 position = scene.position;
            LandscapePresenter presenter = this.view;
            // With the landscape context disabled the sky angle is reset to 0,0; with both it and
            // the presenter enabled it follows the scene's x and y. The view is touched only when
            // it has a nonzero scaled width and no swipe is active, and an enabled context with a
            // disabled presenter changes nothing.
            if (!presenter.landscapeContext.enabled) {
                LandscapeView2 view = presenter.landscape.getView();
                if (view.scaledWidth != 0 && !view.swipeActive) {
                    view.setSkyAngle(0.0f, 0.0f);
                    return;
                }
            } else if (presenter.enabled) {
                float[] components = position.components;
                float f = components[0];
                float f2 = components[1];
                LandscapeView2 view2 = presenter.landscape.getView();
                if (view2.scaledWidth != 0 && !view2.swipeActive) {
                    view2.setSkyAngle(f, f2);
                }
            }
            return;
        }
        // getScene must not return null here.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public void attach(ActionCategories landscape) {
        boolean play;
        // attached is set before the stage check, so a missing stage throws with the flag already
        // true.
        this.attached = true;
        LandscapeContext context = this.context;
        Stage snapshot = context.host.stage;
        if (snapshot != null) {
            // The stage's weather goes into the context and the stage is refreshed before the
            // presenter gets the landscape.
            context.ground = snapshot.getWeather();
            snapshot.refresh();
            LandscapePresenter presenter = this.view;
            presenter.setLandscape(landscape);
            SignalDispatcher changeEvent = presenter.changeEvent;
            changeEvent.getClass();
            changeEvent.connect(this.landscapeListener);
            // Pause locks taken before attach still count: any nonzero count starts the landscape
            // paused.
            if (this.pauseCount == 0) {
                play = true;
            } else {
                play = false;
            }
            presenter.setPlay(play);
            EngineLocator.main().cancelPost(new ActionInvoker4(this, 0));
            EngineLocator.main().cancelPost(new ActionInvoker4(this, 1));
            // currentPart is read back from the presenter after setLandscape, then its updateQueue
            // gets the config listener.
            this.currentPart = presenter.landscape;
            ActionCategories current = this.currentPart;
            if (current != null) {
                SignalDispatcher listener = current.updateQueue;
                if (listener != null) {
                    listener.connect(this.configListener);
                }
            }
            // Runs last, after currentPart is set, because it throws on null.
            notifyLandscapeChanged();
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public void detach() {
        this.disposed = true;
        // Listener removal runs only if attached; the options listener is removed only when the
        // options signal holds it.
        if (this.attached) {
            this.attached = false;
            LandscapePresenter presenter = this.view;
            SignalDispatcher changeEvent = presenter.changeEvent;
            changeEvent.getClass();
            changeEvent.disconnect(this.landscapeListener);
            EngineLocator.main().cancelPost(new ActionInvoker4(this, 2));
            YoModel model = YoModel.INSTANCE;
            SignalDispatcher listener = model.getOptions().a;
            listener.getClass();
            if (listener.getListenerList().contains(this.optionsListener)) {
                SignalDispatcher listener2 = model.getOptions().a;
                listener2.getClass();
                listener2.removeListener(this.optionsListener);
            }
        }
        // Independent of attached: a set currentPart is disconnected, passed to onDetach and
        // cleared, so a second detach only sets disposed.
        ActionCategories current = this.currentPart;
        if (current != null) {
            SignalDispatcher changeSignal = current.updateQueue;
            changeSignal.getClass();
            changeSignal.disconnect(this.configListener);
            onDetach(current);
            this.currentPart = null;
        }
    }

    public final void notifyLandscapeChanged() {
        ActionCategories current = this.currentPart;
        if (current != null) {
            // Calls onAttach with the landscape, then passes a thunk carrying the presenter's
            // landscape id to the main thread's cancelPost.
            onAttach(current);
            String id = this.view.landscape.requireInfo().getId();
            EngineLocator.main().cancelPost(new DispatchingThunk(27, this, id));
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    /**
     * onAttach, onDetach and onEvent are empty hooks for subclasses; onAttach runs from
     * notifyLandscapeChanged and onDetach from detach.
     */
    public void onAttach(ActionCategories landscape) {
    }

    public void onDetach(ActionCategories landscape) {
    }

    public void onEvent(EventWrapper event) {
    }

    /**
     * Subclass work run at the start of applyRemoteConfig.
     */
    public abstract void prepareContent();

    /**
     * Scene whose position applyParallaxOffset reads; a null result makes it throw.
     */
    public abstract ItemStateController getScene();

    public final void decrementPauseLock() {
        boolean play;
        // After the decrement an attached controller checks it is on the presenter's thread, then
        // sets play; e.g. 1 to 0 turns play on, 2 to 1 keeps it off.
        this.pauseCount--;
        if (this.attached) {
            LandscapePresenter presenter = this.view;
            presenter.getThreadController().checkThread();
            if (this.pauseCount == 0) {
                play = true;
            } else {
                play = false;
            }
            presenter.setPlay(play);
        }
    }

    public final void incrementPauseLock() {
        boolean play;
        // No thread check here, unlike decrementPauseLock; e.g. 0 to 1 turns play off, and -1 to 0
        // turns it back on.
        int count = this.pauseCount + 1;
        this.pauseCount = count;
        if (this.attached) {
            if (count == 0) {
                play = true;
            } else {
                play = false;
            }
            this.view.setPlay(play);
        }
    }
}
