/*
 * Shows a winter snowman that is built up part by part in December and whose eyes blink and sleep
 * on a schedule. createView builds the view, creates a SleepMonitor with "sleep" and "wake"
 * events, and subscribes the tick, sleep and wake listeners; detachView removes those
 * subscriptions again. onAttached works out a build phase from 1 to 7 from the date, then shows
 * parts by phase, applies the sleep state and tint, and settles the ticker. updateTimer keeps the
 * ticker running only while there is a view and a landscape and the monitor's state is not
 * "sleep".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public final class SnowmanWidget extends AttachableSprite {

    public MovieClipPlayer leftEyeBlinker;
    public MovieClipPlayer rightEyeBlinker;
    public SleepMonitor sleepMonitor;

    /**
     * The ticker drives tickListener; applySleepState and updateTimer start and stop it, not
     * attach or detach.
     */
    public final RsTimer ticker = new RsTimer(1000L, 1);

    public SnowmanWidget(String key) {
        super("landscape/share/snowman", "snowman", key);
        setDistance(20f);
    }

    @Override
    public void detachView() {
        ticker.tickSignal.remove(tickListener);
        ticker.stop();
        // Requires createView to have run first, since sleepMonitor is used here without a null
        // check.
        sleepMonitor.sleepSignal.remove(sleepListener);
        getContext().halloweenState.snowmanEvents.remove(wakeListener);
    }

    @Override
    public GroupActor createView(SpriteTree tree) {
        GroupActor view = Objects.requireNonNull(tree.findSprite("Snowman"));

        // Rebuilding the view replaces the SleepMonitor, and the old one is disposed first.
        if (sleepMonitor != null) {
            sleepMonitor.dispose();
        }
        sleepMonitor = new SleepMonitor(getContext().moment);
        ArrayList<RealHourEvent> events = new ArrayList<>();
        events.add(new RealHourEvent("sleep", 20f));
        events.add(new RealHourEvent("wake", 9f));
        sleepMonitor.setEvents(events);
        // wakeListener is added here and removed in detachView, so each createView should be
        // paired with one detachView.
        getContext().halloweenState.snowmanEvents.add(wakeListener);

        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(opacity);

        ticker.tickSignal.add(tickListener);
        sleepMonitor.sleepSignal.add(sleepListener);

        // Each requireNonNull throws at once if the sprite tree has no head or no eye child.
        GroupActor head = (GroupActor) Objects.requireNonNull(view.getChildByName("head"));
        Object unsafeLeftEye = head.getChildByName("leftEye");
        Objects.requireNonNull(unsafeLeftEye);
        FrameCycler leftEye = ((FrameCycler) unsafeLeftEye);
        Object unsafeRightEye = head.getChildByName("rightEye");
        Objects.requireNonNull(unsafeRightEye);
        FrameCycler rightEye = (FrameCycler) unsafeRightEye;

        leftEyeBlinker = new MovieClipPlayer(leftEye);
        leftEyeBlinker.setFps(30);
        rightEyeBlinker = new MovieClipPlayer(rightEye);
        rightEyeBlinker.setFps(30);
        return view;
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags flags) {
        // A full or day change recomputes attachment and then re-tints. A change of light only
        // re-tints, and any other change does nothing.
        if (flags.allChanged || flags.dayChanged) {
            updateAttachment();
            GroupActor view = viewNode;
            boolean b = view != null;
            if (b) {
                applyTint(getDistance(), view, "snow");
            }
        } else {
            boolean lightChanged = flags.lightChanged;
            GroupActor currentView = viewNode;
            boolean shouldTint = lightChanged && currentView != null;
            if (shouldTint) {
                applyTint(getDistance(), currentView, "snow");
            }
        }
    }

    @Override
    public boolean shouldAttach() {
        // Shows only when attached, when the season id is "winter" and when the Halloween state's
        // snowmanVisible flag is set.
        if (attached && Objects.equals(getContext().model.season.getSeasonId(), "winter")) {
            if (getContext().halloweenState.snowmanVisible) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        updateTimer();
    }

    /** The snowman's alpha (BridgeLandscape sets 0.9); applied when its view is made. */
    public float opacity = 1.0f;

    /** The snowman's x in the landscape (VillageScene places it): setVectorX under the scene's name. */
    public final void setPositionX(float x) {
        setVectorX(x);
    }

    /**
     * The snowman's ground position in the landscape's vector space (VillageScene places it, then
     * gives its light distance apart with setDistance): setVectorY under the scene's name.
     */
    public final void setPositionZ(float z) {
        setVectorY(z);
    }

    public final StateListener2 tickListener = new StateListener2(this, 2);

    public final StateListener2 sleepListener = new StateListener2(this, 0);

    public final StateListener2 wakeListener = new StateListener2(this, 1);

    public void applySleepState() {
        boolean isSleeping = Objects.equals(sleepMonitor.getState(), "sleep");
        MovieClipPlayer left = leftEyeBlinker;
        MovieClipPlayer right = rightEyeBlinker;
        boolean hasLeft = left != null;
        if (hasLeft && right != null) {
            // When sleeping, both eye clips are put on frame 11 and unpaused and the ticker stops.
            // When awake, they return to their start frame and the ticker starts if it is idle.
            if (isSleeping) {
                left.clip.showFrame(11);
                left.setPaused(false);
                right.clip.showFrame(11);
                right.setPaused(false);
                ticker.stop();
            } else {
                left.gotoStartFrame();
                right.gotoStartFrame();
                if (!ticker.running) {
                    ticker.start();
                }
            }
        } else {
            // Without both blinkers, as before createView or after onDispose, the ticker is always
            // stopped.
            ticker.stop();
        }
    }

    public void updateTimer() {
        if (viewNode == null) {
            return;
        }
        boolean isSleeping = Objects.equals(sleepMonitor.getState(), "sleep");
        boolean active = hasLandscape();
        boolean shouldRun;
        if (active && (viewNode != null) && !isSleeping) {
            shouldRun = true;
        } else {
            shouldRun = false;
        }
        if (shouldRun) {
            ticker.start();
        } else {
            ticker.stop();
        }
    }

    @Override
    public void onDispose() {
        if (sleepMonitor != null) {
            sleepMonitor.dispose();
        }
        if (leftEyeBlinker != null) {
            leftEyeBlinker.dispose();
        }
        // Nulling the blinkers sends a later applySleepState into its stop-ticker branch.
        leftEyeBlinker = null;
        if (rightEyeBlinker != null) {
            rightEyeBlinker.dispose();
        }
        rightEyeBlinker = null;
    }

    @Override
    public void onAttached() {
        GroupActor view = viewNode;
        if (view == null) {
            return;
        }
        long now = getContext().moment.getLocalTime();
        int nowMonth = Clock2.getMonth(now);
        // The month is treated as zero-based, so adding 1 makes December compare equal to 12.
        int parsedNow = nowMonth + 1;
        boolean isDecember = parsedNow == 12;

        // Outside December the snowman is fully built, which is phase 7.
        int validPhase = 7;
        if (isDecember) {
            float timezoneOffsetHours = getContext().moment.timeZone;
            CalendarBuilder christmas = NumberFormats.newGmtCalendar();
            christmas.clear();
            long timeAtOffset = Clock2.getTimeAtOffset(timezoneOffsetHours);
            long seasonStart = timeAtOffset;
            christmas.setTimeInMillis(seasonStart);
            // Dec24 is our target.
            christmas.set(Calendar.MONTH, Calendar.DECEMBER);
            christmas.set(Calendar.DATE, 24);
            // the snowman starts growing six days before the 24th
            long daysLeft = Clock2.daysBetween(now, christmas.calendar.getTimeInMillis() - 518400000L);
            int validDays = (int) (daysLeft + 1L);
            // validDays is clamped to the range 1 to 7. For example, a daysLeft of 3 gives phase
            // 4, any daysLeft of -1 or below gives 1, and any of 6 or above gives 7.
            validPhase = Math.min(7, Math.max(1, validDays));
        }

        GroupActor head = (GroupActor) Objects.requireNonNull(view.getChildByName("head"));
        boolean z = false;
        // Parts add up by phase: 2 adds button2; 3 the head and button1; 4 button3; 5 the eyes,
        // smile and hands; 6 the nose; 7 the hat.
        view.getChildByName("button2").setVisible(validPhase >= 2);
        head.setVisible(validPhase >= 3);
        view.getChildByName("button1").setVisible(validPhase >= 3);
        view.getChildByName("button3").setVisible(validPhase >= 4);
        head.getChildByName("leftEye").setVisible(validPhase >= 5);
        head.getChildByName("rightEye").setVisible(validPhase >= 5);
        head.getChildByName("smile").setVisible(validPhase >= 5);
        view.getChildByName("leftHand").setVisible(validPhase >= 5);
        view.getChildByName("rightHand").setVisible(validPhase >= 5);
        head.getChildByName("nose").setVisible(validPhase >= 6);
        if (validPhase >= 7) {
            z = true;
        }
        view.getChildByName("hat").setVisible(z);
        applySleepState();
        GroupActor currentView = viewNode;
        if (currentView != null) {
            applyTint(getDistance(), currentView, "snow");
        }
        // updateTimer comes last because applySleepState may start the ticker without checking
        // hasLandscape; this call then stops it if there is no landscape.
        updateTimer();
    }
}
