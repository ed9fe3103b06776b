/*
 * Hosts one fragment container and holds back content creation until the platform is ready.
 * onCreate saves the bundle. It removes a restored fragment from the container when the platform
 * is not ready or that fragment refuses restoration. It then runs a SceneHolder built on this
 * activity, either at once or through platform.whenReady. onBackPressed lets the container's
 * BaseFragment handle back first and otherwise falls through to exitTaskOrBack. The destroyed flag
 * makes onDestroy run only once.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.UninitializedPropertyAccessException;

import rs.core.MpLoggerKt;

public abstract class BaseYoActivity extends FragmentActivity {
    public int fragmentContainerId;
    public boolean destroyed;
    public final Platform hostController;
    public final String logTag;
    public Bundle savedInstanceState;
    public boolean lightNavigationBar;
    public final boolean useFragmentLayout;

    static {
        int defaultValue = CommonConstants.DEFAULT_VALUE;
    }

    public BaseYoActivity(Platform platform, int fragmentContainerId) {
        this.hostController = platform;
        this.fragmentContainerId = -1;
        this.useFragmentLayout = true;
        this.logTag = getClass().getName();
        MpLoggerKt.p("YoFragmentActivity()");
        DisplayState.setDisplayFlag(true);
        // The -1 set above is the value that means "no container". With -1, onBackPressed and
        // onCreate skip the fragment lookup. Any other id is searched in the support fragment
        // manager.
        this.fragmentContainerId = fragmentContainerId;
    }

    public final void exitTaskOrBack() {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API level 29, when this activity is the task root and the fragment back stack is
        // empty, it ends with finishAfterTransition. Every other case takes FragmentActivity's
        // default back handling.
        if (sdkInt == 29 && isTaskRoot() && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void finish() {
        MpLoggerKt.p(getClass().getSimpleName() + ".finish()");
        super.finish();
    }

    public Fragment createFragment() {
        return null;
    }

    @Override
    public void onBackPressed() {
        BaseFragment baseFragment;
        // Until the platform is ready, no fragment is asked to handle back.
        if (!this.hostController.isReady()) {
            exitTaskOrBack();
            return;
        }
        int containerId = this.fragmentContainerId;
        if (containerId != -1) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(containerId);
            baseFragment = fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
        } else {
            baseFragment = null;
        }
        // A true result from handleBackPressed means the fragment used the press, so the activity
        // does nothing more.
        if (baseFragment != null && baseFragment.handleBackPressed()) {
            return;
        }
        exitTaskOrBack();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.savedInstanceState = bundle;
        CrashReporter.logBreadcrumb(getClass().getSimpleName() + ".onCreate()");
        Platform platform = this.hostController;
        boolean ready = platform.isReady();
        Fragment fragment = null;
        int containerId = this.fragmentContainerId;
        if (containerId != -1) {
            fragment = getSupportFragmentManager().findFragmentById(containerId);
        }
        boolean isBaseFragment = fragment instanceof BaseFragment;
        boolean canKeep = true;
        // Only a BaseFragment can veto keeping itself. Any other fragment counts as keepable.
        if (isBaseFragment && !((BaseFragment) fragment).isRestorable()) {
            canKeep = false;
        }
        // commitNow removes the fragment synchronously, so it is gone before the scene holder runs
        // below.
        if (fragment != null && (!ready || !canKeep)) {
            MpLoggerKt.p(getClass().getSimpleName() + ".onCreate(): removing current fragment");
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitNow();
        }
        SceneHolder multiTaskDispatcher = new SceneHolder(this, 3);
        if (ready) {
            multiTaskDispatcher.run();
            return;
        }
        // If EngineLocator.main throws UninitializedPropertyAccessException, a crash key is
        // recorded, an illegal state is reported, and whenReady is never registered.
        try {
            EngineLocator.main();
        } catch (UninitializedPropertyAccessException e) {
            CrashlyticsReporter.setCustomKey("AuthorLandscapeState.yoWindowApplicationOnCreateIsCalled", Scene.initialized);
            Failures.illegalState("mainThreadController is not initialized");
            return;
        }
        // Not ready yet, so the same holder is run later by the platform's ready callback.
        platform.whenReady(multiTaskDispatcher);
    }

    public abstract void onCreateContent(Bundle bundle);

    @Override
    public final void onDestroy() {
        // A repeated destroy never reaches super.onDestroy again. It is logged only when
        // AnalyticsAsserts.assertsEnabled is set.
        if (this.destroyed) {
            if (!AnalyticsAsserts.assertsEnabled) {
                return;
            }
            Log3.error("Already destroyed");
            return;
        }
        // The flag is set before super.onDestroy, so any later call takes the early return above.
        this.destroyed = true;
        super.onDestroy();
    }
}
