/*
 * Serves two separate roles through one set of fields, and the constructor used decides which.
 * Built from a decay spec, converter, start value and velocity, it precomputes a fling-decay
 * animation: a target for each component, a duration in nanoseconds and a zeroed end velocity. The
 * TimedAnimation methods then sample that animation by play time. Built from a MainFragment, it
 * drives an alarm screen instead: it registers an alarm-done receiver, loads the AlarmInstance,
 * runs a wake timer and snoozes by broadcasting a state-change intent. In that role startVector
 * holds the RsTimer, endVector the receiver, resultVector a SpriteTree and durationMs the
 * screen-off timeout in milliseconds.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import yo.activity.MainActivity;
import yo.alarm.lib.AlarmStateManager;

public final class AlarmClockController implements TimedAnimation {
    /**
     * In the decay role this is the MultiPanelController that owns the decay and its scratch
     * target, value and velocity vectors; in the alarm role it is an AlarmHandler.
     */
    public final Object helper;
    /**
     * In the decay role this is the VectorConverter; in the alarm role it is an AlarmHandler that
     * is added as the tick listener of each wake timer.
     */
    private final Object curveSource;
    /**
     * In the decay role this is the initial value; in the alarm role it is the MainFragment, which
     * every alarm method casts it to.
     */
    public final Object host;
    /**
     * Holds the decay target converted back to the value type, or the AlarmInstance being shown;
     * snoozeAlarm clears it.
     */
    public Object alarmInstance;

    public AlarmClockController(DecaySpec spec, VectorConverter converter, Object initialValue, Measurer initialVelocity) {
        MultiPanelController loop = new MultiPanelController(spec.floatSpec, 22);
        this.helper = loop;
        this.curveSource = converter;
        this.host = initialValue;
        Measurer startValue = (Measurer) converter.toVector.invoke(initialValue);
        this.startVector = startValue;
        this.endVector = VectorUtil.copy(initialVelocity);
        ScopeInitializer fromVector = converter.fromVector;
        Measurer target = (Measurer) ((MultiPanelController) this.helper).targetVector;
        // The scratch target vector is created on first use from the start vector's shape and kept
        // on the helper for reuse.
        if (target == null) {
            target = startValue.newVector();
            ((MultiPanelController) this.helper).targetVector = target;
        }
        int size = target.size();
        int i = 0;
        Measurer targetVector;
        while (true) {
            targetVector = (Measurer) loop.targetVector;
            if (i >= size) {
                break;
            }
            if (targetVector == null) {
                Checks.throwUninitialized("targetVector");
                throw null;
            }
            FlingDecay decay = (FlingDecay) loop.decay;
            float value = startValue.get(i);
            float velocity = initialVelocity.get(i);
            FlingMath math = decay.calculator;
            double deceleration = math.splineDeceleration(velocity);
            double rate = FlingConstants.decelerationRate;
            float scale = math.friction * math.coefficient;
            // Each component's fling distance is exp(rate / (rate - 1) *
            // splineDeceleration(velocity)) * friction * coefficient.
            float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * scale);
            // The distance is added in the direction of the velocity, so a zero velocity component
            // leaves its target equal to the start value.
            targetVector.set(Math.signum(velocity) * distance + value, i);
            i++;
        }
        if (targetVector == null) {
            Checks.throwUninitialized("targetVector");
            throw null;
        }
        // This converted target is what getTargetValue returns, and what getValueAt returns once
        // the animation has finished.
        this.alarmInstance = fromVector.invoke(targetVector);
        MultiPanelController loop2 = (MultiPanelController) this.helper;
        Measurer start = (Measurer) this.startVector;
        Measurer velocityVector = (Measurer) loop2.velocityVector;
        if (velocityVector == null) {
            velocityVector = start.newVector();
            loop2.velocityVector = velocityVector;
        }
        int count = velocityVector.size();
        long duration = 0L;
        // The duration is the largest value over all components. Each exp(splineDeceleration /
        // (rate - 1)) is scaled by 1000, truncated to a long and then multiplied by 1,000,000. For
        // example, an exp value of 0.25 gives 250 and then 250,000,000 nanoseconds.
        for (int j = 0; j < count; j++) {
            FlingDecay decay = (FlingDecay) loop2.decay;
            float velocity = initialVelocity.get(j);
            duration = Math.max(duration, (long) (Math.exp(decay.calculator.splineDeceleration(velocity) / (FlingConstants.decelerationRate - 1.0)) * 1000.0) * 1000000L);
        }
        this.durationMs = duration;
        // The end velocity is the helper's velocity at the full duration; the loop below clamps
        // each component into -0 to 0, so a finished animation reports zero velocity.
        this.resultVector = VectorUtil.copy(((MultiPanelController) this.helper).updateVelocityVector(this.durationMs, (Measurer) this.startVector, initialVelocity));
        int resultSize = ((Measurer) this.resultVector).size();
        for (int j = 0; j < resultSize; j++) {
            Measurer result = (Measurer) this.resultVector;
            float value = result.get(j);
            result.set(Platform.coerceIn(value, -0.0F, 0.0F), j);
        }
    }

    public final void resetScreenTimeout() {
        MainFragment fragment = (MainFragment) this.host;
        // This acts only while the fragment is not paused and its screen timeout is active; -1 is
        // written to timeoutMs before update() applies it.
        if (!fragment.paused) {
            ScreenTimeout timeout = fragment.getScreenTimeout();
            if (timeout.active) {
                timeout.timeoutMs = -1;
                timeout.update();
            }
        }

    }

    public final MainActivity getMainActivity() {
        return (MainActivity) ((MainFragment) this.host).getActivity();
    }

    /**
     * endVector doubles as the registration guard, so the receiver is registered only once. An
     * unknown id stops after the lookup, and the receiver stays registered.
     */
    public final void handleAlarmStart(long alarmInstanceId) {
        MainFragment fragment = (MainFragment) this.host;
        if ((AppBroadcastReceiver) this.endVector == null) {
            logDebug("registerReceiver");
            this.endVector = new AppBroadcastReceiver(this, 2);
            FragmentActivity activity = fragment.requireActivity();
            IntentFilter filter = new IntentFilter("deskclock.ALARM_DONE");
            ReceiverCompat.registerReceiver(activity, (AppBroadcastReceiver) this.endVector, filter, 2);
        }

        this.alarmInstance = AlarmInstance.getInstance(this.getMainActivity().getContentResolver(), alarmInstanceId);
        logDebug("handleAlarmStart(), myAlarmInstance=" + (AlarmInstance) this.alarmInstance + ", alarmInstanceId=" + alarmInstanceId);
        if ((AlarmInstance) this.alarmInstance == null) {
            return;
        } else {
            fragment.getWindowController().getGlThreadController();
            this.getMainActivity().runOnUiThread(new TaskRunner(this, 24));
            // The UI-thread task is posted before this check, so it still runs when the GL thread
            // is not ready; only the GL-side task is dropped.
            if (!fragment.getWindowController().isReady) {
                DebugLog log = Debug.log;
                DebugLog.error("GL thread is not ready yet");
                return;
            } else {
                ThreadBoundObject glThread = fragment.getWindowController().getGlThreadController();
                SnoozeRunnable task = new SnoozeRunnable(this, 1);
                glThread.dispatchEvent(task);
            }
        }
    }

    /**
     * The SpriteTree is stopped and any held alarm wake lock is released before the snooze
     * broadcast goes out.
     */
    public final void snoozeAlarm(String action) {
        logDebug("snoozeAlarm: %s", action);
        ArrayUtil.reset();
        ((SpriteTree) this.resultVector).stop();
        this.getMainActivity().wakeLockHolder.getClass();
        if (FullWakeLockHolder.isHeld()) {
            this.getMainActivity().releaseAlarmWakeLock();
        }

        // The intent captures the current instance first; the field is then cleared before
        // sending, so later calls see no active alarm.
        Intent intent = AlarmStateManager.createStateChangeIntent(this.getMainActivity().getApplicationContext(), "SNOOZE_".concat(action), (AlarmInstance) this.alarmInstance, 4);
        this.alarmInstance = null;
        this.getMainActivity().sendBroadcast(intent);
    }

    /**
     * The duration is in milliseconds, since the log divides it by 1000 to print seconds. Stopping
     * first keeps a single timer with a single registration of the tick handler.
     */
    public final void startWakeTimer(long duration) {
        logDebug("startWakeTimer: %d sec", duration / 1000L);
        this.stopWakeTimer();
        RsTimer timer = new RsTimer(duration, 1);
        this.startVector = timer;
        AlarmHandler handler = (AlarmHandler) this.curveSource;
        timer.tickSignal.add(handler);
        ((RsTimer) this.startVector).start();
    }

    public final void stopWakeTimer() {
        // This does nothing when no timer exists. The listener is removed and the field is nulled
        // so that startWakeTimer can create a fresh timer.
        if ((RsTimer) this.startVector != null) {
            logDebug("stopWakeTimer");
            ((RsTimer) this.startVector).stop();
            Signal tickSignal = ((RsTimer) this.startVector).tickSignal;
            AlarmHandler handler = (AlarmHandler) this.curveSource;
            tickSignal.getClass();
            tickSignal.removeListener(handler);
            this.startVector = null;
        }
    }

    /**
     * Nulling the field lets a later handleAlarmStart register the receiver again; a second call
     * here returns early.
     */
    public final void unregisterReceiver() {
        if ((AppBroadcastReceiver) this.endVector == null) {
            return;
        }
        logDebug("unRegisterReceiver");
        ((MainFragment) this.host).getActivity().unregisterReceiver((AppBroadcastReceiver) this.endVector);
        this.endVector = null;
    }

    public final Object resultVector;
    public long durationMs;
    private Object startVector;
    private Object endVector;

    /**
     * The class tag is prefixed and the args are forwarded to DebugLog only when debug logging is
     * on; otherwise the call does nothing.
     */
    public static void logDebug(String message, Object... args) {
        String fullMessage = "MainAlarmController::".concat(message);
        if (DebugFlags.debugEnabled) {
            DebugLog.log("AlarmClock", fullMessage, args);
        }

    }

    public AlarmClockController(MainFragment fragment) {
        this.helper = new AlarmHandler(this, 0);
        this.curveSource = new AlarmHandler(this, 1);
        this.durationMs = 10000L;
        this.host = fragment;
        this.resultVector = new SpriteTree(fragment.getActivity());
        // This reads the system screen-off timeout in milliseconds; when the setting is absent,
        // the -1 default is replaced by 60000.
        if ((this.durationMs = Settings.System.getLong(this.getMainActivity().getContentResolver(), "screen_off_timeout", -1L)) == -1L) {
            this.durationMs = 60000L;
        }

    }

    @Override
    public long getDurationNanos() {
        // In the decay role this is the nanosecond duration computed in the constructor.
        return this.durationMs;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public Measurer getVelocityVector(long playTime) {
        if (!AnimationChecks.isFinished(this, playTime)) {
            // Before the end, the velocity comes from the helper at this play time; afterwards the
            // zeroed end velocity is returned.
            return ((MultiPanelController) this.helper).updateVelocityVector(playTime, (Measurer) this.startVector, (Measurer) this.endVector);
        }
        return (Measurer) this.resultVector;
    }

    @Override
    public Object getValueAt(long playTime) {
        if (!AnimationChecks.isFinished(this, playTime)) {
            ScopeInitializer fromVector = ((VectorConverter) this.curveSource).fromVector;
            MultiPanelController loop = (MultiPanelController) this.helper;
            Measurer start = (Measurer) this.startVector;
            Measurer velocity = (Measurer) this.endVector;
            Measurer values = (Measurer) loop.valueVector;
            // The scratch value vector is created lazily and reused on every call, like the target
            // vector.
            if (values == null) {
                values = start.newVector();
                loop.valueVector = values;
            }
            int size = values.size();
            int i = 0;
            Measurer valueVector;
            while (true) {
                valueVector = (Measurer) loop.valueVector;
                if (i >= size) {
                    break;
                }
                if (valueVector == null) {
                    Checks.throwUninitialized("valueVector");
                    throw null;
                }
                FlingDecay decay = (FlingDecay) loop.decay;
                float startValue = start.get(i);
                float initialVelocity = velocity.get(i);
                // Play time arrives in nanoseconds and is compared with the fling duration in
                // milliseconds. For example, 150,000,000 ns is 150 ms, which against a 300 ms
                // fling gives a fraction of 0.5.
                long playTimeMs = playTime / 1000000L;
                FlingInfo info = decay.calculator.flingInfo(initialVelocity);
                long duration = info.duration;
                // A zero-length fling jumps straight to fraction 1, the full distance, instead of
                // dividing by zero.
                float fraction = duration > 0L ? (float) playTimeMs / duration : 1.0F;
                float distance = info.distance;
                // The value is the start plus the fling distance in the velocity's direction,
                // scaled by the spline's distance coefficient at that fraction.
                valueVector.set(Math.signum(info.initialVelocity) * distance * FlingSpline.at(fraction).distanceCoefficient + startValue, i);
                i++;
            }
            if (valueVector == null) {
                Checks.throwUninitialized("valueVector");
                throw null;
            }
            return fromVector.invoke(valueVector);
        }
        // Once the animation has finished, the precomputed target is returned instead of sampling
        // the spline.
        return this.alarmInstance;
    }

    @Override
    public Object getTargetValue() {
        return this.alarmInstance;
    }

    @Override
    public boolean isFinishedAt(long playTime) {
        return AnimationChecks.isFinished(this, playTime);
    }

    @Override
    public VectorConverter getConverter() {
        return (VectorConverter) this.curveSource;
    }
}
