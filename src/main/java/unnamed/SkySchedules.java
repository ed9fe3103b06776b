/*
 * Four shared TaggedTask constants: two built with null and two with ArrayUtil.EMPTY, each pair
 * split by its boolean flag, false or true.
 */
package unnamed;

public abstract class SkySchedules {
    public static final TaggedTask defaultSchedule = new TaggedTask(null, false);
    public static final TaggedTask repeatingSchedule = new TaggedTask(null, true);
    public static final TaggedTask sunriseSchedule;
    public static final TaggedTask sunsetSchedule;

    static {
        ArrayUtil empty = ArrayUtil.EMPTY;
        sunriseSchedule = new TaggedTask(empty, false);
        sunsetSchedule = new TaggedTask(empty, true);
    }
}
