package unnamed;

/**
 * The setup of a house part: its type ("tower" lights differently), the hours its people go to
 * sleep and wake up, and whether it wears a garland.
 */
public final class HouseConfig {
    public final String type;
    public final float sleepHour;
    public final float wakeHour;
    public final boolean hasGarland;

    public HouseConfig(String type, float sleepHour, float wakeHour, boolean hasGarland) {
        this.type = type;
        this.sleepHour = sleepHour;
        this.wakeHour = wakeHour;
        this.hasGarland = hasGarland;
    }
}
