/*
 * Parses an action id string whose leading marker characters carry flags. The stripped id is used
 * for display and for the unlock key.
 */
package yo.lib.mp.model.landscape.ui;

import unnamed.StringConcat;
import unnamed.TextSearch;

public class LandscapeAction {
    private final String idString;
    private String id;
    private boolean isDevelopment;
    private boolean isPaid;
    private boolean isAvailable;


    public LandscapeAction(String idString) {
        this.idString = idString;
        this.id = idString;
        this.isAvailable = true;
        // Leading '#' marks a development action, '@' a paid one
        for (int i = 0; i < 11; i++) {
            // The id must stay non-empty while markers are stripped; an empty id or one made only
            // of markers makes substring(0, 1) throw.
            String substring = this.id.substring(0, 1);
            if (!TextSearch.contains("#@", substring)) {
                break;
            } else {
                this.id = this.id.substring(1);
                if (substring.equals("#")) {
                    this.isDevelopment = true;
                } else if (substring.equals("@")) {
                    this.isPaid = true;
                }
            }
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdString() {
        return this.idString;
    }

    public final String getUnlockedTimestampKey() {
        // Built from the stripped id, so "@foo" and "foo" share the key "unlocked-foo".
        return StringConcat.concat2("unlocked-", this.id);
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    public final boolean isDevelopment() {
        return this.isDevelopment;
    }

    public final boolean isPaid() {
        return this.isPaid;
    }

    public final void setAvailable(boolean z) {
        this.isAvailable = z;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
