package unnamed;

/**
 * The reporter that problems go to and the level they are reported at; read before reporting.
 */
public final class ReportConfig {
    public static ProfileInstallerCallback reporter;
    public static int level;
}
