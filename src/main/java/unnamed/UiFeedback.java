package unnamed;

import rs.core.MpLoggerKt;

/**
 * The UI's feedback hooks (LocationSearchAction reports an opened item menu); what the app did
 * on them is not in the tree, so they are logged.
 */
public final class UiFeedback {

    private UiFeedback() {
    }

    public static void onMenuOpened() {
        MpLoggerKt.p("UiFeedback", "menu opened");
    }
}
