/*
 * Class initialization attaches the wallpaper, notification, widget, alarm clock and dream
 * settings nodes, in that order, as children of OptionsManager.LOG.
 */
package unnamed;

public final class SceneChildrenSetup extends OptionsManager {
    static {
        JsonTreeNode root = OptionsManager.LOG;
        root.addChild(WallpaperSettings.WALLPAPER);
        root.addChild(NotificationSettings.NOTIFICATION);
        root.addChild(WidgetSettings.DEFAULT);
        JsonTreeNode child4 = AlarmClockSettings.alarmClock;
        root.addChild(child4);
        root.addChild(DreamSettings.DREAM);
    }
}
