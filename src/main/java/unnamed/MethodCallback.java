/*
 * Runs one no-argument callback for many unrelated owners. invoke casts the bound receiver to the
 * type its actionId selects, then runs that owner's validation, save, refresh or rebuild step.
 * Several ids share a branch, and any id outside 0 to 28 posts an OnCompleteAction to the owner's
 * executor. The receiver and id are fixed at construction, so a receiver of the wrong type for its
 * id fails with ClassCastException when invoked. Most branches return UnitValue.INSTANCE.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import rs.core.MpLoggerKt;

public final class MethodCallback extends ClassFunctionReference implements NoArgAction {
    /**
     * Picks the branch in invoke. It comes from the constructor's flags argument, separate from
     * callbackId, which goes to the superclass.
     */
    public final int actionId;

    public MethodCallback(int callbackId, Object controllerInstance, Class containerClass, String methodName, String methodDescriptor, int interfaceMask, int flags) {
        super(callbackId, interfaceMask, containerClass, controllerInstance, methodName, methodDescriptor);
        this.actionId = flags;
    }

    @Override
    public final Object invoke() {
        Object owner = this.receiver;

        UnitValue result;
        switch (this.actionId) {
            case 0: {
                LiveMomentModel momentModel = (LiveMomentModel) owner;
                // A thread mismatch is only logged; validation still runs.
                if (!AppUtilsKt.equalsNullSafe(momentModel.thread, EngineLocator.getThread())) {
                    MpLoggerKt.severe("Thread mismatch");
                }
                momentModel.locationPart.validate();
                momentModel.dayPart.validate();
                momentModel.weatherPart.validate();
                ShowFlags delta = momentModel.delta;
                if (delta == null) {
                    MpLoggerKt.severe("MomentModel.validate(), delta is null, uin=" + momentModel.uin);
                } else {
                    // delta is cleared before dispatch, so a re-entrant call from a handler finds
                    // it null and logs instead of sending the same change twice.
                    Event changeEvent = new Event(EventWrapper.CHANGE);
                    changeEvent.data = delta;
                    momentModel.delta = null;
                    momentModel.onChange.dispatch(changeEvent);
                }

                return UnitValue.INSTANCE;
            }
            case 1:
            case 2: {
                BackPressHandler handler = (BackPressHandler) owner;
                handler.updateEnabledCallbacks();
                return UnitValue.INSTANCE;
            }
            case 3: {
                OptionsManager options = (OptionsManager) owner;
                ThreadBoundObject threadController = EngineLocator.main();
                threadController.checkThread();
                // Unloaded options throw through throwIllegalState before anything is committed.
                if (options.loaded) {
                    options.storage.commit();
                    MpLoggerKt.p("Options.save()");
                    EngineLocator.main().checkThread();
                    // While a save task is running, a second save only sets dirty rather than
                    // starting another task.
                    if (options.currentTask != null) {
                        MpLoggerKt.p("Options.save(), Attempt to save while saving");
                        options.dirty = true;
                    } else {
                        // The whole option tree under OptionsManager.root is written into a fresh
                        // map, so the task saves a JSON object built at this moment.
                        HashMap<String, JsonElement> map = new HashMap<>();
                        OptionsManager.root.writeJson(map);
                        JsonObject json = new JsonObject(map);
                        MultiModeLoadTask saveTask = new MultiModeLoadTask(options, json);
                        // currentTask is set before start, so a save requested during start
                        // already sees a running task.
                        options.currentTask = saveTask;
                        saveTask.onFinishSignal.add(options.validateHandler);
                        saveTask.onStartSignal.add((EventHandler5) options.changeSignal::dispatch);
                        saveTask.start();
                    }
                    // Listeners hear onChange on both paths, whether a task started or dirty was
                    // set.
                    options.onChange.dispatch((Object) null);
                    result = UnitValue.INSTANCE;
                } else {
                    ThrowHelpers.throwIllegalState("Options are not loaded yet");
                    result = null;
                }

                return result;
            }
            case 4:
            case 5: {
                WalkState walkState = (WalkState) owner;
                walkState.contentView.controlPoint();
                // The clamp runs only after start, and only while clampEnabled is off.
                if (walkState.started && !walkState.clampEnabled) {
                    walkState.clampToTarget();
                }

                return UnitValue.INSTANCE;
            }
            case 6: {
                StageTreeUpdater updater = (StageTreeUpdater) owner;
                // Off the resource thread, the branch logs and returns null without touching the
                // pending set.
                if (!updater.resources.getThreadController().isOnThread()) {
                    Log3.error("Bad thread");
                    return null;
                }

                HashSet objectSet = updater.updateSet;
                if (objectSet != null) {
                    // The field is cleared before the loop, so the loop owns this set, and any
                    // boxes left after a forced stop are dropped with it.
                    updater.updateSet = null;
                    int startCount = objectSet.size();
                    int i = 200;
                    while (!objectSet.isEmpty()) {
                        // Takes any remaining box, removes it, then climbs to its topmost
                        // ValidatingBox ancestor so updateTree starts from the highest validating
                        // root.
                        Object obj = objectSet.iterator().next();
                        ValidatingBox top = (ValidatingBox) obj;
                        DisplayObject node = top;
                        objectSet.remove(node);

                        // climb to the topmost validating ancestor
                        while ((node = node.parent) instanceof ValidatingBox) {
                            top = (ValidatingBox) node;
                        }

                        StageTreeUpdater.updateTree(objectSet, top);
                        --i;
                        // i starts at 200 and drops by one per pass, so count is the number of
                        // passes so far. With startCount 10, every pass from the 41st logs an
                        // exception.
                        int count = 200 - i;
                        if (count > startCount + 30) {
                            CrashlyticsReporter.logException(new IllegalStateException(CommonUtils.concatMixed("RsBoxManager.validateAllControls(), too many iterations, count=", count, startCount, ", startCount=")));
                        }

                        // The 100th pass logs once, and the 200th breaks out even if boxes remain.
                        if (i == 100) {
                            MpLoggerKt.severe("looping");
                        }

                        if (i == 0) {
                            DebugLog.report("RsBoxManager.validateAllBoxes(), infinite loop, after 200 attempts, terminated");
                            break;
                        }
                    }
                }

                return UnitValue.INSTANCE;
            }
            case 7:
            case 8: {
                LabeledButton button = (LabeledButton) owner;
                button.refreshLayout();
                button.updateSkin();
                return UnitValue.INSTANCE;
            }
            // Four ids share the same timer tick.
            case 9:
            case 10:
            case 11:
            case 12:
                ((RsTimer) owner).tick();
                return UnitValue.INSTANCE;
            case 13:
            case 14: {
                ScreenTextureObject textureObject = (ScreenTextureObject) owner;
                MpLoggerKt.p("onRendererResize()");
                textureObject.updateRenderTexture();
                return UnitValue.INSTANCE;
            }
            case 15:
            case 16: {
                ScriptArenaActor actor = (ScriptArenaActor) owner;
                actor.setArenaDirection(actor.getArenaActor().getDirection());
                actor.onEnabledChanged2(true);
                return UnitValue.INSTANCE;
            }
            case 17:
            case 18: {
                ScreenshotSharer sharer = (ScreenshotSharer) owner;
                sharer.paintScreenshotStage();
                return UnitValue.INSTANCE;
            }
            case 19:
            case 20: {
                LocationInfoDownloader downloader = (LocationInfoDownloader) owner;
                if (!NetworkConnectivity.isNetworkAvailable()) {
                    return UnitValue.INSTANCE;
                }

                // Without a network or a location, the branch leaves any current task alone.
                if (!downloader.hasLocation()) {
                    return UnitValue.INSTANCE;
                }

                Task4 lastTask = downloader.currentTask;
                // A running earlier task is cancelled before the new one replaces it in
                // currentTask and starts.
                if (lastTask != null && lastTask.isRunning()) {
                    lastTask.cancel();
                }

                (downloader.currentTask = downloader.createLoadTask()).start();
                return UnitValue.INSTANCE;
            }
            case 21: {
                SkyModel model = (SkyModel) owner;
                DirtyFlags2 flags = model.skyPart;
                if (flags == null) {
                    return UnitValue.INSTANCE;
                }

                // Same pattern as the moment model: the pending sky flags are cleared before the
                // CHANGE event goes out, and nothing happens when none are pending.
                Event changeEvent = new Event(EventWrapper.CHANGE);
                changeEvent.data = flags;
                model.skyPart = null;
                model.onChange.dispatch(changeEvent);
                return UnitValue.INSTANCE;
            }
            case 22:
            case 23: {
                StageViewController controller = (StageViewController) owner;
                controller.initializeView();
                return UnitValue.INSTANCE;
            }
            case 24: {
                ParticleMesh mesh = (ParticleMesh) owner;
                // Particles are added only when the mesh is enabled and ready, has a width, and
                // has an unfilled band between filledHeight and height.
                if (!mesh.isEnabled()) {
                    return UnitValue.INSTANCE;
                }

                if (!mesh.ready) {
                    return UnitValue.INSTANCE;
                }

                if (mesh.width == 0) {
                    return UnitValue.INSTANCE;
                }

                int height = mesh.height;
                int gap = height - mesh.filledHeight;
                int area = mesh.width * gap;
                if (area <= 0) {
                    return UnitValue.INSTANCE;
                }

                // With width 100, height 300, filledHeight 100, density 1 and particleSize 2, the
                // gap is 200 and the area 20000. That gives 40, which divided by 4 yields 10
                // quads, 280 floats and 60 indices.
                double count = (double) area * 0.002 * (double) mesh.density;
                double scaledCount = count / (double) (mesh.particleSize * mesh.particleSize);
                int quadCount = (int) Math.ceil(scaledCount);
                if (quadCount == 0) {
                    return UnitValue.INSTANCE;
                }

                // 4 vertices per quad, 7 floats per vertex: x, y, u, v, phase, period, alpha
                int vertexFloats = (quadCount << 2) * (2 + 5);
                float[] buf = new float[vertexFloats];
                int iBuf = 0;

                for (int i = 0; i < quadCount; ++i) {
                    RandomBase random = RandomGenerator.PROVIDER;
                    // x is a whole pixel in [0, width). y is negative, between -filledHeight and
                    // -(filledHeight + gap - 1), so each call fills the next band.
                    float x = (float) ((int) ((float) Math.floor(random.nextFloat() * mesh.width)));
                    float y = (float) (-mesh.filledHeight - (int) ((float) Math.floor(random.nextFloat() * gap)));
                    float v = random.nextFloat();
                    float w = random.nextFloat();
                    // The period runs from 15000 up to below 30000, truncated, and the phase is w
                    // times that period. w also picks alpha, so only particles with w of 0.95 or
                    // more, whose phase sits near the end of the period, get full alpha.
                    float h = (float) ((int) ((15.0F + 15.0F * v) * (float) (1000)));
                    float phase = w * h;
                    final float quadSize = Diagnostics.scaleOffset(random, 0.99F, 0.5F);
                    float alpha;
                    if (w < 0.95F) {
                        alpha = Diagnostics.scaleOffset(random, 0.7F, 0.3F);
                    } else {
                        alpha = 1.0F;
                    }

                    // Corners are written with (u, v) in the order (0,0), (1,0), (0,1), (1,1).
                    // Where u or v is 1, quadSize is added to x or y.
                    buf[iBuf] = x;
                    buf[iBuf + 1] = y;
                    buf[iBuf + 2] = 0.0F;
                    buf[iBuf + 3] = 0.0F;
                    buf[iBuf + 4] = phase;
                    buf[iBuf + 5] = h;
                    buf[iBuf + 6] = alpha;
                    buf[iBuf + 7] = x + quadSize;
                    buf[iBuf + 8] = y;
                    buf[iBuf + 9] = 1.0F;
                    buf[iBuf + 10] = 0.0F;
                    buf[iBuf + 11] = phase;
                    buf[iBuf + 12] = h;
                    buf[iBuf + 13] = alpha;
                    buf[iBuf + 14] = x;
                    buf[iBuf + 15] = y + quadSize;
                    buf[iBuf + 16] = 0.0F;
                    buf[iBuf + 17] = 1.0F;
                    buf[iBuf + 18] = phase;
                    buf[iBuf + 19] = h;
                    buf[iBuf + 20] = alpha;
                    buf[iBuf + 21] = x + quadSize;
                    buf[iBuf + 22] = y + quadSize;
                    buf[iBuf + 23] = 1.0F;
                    buf[iBuf + 24] = 1.0F;
                    buf[iBuf + 25] = phase;
                    buf[iBuf + 26] = h;
                    buf[iBuf + 27] = alpha;
                    iBuf += 28;
                }

                int indexCount = quadCount * 6;
                short[] indices = new short[indexCount];
                float[] oldVertices = mesh.vertices;
                // base starts at the existing vertex count (old length divided by 7 floats), so
                // new indices point past the vertices already in the mesh. Each quad forms
                // triangles (0,1,2) and (1,3,2) relative to its base.
                short base = (short) (oldVertices != null ? oldVertices.length / 7 : 0);
                int ix = 0;

                for (int i = 0; i < quadCount; ++i) {
                    indices[ix] = base;
                    indices[ix + 1] = (short) (base + 1);
                    indices[ix + 2] = (short) (base + 2);
                    indices[ix + 3] = (short) (base + 1);
                    indices[ix + 4] = (short) (base + 3);
                    indices[ix + 5] = (short) (base + 2);
                    ix += 6;
                    base = (short) (base + 4);
                }

                float[] newVertices;
                // Old vertices and indices are kept and the new ones appended, so the mesh grows
                // with each filled band.
                if (oldVertices != null) {
                    float[] merged = Arrays.copyOf(oldVertices, oldVertices.length + vertexFloats);
                    System.arraycopy(buf, 0, merged, oldVertices.length, vertexFloats);
                    newVertices = merged;
                } else {
                    newVertices = buf;
                }

                mesh.vertices = newVertices;
                short[] oldIndices = mesh.indices;
                short[] newIndices;
                if (oldIndices != null) {
                    short[] merged = Arrays.copyOf(oldIndices, oldIndices.length + indexCount);
                    System.arraycopy(indices, 0, merged, oldIndices.length, indexCount);
                    newIndices = merged;
                } else {
                    newIndices = indices;
                }

                mesh.indices = newIndices;
                // Growing filledHeight by gap closes the band, so a repeat call with an unchanged
                // height sees a gap of 0 and returns early.
                mesh.filledHeight += gap;
                return UnitValue.INSTANCE;
            }
            case 25:
            case 26:
                ((TimeBarView) owner).updateColors();
                return UnitValue.INSTANCE;
            case 27:
            case 28:
                ((TimeAxisLayer) owner).updateFocusColor();
                return UnitValue.INSTANCE;
            default: {
                ExecutorClient client = (ExecutorClient) owner;
                // Runs for every id not listed above; the OnCompleteAction is passed to the
                // configured executor, which decides where it runs.
                client.configuration.taskExecutor.executor.execute(new OnCompleteAction(client, 5));
                return UnitValue.INSTANCE;
            }
        }

    }
}
