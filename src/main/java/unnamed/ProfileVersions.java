package unnamed;

/**
 * The baseline-profile format version written for each API level, as androidx.profileinstaller's
 * ProfileVersion has them (package-private there): "015", "010", "009", "005", "001", each ended
 * by a NUL. ImportLandscapeController's profile writer role (DeviceProfileWriter's copy) picks one.
 */
public final class ProfileVersions {
    /** V015_S: API 31 and later. */
    public static final byte[] FOR_API_31 = {'0', '1', '5', 0};
    /** V010_P: API 28 to 30. */
    public static final byte[] FOR_API_28 = {'0', '1', '0', 0};
    /** V009_O_MR1: API 27. */
    public static final byte[] FOR_API_27 = {'0', '0', '9', 0};
    /** V005_O: API 26. */
    public static final byte[] FOR_API_26 = {'0', '0', '5', 0};
    /** V001_N: API 24 and 25. */
    public static final byte[] FOR_API_24 = {'0', '0', '1', 0};

    private ProfileVersions() {
    }
}
