/*
 * Animates an airplane sprite across the view and plays its engine sound, in one of two modes
 * chosen by the constructor. The no-argument constructor sets mode 0, which only shifts the actor
 * back along its path and plays a landing sound effect; ticks do nothing in this mode. The
 * PlanePart constructor sets mode 1, which places the plane off-screen and drives a ground run,
 * then a climb, from onTick with stereo pan and fade. The base Script lifecycle calls
 * onStartRequest to set up the plane and sound, onStarted to start the timer and register the tick
 * callback, and onFinishing to undo that.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class AirplaneLandingScript extends Script {
    /**
     * Mode 1 run-up length: three seconds of travel at the actor's starting speed, which also sets
     * how far past the far edge the plane flies and how long its sound fades.
     */
    public float flightDistance;
    public final RsTimer loop;
    public PlanePart host;
    public float takeoffX;
    public float runwayLength;
    /**
     * Wall-clock time of the previous tick; onTick reads and replaces it, so each tick measures
     * only the time since the last one.
     */
    public long startTime2;
    /**
     * Either "running" (on the ground) or "flying"; any other value makes onTick raise an
     * illegal-state error.
     */
    public String state;
    public float pitch = 0.0f;
    public final DispatchListener callback;
    /**
     * onTick raises the actor's speed only while its new X lies strictly between leftBound
     * (default 0) and rightBound (100 in mode 1).
     */
    public float leftBound;
    public float groundY;
    public float rightBound;
    /**
     * Holds a SoundEffect in mode 0 and a SoundStream in mode 1; every cast of this field is
     * chosen by mode, so the two must stay paired.
     */
    public Object sound = null;
    public int mode;

    public AirplaneLandingScript() {
        this((byte) 0);
        this.mode = 0;
    }

    public AirplaneLandingScript(byte marker) {
        boolean flag = AppFlags.enabled;
        this.loop = new RsTimer(33L, 0);
        this.callback = new DispatchListener(this, 10);
    }

    public AirplaneLandingScript(PlanePart plane) {
        this((byte) 0);
        // A NaN takeoffX tells onStartRequest to pick a random takeoff point; runwayLength is the
        // view width.
        this.mode = 1;
        this.host = plane;
        this.state = "running";
        this.rightBound = 100.0f;
        this.takeoffX = Float.NaN;
        this.runwayLength = plane.getView().getWidth();
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean value) {
        // Acts only on a real change, and runs the timer only while the script is both enabled and
        // running.
        if (this.enabled != value) {
            super.setEnabled(value);
            if (this.enabled && this.running) {
                this.loop.start();
            } else {
                this.loop.stop();
            }
        }
    }

    public final void attachLoop(RsTimer rsTimer) {
    }

    @Override
    public final void onDispose() {
        int i = this.mode;
        if (i == 0) {
            SoundEffect soundEffect = (SoundEffect) this.sound;
            if (soundEffect != null) {
                soundEffect.dispose();
            }
            this.sound = null;
        } else {
            SoundStream soundStream = (SoundStream) this.sound;
            if (soundStream != null) {
                soundStream.dispose();
            }
            this.sound = null;
        }
    }

    @Override
    public final void onEnabledChanged(boolean active) {
        int i = this.mode;
        if (i == 0) {
            if (active) {
                int clockValue = NumberFormats.ZERO;
                // Resetting the tick base on resume keeps the paused time out of the first
                // deltaMs, which would otherwise teleport the plane.
                this.startTime2 = System.currentTimeMillis();
            }
            SoundEffect soundEffect = (SoundEffect) this.sound;
            if (soundEffect != null && soundEffect.ready != active) {
                soundEffect.ready = active;
                soundEffect.updatePlayback();
            }
        } else {
            if (active) {
                int clockValue = NumberFormats.ZERO;
                this.startTime2 = System.currentTimeMillis();
            }
            SoundStream soundStream = (SoundStream) this.sound;
            if (soundStream != null) {
                soundStream.setPaused(!active);
            }
        }
    }

    @Override
    public final void onStartRequest() {
        int i = this.mode;
        if (i == 0) {
            int clockValue = NumberFormats.ZERO;
            this.startTime2 = System.currentTimeMillis();
            PlanePart plane = this.host;
            // Backs the actor up by four seconds of travel against its direction; with vx = -50
            // the offset is 200 and X grows by 200.
            float offset = (Math.abs(plane.getActor().vx) * 4000.0f) / 1000.0f;
            this.pitch = offset;
            plane.getActor().setWorldX(plane.getActor().getWorldX() + (plane.getActor().vx > 0.0f ? -offset : offset));
            SoundManager soundManager = plane.getContext().owner;
            String sb = "assets://sound/airport/landing_full";
            // Appends ".mp3" only when the path has no extension.
            if (JsonUtils.getFileExtension(sb) == null) {
                sb = sb.concat(".mp3");
            }
            SoundEffect soundEffect = new SoundEffect(soundManager, sb);
            this.sound = soundEffect;
            // Starts silent, and its ready flag follows the current enabled state so a disabled
            // script does not play audibly.
            soundEffect.setVolume(0.0f);
            boolean z = this.enabled;
            if (soundEffect.ready != z) {
                soundEffect.ready = z;
                soundEffect.updatePlayback();
            }
            soundEffect.setPlaying(true);
        } else {
            PlanePart plane2 = this.host;
            int clockValue = NumberFormats.ZERO;
            this.startTime2 = System.currentTimeMillis();
            if (Float.isNaN(this.takeoffX)) {
                // Stays fixed across restarts once chosen; it is negative, so takeoff happens
                // before the plane reaches the centre.
                this.takeoffX = RandomPicks.lerpRandom(-700.0f, -300.0f, Float.NaN);
            }
            // With vx = 200 and a view 1000 wide, distance is 600 and the plane starts at X =
            // -600; with vx = -200 it starts at X = 1600.
            float distance = (Math.abs(plane2.getActor().vx) * 3000.0f) / 1000.0f;
            this.flightDistance = distance;
            plane2.getActor().setWorldX(plane2.getActor().vx > 0.0f ? -distance : this.runwayLength + distance);
            SoundManager soundManager2 = plane2.getContext().owner;
            SoundEffect2 factory = new SoundEffect2(soundManager2, 3);
            factory.cacheEnabled = false;
            SoundStream soundStream = factory.getOrCreateItem("airport/jet_loop.ogg");
            soundStream.loops = -1;
            soundStream.started = true;
            soundStream.setPaused(!this.enabled);
            soundStream.onPause();
            this.sound = soundStream;
        }
    }

    @Override
    public void onTick(long time) {
        int i = this.mode;
        if (i == 0) {
            return;
        }
        if (i != 1) {
            return;
        }
        PlanePart plane = this.host;
        float timeScale = plane.getView().scale;
        PhysicsBodyActor actor = plane.getActor();
        int clockValue = NumberFormats.ZERO;
        long now = System.currentTimeMillis();
        // Milliseconds since the previous tick; dividing by 1.0 leaves it unchanged.
        float elapsed = now - this.startTime2;
        boolean flag = AppFlags.enabled;
        float deltaMs = elapsed / 1.0f;
        this.startTime2 = now;
        // Offset from the view centre, negated for leftward flight so it always grows in the
        // direction of travel and is negative before the centre.
        float offset = actor.getWorldX() - (this.runwayLength / 2.0f);
        if (actor.vx < 0.0f) {
            offset = -offset;
        }
        float distance = Math.abs(offset);
        float halfLength = this.runwayLength / 2.0f;
        float dx;
        float dy;
        if ("running".equals(this.state)) {
            dx = (actor.vx * deltaMs) / 1000.0f;
            // Lifts off once the plane passes takeoffX, for example -500, that is 500 units before
            // the centre.
            if (offset > this.takeoffX) {
                this.state = "flying";
            }
            dy = 0.0f;
        } else if ("flying".equals(this.state)) {
            // Ends once the plane is as far past the centre as it started before it, so the script
            // finishes off-screen on the far side.
            if (offset > this.flightDistance + halfLength) {
                finish();
                return;
            }
            // Tilts about 0.0026 radians per tick, nose up for rightward flight, until the pitch
            // magnitude reaches 0.3.
            float step = actor.vx > 0.0f ? -0.002617994f : 0.002617994f;
            float currentPitch = this.pitch;
            if (Math.abs(currentPitch) < 0.3f) {
                currentPitch += step;
                this.pitch = currentPitch;
            }
            actor.setRotation(currentPitch);
            double speed = (actor.vx * deltaMs) / 1000.0f;
            dx = (float) (Math.cos(this.pitch) * speed);
            dy = (float) (Math.sin(this.pitch) * speed);
            // Changes vy by -300 per second scaled by the view scale; the movement here uses only
            // vx and pitch.
            actor.vy += (((-300.0f) * deltaMs) / 1000.0f) * timeScale;
        } else {
            CommonListener.throwIllegalState(CommonHelpers.concat2("Unexpected state=", this.state));
            return;
        }
        float newX = actor.getWorldX() + dx;
        actor.setWorldX(newX);
        actor.setWorldY(actor.getWorldY() + dy);
        if (newX > this.leftBound && newX < this.rightBound) {
            // Speeds the plane up by 45.9375 units per second, scaled, away from zero in its
            // current direction.
            float boost = ((deltaMs * 45.9375f) / 1000.0f) * timeScale;
            float vx = actor.vx;
            actor.vx = vx + (vx < 0.0f ? -boost : boost);
        }
        SoundStream soundStream = (SoundStream) this.sound;
        if (soundStream != null) {
            // Maps X from 0..runwayLength onto pan -1..1, so the centre is 0.
            float pan = ((actor.getWorldX() / this.runwayLength) * 2.0f) - 1.0f;
            float volume = 1.0f;
            if (distance > halfLength) {
                // Full volume within half a view of the centre, then a linear fade: with
                // halfLength 500 and flightDistance 600, distance 800 gives 1 - 300/600 = 0.5.
                volume = 1.0f - ((distance - halfLength) / this.flightDistance);
            }
            soundStream.setPan(pan);
            soundStream.setVolume2(volume);
        }
    }

    @Override
    public final void onFinishing() {
        // Guards against finishing twice; only a running script has the callback to remove.
        if (!this.running) {
            MpLoggerKt.severe("TimerScript.finish(), unexpected call, the script is not running");
            return;
        }
        RsTimer rsTimer = this.loop;
        rsTimer.stop();
        rsTimer.tickSignal.remove(this.callback);
    }

    @Override
    public void onStarted() {
        super.onStarted();
        if (this.enabled && this.running) {
            this.loop.start();
        } else {
            this.loop.stop();
        }
        // Registers the callback after the start/stop choice, and onFinishing removes it, so ticks
        // reach onTick only between these two calls.
        this.loop.tickSignal.add(this.callback);
    }
}
