/*
 * Base activity that holds back its real setup until a task reports ready. When Scene.loadError is
 * set, onCreate only shows an incompatibility dialog. Otherwise it registers a lifecycle listener
 * and removes a fragment left from saved state if the task is not ready or the fragment cannot be
 * restored. It then runs a SceneHolder listener at once or hands it to whenReady. onTaskReady
 * calls the subclass's onActivityReady and puts the fragment from createFragment into fragmentId.
 * Readiness comes from a Platform or else from an ActivityConfig, back presses reach the current
 * BaseFragment first, and onDestroy runs its hooks once and only after readiness.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import rs.core.MpLoggerKt;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set by the Platform constructors; the ActivityConfig constructors pass null here, and then
     * taskAccess supplies readiness.
     */
    public final Platform task;
    public boolean needsCleanup;
    /**
     * Set once by onTaskReady. It blocks a second run and decides whether onDestroy calls the
     * destroy hooks.
     */
    public boolean ready;
    /**
     * Set by the first onDestroy. Later onDestroy calls return early, and onTaskReady does nothing
     * once it is set.
     */
    public boolean destroyed;
    /**
     * Kept from onCreate for onActivityReady, which may run later once the task is ready.
     */
    public Bundle savedState;
    public boolean lightNavigationBar;
    public SuspendableListener activityStartListener;
    /**
     * The fragment in fragmentId, either kept from saved state or created by onTaskReady. While it
     * is set, onTaskReady creates none. onDestroy clears it.
     */
    public Fragment restoredFragment;
    public static final int DEFAULT = 0;
    /**
     * Container view id for the root fragment; -1 turns off all fragment handling, both in
     * onCreate and in onBackPressed.
     */
    public int fragmentId;
    public ActivityConfig taskAccess;

    /**
     * Subclass setup. onTaskReady calls it once, passing the bundle saved in onCreate.
     */
    public abstract void onActivityReady(Bundle bundle);

    public BaseActivity(Platform task) {
        super();
        this.task = task;
        this.fragmentId = -1;
        this.needsCleanup = true;
    }

    public void handleBackPress() {
        // On API 29, when this activity is the task root and the back stack is empty, it finishes
        // after its transition instead of using the default back handling.
        if (Build.VERSION.SDK_INT == 29 && this.isTaskRoot() && this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            this.finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void finish() {
        MpLoggerKt.p(this.getClass().getSimpleName() + ".finish()");
        super.finish();
    }

    public void onPreCreate() {
    }

    public Fragment createFragment() {
        // The default supplies no fragment, so onTaskReady adds nothing.
        return null;
    }

    /**
     * Runs once the task is ready (MultiTaskDispatcher kind 24): the activity becomes ready, the
     * subclass builds its content, and then the root fragment is added into fragmentId unless one
     * was restored.
     */
    public final void onTaskReady() {
        if (this.destroyed || this.ready) {
            return;
        }
        this.ready = true;
        this.onActivityReady(this.savedState);
        if (this.restoredFragment == null && this.fragmentId != -1) {
            Fragment fragment = this.createFragment();
            if (fragment != null) {
                // commitNow attaches the fragment before restoredFragment is set and onTaskReady
                // returns.
                this.getSupportFragmentManager().beginTransaction().replace(this.fragmentId, fragment).commitNow();
                this.restoredFragment = fragment;
            }
        }
    }

    public void onBeforeDestroy() {
    }

    public void onAfterDestroy() {
    }

    public final boolean isTaskReady() {
        // Prefers task when it is present; otherwise taskAccess must be non-null.
        if (this.task != null) {
            return this.task.isReady();
        } else {
            return this.taskAccess.isReady();
        }
    }

    @Override
    public void onBackPressed() {
        // While the task is not ready, default back handling runs here and the fragment check
        // below is skipped.
        if (!this.isTaskReady()) {
            this.handleBackPress();
            return;
        }
        BaseFragment fragment = null;
        // Only a BaseFragment in fragmentId gets the press first, and a true result consumes it.
        if (this.fragmentId != -1
                && this.getSupportFragmentManager().findFragmentById(this.fragmentId) instanceof BaseFragment) {
            fragment = (BaseFragment) this.getSupportFragmentManager().findFragmentById(this.fragmentId);
        }
        if (fragment != null && fragment.handleBackPressed()) {
            return;
        }
        this.handleBackPress();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean isTaskReady;
        super.onCreate(savedInstanceState);
        this.onPreCreate();
        this.savedState = savedInstanceState;

        String simpleName = this.getClass().getSimpleName();
        Intent intent = this.getIntent();
        MpLoggerKt.p(new StringBuilder(simpleName).append(".onCreate(): intent -> ").append(intent).toString());
        // A non-null load error replaces the whole setup: only the dialog is shown, so no
        // lifecycle listener is added and no ready listener is scheduled.
        if (Scene.loadError != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String title = TextUtil.concat2(":( ", Scene.loadError);
            String message = LocaleManager.translate("This version of the app is not compatible with your device.");
            String install = LocaleManager.translate("Please, install YoWindow from Google Play.");
            message = new StringBuilder(message).append(" ").append(install).toString();
            builder.setMessage(message);
            builder.setTitle(title);
            title = LocaleManager.translate("Open Google Play");
            OpenStoreListener launchPlayStoreListener = new OpenStoreListener(this, 22);
            builder.setPositiveButton(title, launchPlayStoreListener);
            // A non-fatal report is sent each time this dialog is shown.
            DebugLog.reportNonFatal(new RuntimeException("Resource NOT found dialog shown"));
            Dialog dialog = builder.create();
            DismissDispatcher listener = new DismissDispatcher(this, 15);
            dialog.setOnDismissListener(listener);
            dialog.show();
        } else {
            // The listener gets a kind 6 ConfigSupplier in its gate before it is added as an
            // observer of this lifecycle.
            this.activityStartListener = new SuspendableListener(Objects.requireNonNull(this.getLifecycle()));

            ConfigSupplier supplier = new ConfigSupplier(6);
            this.activityStartListener.gate.add(supplier);

            androidx.lifecycle.Lifecycle lifecycle = this.getLifecycle();
            SuspendableListener onActivityStartListener = this.activityStartListener;
            lifecycle.addObserver(onActivityStartListener);

            Platform task = this.task;
            ActivityConfig config = this.taskAccess;
            if (task != null) {
                isTaskReady = task.isReady();
            } else {
                isTaskReady = config.isReady();
            }
            Fragment fragment = null;
            if (this.fragmentId != -1) {
                fragment = this.getSupportFragmentManager().findFragmentById(this.fragmentId);
            }
            // a fragment that cannot be restored is dropped even when the task is ready
            boolean keepFragment = !(fragment instanceof BaseFragment) || ((BaseFragment) fragment).isRestorable();

            // For example, a saved fragment while the task is not ready is removed now, and
            // onTaskReady can create a new one later; commitNow removes it at once.
            if (fragment != null && (!isTaskReady || !keepFragment)) {
                MpLoggerKt.p(this.getClass().getSimpleName() + ".onCreate(): removing current fragment");

                FragmentManager manager = this.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                transaction.remove(fragment);
                transaction.commitNow();
            }

            // A fragment is kept here only while the task is ready and the fragment can be restored.
            if (isTaskReady && fragment != null && keepFragment) {
                this.restoredFragment = fragment;
            }

            // Built once, then either run at once or handed to whenReady on whichever readiness
            // source is set.
            SceneHolder onActivityReadyListener = new SceneHolder(this, 24);
            if (isTaskReady) {
                onActivityReadyListener.run();
            } else {
                if (task == null) {
                    // When only an ActivityConfig is set and it is not ready, a kind 16
                    // ReleaseListener is attached to its load task's finish signal before waiting.
                    // A null load task goes to illegalState, and onCreate returns.
                    if (!config.isReady()) {
                        Task4 loadTask = config.task;
                        if (loadTask == null) {
                            ErrorUtil.illegalState("Required value was null.");
                            return;
                        }

                        Signal onFinishSignal = loadTask.onFinishSignal;
                        ReleaseListener releaseListener = new ReleaseListener(16);
                        onFinishSignal.addListener(releaseListener);
                    }

                    config.whenReady(onActivityReadyListener);
                }

                if (task != null) {
                    task.whenReady(onActivityReadyListener);
                }
            }

            Signal flagState = StoreFeatures.flagState;
            // When the StoreFeatures store check passes, the immersive flag is added to the decor
            // view's existing system UI flags.
            if (StoreFeatures.isSberStore()) {
                // enable immersive mode
                View decorView = this.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // A repeated call returns early, logging only when debug logging is on, so super.onDestroy
        // runs once.
        if (this.destroyed) {
            if (!DebugLog.enabled) {
                return;
            }

            DebugLog.info("Already destroyed");
            return;
        }
        this.destroyed = true;

        // The hooks surround super.onDestroy and run only if onTaskReady ran, so subclasses tear
        // down only content they built.
        if (this.ready) {
            this.onBeforeDestroy();
        }
        super.onDestroy();

        if (this.ready) {
            this.onAfterDestroy();
        }
        this.restoredFragment = null;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    public BaseActivity(Platform task, int fragmentId) {
        this(task);
        // Set after this(task), replacing the -1 default.
        this.fragmentId = fragmentId;
    }

    public BaseActivity(ActivityConfig task) {
        // A null Platform makes isTaskReady and onCreate fall back to this config.
        this((Platform) null);
        this.taskAccess = task;
    }

    public BaseActivity(ActivityConfig task, int fragmentId) {
        this((Platform) null);
        this.fragmentId = fragmentId;
        this.taskAccess = task;
    }
}
