/*
 * Base actor with a static table of seven names, each built from "trail_y_" and a number from 1 to
 * 7, plus a per-instance trailName.
 */
package unnamed;

public abstract class TrailBase extends ScriptArenaActor {
    public static final String[] TRAIL_NAMES;
    public String trailName;

    static {
        // Initialize array for trail_ variants
        String[] trailNames = new String[4];
        for (int i = 0; i < 4; i++) {
            trailNames[i] = StringConcat.appendInt(i + 1, "trail_");
        }

        // Initialize array for trail_y_ variants
        String[] tempYArr = new String[7];
        for (int i = 0; i < 7; i++) {
            tempYArr[i] = StringConcat.appendInt(i + 1, "trail_y_");
        }
        // The table index runs from 0, for number 1, to 6, for number 7.
        TRAIL_NAMES = tempYArr;
    }

    public TrailBase(String name) {
        super(name);
    }
}
