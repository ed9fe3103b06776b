package unnamed;

import android.content.res.Configuration;

/**
 * The look settings a landscape screen draws its effects by (LandscapeViewScreen.getGameSettings()):
 * darkTheme is on while the app shows its dark (night) UI mode; the screen's heart sparks are then
 * kept smaller (LandscapeTask3).
 */
public final class GameSettings {
    public final DarkTheme darkTheme = new DarkTheme();

    public static final class DarkTheme {
        public final boolean isOn() {
            int uiMode = AppContextHolder.getContext().getResources().getConfiguration().uiMode;
            return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
    }
}
