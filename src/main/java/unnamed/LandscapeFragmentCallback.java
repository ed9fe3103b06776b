/*
 * Handles events for LandscapeCategoryItemsFragment by the kind number fixed at construction: item
 * changes refresh the fragment's RecyclerView adapter, action-mode state goes to the stat UI
 * controller, navigation requests start activities for a result, and a confirmation state opens a
 * yes/no dialog. Each case casts the value to its own type, so the kind must match the value
 * passed. Most paths return UnitValue.INSTANCE; the request case can return null.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.host.ui.landscape.card.LandscapeCardActivity;
import yo.host.ui.landscape.card.LandscapeCardDialogActivity;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public final class LandscapeFragmentCallback implements Callback2 {
   /**
    * 0 item state change, 1 action mode, 2 navigation request, 3 confirmation dialog; any other
    * value is handled as a position change.
    */
   public final int kind;
   public final LandscapeCategoryItemsFragment fragment;

   public LandscapeFragmentCallback(LandscapeCategoryItemsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      LandscapeCategoryItemsFragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            ItemChange change = (ItemChange) value;
            int position = change.index;
            MpLoggerKt.d("LandscapeOrganizer::LandscapeCategoryItemsFragment",
                  "onItemStateChange: " + position + ", updated=" + change.updated + ", removed=" + change.removed);
            // updated is checked first, so a change flagged both updated and removed only
            // refreshes the row, and a change with neither flag does nothing.
            if (change.updated) {
               RecyclerView list = fragment.recyclerView;
               if (list == null) {
                  Intrinsics.throwUninitialized("list");
                  throw null;
               }

               // A list without an adapter is skipped rather than failing.
               RecyclerView.Adapter adapter = list.getAdapter();
               if (adapter != null) {
                  adapter.notifyItemChanged(position);
               }
            } else if (change.removed) {
               // The removed item passes through Debug.checkItem before the adapter is told of the
               // removal.
               Debug.checkItem((LandscapeViewItem) change.item);
               RecyclerView list = fragment.recyclerView;
               if (list == null) {
                  Intrinsics.throwUninitialized("list");
                  throw null;
               }

               RecyclerView.Adapter adapter = list.getAdapter();
               if (adapter != null) {
                  adapter.notifyItemRemoved(position);
               }
            }

            return unit;
         }
         case 1: {
            MenuFlags state = (MenuFlags) value;
            BitmapBackupManager controller = fragment.statUiController;
            if (controller == null) {
               Intrinsics.throwUninitialized("myActionModelStatUiController");
               throw null;
            }

            controller.onActionModeStateChanged(state);
            return unit;
         }
         case 2: {
            TypeDescriptor2 request = (TypeDescriptor2) value;
            // Request code 1 opens the landscape card, 2 opens the landscape's own intent, and any
            // other code is reported only when the logger's getRd() is true; with it false the
            // case returns unit at once.
            int requestCode = request.flags;
            if (requestCode != 1) {
               if (requestCode != 2) {
                  Exception error = new Exception("Unknown request code");
                  if (!MpLogger.INSTANCE.getRd()) {
                     return unit;
                  }

                  DebugLog.report(error);
               } else {
                  PreferenceStore args = request.type;
                  if (args != null) {
                     // The id defaults to an empty string when absent; an unknown id gives no info
                     // and reaches Checks.fail.
                     LandscapeInfo info = LandscapeInfoCollection.getOrNull((String) args.valueOr("", "landscapeId"));
                     if (info != null) {
                        Context context = fragment.requireContext();
                        String authority = ResultUtils.fileProviderAuthority;
                        if (authority == null) {
                           Intrinsics.throwUninitialized("fileProviderAuthority");
                           throw null;
                        }

                        // The request code is reused as the activity request code, so the result
                        // can be matched back to this request.
                        fragment.startActivityForResult(
                              LandscapeIntents.toLaunchIntent(LandscapeIntents.createLandscapeIntent(context, info, authority)),
                              request.flags);
                        return unit;
                     }

                     Checks.fail("Required value was null.");
                  } else {
                     Checks.fail("Required value was null.");
                  }
               }
            } else {
               Intent intent;
               // Tablets get the dialog-style card activity, other devices the full activity.
               if (GeoUtils.isTablet) {
                  intent = new Intent(fragment.getActivity(), LandscapeCardDialogActivity.class);
               } else {
                  intent = new Intent(fragment.getActivity(), LandscapeCardActivity.class);
               }

               PreferenceStore args = request.type;
               if (args != null) {
                  // All request arguments are copied into the intent's extras.
                  intent.putExtras(BundleUtils.toBundle(args.values));
                  fragment.startActivityForResult(intent, request.flags);
                  return unit;
               }

               Checks.fail("Required value was null.");
            }

            // Reached after an unknown code is reported or if Checks.fail returns, so the case
            // yields null instead of unit.
            return null;
         }
         case 3: {
            LayoutOptions state = (LayoutOptions) value;
            // A null or disabled state shows nothing; otherwise the state's label becomes the
            // dialog message.
            if (state != null && state.enabled) {
               AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
               builder.setMessage(state.label);
               // Yes goes to a fragment listener of kind 9, while No and cancel go to listeners
               // that hold no fragment.
               builder.setPositiveButton(Localizer.translate("Yes"), new FragmentDialogClickListener(fragment, 9));
               builder.setNegativeButton(Localizer.translate("No"), new DismissClickListener(1));
               Dialog dialog = builder.create();
               dialog.setOnCancelListener(new DialogCancelListener(0));
               dialog.show();
            }

            return unit;
         }
         default: {
            NamedValue2 change = (NamedValue2) value;
            // Here the value's value field is the adapter position to refresh.
            int position = change.value;
            RecyclerView list = fragment.recyclerView;
            if (list == null) {
               Intrinsics.throwUninitialized("list");
               throw null;
            }

            RecyclerView.Adapter adapter = list.getAdapter();
            if (adapter != null) {
               adapter.notifyItemChanged(position);
            }

            return unit;
         }
      }
   }
}
