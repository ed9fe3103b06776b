package unnamed;

public final class AlarmInstance {
    public int dayOfWeek;
    public String label;
    public int month;
    public int year;

    /**
     * -1 marks an instance that has no id assigned yet.
     */
    public long instanceId = -1L;

    public int flags;
    public int hour;
    public boolean enabled;
    public int minute;

    public String tag = "";

    public long alarmId = -1L;
}
