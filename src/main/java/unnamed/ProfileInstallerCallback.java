/*
 * One class whose behaviour is picked by the integer id given at construction. Id 17 makes
 * transform return -1, and ids 19, 20 and 22 give fixed toString text. Any id other than 1 logs
 * profile installer results and diagnostics under the tag "ProfileInstaller". The SearchBar
 * constructor ignores its argument and sets id 12. The scroll and ready callbacks do nothing,
 * create wraps a renderer in ResourceIds, and the static path builder does not depend on id.
 */
package unnamed;

import android.util.Log;

import androidx.leanback.widget.SearchBar;

import java.util.Set;

public final class ProfileInstallerCallback implements ListenerCallbacks, LifecycleCallbacks, ScrollFeedbackHandler, ObjectFactory, LongTransform {
    public final int id;

    public ProfileInstallerCallback(SearchBar bar) {
        this.id = 12;
    }

    private final void onReserved() {
    }

    private final void onReservedEvent(int i, Object obj) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final long transform(long j) {
        // Every id but 17 returns the input unchanged.
        switch (this.id) {
            case 17:
                return -1L;
            default:
                return j;
        }
    }

    @Override
    public final String toString() {
        switch (this.id) {
            case 19:
                return "SharingStarted.Eagerly";
            case 20:
                return "SharingStarted.Lazily";
            case 22:
                return "ReusedSlotId";
            default:
                // Other ids fall back to Object.toString.
                return super.toString();
        }
    }

    @Override
    public final void onScrollLimit(int min, int max, int direction, boolean isScrollingTowardsLimit) {
    }

    @Override
    public final void onScrollProgress(int min, int max, int position, int direction) {
    }

    public ProfileInstallerCallback(int id) {
        this.id = id;
    }

    public static Set getSuffixedProfilePaths(String str) {
        // Example: "walk" gives "walk/turn", "walk/start" and so on through "walk/0"; "stand" and
        // "rotation/0" are added without the prefix.
        return ArrayUtil.toSet(new String[]{str + "/turn", str + "/start", str + "/stop", str + "/end", str + "/finish", str + "/stay", "stand", str + "/default", str + "/0", "rotation/0"});
    }

    @Override
    public final ResourceIds create(AndroidPixiRenderer it) {
        return new ResourceIds(it);
    }

    @Override
    public final void onComplete() {
        // Id 1 stays silent; every other id logs the compressed-profile diagnostic at debug level.
        switch (this.id) {
            case 1:
                return;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    @Override
    public final void onEvent(int i, Object obj) {
        switch (this.id) {
            case 1:
                return;
            default:
                String str;
                // Maps a result code to its name; 9 and any unknown code give an empty string.
                switch (i) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
                switch (i) {
                    // Codes 6 to 8 are logged as errors with obj cast to Throwable, so for these
                    // codes obj must be a Throwable or null.
                    case 6:
                    case 7:
                    case 8:
                        Log.e("ProfileInstaller", str, (Throwable) obj);
                        return;
                    default:
                        // Every other code is logged at debug level with only its name.
                        Log.d("ProfileInstaller", str);
                }
                return;
        }
    }
}
