package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The "Next" button of BackgroundLocationPrompt's permission dialogs: it asks the system for the
 * given permissions on the location request code 2 (as the other location requests of the host).
 * Kind 0 passes the result to the given PermissionResultHandler. Kind 1 asks for foreground
 * location first (from API 30): once it is granted the prompt goes on to its settings dialog for
 * the given activity (as requestBackgroundLocation does when foreground location is held); an
 * interrupted request reports 2 and a refusal 3 (PermissionResultHandler case 1, CancelListener).
 */
public final class PermissionButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final String[] permissions;
    public final BackgroundLocationPrompt prompt;
    public final Object target;

    public PermissionButtonListener(int kind, String[] permissions, BackgroundLocationPrompt prompt, Object target) {
        this.kind = kind;
        this.permissions = permissions;
        this.prompt = prompt;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 0) {
            this.prompt.host.requestPermissions(2, this.permissions, (IntArrayVisitor) this.target);
            return;
        }
        final Activity activity = (Activity) this.target;
        final BackgroundLocationPrompt prompt = this.prompt;
        prompt.host.requestPermissions(2, this.permissions, new IntArrayVisitor() {
            @Override
            public void apply(int[] grantResults) {
                if (grantResults.length == 0) {
                    prompt.setResultCode(2);
                } else if (AnalyticsHolder.allGranted(grantResults)) {
                    prompt.showDialog(activity);
                } else {
                    prompt.setResultCode(3);
                }
            }
        });
    }
}
