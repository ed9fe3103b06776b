package unnamed;

import rs.core.RsError;

/**
 * Every id, and any RsError passed in, leads to the same action: the landscape organizer opens again
 * with its defaults (YoWindowApp.openLandscapeOrganizerWithDefaults, mask 7); the error value is not used.
 */
public final class ErrorDialogCallback implements BinaryFunction {
    public final int $id;
    public final YoWindowApp app;

    public ErrorDialogCallback(YoWindowApp yoWindowApp, int i) {
        YoWindowApp this_ = yoWindowApp;
        int i2 = i;
        this.$id = i2;
        this.app = this_;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.$id;
        RsError error = (RsError) p2;
        switch (i) {
            case 0:
                // The trailing 7 is passed together with the three null arguments on every branch.
                YoWindowApp.openLandscapeOrganizerWithDefaults(this.app, null, null, null, 7);
                break;
            case 1:
                YoWindowApp.openLandscapeOrganizerWithDefaults(this.app, null, null, null, 7);
                break;
            default:
                YoWindowApp.openLandscapeOrganizerWithDefaults(this.app, null, null, null, 7);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
