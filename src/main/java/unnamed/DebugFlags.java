package unnamed;

/**
 * Global debug flags: a shared boolean state that starts as false, and a plain static switch.
 */
public abstract class DebugFlags {
    public static final Signal flags;
    public static boolean debugEnabled;
    // Debug switch: the street's holiday characters always take the first man street
    // (ImportLandscapeController.placeCharacter); nothing sets it.
    public static boolean forceFirstSpot;
    // Whether log tags keep the classes' own names; off, as in the release build, the tags are
    // the fixed names the code gives.
    public static boolean keepClassNames;
    // Debug switch: a temperature-leap notification for a warming that ends above 0 takes the hot
    // icon colour even below 25 (TemperatureLeapCheckTask); nothing sets it.
    public static boolean forceHotColor;
    // Debug switch under its short name: while set, the report's environment line ends with
    // " ilocked" (DiagnosticReport.describeEnvironment); nothing sets it.
    public static boolean b;

    static {
        flags = new Signal(false);
    }
}
