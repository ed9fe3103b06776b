/*
 * A four-argument factory serving two kinds of owner. For kind 0 it resolves a Typeface through a
 * resolver state. For any other kind it acts as an SQLite cursor factory: it hands the query to
 * the owner wrapped as a program, then returns a cursor.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.Objects;

public final class CursorOrTypefaceFactory implements QuadFunction {
	public final int kind;
	public final Object owner;
	public CursorOrTypefaceFactory(Object owner, int kind) {
		super();
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public Object create(Object obj, Object obj2, Object obj3, Object obj4) {
		switch (kind) {
			case 0: {
				TypefaceResolverState group = (TypefaceResolverState) owner;
				SharedInstances sharedInstances = (SharedInstances) obj;
				CopyTarget target = (CopyTarget) obj2;
				FontStyle2 style = (FontStyle2) obj3;
				FontSynthesis stateHolder = (FontSynthesis) obj4;
				FontResolver cacheLoader = group.resolver;
				int styleKey = style.style;
				int weightKey = stateHolder.value;
				// Style and weight are reduced to their int keys before the lookup.
				Object job = cacheLoader.resolve(sharedInstances, target, styleKey, weightKey);
				// A ready TypefaceValue is returned directly. Any other result becomes the new
				// head of the owner's resolvedChain, and that node's typeface is returned.
				if (job instanceof TypefaceValue) {
					Object typeface = ((TypefaceValue) job).typeface;
					// getClass() fails fast with NullPointerException when the typeface is null.
					typeface.getClass();
					return (Typeface) typeface;
				} else {
					Object value = (group.resolvedChain = new TypefaceNode(job, group.resolvedChain)).typeface;
					value.getClass();
					return (Typeface) value;
				}
			}
			default: {
				ActionSource source = (ActionSource) owner;
				// Arguments arrive in the database, driver, edit table, query order used by SQLite
				// cursor factories.
				SQLiteDatabase db = (SQLiteDatabase) obj;
				SQLiteCursorDriver driver = (SQLiteCursorDriver) obj2;
				String editTable = (String) obj3;
				SQLiteQuery query = (SQLiteQuery) obj4;
				// requireNonNull throws before the listener is set when query is null.
				source.setListener(new FrameworkSQLiteProgram(Objects.requireNonNull(query)));
				return new SQLiteCursor(driver, editTable, query);
			}
		}
	}
}
