/*
 * A landscape part that draws animated smoke from puff textures and plays it only while the
 * landscape is present and a fire schedule's value is "ok". onStartShallow creates the schedule
 * monitor and the smoke actor; attach adds the actor and listens for schedule changes, detach
 * undoes both, and dispose releases them once started. Weather updates refresh wind and playback,
 * while light-only updates just recolour the smoke. The methods that read smoke or fireMonitor
 * throw through Checks.throwUninitialized while they are null, so onStartShallow must run first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SmokeScene extends LandscapePart {
    public Smoke smoke;
    public SleepMonitor fireMonitor;
    /**
     * When true, starting playback sets a ramp rate in previousTime instead of populating puffs at
     * once; onLandscapeUpdate resets it to false.
     */
    public boolean pendingUpdate;
    public final TaskEventHandler fireListener;

    public SmokeScene() {
        super("smoke_mc", 2);
        setParallaxDistance(7000.0f);
        this.fireListener = new TaskEventHandler(this, 3);
    }

    /**
     * Playback is wanted only when the landscape is present and the monitor value equals "ok". If
     * the ticker's running state already matches, nothing changes. Otherwise puffs are populated
     * before starting, or recycled before stopping.
     */
    public final void updateSmokePlayback() {
        boolean playing = false;
        if (hasLandscape()) {
            SleepMonitor fireMonitor = this.fireMonitor;
            if (fireMonitor == null) {
                Checks.throwUninitialized("fireMonitor");
                throw null;
            }
            playing = Checks.equalsNullSafe(fireMonitor.getValue(), "ok");
        }
        Smoke smoke = this.smoke;
        if (smoke == null) {
            Checks.throwUninitialized("smoke");
            throw null;
        }
        RsTimer gameTimer = smoke.ticker;
        if (gameTimer.running == playing) {
            return;
        }
        if (!this.pendingUpdate) {
            if (playing) {
                smoke.populate();
            } else {
                smoke.recyclePuffs();
            }
            Smoke smoke2 = this.smoke;
            if (smoke2 != null) {
                smoke2.setPlay(playing);
                return;
            } else {
                Checks.throwUninitialized("smoke");
                throw null;
            }
        }
        if (playing) {
            smoke.setPlay(true);
            float maxLifeMs = smoke.maxLifeMs;
            // Time for the smoke to build up fully, truncated to whole milliseconds
            float buildUpMs = (long) ((smoke.intensity - smoke.puffAmount) / smoke.rampRate * 1000.0f + maxLifeMs);
            float delay = gameTimer.delay;
            boolean debugLogged = AnalyticsAsserts.debugLogged;
            // Continuing the example, with a timer delay of 16 this gives 1 / (6000 / 16) = 1 /
            // 375 ≈ 0.00267 per tick. Stopping instead sets -0.005 below.
            smoke.previousTime = 1.0f / (buildUpMs / (delay / 1.0f));
            return;
        }
        if (gameTimer.running) {
            smoke.previousTime = -0.005f;
        }
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
        // A light-only change just recolours the smoke. A full or weather change clears
        // pendingUpdate and refreshes wind, playback and colour.
        if (!weatherChangeFlags.allChanged && !weatherChangeFlags.weatherChanged) {
            if (weatherChangeFlags.lightChanged) {
                applyColorFilter();
                return;
            }
            return;
        }
        this.pendingUpdate = false;
        refreshSmoke();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        updateSmokePlayback();
    }

    @Override
    public final void onStartShallow() {
        this.fireMonitor = new SleepMonitor(null);
        List entries = new ArrayList();
        // Alternating entries switch the monitor value between "ok" and the empty string at 0.5,
        // 3, 6, 7, 8, 13, 14, 20 and 21. updateSmokePlayback plays the smoke only while the value
        // equals "ok".
        entries.add(new RealHourEvent("ok", 0.5f));
        entries.add(new RealHourEvent("", 3.0f));
        entries.add(new RealHourEvent("ok", 6.0f));
        entries.add(new RealHourEvent("", 7.0f));
        entries.add(new RealHourEvent("ok", 8.0f));
        entries.add(new RealHourEvent("", 13.0f));
        entries.add(new RealHourEvent("ok", 14.0f));
        entries.add(new RealHourEvent("", 20.0f));
        entries.add(new RealHourEvent("ok", 21.0f));
        SleepMonitor sleepMonitor = this.fireMonitor;
        if (sleepMonitor == null) {
            Checks.throwUninitialized("fireMonitor");
            throw null;
        }
        sleepMonitor.setEvents(entries);
        SleepMonitor sleepMonitor2 = this.fireMonitor;
        if (sleepMonitor2 == null) {
            Checks.throwUninitialized("fireMonitor");
            throw null;
        }
        sleepMonitor2.setMoment(getContext2().model.moment);
        int counter = ResourceIds.counter;
        // The landscape sprite tree is required. Without it, Errors.illegalState is called and
        // smoke stays unset.
        SpriteTree spriteTree = GameContext.getInstance().assets.getLandscapeAssets().spriteTree;
        if (spriteTree != null) {
            float scale = getView().scale;
            Smoke newSmoke = new Smoke(spriteTree.buildTextures("Puff2"), null, 0);
            // Position and puff scale are multiplied by the view scale; the puffs are drawn at
            // three quarters of it.
            newSmoke.setX(getView().scale * 935.0f);
            newSmoke.setY(getView().scale * 35.0f);
            float puffScale = scale * 0.75f;
            newSmoke.setScaleX(puffScale);
            newSmoke.setScaleY(puffScale);
            newSmoke.setTemperature(0.0f);
            this.smoke = newSmoke;
            return;
        }
        Errors.illegalState("Required value was null.");
    }

    @Override
    public final void onAttachShallow() {
        GroupActor containerParent = getContainer2();
        Smoke smoke = this.smoke;
        if (smoke == null) {
            Checks.throwUninitialized("smoke");
            throw null;
        }
        containerParent.addChild(smoke);
        SleepMonitor sleepMonitor = this.fireMonitor;
        if (sleepMonitor == null) {
            Checks.throwUninitialized("fireMonitor");
            throw null;
        }
        sleepMonitor.onChange.addListener(this.fireListener);
        // Refreshing right after attaching brings wind, playback and colour up to date at once,
        // without waiting for the next change event.
        refreshSmoke();
    }

    @Override
    public final void onDetachHook() {
        GroupActor containerParent = getContainer2();
        Smoke smoke = this.smoke;
        if (smoke == null) {
            Checks.throwUninitialized("smoke");
            throw null;
        }
        containerParent.removeChild(smoke);
        SleepMonitor sleepMonitor = this.fireMonitor;
        if (sleepMonitor == null) {
            Checks.throwUninitialized("fireMonitor");
            throw null;
        }
        sleepMonitor.onChange.removeListener(this.fireListener);
    }

    @Override
    public final void onDispose() {
        // Skipped when not started, because the monitor and smoke are only created in
        // onStartShallow.
        if (!this.started) {
            return;
        }
        SleepMonitor sleepMonitor = this.fireMonitor;
        if (sleepMonitor == null) {
            Checks.throwUninitialized("fireMonitor");
            throw null;
        }
        sleepMonitor.dispose();
        Smoke smoke = this.smoke;
        if (smoke != null) {
            smoke.dispose();
        } else {
            Checks.throwUninitialized("smoke");
            throw null;
        }
    }

    public final void refreshSmoke() {
        float signedWindSpeed = getContext2().signedWindSpeed();
        // A NaN wind speed is treated as calm.
        if (Float.isNaN(signedWindSpeed)) {
            signedWindSpeed = 0.0f;
        }
        Smoke smoke = this.smoke;
        if (smoke == null) {
            Checks.throwUninitialized("smoke");
            throw null;
        }
        // Puffs are only rebuilt when the wind actually changed and the smoke is running, so
        // existing puffs are recycled and repopulated under the new wind.
        if (smoke.windSpeed != signedWindSpeed) {
            smoke.setWindSpeed(signedWindSpeed);
            Smoke smoke2 = this.smoke;
            if (smoke2 == null) {
                Checks.throwUninitialized("smoke");
                throw null;
            }
            if (smoke2.ticker.running) {
                smoke2.recyclePuffs();
                Smoke smoke3 = this.smoke;
                if (smoke3 == null) {
                    Checks.throwUninitialized("smoke");
                    throw null;
                }
                smoke3.populate();
            }
        }
        updateSmokePlayback();
        applyColorFilter();
    }

    public final void applyColorFilter() {
        Smoke smoke = this.smoke;
        if (smoke == null) {
            Checks.throwUninitialized("smoke");
            throw null;
        }
        // The smoke's colour transform array is filled by the landscape context for a distance of
        // 7000, the same as the parallax distance, and then applied to the smoke.
        float[] requestColorTransform = smoke.requestColorTransform();
        LandscapeContext context2 = getContext2();
        ColorTransforms.apply$default(context2, requestColorTransform, 7000.0f, null, 12);
        Smoke smoke2 = this.smoke;
        if (smoke2 != null) {
            smoke2.applyColorTransform();
        } else {
            Checks.throwUninitialized("smoke");
            throw null;
        }
    }
}
