/*
 * Turns events from a landscape organizer fragment and its view model into UI changes, with one
 * listener instance per event kind chosen by switching_field. Kind 0 rebuilds the toolbar menu and
 * the action-bar title and thumbnail from the current section. Kinds 1 to 8 handle the action-bar
 * bitmap, the storage-permission dialog, a choice dialog, the create-landscape dialog,
 * per-category list refreshes, the activity title and the action-mode state. Any other value
 * handles the storage wizard result. Each branch casts the event payload to the type its kind
 * expects, so a listener must be registered only on a source of that type.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class LandscapeOrganizerListener implements EventListener2 {
    public final LandscapeOrganizerFragment fragment;
    /**
     * Picks the onEvent branch. The payload must match it, for example a Bitmap for 1 or a String
     * for 6, or the cast throws ClassCastException.
     */
    public final int switching_field;

    public LandscapeOrganizerListener(LandscapeOrganizerFragment landscapeOrganizerFragment, int i) {
        this.switching_field = i;
        this.fragment = landscapeOrganizerFragment;
    }

    @Override
    public final void onEvent(Object it) {
        int i = this.switching_field;
        LandscapeOrganizerFragment landscapeOrganizerFragment = this.fragment;
        switch (i) {
            case 0:
                CurrentSection sectionStatus = (CurrentSection) it;
                int length = LandscapeOrganizerFragment.startCategory;
                MpLoggerKt.p("LandscapeOrganizerFragment", "onCurrentLandscapeSectionStatChange: " + sectionStatus);
                Menu menu = landscapeOrganizerFragment.toolbar.getMenu();
                // The menu is cleared first so that each section change rebuilds the items from
                // scratch instead of adding to old ones.
                menu.clear();
                final AppCompatActivity activityBase = (AppCompatActivity) landscapeOrganizerFragment.requireActivity();
                final View view = landscapeOrganizerFragment.actionBarView;
                // Without an action-bar view, the only effect of this event is the cleared menu.
                if (view != null) {
                    final TextView textView = (TextView) view.findViewById(R.id.text);
                    final ImageView imageView = (ImageView) landscapeOrganizerFragment.actionBarView.findViewById(R.id.image);
                    LandscapeOrganizerViewModel organizerViewModel = landscapeOrganizerFragment.viewModel;
                    // If readOnlyState holds false, only the generic "Landscapes" title is set and
                    // the menu stays empty.
                    if ((Boolean) organizerViewModel.readOnlyState.value) {
                        // A null section gives the generic title, hides the thumbnail and leaves
                        // the menu empty.
                        if (sectionStatus == null) {
                            textView.setText(Localizer.translate("Landscapes"));
                            LayoutInflaters.setVisible(imageView, false);
                        } else {
                            MenuFlags sectionInfo = sectionStatus.options;
                            // When the section's options are not visible, the menu stays empty and
                            // the title and thumbnail keep their previous state.
                            if (sectionInfo.visible) {
                                final androidx.fragment.app.FragmentActivity mActivity = landscapeOrganizerFragment.requireActivity();
                                final MenuFlagSet menuItemList = sectionInfo.itemList;
                                final ArrayList mutableIntList = menuItemList.items;
                                int i2 = 0;
                                while (i2 < mutableIntList.size()) {
                                    TimeLabel entry = (TimeLabel) mutableIntList.get(i2);
                                    MenuItem itemAdd;
                                    // Enabled entries get a -1 tint (opaque white as an ARGB int)
                                    // and show-as-action 2 (always in the bar). Disabled entries
                                    // get a colour-resource tint and show-as-action 0 (never),
                                    // which places them in the overflow menu.
                                    if (entry.enabled) {
                                        int i3 = entry.id;
                                        mActivity.getClass();
                                        itemAdd = menu.add(0, i3, 1, sectionInfo.getEntry(i3).title);
                                        int iIconForAction = ActionIconMapper.iconForAction(i3);
                                        itemAdd.setIcon(DrawableTints.getTintedDrawable(mActivity, iIconForAction, -1));
                                        // Visibility depends only on whether the item list holds
                                        // an item with this id, whatever the enabled flag.
                                        itemAdd.setVisible(menuItemList.hasItemWithId(i3));
                                        itemAdd.setShowAsAction(2);
                                    } else {
                                        int id = entry.id;
                                        mActivity.getClass();
                                        itemAdd = menu.add(0, id, 1, sectionInfo.getEntry(id).title);
                                        int iIconForAction2 = ActionIconMapper.iconForAction(id);
                                        itemAdd.setIcon(DrawableTints.getTintedDrawable(mActivity, iIconForAction2, androidx.core.content.ContextCompat.getColor(mActivity, 2131099739)));
                                        itemAdd.setVisible(menuItemList.hasItemWithId(id));
                                        itemAdd.setShowAsAction(0);
                                    }
                                    // Each menu item gets its own click listener bound to the
                                    // fragment.
                                    itemAdd.setOnMenuItemClickListener(new LandscapeMenuClickListener(landscapeOrganizerFragment));
                                    i2++;
                                }
                                LandscapeViewItem listItem = sectionStatus.item;
                                // The item's own title is used only when showTitle is set; a
                                // missing item or a hidden title falls back to "Landscape".
                                if (listItem == null || !listItem.showTitle) {
                                    textView.setText(Localizer.translate("Landscape"));
                                } else {
                                    textView.setText(listItem.title);
                                }
                                if (listItem != null) {
                                    LayoutInflaters.setVisible(imageView, true);
                                    // The thumbnail is requested here. The bitmap comes back later
                                    // through the kind-1 event.
                                    landscapeOrganizerFragment.landscapeCarousel.loadThumbnail(listItem);
                                } else {
                                    LayoutInflaters.setVisible(imageView, false);
                                }
                                // Turns on icons for items shown in the overflow, since the
                                // disabled entries are placed there.
                                if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
                                    ((androidx.appcompat.view.menu.MenuBuilder) menu).setOptionalIconsVisible(true);
                                }
                                landscapeOrganizerFragment.updateToolbarBackgrounds();
                            }
                        }
                    } else {
                        textView.setText(Localizer.translate("Landscapes"));
                    }
                }
                break;
            case 1:
                Bitmap bitmap = (Bitmap) it;
                int length2 = LandscapeOrganizerFragment.startCategory;
                View view2 = landscapeOrganizerFragment.actionBarView;
                if (view2 != null) {
                    ImageView imageView2 = (ImageView) view2.findViewById(R.id.image);
                    // Compares references, so the image is replaced only when a different Bitmap
                    // instance arrives or the current drawable is not a BitmapDrawable.
                    if (!(imageView2.getDrawable() instanceof BitmapDrawable) || ((BitmapDrawable) imageView2.getDrawable()).getBitmap() != bitmap) {
                        MpLoggerKt.p("LandscapeOrganizerFragment", "updating action bar icon to " + bitmap);
                        imageView2.setImageBitmap(bitmap);
                    }
                }
                break;
            case 2:
                Integer num = (Integer) it;
                int length3 = LandscapeOrganizerFragment.startCategory;
                landscapeOrganizerFragment.showStoragePermissionDialog(num);
                break;
            case 3:
                LayoutOptions layoutOptions = (LayoutOptions) it;
                int length4 = LandscapeOrganizerFragment.startCategory;
                NamedIndex[] options = layoutOptions.items;
                // A null items array throws NullPointerException before the dialog is built.
                Objects.requireNonNull(options);
                ChoiceDialogFactory.createChoiceDialog(landscapeOrganizerFragment.requireActivity(), options, new LandscapeOrganizerHandler(landscapeOrganizerFragment, 3)).show();
                break;
            case 4:
                ValueHolder2 choiceState = (ValueHolder2) it;
                int length5 = LandscapeOrganizerFragment.startCategory;
                Objects.requireNonNull(choiceState);
                // Only an enabled choice opens the create-landscape dialog; otherwise
                // throwIllegalArgument is called with "Not supported".
                if (choiceState.value.enabled) {
                    new SourceChoiceDialogFragment().show(landscapeOrganizerFragment.getChildFragmentManager(), "create_landscape_dialog");
                } else {
                    Preconditions2.throwIllegalArgument("Not supported");
                }
                break;
            case 5:
                NamedValue2 namedValue2 = (NamedValue2) it;
                int length6 = LandscapeOrganizerFragment.startCategory;
                final int i4 = namedValue2.value;
                final LandscapeViewItem listItem2 = namedValue2.details;
                // Lists are looked up by the item's category. If none is registered, the event is
                // only logged; otherwise the adapter is told to redraw position i4.
                RecyclerView recyclerView = (RecyclerView) landscapeOrganizerFragment.recyclerViewsByCategory.get(listItem2.category);
                if (recyclerView == null) {
                    MpLoggerKt.p("LandscapeOrganizerFragment", "onThumbnailReady: list NOT found for " + listItem2.category);
                } else {
                    recyclerView.getAdapter().notifyItemChanged(i4);
                }
                break;
            case 6:
                String str = (String) it;
                int length7 = LandscapeOrganizerFragment.startCategory;
                landscapeOrganizerFragment.requireActivity().setTitle(str);
                break;
            case 7:
                MenuFlags sectionInfo2 = (MenuFlags) it;
                int length8 = LandscapeOrganizerFragment.startCategory;
                landscapeOrganizerFragment.menuController.onActionModeStateChanged(sectionInfo2);
                break;
            case 8:
                ItemChange itemChange = (ItemChange) it;
                int length9 = LandscapeOrganizerFragment.startCategory;
                final String category = itemChange.categoryId();
                final int i5 = itemChange.index;
                final LandscapeViewItem listItem3 = (LandscapeViewItem) itemChange.item;
                MpLoggerKt.p("LandscapeOrganizerFragment", "onItemStateChanged: cat=" + category + ", post=" + i5 + ", selected=" + listItem3.isSelected + ", updated=" + itemChange.updated + ", removed=" + itemChange.removed);
                // The "random" category is a header row, not a list. Its position is searched for
                // in the repository's current category list and refreshed in headerAdapter; if no
                // category has that id, -1 is passed.
                if (itemChange.categoryId().equals("random")) {
                    LandscapeItemRepository landscapeRepository = landscapeOrganizerFragment.viewModel.landscapeRepository;
                    List list = (List) ((ObservableValue2) landscapeRepository.getItemsState()).value;
                    int i6 = -1;
                    for (int i7 = 0; i7 < list.size(); i7++) {
                        if (((ItemCategory) list.get(i7)).id.equals("random")) {
                            i6 = i7;
                            break;
                        }
                    }
                    landscapeOrganizerFragment.headerAdapter.notifyItemChanged(i6);
                } else {
                    RecyclerView recyclerView2 = (RecyclerView) landscapeOrganizerFragment.recyclerViewsByCategory.get(itemChange.categoryId());
                    String strConcat2 = StringConcat.concat2("onItemStateChanged: no list for category ", itemChange.categoryId());
                    if (recyclerView2 == null) {
                        MpLoggerKt.p("LandscapeOrganizerFragment", strConcat2);
                    } else {
                        RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                        Objects.requireNonNull(adapter2);
                        // updated wins over removed. If neither flag is set, the adapter is not
                        // notified.
                        if (itemChange.updated) {
                            adapter2.notifyItemChanged(i5);
                        } else if (itemChange.removed) {
                            Debug.checkItem(listItem3);
                            adapter2.notifyItemRemoved(i5);
                        }
                    }
                }
                break;
            default:
                WizardResult storageResult = (WizardResult) it;
                int length10 = LandscapeOrganizerFragment.startCategory;
                // With migration enabled, the wizard result is not read; a migration task is
                // started instead.
                boolean zIsMigrationEnabled = AbstractState.isMigrationEnabled();
                if (zIsMigrationEnabled) {
                    BitmapBackupManager modelHolder = landscapeOrganizerFragment.disposeHelper;
                    modelHolder.getClass();
                    MpLoggerKt.d("LandscapeMigrationController", "migrateToStorage");
                    // A second task is started only when none is pending. The progress callback
                    // must already be set, or throwUninitialized runs. The task is stored in
                    // pending before start(), so a repeated event sees it.
                    if (((LandscapeMigrationTask) modelHolder.pending) == null) {
                        ArrayUtil.reset();
                        Callback2 callback2 = (Callback2) modelHolder.progressListener;
                        if (callback2 == null) {
                            PropertyChecks.throwUninitialized("onProgressVisibilityChanged");
                            throw null;
                        }
                        callback2.invoke(Boolean.TRUE);
                        LandscapeMigrationTask landscapeMigrationTask = new LandscapeMigrationTask();
                        // The finish handler gets both the holder and the task.
                        landscapeMigrationTask.onFinishSignal.add(new MultiTaskEventHandler(12, modelHolder, landscapeMigrationTask));
                        modelHolder.pending = landscapeMigrationTask;
                        landscapeMigrationTask.start();
                    } else {
                        Checks.checkState("myTask is NOT null");
                    }
                } else {
                    LandscapeOrganizerViewModel organizerViewModel2 = landscapeOrganizerFragment.viewModel;
                    organizerViewModel2.getClass();
                    MpLoggerKt.p("LandscapeOrganizerViewModel", "onStorageWizardFinish: granted=" + (storageResult == WizardResult.OK));
                    // Without migration, only WizardResult.OK resets the categories; any other
                    // result is just logged.
                    if (storageResult == WizardResult.OK) {
                        organizerViewModel2.resetCategories();
                    }
                }
                break;
        }
    }
}
