/*
 * Passes each string this web view value callback receives, unchanged, to the captcha activity's
 * static i method.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.vk.id.captcha.web.VKCaptchaWebViewActivity;

public final class CaptchaResultCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String result) {
        VKCaptchaWebViewActivity.i(result);
    }
}
