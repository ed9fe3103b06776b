/*
 * Static one-line wrappers that call newer Android platform methods on activities, contexts,
 * pending-intent options and text fields, so callers reach them through a single place.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.vk.id.captcha.web.VKCaptchaWebViewActivity;

public abstract class CompatUtils {
   public static ActivityOptions allowPendingIntentBackgroundStart(ActivityOptions options) {
    return options.setPendingIntentBackgroundActivityStartMode(1);
}

   public static void overrideOpenTransition(Activity activity, int enterAnim, int exitAnim) {
    activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim);
}

   public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
    // A null receiver permission means receivers need no permission to get this broadcast; only
    // the options bundle is added.
    context.sendBroadcast(intent, null, options);
}

   public static void setHandwritingDelegate(EditText text) {
    text.setIsHandwritingDelegate(true);
}

   /**
    * Same open-transition override as overrideOpenTransition, typed for the captcha activity.
    */
   public static void overrideCaptchaOpenTransition(VKCaptchaWebViewActivity activity, int enterAnim, int exitAnim) {
    activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim);
}
}
