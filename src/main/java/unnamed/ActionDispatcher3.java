/*
 * Runs one of many small behaviours from a single event callback, picked by the integer type fixed
 * at construction and applied to the object held in target. Each onEvent branch casts both the
 * event and target to the types it expects, so type and target must be built as a matching pair or
 * a ClassCastException follows. Many branches are timer or frame ticks that advance animation
 * state by elapsed milliseconds. Some unsubscribe this very instance from the signal that called
 * them once they finish, so the registered listener must be this object. The rest react to change
 * flags, finished loads, wizard screen changes or a permission result.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.YoStorage;
import yo.skyeraser.activity.SkyEraserActivity;

public final class ActionDispatcher3 implements EventHandler5 {
    // Selects which handler onEvent runs for the target.
    public final int type;

    /**
     * Receiver of the behaviour; its runtime class must be the one the branch for type casts it
     * to, and it is a plain String for type 25.
     */
    public final Object target;

    /**
     * Always builds a type 25 dispatcher whose target is text, which onEvent later hands to
     * MainActivity2.markSeasonFileUsage.
     */
    public ActionDispatcher3(MainActivity2 mainActivity, String text) {
        this.type = 25;
        this.target = text;
    }

    /**
     * Moves a star along a straight segment that starts at transform.primary, placing it at the
     * fraction of the segment already travelled, and releases it once it passes the far end; type
     * 12 calls this per tick and type 13 calls it once before a new star's tween starts.
     */
    public void updatePosition(RsTimer rsTimer) {
        // Calling getClass on the argument here and in the branches below only forces a null
        // check, throwing NullPointerException when the event is null.
        rsTimer.getClass();
        StarActor starActor = (StarActor) this.target;
        RsTimer fadeTween = starActor.fadeTween;
        // Elapsed seconds (ticks times the tick delay in milliseconds, divided by 1000) times
        // depth used as a speed; for example 50 ticks of 20 ms is 1 s, and with depth 100 the star
        // has travelled 100 units.
        float travelled = fadeTween.tickCount * fadeTween.delay / 1000.0f * starActor.depth;
        LazyImpl lazyImpl = starActor.transform;
        // The brightness field holds the travelled fraction; with 100 units travelled on a
        // 400-unit segment it is 0.25, so the star sits a quarter of deltaX and deltaY past the
        // start point.
        starActor.brightness = travelled / lazyImpl.getDistance();
        starActor.setX((lazyImpl.getDeltaX() * starActor.brightness) + ((Vector2) lazyImpl.primary).components[0]);
        starActor.setY((lazyImpl.getDeltaY() * starActor.brightness) + ((Vector2) lazyImpl.primary).components[1]);
        // Release happens after positioning, so on its last tick the star is drawn just past the
        // segment end before it is released.
        if (starActor.brightness > 1.0d) {
            starActor.release();
        }
    }

    @Override
    public final void onEvent(Object e) {
        Object obj = this.target;
        switch (this.type) {
            case 0: {
                ((Event) e).getClass();
                // Any event of this type only makes the button recompute its location.
                MapRoundButton mapRoundButton = (MapRoundButton) obj;
                mapRoundButton.updateLocation();
                return;
            }
            case 1: {
                ((Number) e).longValue();
                RainbowBoxActor rainbowBoxActor = (RainbowBoxActor) obj;
                // Per-frame fade of the rainbow: alpha moves by deltaMs times 0.001, so a full
                // fade takes about one second, e.g. 16 ms frames add 0.016 each.
                long deltaMs = rainbowBoxActor.getStage3().renderer.ticker.deltaMs;
                boolean rainbowVisible = rainbowBoxActor.rainbowVisible;
                float alpha = rainbowBoxActor.alpha;
                // Stays true only when alpha has been clamped to its end value this frame; any
                // frame still in transit clears it.
                boolean finished = true;
                if (rainbowVisible) {
                    rainbowBoxActor.alpha = deltaMs * 0.001f + alpha;
                    if (rainbowBoxActor.alpha > 1.0f) {
                        rainbowBoxActor.alpha = 1.0f;
                    } else {
                        finished = false;
                    }
                } else {
                    rainbowBoxActor.alpha = alpha - deltaMs * 0.001f;
                    if (rainbowBoxActor.alpha < 0.0f) {
                        rainbowBoxActor.alpha = 0.0f;
                        DisplayObject rainbowSprite = rainbowBoxActor.rainbowSprite;
                        // With no sprite the branch fails the check and returns early, skipping
                        // updatePosition and leaving the ticker listener registered.
                        if (rainbowSprite == null) {
                            Checks.fail("Required value was null.");
                            return;
                        }
                        // Fading out hides the sprite only once alpha has reached zero.
                        rainbowSprite.setVisible(false);
                    } else {
                        finished = false;
                    }
                }
                rainbowBoxActor.updatePosition();
                if (finished) {
                    // Once the fade completes, listening is cleared and this dispatcher removes
                    // itself from the ticker so the fade stops costing frames.
                    rainbowBoxActor.listening = false;
                    SignalDispatcher signalDispatcher = rainbowBoxActor.getStage3().renderer.ticker.onTick;
                    signalDispatcher.getClass();
                    signalDispatcher.removeListener(this);
                }
                return;
            }
            case 2: {
                ((RsTimer) e).getClass();
                TownObject carLightsSprite = (TownObject) obj;
                // The view's pixelRatio scales the wrap bounds below; the local is named carSpeed
                // but holds that ratio.
                float carSpeed = carLightsSprite.getView().pixelRatio;
                ArrayList lights = (ArrayList) carLightsSprite.data;
                if (lights == null) {
                    AppUtilsKt.throwUninitialized("carLights");
                    throw null;
                }
                // The count is taken once from the list; each iteration re-reads the list and
                // checks it for null again before indexing.
                int size = lights.size();
                for (int index = 0; index < size; index++) {
                    ArrayList currentLights = (ArrayList) carLightsSprite.data;
                    if (currentLights == null) {
                        AppUtilsKt.throwUninitialized("carLights");
                        throw null;
                    }
                    Object item = currentLights.get(index);
                    item.getClass();
                    AnimatedItem animatedItem = (AnimatedItem) item;
                    // Each light moves right by its own scale value per tick, so a negative scale
                    // moves it left.
                    animatedItem.setX(animatedItem.getX() + (animatedItem.scale / 1.0f));
                    float rightEdge = 830.0f * carSpeed;
                    // Wraps across the band from 10 to 830 times the ratio; with ratio 2 a light
                    // at x 1661 jumps back to 20, and one moving left below 20 jumps to 1660.
                    if (animatedItem.getX() > rightEdge) {
                        animatedItem.setX(carSpeed * 10.0f);
                    } else if (animatedItem.getX() < carSpeed * 10.0f) {
                        animatedItem.setX(rightEdge);
                    }
                }
                return;
            }
            case 3: {
                RefreshSwitch refreshSwitch = (RefreshSwitch) obj;
                // Any event simply recolours the switch.
                refreshSwitch.updateColors();
                return;
            }
            case 4: {
                RoomSkin roomSkin = (RoomSkin) obj;
                // Setup runs before the slot colours are applied, so colours go onto a freshly set
                // up skin.
                roomSkin.setup();
                roomSkin.applySlotColors();
                return;
            }
            case 5: {
                TouchEvent touchEvent = (TouchEvent) e;
                touchEvent.getClass();
                float positionY = touchEvent.positionY;
                float positionX = touchEvent.positionX;
                Slider slider = (Slider) obj;
                // A disabled slider ignores every touch phase, and move events are never marked
                // consumed.
                if (slider.isEnabled()) {
                    if (touchEvent.isDown()) {
                        touchEvent.consumed = true;
                        // steps is set to 2 while a drag is in progress and read back on release.
                        slider.steps = 2;
                        // The touch point is kept as the drag anchor; globalToLocal writes the
                        // local coordinates into that same vector.
                        Vector2 point = new Vector2(positionX, positionY);
                        slider.dragHandler = point;
                        slider.globalToLocal(point, point);
                        float localX = point.components[0];
                        float leftPadding = slider.leftPadding;
                        // Position along the track between the left and right paddings; with
                        // content width 220 and paddings of 10, usable length is 200 and local x
                        // 110 gives fraction 0.5.
                        float fraction = (localX - leftPadding) / ((slider.contentWidth - leftPadding) - slider.rightPadding);
                        float minValue = slider.min;
                        float mapScaleOffset = FloatMath.scaleOffset(slider.max, minValue, fraction, minValue);
                        // The value at press time is kept in unusedSpan as the base that move
                        // events add to.
                        slider.unusedSpan = mapScaleOffset;
                        slider.setValue(mapScaleOffset);
                        // Listeners hear pressed after the value has already jumped to the touch
                        // position.
                        slider.pressed.dispatch(slider);
                    } else if (touchEvent.isMove()) {
                        // The hover vector is reused and overwritten in place on every move to
                        // avoid allocating.
                        Vector2 hover = slider.hoverHandler;
                        float[] components = hover.components;
                        components[0] = positionX;
                        components[1] = positionY;
                        slider.globalToLocal(hover, hover);
                        Vector2 dragStart = slider.dragHandler;
                        if (dragStart != null) {
                            float localX = hover.components[0];
                            float leftPadding = slider.leftPadding;
                            // Only the distance moved since the press counts, as a fraction of the
                            // usable length; anchor at 60 and now 110 over 200 usable gives 0.25.
                            float fraction = ((localX - leftPadding) - (dragStart.components[0] - leftPadding)) / ((slider.contentWidth - leftPadding) - slider.rightPadding);
                            // Adds that fraction of the value range to the press-time value; with
                            // min 0 and max 100 the example above raises the value by 25.
                            slider.setValue((slider.max - slider.min) * fraction + slider.unusedSpan);
                        } else {
                            Checks.fail("Required value was null.");
                        }
                    } else if (touchEvent.isUp()) {
                        touchEvent.consumed = true;
                        // released fires at most once per press, because steps drops back to 1
                        // here.
                        if (slider.steps == 2) {
                            slider.steps = 1;
                            slider.released.dispatch(slider);
                        }
                    }
                }
                return;
            }
            case 6: {
                ((Number) e).longValue();
                Script script = (Script) obj;
                TimingState scriptState = script.getScriptState();
                if (scriptState != null) {
                    // Each tick jumps the script to its state's end time.
                    script.updateTime(scriptState.endTime);
                } else {
                    Checks.fail("Required value was null.");
                }
                return;
            }
            case 7: {
                ((RealHourEvent) e).getClass();
                SceneElementView sceneElementView = (SceneElementView) obj;
                sceneElementView.updateLight();
                return;
            }
            case 8: {
                Event event = (Event) e;
                MultiPanelController multiPanelController = (MultiPanelController) obj;
                // The helper and first fields are cast to the sound and snapshot refreshed below.
                AmbientCricketsSound ambientCricketsSound = (AmbientCricketsSound) multiPanelController.helper;
                ModelSnapshot modelSnapshot = (ModelSnapshot) multiPanelController.first;
                event.getClass();
                Object payload = event.data;
                payload.getClass();
                WeatherChangeFlags weatherChangeFlags = (WeatherChangeFlags) payload;
                // A full change or a weather change refreshes the snapshot before the crickets
                // sound so the sound reads the new model.
                if (weatherChangeFlags.allChanged || weatherChangeFlags.weatherChanged) {
                    modelSnapshot.refreshFromModel();
                    ambientCricketsSound.update();
                    return;
                }
                ShowFlags showFlags = weatherChangeFlags.momentDelta;
                // Otherwise only an astronomical moment change triggers the same refresh; any
                // other change is ignored.
                if (showFlags != null && showFlags.astro) {
                    modelSnapshot.refreshFromModel();
                    ambientCricketsSound.update();
                    return;
                }
                return;
            }
            case 9: {
                PendingResponse pendingResponse = (PendingResponse) e;
                pendingResponse.getClass();
                // The finished task is taken from the response, and this dispatcher detaches from
                // its finish signal so it runs once per load.
                Task4 requireTarget = pendingResponse.requireTarget();
                SignalDispatcher onFinishSignal = requireTarget.onFinishSignal;
                onFinishSignal.getClass();
                onFinishSignal.removeListener(this);
                SelectLocationTask selectLocationTask = (SelectLocationTask) obj;
                // The pending load is cleared whether or not it succeeded; the landscape is
                // selected only on success.
                selectLocationTask.loadTask = null;
                if (requireTarget.isSuccess()) {
                    selectLocationTask.selectLandscape();
                }
                return;
            }
            case 10: {
                Script script = (Script) e;
                script.getClass();
                boolean cancelled = script.cancelled;
                ArenaStepTask arenaStepTask = (ArenaStepTask) obj;
                // A cancelled script cancels the whole step task.
                if (cancelled) {
                    arenaStepTask.cancel();
                    return;
                }
                // When the task is still running, the next pending entry is taken off the front of
                // the list, and an empty list finishes the task.
                if (arenaStepTask.running) {
                    ArrayList pending = (ArrayList) arenaStepTask.payload;
                    if (pending.size() != 0) {
                        pending.remove(0).getClass();
                        Checks.checkInvariant();
                        return;
                    } else {
                        arenaStepTask.finish();
                        return;
                    }
                }
                return;
            }
            case 11: {
                ((Component) e).getClass();
                Component component = (Component) obj;
                // Re-dispatches the target's own events signal with the target itself as the
                // payload.
                component.events.dispatch(component);
                return;
            }
            case 12:
                // Shares updatePosition with the direct call made in type 13.
                updatePosition((RsTimer) e);
                return;
            case 13: {
                ((RsTimer) e).getClass();
                DisposableTaskHolder disposableTaskHolder = (DisposableTaskHolder) obj;
                // A NaN width skips spawning a star this round, but the timer is still rescheduled
                // below.
                float pendingOffset = disposableTaskHolder.width;
                if (!Float.isNaN(pendingOffset)) {
                    StarActor starActor = new StarActor(disposableTaskHolder);
                    // Positioning once before the tween starts makes the new star appear at its
                    // start point rather than wherever a default placement would put it.
                    starActor.fadeAction.updatePosition(starActor.fadeTween);
                    starActor.fadeTween.tickSignal.add(starActor.fadeAction);
                    starActor.fadeTween.start();
                }
                RsTimer rsTimer = disposableTaskHolder.updateTimer;
                // A random fraction r gives (30r + 10) seconds in milliseconds, so the usual delay
                // lies between 10 and 40 s, e.g. r 0.5 gives 25000 ms.
                long delay = (long) ((30.0f * (Float.isNaN(Float.NaN) ? RandomGenerator.PROVIDER.nextFraction() : Float.NaN) + 10.0f) * 1000.0f);
                // Rarely the next update comes after a short delay instead.
                rsTimer.setDelay(RandomGenerator.PROVIDER.nextFraction() < 0.01d
                        ? (long) (200.0f * (Float.isNaN(Float.NaN) ? RandomGenerator.PROVIDER.nextFraction() : Float.NaN) + 0.0f)
                        : delay);
                // Restarting the same timer each time keeps the spawn cycle going indefinitely.
                rsTimer.start();
                return;
            }
            case 14: {
                ((Number) e).longValue();
                ShopPart ladybugSprite = (ShopPart) obj;
                // Rotation grows by unitScale per second, scaled by this frame's elapsed seconds;
                // a 20 ms frame with unitScale 90 adds 1.8.
                float seconds = ladybugSprite.getContext().host.ticker.deltaMs / 1000.0f;
                float rotationStep = ladybugSprite.unitScale * seconds;
                DisplayObject ladybug = ladybugSprite.ladybug;
                // A ladybug that was never set throws instead of being skipped.
                if (ladybug != null) {
                    ladybug.setRotation(ladybug.getRotation() + rotationStep);
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("ladybug");
                    throw null;
                }
            }
            case 15: {
                Event event = (Event) e;
                event.getClass();
                ClassicSky classicSky = (ClassicSky) obj;
                SkyModel skyModel = classicSky.settings;
                Object payload = event.data;
                payload.getClass();
                DirtyFlags2 dirtyFlags = (DirtyFlags2) payload;
                // Only a full change resets the sky to the origin.
                if (dirtyFlags.all) {
                    skyModel.getClass();
                    classicSky.setX(0.0f);
                    classicSky.setY(0.0f);
                }
                if (dirtyFlags.size || dirtyFlags.all) {
                    float width = skyModel.width;
                    // A width of -1 skips the resize; any other width sizes the sky one unit
                    // larger than the model in each dimension, while the scale is applied either
                    // way.
                    if (width != -1.0f) {
                        classicSky.setSize(width + 1.0f, skyModel.height + 1.0f);
                    }
                    classicSky.setScale(skyModel.getScale2());
                }
                if (dirtyFlags.all) {
                    ValidatingBox validatingBox = classicSky.starLayer;
                    LazyImpl lazyImpl = skyModel.isCloudsVisible;
                    // Reading the property descriptor and the lazy holder only checks them for
                    // null before the boolean value is cast and applied to the star layer.
                    SkyModel.PROPERTIES[4].getClass();
                    lazyImpl.getClass();
                    validatingBox.setVisible((Boolean) lazyImpl.value);
                }
                // Visibility follows the host on every event, whatever flags arrived.
                classicSky.setVisible(classicSky.host.getVisible());
                return;
            }
            case 16: {
                Event event = (Event) e;
                event.getClass();
                ((ActivatableSprite) obj).onRender(event);
                return;
            }
            case 17: {
                LandscapeScreen2 screen = (LandscapeScreen2) e;
                SkyEraserActivity skyEraserActivity = (SkyEraserActivity) obj;
                if (screen == null) {
                    Checks.fail("Required value was null.");
                    return;
                }
                int defaultFlag = SkyEraserActivity.DEFAULT_FLAG;
                DebugLog.debug("SkyEraserActivity", "onWizardScreenChange: %s", screen);
                // The branch depends on the enum's declaration order, so reordering
                // LandscapeScreen2 constants changes which fragment each screen opens.
                int ordinal = screen.ordinal();
                if (ordinal == 4) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = skyEraserActivity.getSupportFragmentManager();
                    int containerId = FragmentNavigator.fragmentContainerId;
                    SkyEraserFragment skyEraserFragment = new SkyEraserFragment();
                    Bundle bundle = new Bundle();
                    // The eraser fragment is shown with both save-on-exit and finish-on-exit
                    // turned off.
                    bundle.putBoolean("arg_save_on_exit", false);
                    bundle.putBoolean("arg_finish_on_exit", false);
                    FragmentNavigator.showFragment(supportFragmentManager, skyEraserFragment, bundle, true);
                    return;
                }
                if (ordinal == 6) {
                    FragmentNavigator.showExitFragment(skyEraserActivity.getSupportFragmentManager(), false);
                    return;
                } else if (ordinal == 1) {
                    FragmentNavigator.showStartFragment(skyEraserActivity.getSupportFragmentManager(), false);
                    return;
                } else {
                    // Every other screen is reported as unexpected and nothing is shown.
                    DebugLog.reportUnexpected(screen, "Unexpected screen ");
                    return;
                }
            }
            case 18: {
                Event event = (Event) e;
                event.getClass();
                Object payload = event.data;
                payload.getClass();
                WeatherChangeFlags weatherChangeFlags = (WeatherChangeFlags) payload;
                // Only a full or air change touches the sky: ringing is cleared and the sky part
                // is marked as misty.
                if (weatherChangeFlags.allChanged || weatherChangeFlags.airChanged) {
                    SpriteTree spriteTree = (SpriteTree) obj;
                    spriteTree.ringing = false;
                    ((SkyModel) spriteTree.owner).getSkyPart().mist = true;
                }
                return;
            }
            case 19: {
                Event event = (Event) e;
                event.getClass();
                Object payload = event.data;
                payload.getClass();
                WeatherChangeFlags weatherChangeFlags = (WeatherChangeFlags) payload;
                SkyModel skyModel = (SkyModel) obj;
                DirtyFlags2 skyPart = skyModel.getSkyPart();
                // The latest change flags are stored on the sky part before any checks, so it can
                // read them later.
                skyPart.contextDelta = weatherChangeFlags;
                ShowFlags momentDelta = weatherChangeFlags.momentDelta;
                boolean allChanged = weatherChangeFlags.allChanged;
                // A full change or an astronomical moment change drops the cached stops so they
                // are rebuilt.
                if (allChanged || (momentDelta != null && momentDelta.astro)) {
                    skyModel.cachedStops = null;
                }
                // Weather or air changes also mark the sky as misty and drop the cached stops.
                if (weatherChangeFlags.weatherChanged || weatherChangeFlags.airChanged) {
                    skyPart.mist = true;
                    skyModel.cachedStops = null;
                }
                DataSourceState dataSource;
                // The sun range is recomputed when anything changed fully, the whole moment
                // changed, the day changed, or current or forecast data changed; if none of these
                // holds, the branch returns first.
                if (!allChanged && (momentDelta == null || !momentDelta.all) && !weatherChangeFlags.dayChanged
                        && (momentDelta == null || (dataSource = momentDelta.dataSource) == null || !dataSource.currentChanged)) {
                    if (momentDelta == null) {
                        return;
                    }
                    DataSourceState changedSource = momentDelta.dataSource;
                    if (changedSource == null || !changedSource.forecastChanged) {
                        return;
                    }
                }
                // Runs after the cache invalidation above, so the update sees the cleared stops.
                skyModel.updateSunVerticalRange();
                return;
            }
            case 20: {
                ((Event) e).getClass();
                LandscapeColorBands landscapeColorBands = (LandscapeColorBands) obj;
                landscapeColorBands.updateVisibility2();
                return;
            }
            case 21: {
                ((RsTimer) e).getClass();
                RotationController smoothValueAnimator = (RotationController) obj;
                RsTimer timer = smoothValueAnimator.timer;
                // Rotates at 540 units per second; a 20 ms timer delay gives a step of 10.8.
                float step = 540.0f * timer.delay / 1000.0f;
                float targetValue = smoothValueAnimator.targetValue;
                float current = smoothValueAnimator.angle;
                if (targetValue > current) {
                    smoothValueAnimator.angle = current + step;
                    // Overshooting the target snaps the angle onto it and stops the timer, so the
                    // angle never passes the target.
                    if (smoothValueAnimator.angle > targetValue) {
                        timer.stop();
                        smoothValueAnimator.angle = smoothValueAnimator.targetValue;
                    }
                } else if (targetValue < current) {
                    smoothValueAnimator.angle = current - step;
                    if (smoothValueAnimator.angle < targetValue) {
                        timer.stop();
                        smoothValueAnimator.angle = smoothValueAnimator.targetValue;
                    }
                } else {
                    // An angle already equal to the target only stops the timer.
                    timer.stop();
                }
                // The transform is refreshed on every tick, including the final snapping one.
                smoothValueAnimator.updateTransform();
                return;
            }
            case 22: {
                ((RsTimer) e).getClass();
                Smoke smoke = (Smoke) obj;
                // An undefined time is logged but still advanced, so the branch carries on with
                // the added delay.
                if (smoke.currentMs == -1L) {
                    MpLoggerKt.severe("motionTick(), currentMs is undefined");
                }
                smoke.currentMs += smoke.ticker.delay;
                // A non-NaN previousTime acts as the per-tick alpha change: positive fades in,
                // negative fades out.
                if (!Float.isNaN(smoke.previousTime)) {
                    float alpha = smoke.alpha + smoke.previousTime;
                    smoke.alpha = alpha;
                    // Reaching full alpha clamps it to 1 and zeroes the change so the fade-in
                    // ends.
                    if (alpha > 1.0f) {
                        smoke.alpha = 1.0f;
                        smoke.previousTime = 0.0f;
                        alpha = 1.0f;
                    } else if (alpha <= 0.0f) {
                        // A completed fade-out stops playback and returns before the puffs are
                        // updated.
                        smoke.setPlay(false);
                        return;
                    }
                    smoke.setAlpha(alpha);
                }
                // Puffs are laid out from the accumulated time, not from the tick delta.
                smoke.updatePuffs2(smoke.currentMs);
                return;
            }
            case 23: {
                ((Number) e).longValue();
                StageViewController stageViewController = (StageViewController) obj;
                LabeledButton labeledButton = stageViewController.view;
                // Nothing animates while the button is off stage.
                if (labeledButton.getStage() != null) {
                    if (stageViewController.animation == null) {
                        // The rectangle holding the button's bounds is captured once, and only
                        // after the button has a non-zero width.
                        if (labeledButton.width == 0.0f) {
                            return;
                        }
                        FloatRect floatRect = new FloatRect();
                        stageViewController.animation = floatRect;
                        floatRect.setX(labeledButton.getX());
                        floatRect.setY(labeledButton.getY());
                        floatRect.setWidth(labeledButton.width);
                        floatRect.setHeight(labeledButton.height);
                    }
                    // Accumulated stage time modulo 4000 gives a phase from 0 up to 1 that repeats
                    // every 4 s.
                    float phase = (stageViewController.lastTimestamp += stageViewController.stage.deltaMs) % 4000L / 4000.0f;
                    // Pulse: ease up, short hold, ease back down, then rest.
                    float scale = (phase < 0.3f
                            ? (float) (Math.cos((phase / 0.3f + 1.0f) * 3.141592653589793d) / 2.0d + 0.5d)
                            : phase < 0.35f
                            ? 1.0f
                            : 1.0f - (float) (Math.cos(MathUtils.remapLinear(phase, 0.35f, 0.7f, 1.0f) * 3.141592653589793d) / 2.0d + 0.5d))
                            * 0.20000005f + 1.0f;
                    // Half-cosine ease at phase 0.15 gives cos(1.5 pi) = 0, so the curve is 0.5
                    // and the scale 1.1; the peak scale is 1.2.
                    labeledButton.setScaleX(scale);
                    labeledButton.setScaleY(scale);
                }
                return;
            }
            case 24: {
                ((Number) e).longValue();
                SparkAnimator sparkAnimator = (SparkAnimator) obj;
                LandscapeContext landscapeContext = sparkAnimator.scene;
                long fadeDuration = sparkAnimator.fadeDuration;
                long deltaMs = landscapeContext.engine.ticker.deltaMs;
                // Frame time is capped at 100 ms so a long stall cannot push every spark through
                // its whole cycle in one step.
                if (deltaMs > 100L) {
                    deltaMs = 100L;
                }
                ArrayList<DisplayObject> children = sparkAnimator.getChildren();
                int childCount = children.size();
                int index = 0;
                ArrayList finishedSparks = null;
                int position = 0;
                while (position < childCount) {
                    Object child = children.get(position);
                    position++;
                    int nextIndex = index + 1;
                    // Index overflow is checked even though the index only counts iterations.
                    if (index < 0) {
                        CollectionUtils2.throwIndexOverflow();
                        throw null;
                    }
                    DisplayObject spark = (DisplayObject) child;
                    Object data = spark.data;
                    data.getClass();
                    // Each spark keeps its progress as a Float in data, advanced by deltaMs over
                    // fadeDuration; 16 ms of a 1000 ms fade adds 0.016.
                    float progress = (float) deltaMs / fadeDuration + (Float) data;
                    if (progress > 1.0f) {
                        long endTime = sparkAnimator.endTime;
                        // When the end time is set and shorter than a full fade, a spark that
                        // completes is removed rather than restarted, because another cycle would
                        // outlast the animation.
                        if (endTime != -1L && endTime < fadeDuration) {
                            // Finishing: the spark is removed instead of restarted.
                            if (finishedSparks == null) {
                                finishedSparks = new ArrayList();
                            }
                            finishedSparks.add(spark);
                            index = nextIndex;
                            continue;
                        }
                        // Otherwise a finished spark is moved to a new place and starts again from
                        // zero progress.
                        sparkAnimator.positionSpark((ScalableDisplayObject) spark);
                        progress = 0.0f;
                    }
                    spark.data = progress;
                    // Alpha is a triangle peaking at progress 0.5; at progress 0.25 it is half of
                    // minScale.
                    float alpha = (1.0f - (Math.abs(progress - 0.5f) * 2.0f)) * sparkAnimator.minScale;
                    float minSpeed = sparkAnimator.minSpeed;
                    // Scale grows linearly from minSpeed at progress 0 to maxSpeed at progress 1.
                    float scale = ((sparkAnimator.maxSpeed - minSpeed) * progress) + minSpeed;
                    spark.setScaleX(scale);
                    spark.setScaleY(scale);
                    spark.setAlpha(alpha);
                    index = nextIndex;
                }
                // Removal waits until the loop ends so the children list is not changed while it
                // is being walked.
                if (finishedSparks != null) {
                    int finishedCount = finishedSparks.size();
                    for (int i = 0; i < finishedCount; i++) {
                        sparkAnimator.removeChild((DisplayObject) finishedSparks.get(i));
                    }
                }
                int currentCount = sparkAnimator.getChildren().size();
                int sparkCount = sparkAnimator.sparkCount;
                // New sparks are added only while there are fewer than sparkCount, so sparkCount
                // is at least 1 whenever the division below runs.
                if (currentCount < sparkCount) {
                    long endTime = sparkAnimator.endTime;
                    if (endTime == -1L || fadeDuration < endTime) {
                        long startTime = sparkAnimator.startTime;
                        if (startTime == -1L) {
                            // The spawn countdown starts at stepDuration divided by sparkCount;
                            // 1000 and 5 give one new spark roughly every 200 ms.
                            startTime = sparkAnimator.stepDuration / sparkCount;
                            sparkAnimator.startTime = startTime;
                        }
                        if (startTime != -1L) {
                            sparkAnimator.startTime = startTime - deltaMs;
                            if (sparkAnimator.startTime < 0L) {
                                // When the countdown drops below zero it is cleared and one spark
                                // is added, and the next tick starts a fresh countdown.
                                sparkAnimator.startTime = -1L;
                                sparkAnimator.addSpark();
                            }
                        }
                    }
                }
                long remaining = sparkAnimator.endTime;
                if (remaining != -1L) {
                    // The end time counts down by the capped delta, and the ticker stops once it
                    // reaches zero.
                    sparkAnimator.endTime = remaining - deltaMs;
                    if (sparkAnimator.endTime <= 0L) {
                        sparkAnimator.stopTicker();
                    }
                }
                return;
            }
            case 25:
                // The stored String is the only input; the event itself is not read.
                MainActivity2.markSeasonFileUsage((String) obj);
                return;
            case 26: {
                ((RsTimer) e).getClass();
                MainActivity2 mainActivity2 = (MainActivity2) obj;
                RsTimer progressTimer = mainActivity2.seasonFadeTimer;
                if (progressTimer != null) {
                    float progress = mainActivity2.seasonAlpha;
                    // Season alpha rises by the timer delay over 600 per tick, so the fade lasts
                    // about 600 ms, e.g. 30 ms ticks add 0.05 and need 20 ticks.
                    mainActivity2.seasonAlpha = progressTimer.delay / 600.0f + progress;
                    if (mainActivity2.seasonAlpha > 1.0f) {
                        mainActivity2.seasonAlpha = 1.0f;
                        // On completion the timer stops, this dispatcher leaves its tick signal,
                        // and the timer reference is cleared so the fade cannot run twice.
                        progressTimer.stop();
                        SignalDispatcher tickSignal = progressTimer.tickSignal;
                        tickSignal.getClass();
                        tickSignal.removeListener(this);
                        mainActivity2.seasonFadeTimer = null;
                        // The landscape stub is removed only after the new season has fully faded
                        // in.
                        if (mainActivity2.landscapeStub != null) {
                            mainActivity2.removeLandscapeStub();
                        }
                    }
                    // The alpha is applied on every tick, including the final clamped one.
                    mainActivity2.applySeasonAlpha();
                } else {
                    Checks.fail("Required value was null.");
                }
                return;
            }
            case 27:
                ((RsTimer) e).getClass();
                ((ResourceIds) obj).dispatcher.dispatch(null);
                return;
            case 28: {
                PendingResponse pendingResponse = (PendingResponse) e;
                pendingResponse.getClass();
                MpLoggerKt.p("StationListController", "onStationsLoadFinish");
                WeatherProviderListController weatherProviderListController = (WeatherProviderListController) obj;
                ServerLoadTask serverLoadTask = (ServerLoadTask) weatherProviderListController.activeLoader;
                ArrayList items = (ArrayList) weatherProviderListController.items;
                // Items are left as they were when there is no active loader, because the branch
                // fails and returns before clearing them.
                if (serverLoadTask == null) {
                    Checks.fail("Required value was null.");
                    return;
                }
                RsError error = serverLoadTask.getError();
                // The list is cleared before the result is checked, so error and success both
                // rebuild it from scratch.
                items.clear();
                LoadState errorState = LoadState.ERROR;
                if (error != null) {
                    MpLoggerKt.p("StationListController", StringMargins.trimMarginIndent("onLoadFinish(), error..." + error.message));
                    // On error only the extra city items are shown, the state is set to ERROR and
                    // the progress callback is told.
                    pendingResponse.isPending = true;
                    weatherProviderListController.addExtraCityItems(items);
                    weatherProviderListController.loadState = errorState;
                    WeatherSettingsAction weatherSettingsAction = (WeatherSettingsAction) weatherProviderListController.progressCallback;
                    if (weatherSettingsAction != null) {
                        weatherSettingsAction.invoke();
                    }
                    return;
                }
                // After an error-free load the controller detaches from the loader's finish signal
                // and forgets the loader.
                Task4 activeLoader = (ServerLoadTask) weatherProviderListController.activeLoader;
                if (activeLoader != null) {
                    SignalDispatcher onFinishSignal = activeLoader.onFinishSignal;
                    onFinishSignal.getClass();
                    onFinishSignal.removeListener(this);
                    weatherProviderListController.activeLoader = null;
                }
                // A cancelled load returns with the list left cleared and no callback.
                if (serverLoadTask.isCancelled()) {
                    return;
                }
                kotlinx.serialization.json.JsonElement json = serverLoadTask.getJson();
                if (json == null) {
                    Checks.fail("Required value was null.");
                    return;
                }
                kotlinx.serialization.json.JsonObject root = JsonElements.toElement(json);
                HashSet seenIds = new HashSet();
                // A slash-separated key would be resolved by descending one object level,
                // otherwise the key is read straight from the root.
                int separator = SerialNames.indexOfSeparator("station", "/", 0, 6);
                kotlinx.serialization.json.JsonElement stationElement;
                if (separator != -1) {
                    String parentKey = "station".substring(0, separator);
                    String childKey = "station".substring(separator + 1);
                    stationElement = JsonUtils.getJsonObject(JsonUtils.getJsonObject(root, parentKey), childKey);
                } else {
                    stationElement = JsonElements.toElement(root).get("station");
                }
                // A single station object is wrapped into an array.
                kotlinx.serialization.json.JsonArray stations;
                if (stationElement instanceof kotlinx.serialization.json.JsonArray) {
                    stations = (kotlinx.serialization.json.JsonArray) stationElement;
                } else if (stationElement != null) {
                    ArrayList wrapped = new ArrayList();
                    wrapped.add(JsonElements.toElement(stationElement));
                    stations = new kotlinx.serialization.json.JsonArray(wrapped);
                } else {
                    stations = null;
                }
                // A response with no station entry is treated like an error.
                if (stations == null) {
                    weatherProviderListController.addExtraCityItems(items);
                    weatherProviderListController.loadState = errorState;
                    WeatherSettingsAction weatherSettingsAction = (WeatherSettingsAction) weatherProviderListController.progressCallback;
                    if (weatherSettingsAction != null) {
                        weatherSettingsAction.invoke();
                    }
                    return;
                }
                ArrayList loaded = new ArrayList();
                // The extra city items are built first so stations from the response are appended
                // after them.
                weatherProviderListController.addExtraCityItems(loaded);
                String defaultId = weatherProviderListController.defaultId;
                int loadedCount = loaded.size();
                StationItem stationItem = null;
                for (int i = 0; i < loadedCount; i++) {
                    StationItem candidate = (StationItem) loaded.get(i);
                    // The extra item whose id equals defaultId is found so a matching station can
                    // be attached to it instead of being listed twice.
                    if (AppUtilsKt.equalsNullSafe(candidate.id, defaultId)) {
                        stationItem = candidate;
                        break;
                    }
                }
                ObservationStation observationStation = stationItem != null ? stationItem.station : null;
                int stationCount = stations.size();
                for (int i = 0; i < stationCount; i++) {
                    kotlinx.serialization.json.JsonElement element = stations.get(i);
                    element.getClass();
                    kotlinx.serialization.json.JsonObject stationJson = (kotlinx.serialization.json.JsonObject) element;
                    String jsonString = JsonUtils.getJsonString(stationJson, "id");
                    // A missing id counts as an empty id, so after the first such station any
                    // later one without an id is dropped as a duplicate.
                    if (jsonString == null) {
                        jsonString = "";
                    }
                    if (!seenIds.contains(jsonString)) {
                        seenIds.add(jsonString);
                        StationItem parseStation = WeatherUtils.parseStation(stationJson);
                        ObservationStation fromJson = ObservationStation.fromJson(stationJson);
                        // Entries that do not yield a station are skipped.
                        if (fromJson != null) {
                            // A station whose stationId matches the default item's station
                            // replaces that item's station; every other station is added as a new
                            // item.
                            if (stationItem == null || observationStation == null || !AppUtilsKt.equalsNullSafe(observationStation.stationId, fromJson.stationId)) {
                                parseStation.station = fromJson;
                                loaded.add(parseStation);
                            } else {
                                stationItem.station = fromJson;
                            }
                        }
                    }
                }
                // Items are only filled once the whole response has been parsed.
                items.addAll(loaded);
                LogFormat.logWithCount(loaded.size(), "onStationsLoadFinish: stations ", "StationListController");
                weatherProviderListController.loadState = LoadState.SUCCESS;
                WeatherSettingsAction weatherSettingsAction = (WeatherSettingsAction) weatherProviderListController.progressCallback;
                if (weatherSettingsAction != null) {
                    weatherSettingsAction.invoke();
                }
                return;
            }
            default: {
                // Any type outside 0 to 28 lands here and handles the result of a storage
                // permission request.
                IntentExtras intentExtras = (IntentExtras) e;
                StoragePermissionWizard storagePermissionWizard = (StoragePermissionWizard) obj;
                intentExtras.getClass();
                // A refused request, or one that returns no Uri, shows the dialog again.
                if (!intentExtras.flag) {
                    storagePermissionWizard.showDialog();
                    return;
                }
                Intent intent = intentExtras.intent;
                Uri data = intent != null ? intent.getData() : null;
                if (data == null) {
                    storagePermissionWizard.showDialog();
                    return;
                }
                LandscapeStorage landscapeStorage = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE);
                String uri = data.toString();
                // The granted Uri, as a string, becomes the root of landscape storage before the
                // wizard finishes with OK, and showAgain is cleared.
                landscapeStorage.initializeWithUri(uri);
                storagePermissionWizard.showAgain = false;
                storagePermissionWizard.finish(WizardResult.OK);
                return;
            }
        }
    }

    /**
     * General constructor; the caller must pair each type with a target of the class that branch
     * casts to, which nothing here checks.
     */
    public ActionDispatcher3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
