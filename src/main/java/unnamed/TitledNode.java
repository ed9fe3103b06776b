package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A node in a titled tree; toString adds type and title to the identity string.
 */
public final class TitledNode {
    public final ArrayList children = new ArrayList<>();
    public int index;
    /** The page's layout in the help dialog (HelpDialogController): 1 lists its children. */
    public int kind;
    public int level;
    public TitledNode parent;
    public String subtitle;
    public String title;
    public int type;
    /** The page's icon, a drawable resource id (0 for none). */
    public int icon;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(String.format(": type=%d, title=%s", Arrays.copyOf(new Object[]{Integer.valueOf(this.type), this.title}, 2)));
        return sb.toString();
    }
}
