package unnamed;

import java.util.regex.Pattern;

/**
 * Keeps the sun and moon state for the host's current landscape location and model time.
 * setActive(true) takes the state object from the lazily created calculator, marks the state
 * stale, and listens for location and time changes. setActive(false) stops listening. update,
 * reached through validate, recomputes at most once per reset: it sets the calculator's time,
 * computes positions at the location, reapplies any phase override, and restarts the animator. The
 * animator exists only while the controller is both active and animated.
 */
public final class SunMoonController {
    public final LandscapeInfoHolder host;
    /**
     * Created and dropped only by updateAnimator. It is non-null exactly when active and animated
     * were both true at its last call.
     */
    public RsTimer animator;
    public boolean active;
    public boolean animated;
    /**
     * Set by update and cleared by reset, so repeated update calls between resets do no work.
     */
    public boolean updated;
    public boolean started;
    public final LazyValue sunMoonStore = new LazyValue(new LocationStoreFactory(29));
    /**
     * Assigned by loadState. getSunMoonState throws until then, and toString returns "null".
     */
    public ValuePair2 sunMoonState;
    /**
     * NaN means no override. Any other value is written into the state's length field on each load
     * and update.
     */
    public double phase = Double.NaN;
    public final MultiActionFunction sunListener;
    public final SunMoonListener moonListener;
    public final SunMoonListener animatorListener;

    public SunMoonController(LandscapeInfoHolder host) {
        this.host = host;
        this.sunListener = new MultiActionFunction(this, 7);
        this.moonListener = new SunMoonListener(this, 1);
        this.animatorListener = new SunMoonListener(this, 0);
    }

    public final void update() {
        if (!this.updated) {
            WeatherModel weather = this.host.location;
            TimeState time = this.host.time;
            LocationInfo location = weather.getCurrentLandscape();
            // With no current landscape nothing is computed, yet updated is still set, so there is
            // no retry until the next reset.
            if (location != null) {
                long timeMillis = time.getTimeMillis();
                ((SunPositionCalculator) this.sunMoonStore.getValue()).updateTime(timeMillis);
                ((SunPositionCalculator) this.sunMoonStore.getValue()).computePosition(location.getEarthPosition());
                if (!Float.isNaN(Float.NaN)) {
                    this.getSunMoonState().start.longitude = Double.NaN;
                }
                if (!Double.isNaN(this.phase)) {
                    this.getSunMoonState().length = this.phase;
                }
                // The timer is stopped and started again only while time is playing, so a paused
                // clock leaves it stopped.
                RsTimer gameTimer = this.animator;
                if (gameTimer != null) {
                    gameTimer.stop();
                    if (time.playing) {
                        gameTimer.start();
                    }
                }
            }
            this.updated = true;
        }
    }

    public final ValuePair2 getSunMoonState() {
        ValuePair2 valuePair = this.sunMoonState;
        if (valuePair != null) {
            return valuePair;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sunMoonState");
        throw null;
    }

    // The state and its sun under the names other callers use.
    public final ValuePair2 getState() {
        return getSunMoonState();
    }

    /**
     * Whether the sun is below the horizon. The argument is the default-argument mask of the
     * callers (1: the default), so it does not change the test.
     */
    public final boolean isNight(int mask) {
        return getSunMoonState().sun.elevation < 0.0d;
    }

    /**
     * The civil twilight (the sun 6 degrees below the horizon) of the current location on the
     * local day of the model's time; null while there is no current location.
     */
    public final TwilightTimes getTwilight() {
        LocationInfo location = this.host.location.getCurrentLandscape();
        if (location == null) {
            return null;
        }
        return new TwilightTimes(location.getEarthPosition(), this.host.time.getTimeMillis(), location.getTimeZone(), "civilianTwilight");
    }

    public final SunMoonState.Sun getSun() {
        return getSunInfo();
    }

    public final SunMoonState.Sun getSunInfo() {
        return getSunMoonState().sun;
    }

    public final void reset() {
        // Clearing updated and raising the astro change flag make the next validate recompute.
        this.updated = false;
        this.host.getChangeFlags().astro = true;
    }

    /**
     * Starts following the location and the moment; the owner sets started so this runs once.
     */
    public final void start() {
        // The whole moment model follows them (its day, weather, and this sun and moon part).
        this.host.init();
    }

    public final void setActive(boolean active) {
        boolean active2 = this.active;
        // Setting the same value again returns early, so listeners are never connected twice.
        if (active2 == active) {
            return;
        }
        this.active = active;
        // updateAnimator runs after active changes, so the timer follows the new value.
        this.updateAnimator();
        if (!active) {
            this.host.location.changeEvents.disconnect(this.sunListener);
            this.host.time.signal.removeListener(this.moonListener);
            return;
        }
        // loadState already calls reset, so state is marked stale before the listeners connect.
        this.loadState();
        this.reset();
        this.host.location.changeEvents.connect(this.sunListener);
        this.host.time.signal.addListener(this.moonListener);
    }

    public final void loadState() {
        // The state is the calculator's own result object, taken from the lazy store, which
        // creates the calculator on first use.
        this.sunMoonState = ((SunPositionCalculator) this.sunMoonStore.getValue()).result;
        if (!Double.isNaN(this.phase)) {
            this.getSunMoonState().length = this.phase;
        }
        this.reset();
    }

    public final void updateAnimator() {
        boolean active = this.active;
        int shouldAnimate = active && this.animated ? 1 : 0;
        // Nothing changes when the animator's presence already matches the wanted state. For
        // example, active and animated with no timer leads to a new timer, and inactive with a
        // timer leads to its removal.
        if ((this.animator != null ? 1 : 0) == shouldAnimate) {
            return;
        }
        if (shouldAnimate != 0) {
            RsTimer timer = new RsTimer(5000L, 0);
            // The listener is added on creation and removed before the timer is stopped and
            // dropped, so a discarded timer has no listener left.
            timer.tickSignal.addListener(this.animatorListener);
            this.animator = timer;
        } else {
            RsTimer timer2 = this.animator;
            if (timer2 != null) {
                timer2.tickSignal.removeListener(this.animatorListener);
                timer2.stop();
                this.animator = null;
            } else {
                Platform.throwIllegalState("Required value was null.");
            }
        }
    }

    @Override
    public String toString() {
        // Before loadState there is no state to print, so the text "null" is returned instead of
        // throwing.
        if (this.sunMoonState == null) {
            return "null";
        }
        String s = this.getSunMoonState().start.toString();
        Pattern pattern = Pattern.compile("\\n");
        // Each line of the sun text gets four spaces of indent. For example, "a\nb" becomes "
        // a\n    b".
        String s1 = pattern.matcher(s).replaceAll("\n    ");
        String s2 = "    " + s1;
        // The moon block lists the end value, then the phase from length and "grows" from closed,
        // each on its own line and indented in the same way.
        String s3 = this.getSunMoonState().end + "\nphase " + this.getSunMoonState().length + "\ngrows " + this.getSunMoonState().closed;
        Pattern pattern1 = Pattern.compile("\\n");
        String s4 = pattern1.matcher(s3).replaceAll("\n    ");
        return "sun \n" + s2 + "\nmoon \n" + "    " + s4;
    }

    // The model's validate() brings this part up to date.
    public final void validate() {
        this.update();
    }
}
