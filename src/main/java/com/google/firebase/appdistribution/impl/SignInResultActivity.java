/*
 * On creation this activity logs a verbose sign-in message and then finishes itself at once,
 * without setting any layout.
 */
package com.google.firebase.appdistribution.impl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SignInResultActivity extends AppCompatActivity {
  private static final String TAG = "SignInResultActivity";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LogWrapper.v(TAG, "The tester is signing in");

    finish();
  }
}
