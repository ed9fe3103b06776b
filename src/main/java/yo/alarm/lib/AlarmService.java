package yo.alarm.lib;

import unnamed.AlarmClockLog;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import unnamed.AlarmInstance;
import unnamed.AlarmKlaxon;
import unnamed.AlarmNotifications;
import unnamed.AnimatableOps;
import unnamed.CrashReporter;
import unnamed.DispatchRunnable;

/**
 * Holds the ringing alarm. START_ALARM and STOP_ALARM intents (data: the instance's URI) are
 * handled by DispatchRunnable kind 1: it posts the foreground notification, takes the wake lock,
 * opens the alarm screen and watches the phone state. A call that starts while the alarm rings
 * makes the alarm missed.
 */
public final class AlarmService extends Service {
    public static boolean debugMode;
    public static boolean strictMode;
    public static boolean useFullScreenIntent = true;
    public static boolean useForeground = true;
    public static boolean isRunning;
    public static int initialCallState;
    public static int callState;

    public AlarmInstance currentAlarm;
    public TelephonyManager telephonyManager;
    public final AlarmView alarmView = new AlarmView(this);

    public final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            callState = state;
            AlarmInstance alarm = currentAlarm;
            // A call that differs from the state seen when the alarm started stops the alarm.
            if (alarm != null && state != TelephonyManager.CALL_STATE_IDLE && state != initialCallState) {
                AlarmClockLog.logAlarmClock("AlarmService: call state changed to " + state);
                sendBroadcast(AlarmStateManager.createStateChangeIntent(AlarmService.this, "AlarmService", alarm, AlarmStateManager.MISSED_STATE));
            }
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        new DispatchRunnable(1, this, intent).run();
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        if (this.currentAlarm != null) {
            stopAlarm("destroy");
        }
        super.onDestroy();
    }

    /** Stops the ringing alarm: its sound, the phone state watch and the wake lock. */
    public final void stopAlarm(String reason) {
        AlarmInstance alarm = this.currentAlarm;
        if (alarm == null) {
            return;
        }
        AlarmClockLog.logAlarmClock("AlarmService.stop with instance: " + alarm.id + ", reason=" + reason);
        AlarmKlaxon.stop(this);
        this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
        AlarmNotifications.cancelNotification(this, alarm);
        this.currentAlarm = null;
        isRunning = false;
        PowerManager.WakeLock wakeLock = AnimatableOps.wakeLock;
        if (wakeLock != null) {
            wakeLock.release();
            AnimatableOps.wakeLock = null;
        }
    }

    /** Opens the alarm screen for the ringing instance. */
    public static final class AlarmView {
        public final AlarmService service;

        public AlarmView(AlarmService service) {
            this.service = service;
        }

        public final void show(AlarmInstance instance) {
            Intent intent = AlarmNotifications.createAlarmIntent(this.service, instance);
            this.service.startActivity(intent);
        }
    }
}
