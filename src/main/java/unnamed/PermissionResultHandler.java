/*
 * Handles the grant results of a runtime permission request for one of eight target types, chosen
 * by kind. Each branch casts target to the type it expects, so kind and target must be paired at
 * construction. Entries follow the platform convention of 0 for granted and -1 for denied, and
 * most branches treat an empty array, which the platform delivers for an interrupted request, as
 * no answer.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class PermissionResultHandler extends IntArrayVisitor {
    public final int kind;
    public final Object target;

    public PermissionResultHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void apply(int[] grantResults) {
        // STORAGE is used only by kinds 2 and 3, and z only by kind 6.
        PermissionType permissionType = PermissionType.STORAGE;
        boolean z = true;
        switch (this.kind) {
            case 0:
                grantResults.getClass();
                FirstLocationPermissionHost firstLocationPermissionHost = (FirstLocationPermissionHost) this.target;
                // Kind 0 ignores the results: it clears the in-progress flag and completes the
                // pending task whatever was granted.
                firstLocationPermissionHost.permissionRequestInProgress = false;
                Task4 task4 = firstLocationPermissionHost.firstLocationPermissionTask;
                if (task4 != null) {
                    task4.done();
                } else {
                    KotlinHelpers.throwUninitialized("firstLocationPermissionTask");
                    throw null;
                }
                return;
            case 1:
                BackgroundLocationPrompt backgroundLocationPrompt = (BackgroundLocationPrompt) this.target;
                grantResults.getClass();
                // Empty results give result code 2 and full success gives 1, turning geolocation
                // on if it was off; any other answer shows the prompt's dialog instead of setting
                // a code.
                if (grantResults.length == 0) {
                    backgroundLocationPrompt.setResultCode(2);
                } else if (AnalyticsHolder.allGranted(grantResults) && grantResults[grantResults.length - 1] == 0) {
                    LocationManager2 model = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
                    if (!model.isGeoLocationEnabled()) {
                        model.setGeoLocationEnabled(true);
                    }
                    backgroundLocationPrompt.setResultCode(1);
                } else {
                    backgroundLocationPrompt.showDialog(backgroundLocationPrompt.host.requireHostActivity());
                }
                return;
            case 2:
                LandscapeEditController landscapeEditController = (LandscapeEditController) this.target;
                grantResults.getClass();
                if (grantResults.length != 0) {
                    landscapeEditController.getClass();
                    // Kinds 2 and 3 use the array only to rule out an empty answer; whether
                    // storage is granted is asked of the permission service.
                    if (Services.secondaryService.isGranted(permissionType)) {
                        TypeDescriptor2 typeDescriptor2 = new TypeDescriptor2(0, 3);
                        typeDescriptor2.flags = 2;
                        landscapeEditController.navigator.send(typeDescriptor2);
                        landscapeEditController.closeEvent.fire();
                    }
                }
                return;
            case 3:
                LandscapeOrganizerViewModel landscapeOrganizerViewModel = (LandscapeOrganizerViewModel) this.target;
                grantResults.getClass();
                if (grantResults.length != 0 && Services.secondaryService.isGranted(permissionType)) {
                    landscapeOrganizerViewModel.resetCategories();
                }
                return;
            case 4:
                grantResults.getClass();
                LocationOnboardingController locationOnboardingController = (LocationOnboardingController) this.target;
                locationOnboardingController.explanationShown = false;
                // An empty answer changes nothing beyond clearing explanationShown.
                if (grantResults.length != 0) {
                    LocationManager2 locationManager2 = locationOnboardingController.locationService;
                    MpLoggerKt.p("LocationOnboardingController", "onGeoLocationPermissionResult: result=".concat(ArrayUtil.join(", ", grantResults)));
                    if (AnalyticsHolder.allGranted(grantResults)) {
                        locationOnboardingController.showOnboardingFragment(new LoadingFragment());
                        locationManager2.setGeoLocationEnabled(true);
                        locationManager2.apply();
                        locationOnboardingController.startGeoLocationDetection();
                    } else {
                        MpLoggerKt.p("LocationOnboardingController", "onGeoLocationPermissionDenied");
                        // Denial falls back to IP-based location, with waitingForIp set before
                        // continueWithIpLocation runs.
                        locationOnboardingController.waitingForIp = true;
                        locationOnboardingController.continueWithIpLocation();
                    }
                }
                return;
            case 5:
                LocationPropertiesViewModel locationPropertiesViewModel = (LocationPropertiesViewModel) this.target;
                grantResults.getClass();
                if (grantResults.length == 0 || !AnalyticsHolder.allGranted(grantResults)) {
                    ObservableValue2 observableValue2 = locationPropertiesViewModel.geoState;
                    Object obj = observableValue2.value;
                    ((GeoState) obj).active = false;
                    // The same GeoState object, now inactive, is set back on the observable so the
                    // change is published through setValue.
                    observableValue2.setValue(obj);
                } else {
                    locationPropertiesViewModel.onGeoLocationEnable();
                }
                return;
            case 6:
                grantResults.getClass();
                IntArrayVisitor intArrayVisitor = ((PageData) this.target).layout;
                intArrayVisitor.getClass();
                // The page layout must be a PermissionCallback; pending records whether everything
                // was granted before the results are forwarded to it.
                PermissionCallback permissionCallback = (PermissionCallback) intArrayVisitor;
                if (grantResults.length == 0 || !AnalyticsHolder.allGranted(grantResults)) {
                    z = false;
                }
                permissionCallback.pending = z;
                permissionCallback.apply(grantResults);
                return;
            default:
                BaseGuide baseGuide = (BaseGuide) this.target;
                grantResults.getClass();
                if (grantResults.length == 0) {
                    baseGuide.finishGuide();
                } else {
                    int i = grantResults[0];
                    // The change is announced with the old and new values before the flag is
                    // stored, so the value read here is the previous setting.
                    AppSettings.generalGroup.invalidateOnChange(Boolean.valueOf(AppSettings.isNotificationPermissionRequested), Boolean.TRUE);
                    AppSettings.isNotificationPermissionRequested = true;
                    ConfigStore configStore = AuthorLandscapeState.configStore;
                    // When configStore is null, the service state update is skipped.
                    if (configStore != null) {
                        configStore.updateServiceState("permission", true);
                    }
                    // Only the first entry is checked; -1 means denied, which shows the
                    // notification permission dialog before the guide finishes.
                    if (i == -1) {
                        GuideController guideController = baseGuide.host;
                        guideController.getClass();
                        // The guide host must be a FlexibleUpdateGuide, or this cast throws.
                        androidx.fragment.app.FragmentActivity activity = ((FlexibleUpdateGuide) guideController).getGuideState().requireActivity();
                        activity.getClass();
                        new QuadRenderer(activity, 11).showNotificationPermissionDialog();
                    }
                    baseGuide.finishGuide();
                }
                return;
        }
    }
}
