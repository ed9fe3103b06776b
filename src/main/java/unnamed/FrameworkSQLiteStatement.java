package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement over Android's SQLiteStatement (androidx.sqlite's
 * FrameworkSQLiteStatement): getCount runs it as an UPDATE or DELETE and gives the number of rows
 * it changed; getTimestamp runs it as an INSERT and gives the new row's id (-1 on failure).
 */
public final class FrameworkSQLiteStatement extends FrameworkSQLiteProgram implements TimedIntSource {
    public final SQLiteStatement statement;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int getCount() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long getTimestamp() {
        return this.statement.executeInsert();
    }
}
