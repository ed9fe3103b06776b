package unnamed;

import kotlin.jvm.functions.Function6;

/**
 * Makes a LandscapeShowcase from the columns of a landscape_showcase row (id, timestamp,
 * group_count, is_first_load, version_check_timestamp, server_json); the row mapper
 * CallbackAdapter2 kind 18 reads the cursor and calls it.
 */
public final class ShowcaseMapper implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    @Override
    public Object invoke(Object id, Object timestamp, Object groupCount, Object isFirstLoad, Object versionCheckTimestamp, Object serverJson) {
        return new LandscapeShowcase((Long) id, (String) timestamp, (Long) groupCount, (Long) isFirstLoad,
                (Long) versionCheckTimestamp, (String) serverJson);
    }
}
