/*
 * A one-row lookup by id against either the json_map or the location table. queryKind decides
 * which, and it is fixed by which constructor runs. execute and toString both switch on that kind.
 */
package unnamed;

public final class GetQuery extends ListQuery {
    public final int queryKind;
    public final DatabaseScope source;
    public final String sql;

    /**
     * This constructor sets kind 1, the location lookup, and rejects a null string through
     * getClass.
     */
    public GetQuery(LocalDataDao localDataDao, String str, MultiActionFunction multiActionFunction) {
        super(multiActionFunction);
        this.queryKind = 1;
        str.getClass();
        this.source = localDataDao;
        this.sql = str;
    }

    @Override
    public final ValueHolder8 execute(ScopeInitializer callback) {
        int kind = this.queryKind;
        DatabaseScope source = this.source;
        switch (kind) {
            case 0:
                // Each branch passes its own numeric identifier, the SQL text, the caller's
                // callback, a parameter count of 1, and a row mapper bound to this query.
                return ((LocalDataDao) source).driver.getOrLoad(407682959, "SELECT json_map.id, json_map.json FROM json_map WHERE id = ?", callback, 1, new CallbackAdapter2(this, 9));
            default:
                return ((LocalDataDao) source).driver.getOrLoad(81334392, "SELECT location.locationId, location.json FROM location WHERE locationId = ?", callback, 1, new MultiActionFunction(this, 1));
        }
    }

    @Override
    public final String toString() {
        switch (this.queryKind) {
            case 0:
                return "JsonMap.sq:get";
            default:
                return "Location.sq:get";
        }
    }

    /**
     * This constructor sets kind 0, the json_map lookup. Unlike the other constructor, it does not
     * null-check the string.
     */
    public GetQuery(LocalDataDao localDataDao, String str, CallbackAdapter2 callbackAdapter2) {
        super(callbackAdapter2);
        this.source = localDataDao;
        this.sql = str;
        this.queryKind = 0;
    }
}
