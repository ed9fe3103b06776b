/*
 * Fragment section showing a landscape's like state and like count, backed by a
 * LandscapeLikeController shared through the parent fragment's ViewModelStore. onCreate obtains
 * the controller and registers load and error updaters. updateLikesSection reads the landscape
 * info, syncs the like checkbox without firing its handler, wires click handlers and shows the
 * count. onDestroyView unhooks the listeners and disposes the controller.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.ServerLandscapeInfo;

public final class ServerInfoFragment extends Fragment {
    public final String tag = "ServerInfoFragment";
    public ViewGroup rootView;
    public LandscapeLikeController viewModel;

    /**
     * Each view getter looks up its child by resource id on every call and throws through
     * Intrinsics if rootView is unset.
     */
    public final View getMainSection() {
        ViewGroup root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitialized("rootView");
            throw null;
        } else {
            View view = root.findViewById(2131362202);
            return view;
        }
    }

    public final CompoundButton getLikeCheckBox() {
        ViewGroup root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitialized("rootView");
            throw null;
        } else {
            View view = root.findViewById(2131362496);
            return (CompoundButton) view;
        }
    }

    public final View getLikeRow() {
        ViewGroup root = this.rootView;
        if (root != null) {
            View view = root.findViewById(2131362499);
            return view;
        } else {
            Intrinsics.throwUninitialized("rootView");
            throw null;
        }
    }

    public final void setLikeEnabled(boolean enabled) {
        // Both the row and the checkbox are toggled, so neither can take clicks when disabled.
        this.getLikeRow().setClickable(enabled);
        this.getLikeCheckBox().setClickable(enabled);
    }

    public final void setPlaceholderVisible(boolean visible) {
        // Shows the placeholder and hides the text view, or the reverse.
        View view = this.getMainSection().findViewById(2131362205);
        LayoutInflaters.setVisible(view, visible);
        view = this.getMainSection().findViewById(2131362204);
        LayoutInflaters.setVisible((TextView) view, !visible);
    }

    public final void updateLikesSection() {
        // requireActivity throws if the fragment is not attached, so updates before attachment
        // fail early.
        this.requireActivity();
        LandscapeLikeController controller = this.viewModel;
        if (controller == null) {
            Intrinsics.throwUninitialized("viewModel");
            throw null;
        } else {
            LandscapeInfo info = controller.getLandscapeItem().landscapeInfo;
            if (info != null) {
                boolean liked = info.isLiked();
                // The listener is removed before setChecked, so the programmatic change does not
                // reach the handler, and is then re-attached.
                this.getLikeCheckBox().setOnCheckedChangeListener(null);
                this.getLikeCheckBox().setChecked(liked);
                this.getLikeCheckBox().setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
                this.getLikeRow().setOnClickListener(new DispatchingClickListener(this, 22));
                // The count shows "?" when there is no server info; otherwise it is the
                // compact-formatted likes count.
                String label = "?";
                ServerLandscapeInfo serverInfo = info.getServerInfo();
                if (serverInfo != null) {
                    label = NumberFormats.formatCompact(serverInfo.getLikesCount());
                }
                TextView likesValue = (TextView) this.getLikeRow().findViewById(2131362497);
                likesValue.setText(label);
                String message = "updateLikesSection: liked=" + liked + ", count=" + label;
                MpLoggerKt.p(this.tag, message);
            } else {
                Checks.throwIllegalState("Required value was null.");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller comes from the parent's store, so the parent and other children asking
        // for the same class under this default key get the same instance.
        Fragment parent = this.requireParentFragment();
        androidx.lifecycle.ViewModelStore viewModelStore = parent.getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = parent.getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = parent.getDefaultViewModelCreationExtras();
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClassRef kclass = ClassRefs.getOrCreateKotlinClass(LandscapeLikeController.class);
        String canonicalName = kclass.getQualifiedName();
        // A null qualified name (local or anonymous class) makes the lookup fail instead of
        // building a key.
        if (canonicalName != null) {
            LandscapeLikeController controller = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), LandscapeLikeController.class);
            this.viewModel = controller;
            // Updater 0 handles loaded results and updater 1 handles errors, and both hold this
            // fragment.
            controller.onLoadedListener = new ServerInfoSectionUpdater(this, 0);
            controller.onErrorListener = new ServerInfoSectionUpdater(this, 1);
        } else {
            Checks.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onDestroyView() {
        LandscapeLikeController controller = this.viewModel;
        if (controller == null) {
            Intrinsics.throwUninitialized("viewModel");
            throw null;
        } else {
            // The listeners, which hold this fragment, are cleared before the controller is
            // disposed and the view torn down.
            controller.onLoadedListener = null;
            controller.onErrorListener = null;
            controller.onDispose();
            super.onDestroyView();
        }
    }
}
