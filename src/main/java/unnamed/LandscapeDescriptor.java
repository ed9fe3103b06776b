/*
 * Holds a landscape id, three change flags and a list of PlaceId entries, and renders them as a
 * readable summary string.
 */
package unnamed;

import java.util.ArrayList;

public final class LandscapeDescriptor {
    public final String id;
    public final ArrayList landscapeItems;
    public boolean infoChanged;
    public boolean hasServer;
    public boolean stationChanged;

    public LandscapeDescriptor(String id) {
        super();
        this.id = id;
        this.landscapeItems = new ArrayList();
    }

    @Override
    public final String toString() {
        // String.concat throws NullPointerException if id is null. Each set flag then appends its
        // own marker, in the fixed order all, server, stationInfo.
        String text = "id=".concat(this.id);
        if(this.infoChanged) {
            text = text + ", all";
        }

        if(this.hasServer) {
            text = text + ", server";
        }

        if(this.stationChanged) {
            text = text + ", stationInfo";
        }

        ArrayList items = this.landscapeItems;
        // Each entry must be a PlaceId, or the cast throws ClassCastException. Every entry
        // contributes its short id, "/version=", its index and "/", handed to
        // StringBuilderUtils.appendAndBuild together with the name and a line break.
        if(items.size() != 0) {
            text = text + ", landscapeItems...\n";
            int count = items.size();
            int i = 0;
            while(i < count) {
                PlaceId item = (PlaceId)items.get(i);
                i++;
                text = StringBuilderUtils.appendAndBuild(new StringBuilder().append(text).append(item.getShortId()).append("/version=").append(item.index).append("/"), item.name, "\n");
            }
        }

        return text;
    }
}
