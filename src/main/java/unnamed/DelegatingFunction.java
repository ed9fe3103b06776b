/*
 * One function class serves many callbacks. caseId picks a branch, and that branch casts the
 * receiver held by ClassFunctionReference, and the single argument, to the types it needs. Each
 * branch returns UnitValue.INSTANCE unless it throws. Many case numbers share identical bodies (1
 * and 2, 12 and 15, 22 and 23, among others), so a change to one of a pair must be copied to the
 * other.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import rs.core.RsError;

import yo.lib.mp.model.landscape.ui.LandscapeAction;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DelegatingFunction extends ClassFunctionReference implements ScopeInitializer {
  public final int caseId;

  /**
   * The superclass receives the arguments reordered, with flags placed before owner and obj;
   * caseId is kept only here and fixes which branch invoke runs.
   */
  public DelegatingFunction(int arity, Object obj, Class owner, String name, String signature, int flags, int i2) {
    super(arity, flags, owner, obj, name, signature);
    this.caseId = i2;
  }

  @Override // unnamed.ScopeInitializer
  public final Object invoke(Object obj) {
    UnitValue unit = UnitValue.INSTANCE;
    switch (this.caseId) {
      case 0:
        // True asks the page state to ensure its indication; false launches a DrinkUpCoroutine for
        // each tracked page and one for the pending hover.
        if (((Boolean) obj).booleanValue()) {
          ((PageState) this.receiver).ensureIndication();
        } else {
          PageState pageState = (PageState) this.receiver;
          // Only launches release coroutines when interactionSource is set; the map is cleared either way.
          if (pageState.interactionSource != null) {
            androidx.collection.MutableLongObjectMap pageMap = pageState.activeRipples;
            Object[] keys = pageMap.values;
            long[] controls = pageMap.metadata;
            // length is the index of the last metadata word visited: with five words it is 3, so
            // words 0 to 3 are scanned, and with fewer than two words nothing is scanned.
            int length = controls.length - 2;
            // Walk the occupied slots of the open-addressing table, eight control bytes per word.
            if (length >= 0) {
              int i = 0;
              while (true) {
                long j = controls[i];
                if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                  // Earlier words give 8 slots, but the last visited word (i == length) gives 7,
                  // because ~0 >>> 31 is 1, while an earlier i gives a negative difference whose
                  // complement shifts to 0.
                  int i3 = 8 - ((~(i - length)) >>> 31);
                  for (int i4 = 0; i4 < i3; i4++) {
                    // Only slots whose low control byte is below 128 hold a page, and each such
                    // page gets its own coroutine.
                    if ((j & 255) < 128) {
                      // The slot index is the word times eight plus the byte: word 2, byte 3 gives
                      // slot 19 in the values array.
                      Page2 page = (Page2) keys[(i << 3) + i4];
                      CoroutineUtils.launchCoroutine(pageState.getCoroutineScope(), null, new DrinkUpCoroutine(pageState, page, null, 0), 3);
                    }
                    j >>= 8;
                  }
                  // A word with fewer than eight slots is the last one, so the scan ends there.
                  if (i3 != 8) {
                    break;
                  }
                }
                if (i == length) {
                  break;
                }
                i++;
              }
            }
            Page2 activePage = pageState.pendingHover;
            if (activePage != null) {
              CoroutineUtils.launchCoroutine(
                  pageState.getCoroutineScope(),
                  null,
                  new DrinkUpCoroutine(
                      pageState,
                      activePage,
                      null,
                      1),
                  3);
            }
          }
          // Clearing after the launches keeps the map intact while the loop reads it; each
          // coroutine already holds its page.
          pageState.activeRipples.clear();
          pageState.pendingHover = null;
        }
        return unit;
      case 1:
        ((EventWrapper) obj).getClass();
        LandscapeController2 landscapeController2 = (LandscapeController2) this.receiver;
        landscapeController2.invalidate();
        landscapeController2.validate();
        return unit;
      case 2:
        ((EventWrapper) obj).getClass();
        LandscapeController2 landscapeController22 = (LandscapeController2) this.receiver;
        landscapeController22.invalidate();
        landscapeController22.validate();
        return unit;
      case 3:
        ((LandscapeAction) obj).getClass();
        ((LandscapeActionsPanel3) this.receiver).getClass();
        // The unlock task is posted through EngineLocator.main() instead of being run here; case 5
        // is the same.
        EngineLocator.main().post(new LandscapeUnlockTask((LandscapeActionsPanel3) this.receiver, (LandscapeAction) obj, 0));
        return unit;
      case 4:
        EventWrapper eventWrapper = (EventWrapper) obj;
        ((LandscapeController2) this.receiver).dispose();
        return unit;
      case 5:
        ((LandscapeAction) obj).getClass();
        ((LandscapeActionsPanel3) this.receiver).getClass();
        EngineLocator.main().post(new LandscapeUnlockTask((LandscapeActionsPanel3) this.receiver, (LandscapeAction) obj, 0));
        return unit;
      case 6:
        EventWrapper eventWrapper2 = (EventWrapper) obj;
        ((LandscapeController2) this.receiver).dispose();
        return unit;
      case 7:
        WeatherReport alertEvent = (WeatherReport) obj;
        ((AlertNotificationController) this.receiver).checkHomeAlerts();
        return unit;
      case 8:
        HudScreenBase hudScreenBase = (HudScreenBase) this.receiver;
        hudScreenBase.getClass();
        ((TouchEvent) obj).getClass();
        // Touch events go to landscapeLoaded first; case 10 does the same without forwarding to
        // the window.
        hudScreenBase.landscapeLoaded.dispatch((TouchEvent) obj);
        // The window passes its view touches on to the guides that watch them (LaunchTimerTask).
        if (hudScreenBase.host instanceof AndroidWindow) {
          ((AndroidWindow) hudScreenBase.host).sessionSignal.dispatch(obj);
        }
        return unit;
      case 9:
        int intValue = ((Number) obj).intValue();
        ((HudScreenBase) this.receiver).screenChanged.dispatch(intValue);
        // Likewise its key presses (LaunchTimerTask).
        if (((HudScreenBase) this.receiver).host instanceof AndroidWindow) {
          ((AndroidWindow) ((HudScreenBase) this.receiver).host).stateSignal.dispatch(intValue);
        }
        return unit;
      case 10:
        HudScreenBase hudScreenBase2 = (HudScreenBase) this.receiver;
        hudScreenBase2.getClass();
        ((TouchEvent) obj).getClass();
        hudScreenBase2.landscapeLoaded.dispatch((TouchEvent) obj);
        return unit;
      case 11:
        int intValue2 = ((Number) obj).intValue();
        ((HudScreenBase) this.receiver).screenChanged.dispatch(intValue2);
        return unit;
      case 12:
        ((RewardedVideoDialog) this.receiver).showProgressDialog();
        return unit;
      case 13:
        RewardedVideoDialog rewardedVideoDialog = (RewardedVideoDialog) this.receiver;
        TextView textView = rewardedVideoDialog.progressText;
        if (textView != null) {
          // Shows the seconds left out of a fixed 10: after 3 waited seconds the text is 7. Case
          // 16 is identical.
          textView.setText(String.valueOf(10L - rewardedVideoDialog.viewModel.getWaitedSeconds()));
          return unit;
        }
        AppUtilsKt.throwUninitialized("progressText");
        throw null;
      case 14:
        RewardedVideoDialog rewardedVideoDialog2 = (RewardedVideoDialog) this.receiver;
        // check receives false when the dialog is already null; dismiss is still guarded, and the
        // field is cleared on both paths.
        AppContainer.check("Dialog null", rewardedVideoDialog2.progressDialog != null);
        Dialog dialog = rewardedVideoDialog2.progressDialog;
        if (dialog != null) {
          dialog.dismiss();
        }
        rewardedVideoDialog2.progressDialog = null;
        return unit;
      case 15:
        ((RewardedVideoDialog) this.receiver).showProgressDialog();
        return unit;
      case 16:
        RewardedVideoDialog rewardedVideoDialog4 = (RewardedVideoDialog) this.receiver;
        TextView textView2 = rewardedVideoDialog4.progressText;
        if (textView2 != null) {
          textView2.setText(String.valueOf(10L - rewardedVideoDialog4.viewModel.getWaitedSeconds()));
          return unit;
        }
        AppUtilsKt.throwUninitialized("progressText");
        throw null;
      case 17:
        RewardedVideoDialog rewardedVideoDialog5 = (RewardedVideoDialog) this.receiver;
        AppContainer.check("Dialog null", rewardedVideoDialog5.progressDialog != null);
        Dialog dialog2 = rewardedVideoDialog5.progressDialog;
        if (dialog2 != null) {
          dialog2.dismiss();
        }
        rewardedVideoDialog5.progressDialog = null;
        return unit;
      case 18:
        ((RewardedVideoDialog) this.receiver).unbindShowEvents();
        return unit;
      case 19:
        ((RewardedVideoDialog) this.receiver).unbindShowEvents();
        return unit;
      case 20:
        RsError error = (RsError) obj;
        ((CutoutEditViewModel) this.receiver).showError(error);
        return unit;
      case 21:
        RsError error2 = (RsError) obj;
        ((CutoutEditViewModel) this.receiver).showError(error2);
        return unit;
      case 22:
        SoundEvent soundEvent = (SoundEvent) obj;
        ((SoundLoadTask) this.receiver).onSoundLoaded(soundEvent);
        return unit;
      case 23:
        SoundEvent soundEvent2 = (SoundEvent) obj;
        ((SoundLoadTask) this.receiver).onSoundLoaded(soundEvent2);
        return unit;
      case 24:
        ((PendingResponse) obj).getClass();
        WindowPreloadTask accountSetupStep = (WindowPreloadTask) this.receiver;
        accountSetupStep.getClass();
        // Only a successful response changes anything. The app is marked authenticated and gets a
        // sound manager on the activity context. A NoOpStarter is kept as hostLoadedTask and added
        // to this step. A TaggedDispatcher is handed to AuthorLandscapeState.runWhenFinished.
        if (((PendingResponse) obj).requireTarget().isSuccess()) {
          YoWindowApp app = accountSetupStep.app;
          app.authenticated = true;
          app.soundManager = new SoundManager(accountSetupStep.activity.context);
          NoOpStarter it = new NoOpStarter();
          accountSetupStep.hostLoadedTask = it;
          accountSetupStep.add(it);
          AuthorLandscapeState instance = AuthorLandscapeState.INSTANCE;
          AuthorLandscapeState.runWhenFinished(new TaggedDispatcher(accountSetupStep, 10));
        }
        return unit;
      case 25:
        ((TouchEvent) obj).getClass();
        AnimalActor animalActor = (AnimalActor) this.receiver;
        // Events that arrive before the arena is ready are dropped; onIdle runs only once it is
        // ready.
        if (animalActor.getArena().ready) {
          animalActor.onIdle();
        }
        return unit;
      case 26:
        ((TouchEvent) obj).getClass();
        AnimalActor animalActor2 = (AnimalActor) this.receiver;
        if (animalActor2.getArena().ready) {
          animalActor2.onIdle();
        }
        return unit;
      case 27:
        Event event = (Event) obj;
        ((LandscapeSplashActor) this.receiver).onLandscapeContextChange(event);
        return unit;
      case 28:
        Event event2 = (Event) obj;
        ((LandscapeSplashActor) this.receiver).onLandscapeContextChange(event2);
        return unit;
      // Covers case 29 and every other unlisted caseId; unlike cases 27 and 28, the receiver here
      // is an ArenaActor.
      default:
        Event event3 = (Event) obj;
        ((ArenaActor) this.receiver).onLandscapeContextChange(event3);
        return unit;
    }
  }
}
