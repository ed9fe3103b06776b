/*
 * Maps a single-bit action value to the drawable resource id of its icon.
 */
package unnamed;

import yo.lib.mp.model.mp.R;

public abstract class ActionIconMapper {
    public static final int iconForAction(int action) {
        int iconRes;
        // Each accepted action is one power of two; for example, 16 picks the share icon, while a
        // combined value such as 17 matches no case.
        switch (action) {
            case 1:
                iconRes = 2131230996;
                break;
            case 2:
                iconRes = 2131231001;
                break;
            case 16:
                iconRes = R.drawable.ic_share_grey600_24dp;
                break;
            case 256:
                iconRes = 2131230980;
                break;
            case 4096:
                iconRes = 2131231017;
                break;
            case 65536:
                iconRes = 2131230981;
                break;
            case 268435456:
                iconRes = 2131231084;
                break;
            case 1048576:
                iconRes = 2131230986;
                break;
            case 16777216:
                iconRes = 2131230995;
                break;
            default:
                // Unknown values are reported through Failures.failIllegalArgument; if that call
                // returns, the method yields 0.
                Failures.failIllegalArgument("Unknown action id");
                iconRes = 0;
                break;
        }
        return iconRes;
    }
}
