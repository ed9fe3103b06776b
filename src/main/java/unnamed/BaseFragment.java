package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * Fragment that builds its view only when the host activity allows it, and signals attach and
 * detach.
 */
public abstract class BaseFragment extends androidx.fragment.app.Fragment {
    public final Signal attachState;
    public final Signal detachSignal;
    public boolean allowed;
    public String tag;
    public boolean hasMenu;

    public BaseFragment() {
        tag = this.getClass().getSimpleName();
        attachState = new Signal(false);
        detachSignal = new Signal(false);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final void onAttach(Context context) {
        context.getClass();
        super.onAttach(context);
        attachState.dispatch(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        activity.getClass();
        boolean z;
        // Settings hosts need supported settings, base activities need their task ready, and any
        // other activity is allowed.
        if (activity instanceof BaseYoActivity) {
            z = ((BaseYoActivity) activity).hostController.isReady();
        } else if (activity instanceof BaseActivity) {
            z = ((BaseActivity) activity).isTaskReady();
        } else {
            z = true;
        }
        allowed = z;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.getClass();
        if (allowed) {
            setHasOptionsMenu(hasMenu);
            return createView(inflater, parent);
        }
        // When not allowed, the fragment has no view.
        return null;
    }

    public boolean isRestorable() {
        return !(this instanceof LocationConfirmationFragment);
    }

    public boolean isCancelable() {
        return false;
    }

    /** Whether the fragment shows the host's toolbar (LocationPermissionExplanationFragment does not). */
    public boolean hasToolbar() {
        return true;
    }

    /** Whether the fragment handles back itself before onBackPressed (LocationSearchFragment: no). */
    public boolean isBackHandled() {
        return false;
    }

    /** Whether the fragment takes the whole window; LoadingFragment is the one that does not. */
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Back press hook for the host activity: true when this fragment consumed it. The default
     * leaves the press to the activity.
     */
    public boolean onBackPressed() {
        return false;
    }

    /** What the host activities call (BaseActivity, MainActivity): the fragment's own back handling. */
    public final boolean handleBackPressed() {
        return onBackPressed();
    }

    public void onReleaseResources() {
    }

    @Override
    public final void onDestroy() {
        // Resources are released only if they could have been created.
        if (allowed)
            onReleaseResources();
        attachState.removeAll();
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        SignalDispatcher signal = detachSignal;
        // Listeners are notified before being cleared, so each one hears the detach once.
        signal.dispatch(this);
        signal.removeAll();
        super.onDetach();
    }

    public final View findViewByIdInActivity(int id) {
        return requireActivity().findViewById(id);
    }
}
