package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jaredrummler.android.colorpicker.ColorPanelView;

/**
 * One click listener serving several screens; kind picks the branch in onClick and fixes what
 * target and state must hold.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object state;

    /**
     * Builds the kind 4 listener for a toolbar: the state is a menu item created once here and
     * handed to the window callback on every click.
     */
    public DispatchClickListener(ToolbarHelper helper) {
        kind = 4;
        target = helper;
        Context context = helper.toolbar.getContext();
        CharSequence title = helper.title;

        // Menu item handed to the window callback when clicked
        // (appcompat's ActionMenuItem: its constructor sets both shortcut modifier masks to 4096
        // and the flags to 16, enabled.)
        androidx.appcompat.view.menu.ActionMenuItem config = new androidx.appcompat.view.menu.ActionMenuItem(context, 0, android.R.id.home, 0, 0, title);

        state = config;
    }

    @Override
    public final void onClick(View view) {
        int currentKind = kind;
        Object stateValue = state;
        Object targetValue = target;

        switch (currentKind) {
            case 0: {
                ColorPickerDialog dialog = (ColorPickerDialog) targetValue;
                // A panel tagged true is the colour already selected, so a second tap on it
                // confirms that colour and closes the dialog.
                if (view.getTag() instanceof Boolean && (Boolean) view.getTag()) {
                    dialog.confirmColor(dialog.color);
                    dialog.dismiss();
                } else {
                    // The first tap only records the colour and clears the grid adapter's
                    // selection (-1) so no grid cell stays marked.
                    dialog.color = ((ColorPanelView) stateValue).getColor();
                    ColorGridAdapter adapter = dialog.paletteAdapter;
                    adapter.selectedIndex = -1;
                    adapter.notifyDataSetChanged();

                    // Marks only the tapped panel: it gets the check image and a true tag, which
                    // the next tap reads as a confirm.
                    for(int i = 0; i < dialog.shadesLayout.getChildCount(); ++i) {
                        ColorPanelView panelView = (ColorPanelView) ((FrameLayout)dialog.shadesLayout.getChildAt(i)).findViewById(2131362119);
                        ImageView imageView = (ImageView)((FrameLayout)dialog.shadesLayout.getChildAt(i)).findViewById(2131362116);
                        imageView.setImageResource(panelView == view ? 2131230922 : 0);
                        // Because && binds tighter than ||, any panel with alpha 165 or below gets
                        // the black filter, whether tapped or not.
                        if(panelView == view && ColorUtils.rgbToLuminance(panelView.getColor()) >= 0.65 || Color.alpha(panelView.getColor()) <= 165) {
                            imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                        } else {
                            imageView.setColorFilter(null);
                        }

                        panelView.setTag(panelView == view);
                    }
                }

                return;
            }
            case 1: {
                // The guided actions stylist's activator click (GuidedActionsStylist$3, through
                // GuidedActionsStylist's public API): the
                // action is clicked through its adapter unless an expand transition runs.
                androidx.leanback.widget.GuidedActionsStylist presenter = (androidx.leanback.widget.GuidedActionsStylist) targetValue;
                if (!presenter.isInExpandTransition()) {
                    ParentGroup adapter = (ParentGroup) presenter.getActionsGridView().getAdapter();
                    ItemHolder2 holder = (ItemHolder2) stateValue;
                    // performOnActionClick: the adapter's click listener gets the action.
                    LeanbackEventHandler listener = adapter.handler;
                    if (listener != null) {
                        listener.onSelectionChanged(holder.itemState);
                    }
                }

                return;
            }
            case 2: {
                // The headers fragment's click listener (FragmentHolder3 variant 0 builds it with
                // itself as target; its host is the headers GridFragment).
                DelegatingSource source = ((GridFragment) ((FragmentHolder3) targetValue).host).pendingState;
                if (source != null) {
                    // (The clicked header's holder and row, unread by the browse fragment's
                    // onHeaderClicked, are not looked up.)
                    FragmentHost fragmentHost = source.source;
                    // Moves focus to the main fragment only when headers are showing and no
                    // headers transition is already running.
                    if (fragmentHost.canShowHeaders && fragmentHost.showingHeaders) {
                        if (fragmentHost.headersTransition == null) {
                            androidx.fragment.app.Fragment mainFragment = fragmentHost.mainFragment;
                            // Starting the transition needs the main fragment's view, both for the
                            // transition and for the focus request after it.
                            if (mainFragment != null && mainFragment.getView() != null) {
                                fragmentHost.startHeadersTransition(false);
                                fragmentHost.mainFragment.getView().requestFocus();
                            }
                        }
                    }
                }

                return;
            }
            case 3: {
                // A list row's card click (ListRowPresenter's row adapter, GridRowAdapter): its row
                // view holder's item click listener gets the card's item and the row.
                GridViewHolder presenterState = ((GridRowAdapter) targetValue).presenterViewHolder;
                ViewHolderItem holder = (ViewHolderItem) stateValue;
                // The holder is looked up again from the RecyclerView by its item view, so
                // the item comes from the holder bound to that view now.
                ViewHolderItem viewHolder = (ViewHolderItem) presenterState.gridView
                        .getChildViewHolder(holder.itemView);
                LocationSearchCallback callback = presenterState.animator;
                if(callback != null) {
                    callback.onResponse(viewHolder.item, presenterState.helper);
                }

                return;
            }
            // Every kind other than 0 to 3 takes this branch, which assumes a ToolbarHelper target
            // and a menu item state.
            default: {
                ToolbarHelper helper = (ToolbarHelper) targetValue;
                Window.Callback windowCallback = helper.windowCallback;
                // The menu item reaches the window callback only once a logo has been set.
                if (windowCallback != null && helper.logoSet) {
                    windowCallback.onMenuItemSelected(0, (androidx.appcompat.view.menu.ActionMenuItem) stateValue);
                }
                return;
            }
        }

    }

    /**
     * The caller must pair kind with matching target and state types; a mismatch fails with
     * ClassCastException in onClick.
     */
    public DispatchClickListener(int kind, Object target, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }
}
