package unnamed;

import rs.core.RsError;

/**
 * Reads one location's info from the local location database (LoadTask's reader, run off the main
 * thread): the database transaction body SwitchLambda 3 looks the key up, parses its json into
 * location, and for a district also its city into resolved; error is set when a record cannot be
 * parsed or the city is missing. A key with no record leaves location and error null.
 */
public final class LocationInfoReader {
    public final String key;
    public LocationInfo location;
    public LocationInfo resolved;
    public RsError error;

    public LocationInfoReader(String key) {
        this.key = key;
    }

    public final void run() {
        SkiScriptContract scriptContract = SkiScriptProvider.get();
        ResultUtils.execute(scriptContract, new SwitchLambda(3, scriptContract, this));
    }
}
