package unnamed;

/**
 * A still object of the landscape, such as a tree, a fence or a house front: its clip is placed by
 * its distance and coloured by the landscape's light at that distance. A tap on it goes out on
 * signal.
 */
public class Gate extends LandscapePart {
    public final Signal signal = new Signal(false);
    public final ActionTask2 tapListener = new ActionTask2(this, 10);
    /** Turns the clip's motion events into taps for tapListener (ActionTask2 is no signal listener). */
    public final MotionTracker tapTracker = new MotionTracker();
    /** Set by BridgeLandscape on its far mountains, forests and ground; nothing reads it yet. */
    public boolean fullyClipped;
    /** The tap area of the clip in its own coordinates (DoorScene's gates); null keeps the clip's own. */
    public FloatRect hitRect;
    /** Set on gates whose clip changes with the season (SeasonalLandscapeScreen's hills, road and grass); nothing reads it yet. */
    public boolean seasonBased;
    /** Set on gates that stay in place while their container scrolls (HorseMeadowScene's hills and foreground); nothing reads it yet. */
    public boolean pinned;
    /** Set on a gate drawn beneath another part (SeasonalLandscapeScreen's pond bottom); nothing reads it yet. */
    public boolean isUnderlay;
    /** Whether the gate takes touches; onAttach turns them off when cleared. */
    public boolean interactive = true;
    /** The alpha onAttach gives the clip; NaN keeps the clip's own. */
    public float alpha = Float.NaN;

    public Gate(String path, float distance) {
        super(path, 2);
        setDistance(distance);
    }

    public void onAttach() {
        if (this.hitRect != null) {
            getContainer2().setHitRect(this.hitRect);
        }
        this.tapTracker.attach(getContainer2(), this.tapListener);
        // A gate made non-interactive (StreetScene's flag) takes no touches, and one given an alpha
        // (ValleyLandscape's bridge shadow) is drawn with it.
        if (!this.interactive) {
            getContainer2().setInteractive(false);
        }
        if (!Float.isNaN(this.alpha)) {
            requireDob().setAlpha(this.alpha);
        }
        updateColors();
    }

    public void onDetach() {
        this.tapTracker.detach();
    }

    @Override
    public void onAttachShallow() {
        onAttach();
    }

    @Override
    public void onDetachHook() {
        onDetach();
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags flags) {
        if (flags.allChanged || flags.lightChanged) {
            updateColors();
        }
    }

    public void updateColors() {
        applyColorTransform(getDistance(), requireDob(), "ground");
    }

    public final void applyColorTransform(float distance, DisplayObject dob, String skinId) {
        applyTint(distance, dob, skinId);
    }
}
