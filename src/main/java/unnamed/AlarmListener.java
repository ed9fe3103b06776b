package unnamed;

/**
 * Told by the AlarmService when an alarm instance starts ringing.
 */
public interface AlarmListener {
    void onAlarmStarted(AlarmInstance instance);
}
