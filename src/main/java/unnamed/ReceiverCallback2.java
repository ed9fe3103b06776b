/*
 * Dispatches one of many bound callbacks. The receiver held by ClassFunctionReference is cast to
 * the type that caseId expects, and one of its methods runs with or after the argument. The cases
 * refresh landscape sprites, finish a water animation load, update weather alert texts and mark
 * the alert registry dirty. Others route cached weather in a fetcher, drive the Halloween
 * controllers, unlink finished scripts, refresh HUD moments and forward weather or key events.
 * Each case returns UnitValue.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import yo.weather.ui.mp.WeatherAlertActivity;
import yo.weather.ui.mp.WeatherAlertListActivity;

public final class ReceiverCallback2 extends ClassFunctionReference implements ScopeInitializer {
    /**
     * Chooses the case in invoke; the receiver must be of the type that case casts to, or a
     * ClassCastException follows.
     */
    public final int caseId;

    /**
     * arity, owner, name, signature and flags go to ClassFunctionReference; only caseId is kept
     * here.
     */
    public ReceiverCallback2(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, flags, owner, receiver, name, signature);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        UnitValue unit = UnitValue.INSTANCE;
        switch (caseId) {
            case 0: {
                // Cases 0 and 2 ignore the event and only refresh the sprite from the landscape.
                Event it = (Event) value;
                ((Sprite) this.receiver).updateFromLandscape();
                return unit;
            }
            case 1: {
                // Cases 1 and 3 first set the sprite's landscape listener, when there is one,
                // active exactly while liquid is displayed, then refresh the sprite.
                Sprite sprite = (Sprite) this.receiver;
                ContextualVisibilityController vc = sprite.landscapeListener;
                if (vc != null) {
                    vc.setActive(sprite.isLiquidDisplayed());
                }
                sprite.updateFromLandscape();
                return unit;
            }
            case 2: {
                Event it2 = (Event) value;
                ((Sprite) this.receiver).updateFromLandscape();
                return unit;
            }
            case 3: {
                Sprite sprite2 = (Sprite) this.receiver;
                ContextualVisibilityController vc2 = sprite2.landscapeListener;
                if (vc2 != null) {
                    vc2.setActive(sprite2.isLiquidDisplayed());
                }
                sprite2.updateFromLandscape();
                return unit;
            }
            case 4: {
                EventWrapper kb = (EventWrapper) value;
                WaterAnimationLoadTask taskHolder = (WaterAnimationLoadTask) this.receiver;
                // Case 4: the resolver task must be set. On success, the follow-up work is posted
                // to the sprite's thread controller instead of running on the calling thread.
                Task4 task = taskHolder.resolver;
                if (task == null) {
                    AppUtilsKt.throwUninitialized("normalTask");
                    throw null;
                }
                if (task.isSuccess()) {
                    taskHolder.sprite.getThreadController().post(new ActionInvoker3(taskHolder, 1));
                }
                return unit;
            }
            case 5: {
                String text = (String) value;
                WeatherAlertActivity activity = (WeatherAlertActivity) this.receiver;
                int requestCode = WeatherAlertActivity.DEFAULT_VALUE;
                // Cases 5 and 6 ignore the new text and have the activity rebuild the alert text
                // itself.
                activity.updateAlertText();
                return unit;
            }
            case 6: {
                String text2 = (String) value;
                WeatherAlertActivity activity2 = (WeatherAlertActivity) this.receiver;
                int requestCode2 = WeatherAlertActivity.DEFAULT_VALUE;
                activity2.updateAlertText();
                return unit;
            }
            case 7: {
                AlertUpdate update = (AlertUpdate) value;
                ((AlertRegistry) this.receiver).dirty = true;
                return unit;
            }
            case 8: {
                AlertUpdate update2 = (AlertUpdate) value;
                ((AlertRegistry) this.receiver).dirty = true;
                return unit;
            }
            case 9: {
                AlertUpdate update3 = (AlertUpdate) value;
                ((AlertRegistry) this.receiver).dirty = true;
                return unit;
            }
            case 10: {
                String text3 = (String) value;
                BaseActivity listActivity = (WeatherAlertListActivity) this.receiver;
                int requestCode3 = WeatherAlertListActivity.DEFAULT_VALUE;
                // Cases 10 and 11 put the new text into the view with this id, which must exist
                // and be a TextView.
                View view = listActivity.findViewById(2131361945);
                view.getClass();
                ((TextView) view).setText(text3);
                return unit;
            }
            case 11: {
                String text4 = (String) value;
                BaseActivity listActivity2 = (WeatherAlertListActivity) this.receiver;
                int requestCode4 = WeatherAlertListActivity.DEFAULT_VALUE;
                View view2 = listActivity2.findViewById(2131361945);
                view2.getClass();
                ((TextView) view2).setText(text4);
                return unit;
            }
            case 12: {
                PendingResponse pendingResponse = (PendingResponse) value;
                pendingResponse.getClass();
                Fetcher fetcher = (Fetcher) this.receiver;
                fetcher.getClass();
                // Case 12: the response's target must be a WeatherCacheLoadTask, and its
                // cachedWeather may be null.
                Task4 target = pendingResponse.requireTarget();
                target.getClass();
                WeatherCacheEntry cachedWeather = ((WeatherCacheLoadTask) target).cachedWeather;
                // If the fetcher's cache is ready and the fetcher is busy, a transient search
                // starts in the request's language, and a PromiseLambdaTask gets the fetcher and
                // the cached weather. Otherwise a null cache entry reports no data, and a non-null
                // one is delivered directly.
                if (fetcher.cache.isReady() && fetcher.isBusy) {
                    WeatherRequest request = fetcher.request;
                    if (request == null) {
                        AppUtilsKt.throwUninitialized("request");
                        throw null;
                    }
                    String x2 = request.language;
                    String lastKey = WeatherRequestCache.lastKey;
                    WeatherRequestCache.startTransientSearch(x2, null, new PromiseLambdaTask(11, fetcher, cachedWeather));
                } else if (cachedWeather == null) {
                    fetcher.onNoData();
                } else {
                    fetcher.onData(cachedWeather);
                }
                return unit;
            }
            case 13: {
                ((Boolean) value).booleanValue();
                ((HalloweenController) this.receiver).updateMomentSubscription();
                return unit;
            }
            case 14: {
                ((Boolean) value).booleanValue();
                ((HalloweenController) this.receiver).updateMomentSubscription();
                return unit;
            }
            case 15: {
                // Cases 15 and 19 pass the number on as a long to advance the countdown.
                long longValue = ((Number) value).longValue();
                ((HalloweenController) this.receiver).advanceCountdown(longValue);
                return unit;
            }
            case 16: {
                ((LocationModel) value).getClass();
                ((HalloweenController) this.receiver).updateTickSubscription();
                return unit;
            }
            case 17: {
                ((LocationModel) value).getClass();
                ((HalloweenController) this.receiver).updateTickSubscription();
                return unit;
            }
            case 18: {
                ((LocationModel) value).getClass();
                ((HalloweenController) this.receiver).updateTickSubscription();
                return unit;
            }
            case 19: {
                long longValue2 = ((Number) value).longValue();
                ((HalloweenController) this.receiver).advanceCountdown(longValue2);
                return unit;
            }
            case 20: {
                ((Script) value).getClass();
                ScriptHolder scriptHolder = (ScriptHolder) this.receiver;
                // Case 20: a cancelled pending script leaves the holder linked. Otherwise the
                // holder is unlinked from its parent, which must be a ChildScene.
                Script pendingScript = scriptHolder.pendingScript;
                pendingScript.getClass();
                if (!pendingScript.cancelled) {
                    SceneNode parent = scriptHolder.parent;
                    parent.getClass();
                    ChildScene childScene = (ChildScene) parent;
                    scriptHolder.unlink();
                    // After unlinking, the child scene's script, if any, is stopped when count
                    // exceeds the children left; count 3 with 2 children stops it.
                    if (childScene.count > childScene.children.size()) {
                        ScriptHolder script = childScene.getScript();
                        if (script != null) {
                            script.setRunning(false);
                        }
                    }
                }
                return unit;
            }
            case 21: {
                ((LocationModel) value).getClass();
                ((HudScreenBase) this.receiver).updateMoment();
                return unit;
            }
            case 22: {
                ((LocationModel) value).getClass();
                ((HudScreenBase) this.receiver).updateMoment();
                return unit;
            }
            case 23: {
                // Cases 23 and 24 forward the event to the app's weather event handler.
                EventWrapper kb2 = (EventWrapper) value;
                ((YoWindowApp) this.receiver).onWeatherEvent(kb2);
                return unit;
            }
            case 24: {
                EventWrapper kb3 = (EventWrapper) value;
                ((YoWindowApp) this.receiver).onWeatherEvent(kb3);
                return unit;
            }
            case 25: {
                EventWrapper kb4 = (EventWrapper) value;
                LandscapeViewScreen landscapeViewScreen = (LandscapeViewScreen) this.receiver;
                // Cases 25 and 27 ask the HUD host to redraw, then set consumed to false on the
                // event.
                landscapeViewScreen.hudScreen.host.requestRedraw();
                kb4.getClass();
                kb4.consumed = false;
                return unit;
            }
            case 26: {
                RsKeyEventMessage zg1 = (RsKeyEventMessage) value;
                // Cases 26 and 28 require a non-null key event and hand it to the screen's key
                // handling.
                zg1.getClass();
                LandscapeViewScreen landscapeViewScreen2 = (LandscapeViewScreen) this.receiver;
                landscapeViewScreen2.handleKeyEvent(zg1);
                return unit;
            }
            case 27: {
                EventWrapper kb5 = (EventWrapper) value;
                LandscapeViewScreen itScreen1 = (LandscapeViewScreen) this.receiver;
                itScreen1.hudScreen.host.requestRedraw();
                kb5.getClass();
                kb5.consumed = false;
                return unit;
            }
            case 28: {
                RsKeyEventMessage zg12 = (RsKeyEventMessage) value;
                zg12.getClass();
                LandscapeViewScreen itScreen12 = (LandscapeViewScreen) this.receiver;
                itScreen12.handleKeyEvent(zg12);
                return unit;
            }
            default: {
                ((Boolean) value).booleanValue();
                ((HalloweenWatcher) this.receiver).updateTickSubscription();
                return unit;
            }
        }
    }
}
