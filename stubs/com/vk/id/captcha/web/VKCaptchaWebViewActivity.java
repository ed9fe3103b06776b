// Stand-in for the VK ID SDK captcha activity; the stand-in keeps the last captcha result it is handed.
package com.vk.id.captcha.web;

import android.app.Activity;

public class VKCaptchaWebViewActivity extends Activity {
    public static String result;

    public static void i(String captchaResult) {
        result = captchaResult;
    }
}
