/*
 * Bound function reference whose classId picks one of thirty callbacks. They cover landscape
 * context events, key handling, editor results for the organizer, transform-panel buttons and
 * change dispatch, discovery guide updates, lantern refresh, sleep-monitor refresh and
 * location-info loading. Each case casts the receiver held by ClassFunctionReference, and the
 * single argument, to the types it expects. Most cases return UnitValue.INSTANCE; cases 4 and 28
 * return null when a required check fails after its illegal-state report.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.ui.LandscapeOrganizerResult;

public final class ReceiverFunction extends ClassFunctionReference implements ScopeInitializer {
    // Selects which of the merged function references this instance runs.
    public final int classId;

    /**
     * The last argument picks the case in invoke; the others go to ClassFunctionReference in the
     * order it takes them.
     */
    public ReceiverFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.classId = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null unless a case finishes normally, so a failed check in case 4 or case 28
        // yields null.
        UnitValue result = null;
        UnitValue obj2 = UnitValue.INSTANCE;
        switch (this.classId) {
            case 0:
                // Case 0 forwards the event unchanged to the landscape context.
                Event event = (Event) obj;
                ((LandscapeContext) this.receiver).onChangeEvent(event);
                return obj2;
            // Unboxing the boolean fails on null; updateNightMode itself takes no argument.
            case 1:
                ((Boolean) obj).booleanValue();
                ((LandscapeContext) this.receiver).updateNightMode();
                return obj2;
            case 2:
                RsKeyEventMessage keyEvent = (RsKeyEventMessage) obj;
                // getClass serves as a null check, throwing NullPointerException before the
                // presenter sees the event; cases 2 and 3 do the same work.
                keyEvent.getClass();
                ((LandscapePresenter) this.receiver).handleKey(keyEvent);
                return obj2;
            case 3:
                RsKeyEventMessage keyEvent2 = (RsKeyEventMessage) obj;
                keyEvent2.getClass();
                ((LandscapePresenter) this.receiver).handleKey(keyEvent2);
                return obj2;
            case 4:
                LandscapeEditorResult landscapeEditorResult = (LandscapeEditorResult) obj;
                LandscapeOrganizerViewModel landscapeOrganizerViewModel = (LandscapeOrganizerViewModel) this.receiver;
                // A non-null editor result marks the organizer as modified even when its
                // landscapeId then proves null. For example, landscapeId "x" yields a confirmed
                // selection ("x", "author", null), which is passed to finishSelection with 10.
                if (landscapeEditorResult != null) {
                    landscapeOrganizerViewModel.isLandscapeModified = true;
                    String str = landscapeEditorResult.landscapeId;
                    if (str != null) {
                        LandscapeSelectionResult selectionResult = new LandscapeSelectionResult(str, "author", null);
                        selectionResult.confirmed = true;
                        landscapeOrganizerViewModel.finishSelection(selectionResult, 10);
                        result = obj2;
                    } else {
                        Failures.illegalState("Required value was null.");
                    }
                } else {
                    landscapeOrganizerViewModel.getClass();
                    Failures.illegalState("Required value was null.");
                }
                return result;
            // Cases 5 and 14 only refresh the panel's visibility and ignore the argument.
            case 5:
                ((LandscapeTransformPanel) this.receiver).updateVisibility();
                return obj2;
            // Cases 6 and 10 restore the panel's view and use the pressed button only for a null
            // check.
            case 6:
                ((LabeledButton) obj).getClass();
                ((LandscapeTransformPanel) this.receiver).restoreView();
                return obj2;
            // Cases 7, 9, 11 and 13 pass the pressed button on to onButtonStateChange.
            case 7:
                LabeledButton labeledButton = (LabeledButton) obj;
                ((LandscapeTransformPanel) this.receiver).onButtonStateChange(labeledButton);
                return obj2;
            case 8:
                ((LabeledButton) obj).getClass();
                // Cases 8 and 12 log, save the landscape transform, and only then dispatch
                // onTransformChange, so listeners are told after the save.
                LandscapeTransformPanel landscapeTransformPanel2 = (LandscapeTransformPanel) this.receiver;
                landscapeTransformPanel2.getClass();
                MpLoggerKt.p("save");
                landscapeTransformPanel2.getLandscape().saveTransform();
                landscapeTransformPanel2.getLandscape().onTransformChange.dispatch();
                return obj2;
            case 9:
                LabeledButton labeledButton2 = (LabeledButton) obj;
                ((LandscapeTransformPanel) this.receiver).onButtonStateChange(labeledButton2);
                return obj2;
            case 10:
                ((LabeledButton) obj).getClass();
                ((LandscapeTransformPanel) this.receiver).restoreView();
                return obj2;
            case 11:
                LabeledButton labeledButton3 = (LabeledButton) obj;
                ((LandscapeTransformPanel) this.receiver).onButtonStateChange(labeledButton3);
                return obj2;
            case 12:
                ((LabeledButton) obj).getClass();
                LandscapeTransformPanel landscapeTransformPanel5 = (LandscapeTransformPanel) this.receiver;
                landscapeTransformPanel5.getClass();
                MpLoggerKt.p("save");
                landscapeTransformPanel5.getLandscape().saveTransform();
                landscapeTransformPanel5.getLandscape().onTransformChange.dispatch();
                return obj2;
            case 13:
                LabeledButton labeledButton4 = (LabeledButton) obj;
                ((LandscapeTransformPanel) this.receiver).onButtonStateChange(labeledButton4);
                return obj2;
            case 14:
                ((LandscapeTransformPanel) this.receiver).updateVisibility();
                return obj2;
            case 15:
                // Cases 15 to 18 ignore the wrapped event and just announce a transform change.
                EventWrapper eventWrapper = (EventWrapper) obj;
                ((LandscapeTransformPanel) this.receiver).getLandscape().onTransformChange.dispatch();
                return obj2;
            case 16:
                EventWrapper eventWrapper2 = (EventWrapper) obj;
                ((LandscapeTransformPanel) this.receiver).getLandscape().onTransformChange.dispatch();
                return obj2;
            case 17:
                EventWrapper eventWrapper3 = (EventWrapper) obj;
                ((LandscapeTransformPanel) this.receiver).getLandscape().onTransformChange.dispatch();
                return obj2;
            case 18:
                EventWrapper eventWrapper4 = (EventWrapper) obj;
                ((LandscapeTransformPanel) this.receiver).getLandscape().onTransformChange.dispatch();
                return obj2;
            case 19:
                LandscapeOrganizerResult landscapeOrganizerResult = (LandscapeOrganizerResult) obj;
                landscapeOrganizerResult.getClass();
                LandscapesDiscoveryGuide landscapesDiscoveryGuide = (LandscapesDiscoveryGuide) this.receiver;
                landscapesDiscoveryGuide.getClass();
                boolean z = landscapeOrganizerResult.isGalleryAndCameraButtonsDiscovery;
                // The pending flag is raised only when the guide allows gallery discovery and the
                // result asks for it; it is never cleared here.
                if (landscapesDiscoveryGuide.galleryDiscoveryEnabled && z) {
                    landscapesDiscoveryGuide.galleryDiscoveryPending = true;
                }
                // A guide that has not started records the flag without updating.
                if (landscapesDiscoveryGuide.started) {
                    landscapesDiscoveryGuide.update();
                }
                return obj2;
            // Cases 20 and 21 both just refresh the lanterns.
            case 20:
                ((WindLanternGroup) this.receiver).updateLanterns();
                return obj2;
            case 21:
                ((WindLanternGroup) this.receiver).updateLanterns();
                return obj2;
            case 22:
                ((LocationModel) obj).getClass();
                // A location change in cases 22 and 25 to 27 refreshes the state and then the
                // schedule; timer ticks in cases 23 and 24 refresh the state only.
                SleepMonitor sleepMonitor = (SleepMonitor) this.receiver;
                sleepMonitor.updateState();
                sleepMonitor.updateSchedule();
                return obj2;
            case 23:
                ((RsTimer) obj).getClass();
                ((SleepMonitor) this.receiver).updateState();
                return obj2;
            case 24:
                ((RsTimer) obj).getClass();
                ((SleepMonitor) this.receiver).updateState();
                return obj2;
            case 25:
                ((LocationModel) obj).getClass();
                SleepMonitor sleepMonitor2 = (SleepMonitor) this.receiver;
                sleepMonitor2.updateState();
                sleepMonitor2.updateSchedule();
                return obj2;
            case 26:
                ((LocationModel) obj).getClass();
                SleepMonitor sleepMonitor3 = (SleepMonitor) this.receiver;
                sleepMonitor3.updateState();
                sleepMonitor3.updateSchedule();
                return obj2;
            case 27:
                ((LocationModel) obj).getClass();
                SleepMonitor sleepMonitor4 = (SleepMonitor) this.receiver;
                sleepMonitor4.updateState();
                sleepMonitor4.updateSchedule();
                return obj2;
            case 28:
                PendingResponse pendingResponse = (PendingResponse) obj;
                // The getClass calls on the response and on its target act as null checks.
                pendingResponse.getClass();
                LocationInfoLoadTask locationInfoLoadTask = (LocationInfoLoadTask) this.receiver;
                locationInfoLoadTask.getClass();
                // requireTarget gives the finished load task, whose LocationInfo is stored on the
                // receiver before any check.
                Task4 requireTarget = pendingResponse.requireTarget();
                requireTarget.getClass();
                LocationInfo locationInfo = ((LoadTask) requireTarget).task;
                locationInfoLoadTask.locationInfo = locationInfo;
                // A null result falls back to loading the district; a non-null result needs checks
                // only when it names a city.
                if (locationInfo != null) {
                    if (locationInfo.getServerInfo().hasCity()) {
                        LocationInfo locationInfo2 = locationInfo.parent;
                        if (locationInfo2 == null) {
                            Failures.illegalState("Required value was null.");
                            return result;
                        }
                        // A city must have a parent whose server id equals its own parent id; for
                        // example, parent id "a" passes against parent server id "a" and fails
                        // against "b".
                        String parentId = locationInfo.getServerInfo().getParentId();
                        Location4 parentServerInfo = locationInfo2.getServerInfo();
                        // assertThread runs on the parent's server info before its id is read.
                        parentServerInfo.assertThread();
                        // A mismatch is reported as a failed check and returns null, with
                        // locationInfo already set.
                        if (!Checks.areEqual(parentId, parentServerInfo.getId())) {
                            Failures.illegalState("Check failed.");
                            return result;
                        }
                    }
                } else {
                    locationInfoLoadTask.loadDistrict();
                }
                result = obj2;
                return result;
            default:
                // The default case hands the loaded LocationInfo straight to onPrimaryTaskSuccess,
                // with no city checks.
                PendingResponse pendingResponse2 = (PendingResponse) obj;
                pendingResponse2.getClass();
                LocationInfoLoadTask locationInfoLoadTask2 = (LocationInfoLoadTask) this.receiver;
                locationInfoLoadTask2.getClass();
                Task4 requireTarget2 = pendingResponse2.requireTarget();
                requireTarget2.getClass();
                locationInfoLoadTask2.onPrimaryTaskSuccess(((LoadTask) requireTarget2).task);
                return obj2;
        }
    }
}
