// Stand-in for Firebase App Distribution's install screen (not served): installs nothing; its dialogs close it.
package com.google.firebase.appdistribution.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

public class InstallActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes on creation, so no dialog shows; the library's screen starts the APK install
        // here.
        finish();
    }

    public static void f(InstallActivity activity, DialogInterface dialog) {
        activity.finish();
    }

    public static void g(InstallActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    public static void h(InstallActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
