// Stand-in for the VK ID SDK auth activity; the stand-in signs nobody in.
package com.vk.id.internal.auth;

import android.app.Activity;
import android.content.Intent;
import kotlin.Unit;

public class AuthActivity extends Activity {
    public static Object e(AuthActivity p0, Intent p1) {
        return Unit.INSTANCE;
    }
}
