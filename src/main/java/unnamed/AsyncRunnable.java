/*
 * Runnable with two jobs chosen by caseId. Case 0 loads a native library through the QuadRenderer
 * for the app, and reports a link error or a missing-library error to the MultiRoleHolder.
 * Otherwise it runs a LoaderCallable and posts a ResultRunnable carrying the result to the
 * Handler.
 */
package unnamed;

import android.os.Handler;

import com.getkeepsafe.relinker.MissingLibraryException;

import yo.host.YoWindowApplication;

public final class AsyncRunnable implements Runnable {
  public final int caseId;
  public Object target;
  public Object argument;
  public Object callback;

  /**
   * Leaves all three fields null, so target, argument and callback must be set to a Handler, a
   * LoaderCallable and a ResultCallback before run.
   */
  public AsyncRunnable() {
    this.caseId = 1;
  }

  public AsyncRunnable(QuadRenderer quadRenderer, YoWindowApplication yoWindowApplication, MultiRoleHolder multiRoleHolder) {
    this.caseId = 0;
    this.target = quadRenderer;
    this.argument = yoWindowApplication;
    this.callback = multiRoleHolder;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.caseId) {
      case 0:
        MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.callback;
        try {
          ((QuadRenderer) this.target).loadNativeLibrary((YoWindowApplication) this.argument);
          multiRoleHolder.getClass();
          return;
        } catch (UnsatisfiedLinkError e) {
          multiRoleHolder.onLoadError(e);
          return;
        } catch (MissingLibraryException e2) {
          multiRoleHolder.onLoadError(e2);
          return;
        }
      default:
        Object obj = null;
        try {
          obj = ((LoaderCallable) this.argument).call();
        } catch (Exception unused) {
          // A failed load is delivered as a null result.
        }
        ((Handler) this.target).post(new ResultRunnable((ResultCallback) this.callback, 7, obj, false));
        return;
    }
  }
}
