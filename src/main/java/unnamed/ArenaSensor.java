package unnamed;

/**
 * The landscape table's queries (a generated SQLDelight queries class) on the database driver.
 */
public final class ArenaSensor extends DatabaseScope {
    public ArenaSensor(ResponseCache driver) {
        super(driver);
    }
}
