package unnamed;

/**
 * What the temperature leap notification shows (TemperatureLeapCheckTask): the status bar icon,
 * the large icon and its tint, the title, the text and the time of the leap ("" while live).
 */
public final class NotificationSpec {
    public int smallIcon;
    public int iconId;
    public int iconColor;
    public String title;
    public String text;
    public String time;

    @Override
    public final String toString() {
        return "NotificationSpec(smallIcon=" + this.smallIcon + ", iconId=" + this.iconId + ", iconColor=" + this.iconColor
                + ", title=" + this.title + ", text=" + this.text + ", time=" + this.time + ")";
    }
}
