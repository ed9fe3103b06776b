/*
 * Picks the id of the highest-ranked shortcut in a list.
 */
package unnamed;

import android.content.pm.ShortcutInfo;

import java.util.List;

public abstract class ShortcutHelper2 {
    /**
     * Keeps the first shortcut with the largest rank: for ranks 2, 5, 5 it returns the first
     * rank-5 id; an empty list gives null.
     */
    public static String findTopShortcutId(List list) {
        int i = -1;
        String str = null;
        for (ShortcutInfo shortcutInfo : (List<ShortcutInfo>) list) {
            if (shortcutInfo.getRank() > i) {
                str = shortcutInfo.getId();
                i = shortcutInfo.getRank();
            }
        }
        return str;
    }
}
