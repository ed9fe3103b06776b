package unnamed;

/**
 * One extra upgrade step of the options database (SQLDelight's AfterVersion, which
 * SchemaMigration - its AndroidSqliteDriver.Callback copy - takes as a vararg): block runs once
 * the schema has been upgraded past afterVersion. The app registers none (StateFactory passes an
 * empty array), and SchemaMigration.onUpgrade fails if one is ever given.
 */
public final class EntityType {
    public final long afterVersion;
    public final kotlin.jvm.functions.Function1 block;

    public EntityType(long afterVersion, kotlin.jvm.functions.Function1 block) {
        this.afterVersion = afterVersion;
        this.block = block;
    }
}
