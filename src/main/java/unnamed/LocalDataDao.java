/*
 * Writes rows into the local SQLite store through the driver inherited from DatabaseScope. Each
 * insert runs INSERT OR REPLACE, so a row that conflicts on a unique key is replaced. It then
 * calls notifyChanged with the same integer id as the statement, so observers learn of the change.
 * kind only affects insertJsonOrLocation: 1 writes to json_map and any other value writes to
 * location.
 */
package unnamed;

public final class LocalDataDao extends DatabaseScope {
	public final int kind;

	public LocalDataDao(ResponseCache cache,int kind) {
		super(cache);

		this.kind=kind;
	}

	public void insertLandscapeGroup(long groupId, long showcaseId, String json) {
		ResponseCache database = this.driver;
		database.get (
		-148641754,
		"""
        INSERT OR REPLACE INTO landscape_group(
            group_id,
            showcase_id,
            server_json,
            local_json
        ) VALUES(
            ?,?,?,?
        )""",
		new ServerParamsInitializer(groupId, showcaseId, json)
		);
		this.notifyChanged(-148641754, new LandscapeEventFunction(16));
	}

	public void insertJsonOrLocation(String id, String json) {
		switch(kind) {
			case 1: {
				ResponseCache database = this.driver;
				database.get(-818840608, "INSERT OR REPLACE INTO json_map(\n    id,\n    json\n) VALUES(\n    ?,?\n)", new StringPairBinder(id, json, 1));
				this.notifyChanged(-818840608, new LandscapeEventFunction(9));
				break;
			}
			default:{
				ResponseCache database = this.driver;
				database.get(736958039, "INSERT OR REPLACE INTO location(locationId, json) VALUES(?,?)", new StringPairBinder(id, json, 2));
				this.notifyChanged(736958039, tables -> ((ScopeInitializer) tables).invoke("location"));
			}
		}
	}
}
