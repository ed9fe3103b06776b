// Stand-in for Firebase App Distribution's registrar (not served): registers nothing; its factory builds the stand-in implementation for the container's app.
package com.google.firebase.appdistribution.impl;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.installations.FirebaseInstallationsApi;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseAppDistributionRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }

    public static FirebaseAppDistributionImpl b(FirebaseAppDistributionRegistrar registrar, ComponentContainer container) {
        FirebaseApp app = container.get(FirebaseApp.class);
        Context context = app.getApplicationContext();
        FirebaseOptions options = app.getOptions();
        // One single-thread scheduler serves as every background, blocking and lightweight
        // executor below, unlike the library, which takes its executors from the component
        // container.
        ScheduledExecutorService background = Executors.newSingleThreadScheduledExecutor();
        Executor uiThread = context.getMainExecutor();
        FirebaseAppDistributionLifecycleNotifier notifier = new FirebaseAppDistributionLifecycleNotifier(uiThread);
        DevModeDetector devModeDetector = new DevModeDetector(context);
        FirebaseAppDistributionTesterApiClient testerApiClient = new FirebaseAppDistributionTesterApiClient();
        ReleaseIdentifier releaseIdentifier = new ReleaseIdentifier(context, testerApiClient, devModeDetector, background, background);
        SignInStorage signInStorage = new SignInStorage(context, devModeDetector, background);
        FirebaseAppDistributionNotificationsManager notifications = new FirebaseAppDistributionNotificationsManager(context, new AppIconSource(), notifier, background, uiThread);
        return new FirebaseAppDistributionImpl(context,
                new TesterSignInManager(context, options, container.getProvider(FirebaseInstallationsApi.class), signInStorage, notifier, devModeDetector, background),
                new NewReleaseFetcher(context, testerApiClient, releaseIdentifier, devModeDetector, background),
                new ApkUpdater(context, new ApkInstaller(), notifications, new HttpsUrlConnectionFactory(), notifier, background, background),
                new AabUpdater(), signInStorage, notifier, releaseIdentifier,
                new ScreenshotTaker(context, notifier, background), notifications, background, uiThread);
    }
}
