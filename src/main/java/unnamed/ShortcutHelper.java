/*
 * Static wrappers over Android's ShortcutManager and EditorInfo. They report use of the shortcut
 * with id "radar", set the content MIME types an editor accepts, and add dynamic shortcuts.
 */
package unnamed;

import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public abstract class ShortcutHelper {
    public static void reportRadarShortcut(ShortcutManager shortcutManager) {
        shortcutManager.reportShortcutUsed("radar");
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }

    public static void addShortcuts(ShortcutManager shortcutManager, List list) {
        // The boolean returned by addDynamicShortcuts is discarded here.
        shortcutManager.addDynamicShortcuts(list);
    }
}
