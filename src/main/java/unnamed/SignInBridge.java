/*
 * Sign-in contract: build a sign-in URL, start a sign-in flow, read its result, and sign out.
 */
package unnamed;

import android.content.Intent;

public interface SignInBridge {

  String getSignInUrl(String openState);

  void startSignIn(androidx.fragment.app.Fragment activity, SignInCallback callback);

  LiteralMatcher getSignInResultFromIntent(Intent data);

  void signOut2(SignOutListener request);
}
