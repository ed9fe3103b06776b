/*
 * A live wallpaper service that answers every engine request with a new SessionHolder bound to
 * this service.
 */
package yo.wallpaper;

import android.service.wallpaper.WallpaperService;

import unnamed.SessionHolder;

public final class Wallpaper extends WallpaperService {
    public static boolean isActive;

    @Override // android.service.wallpaper.WallpaperService
    public WallpaperService.Engine onCreateEngine() {
        return new SessionHolder(this);
    }
}
