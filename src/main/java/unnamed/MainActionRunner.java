/*
 * Runs one of nine main-fragment actions, chosen by the kind code fixed at construction, so a
 * single Runnable class can be posted for several different fragment actions. Each branch reads
 * what it needs from the fragment when run, not when the runner is built.
 */
package unnamed;

import java.util.HashMap;

public final class MainActionRunner implements Runnable {
    public final int kind;
    public final MainFragment target;

    public MainActionRunner(MainFragment mainFragment, int n) {
        this.kind = n;
        this.target = mainFragment;
    }

    @Override
    public final void run() {
        // Kinds 0 to 7 pick fixed actions; any other value, including negative ones, falls to the
        // default branch.
        int kind = this.kind;
        MainFragment fragment = this.target;
        switch (kind) {
            case 0:
                // With the sale test flag set, the activity is restarted through LoaderCallback
                // with false instead of opening the subscription screen.
                if (fragment.testingSale) {
                    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    LoaderCallback.restart(activity, false);
                } else {
                    fragment.openSubscription();
                }
                return;
            case 1:
                fragment.requireActivity().finish();
                return;
            case 2:
                fragment.getTestController().host.getStore().openApp("com.yowindow.ocean", null, null);
                return;
            case 3:
                fragment.openWeatherSettings();
                return;
            case 4:
                fragment.getTestController().start();
                return;
            case 5:
                fragment.openRadar();
                return;
            case 6:
                fragment.openLocationSearch(false);
                return;
            case 7:
                // Opens the landscape organizer with no preset landscape, extras or third
                // argument; the trailing 7 is passed through as given.
                YoWindowApp.openLandscapeOrganizerWithDefaults(fragment.getWindowController(), null, null, null, 7);
                return;
            default: {
                TestRunner testController = fragment.getTestController();
                // Builds the landscape address from the current store locale and passes it both as
                // the organizer's target and as the scroll extra, with the middle-scroll flag set
                // true.
                String url = StringConcat.concat("http://landscape.", StoreFeatures.getCurrentLocale(), "/l/2866");
                HashMap map = new HashMap<>();
                map.put("extra_scroll_to_landscape", url);
                map.put("extra_scroll_to_middle", Boolean.TRUE);
                MainFragment mainFragment = testController.host;
                // The host's pre-open hook runs before the organizer is launched, on the test
                // controller's host rather than this runner's target.
                mainFragment.onBeforeNativeWindowOpen2();
                YoWindowApp.openLandscapeOrganizerWithDefaults(mainFragment.getWindowController(), url, map, null, 4);
                return;
            }
        }
    }
}
