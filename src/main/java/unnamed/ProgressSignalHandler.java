/*
 * Handles two steps of a MainFragment importing a landscape from a Uri: kind 0 takes a wizard
 * result, and kind 1 runs when a preparation task finishes. An OK result while online shows the
 * progress view, starts a PreparationTask and registers a kind 1 handler for the same owner and
 * uri. An OK result while offline skips the task and queues the import at once. Either way the
 * import is a ParseResult event carrying a loader from owner.createLandscapeLoader, dispatched on
 * the owner's GL thread queue.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import yo.ui.view.ProgressView;

public final class ProgressSignalHandler implements Callback2 {
   public final int kind;
   public final MainFragment owner;
   public final Uri uri;

   @Override
   public final Object invoke(Object p1) {
      int kind = this.kind;
      Uri uri = this.uri;
      MainFragment owner = this.owner;
      switch (kind) {
         // Any result other than OK returns without doing anything.
         case 0: {
            WizardResult state = (WizardResult)p1;
            if (state == WizardResult.OK) {
               if (AbstractState.isOnline()) {
                  // progressView is read and null-checked twice, once to show it and once to set
                  // its text.
                  View view = owner.progressView;
                  if (view == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("progressView");
                     throw null;
                  }
                  view.setVisibility(View.VISIBLE);
                  ProgressView progressView = owner.progressView;
                  if (progressView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("progressView");
                     throw null;
                  }
                  progressView.setText(Localizer.translate("Please wait..."));
                  Task4 task = new PreparationTask();
                  Signal onFinishSignal = task.onFinishSignal;
                  // The follow-up handler shares owner and uri, and it is added before start so it
                  // is in place when the task signals completion.
                  ProgressSignalHandler handler = new ProgressSignalHandler(owner, uri, 1);
                  onFinishSignal.addListener(handler);
                  task.start();
               } else {
                  LandscapeImportTask loader = owner.createLandscapeLoader(uri);
                  ThreadBoundObject queue = owner.getWindowController().getGlThreadController();
                  ParseResult event = new ParseResult(14, owner, loader);
                  ((GlSurfaceEventQueue)queue).dispatchEvent(event);
               }
            }
            return UnitValue.INSTANCE;
         }
         default: {
            // A progressView that was never set throws UninitializedPropertyAccessException here,
            // before any import is queued.
            View view = owner.progressView;
            if (view == null) {
               Intrinsics.throwUninitializedPropertyAccessException("progressView");
               throw null;
            }
            view.setVisibility(View.GONE);
            // The view is hidden first so it is reset in every case, but a disposed owner gets no
            // import event.
            if (!owner.isDisposed) {
               LandscapeImportTask loader = owner.createLandscapeLoader(uri);
               ThreadBoundObject queue = owner.getWindowController().getGlThreadController();
               ParseResult event = new ParseResult(14, owner, loader);
               ((GlSurfaceEventQueue)queue).dispatchEvent(event);
            }
            return UnitValue.INSTANCE;
         }
      }
   }

   public ProgressSignalHandler(MainFragment owner, Uri uri, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.uri = uri;
   }
}
