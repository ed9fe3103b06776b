/*
 * Serves two callbacks of a NightViewFader, selected by kind. Kind 0 runs on each stage tick and
 * cross-fades between the default and fading landscape views through the fade display's sprite.
 * Any other kind handles the end of the night-view preload and refreshes the view when the load
 * succeeded while the fader is started. Both callbacks read and write the fader's fields directly:
 * fadeStartTime, fadeAlpha, nightViewLoadTask and the two views.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class VisibilityListener implements EventHandler5 {
    public final int kind;
    public final NightViewFader host;

    public VisibilityListener(NightViewFader nightViewFader, int i) {
        this.kind = i;
        this.host = nightViewFader;
    }

    @Override
    public final void onEvent(Object p) {
        int i = this.kind;
        NightViewFader nightViewFader = this.host;
        switch (i) {
            case 0:
                ((Number) p).longValue();
                BaseScene part = nightViewFader.getLandscape().viewsPart;
                ScreenTextureObject screenTextureObject = nightViewFader.fadeDisplay;
                DisplayObject displayObject = null;
                if (screenTextureObject != null) {
                    displayObject = screenTextureObject.sprite;
                }
                // The sprite, the default view and the fading view must all be present, and each
                // missing one is reported through throwIllegalState.
                if (displayObject != null) {
                    LandscapeView expectNotNull = nightViewFader.defaultView;
                    if (expectNotNull != null) {
                        LandscapeView2 expectNotNull2 = nightViewFader.fadingView;
                        if (expectNotNull2 != null) {
                            long j = nightViewFader.getContext().stage.ticker.deltaMs;
                            long fadeStartTime = nightViewFader.fadeStartTime;
                            // A nonzero fadeStartTime is a countdown delay in ticker units,
                            // clamped at 0. Alpha does not change on any tick where the delay is
                            // still nonzero at the start, including the tick that brings it down
                            // to 0.
                            if (fadeStartTime != 0) {
                                nightViewFader.fadeStartTime = fadeStartTime - j;
                                if (nightViewFader.fadeStartTime < 0) {
                                    nightViewFader.fadeStartTime = 0;
                                    return;
                                }
                                return;
                            }
                            boolean targetVisible = nightViewFader.showFadingView;
                            boolean z = true;
                            // Alpha moves toward 1 when the fading view should show and toward 0
                            // otherwise, by fadeSpeed times the elapsed time. For example, with
                            // fadeSpeed 0.002 and 16 per tick, it moves 0.032 per tick and needs
                            // 32 ticks to pass 1 from 0.
                            if (targetVisible) {
                                nightViewFader.fadeAlpha += nightViewFader.fadeSpeed * ((float) j);
                                // The test is strict, so an alpha of exactly 1.0 finishes only on
                                // the next tick. On finishing, the fading view's display object
                                // joins the container and the default view is removed before
                                // showView switches to the fading view.
                                if (nightViewFader.fadeAlpha > 1.0f) {
                                    nightViewFader.fadeAlpha = 1.0f;
                                    GroupActor container = part.getContainer();
                                    DisplayObject content = expectNotNull2.dob;
                                    if (content == null) {
                                        ThrowHelpers.throwIllegalState("Required value was null.");
                                        return;
                                    }
                                    container.addChild(content);
                                    part.removeChild2(expectNotNull);
                                    nightViewFader.showView(expectNotNull2);
                                } else {
                                    z = false;
                                }
                            } else {
                                nightViewFader.fadeAlpha -= nightViewFader.fadeSpeed * ((float) j);
                                // On fading out, the fading view is removed and the default view
                                // is shown again.
                                if (nightViewFader.fadeAlpha < 0.0f) {
                                    nightViewFader.fadeAlpha = 0.0f;
                                    part.removeChild2(expectNotNull2);
                                    nightViewFader.showView(expectNotNull);
                                } else {
                                    z = false;
                                }
                            }
                            // The sprite gets the clamped alpha on every animating tick. The fade
                            // display is removed only on the tick the fade completes, which is
                            // when z stays true.
                            displayObject.setAlpha(nightViewFader.fadeAlpha);
                            if (z) {
                                nightViewFader.removeFadeDisplay();
                                return;
                            }
                            return;
                        }
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            default:
                PendingResponse pendingResponse = (PendingResponse) p;
                pendingResponse.getClass();
                Task4 onNightViewPreloadFinish = pendingResponse.requireTarget();
                // The task reference is cleared whatever the outcome, and a cancelled or failed
                // load only gets logged.
                nightViewFader.nightViewLoadTask = null;
                MpLoggerKt.p("onNightViewPreloadFinish(), isCancelled=" + onNightViewPreloadFinish.isCancelled() + ", error=" + onNightViewPreloadFinish.getError());
                if (onNightViewPreloadFinish.isSuccess()) {
                    NightViewFader nightViewFader2 = this.host;
                    if (nightViewFader2.started) {
                        nightViewFader2.updateView();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
