/*
 * Runs one of four no-argument actions for a landscape card fragment, chosen by kind: opening the
 * store or the unlock flow, scrolling the list so the info view sits at the top, cancelling a
 * pending comments sign-in, or computing a pixel size. The first three branches return Unit, but
 * the default returns an Integer, so callers must handle either.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.StoreUtil;

public final class CardFragmentActions implements NoArgAction {

    public final int kind;
    public final LandscapeCardFragment fragment;

    public CardFragmentActions(LandscapeCardFragment fileCardFragment, int kind) {
        this.kind = kind;
        this.fragment = fileCardFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LandscapeCardFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "showUnlockScreen");
                // In limited mode the store page is opened directly by URL. Otherwise the request
                // goes through CrashReporter.startStoreForResult with the arguments 1 and -1.
                if (GeoUtils.limitedMode) {
                    Context context = fragment.requireActivity();
                    context.getClass();
                    String unlimitedStorePageUrl = StoreUtil.getUnlimitedStorePageUrl();
                    // 0x10000000 is the value of Intent.FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = CommonHelpers.createIntentWithFlags(0x10000000, "android.intent.action.VIEW");
                    intent.setData(Uri.parse(unlimitedStorePageUrl));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intent fallbackIntent = CommonHelpers.createIntentWithFlags(0x10000000, "android.intent.action.VIEW");
                        fallbackIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID&referrer=utm_source%3Dfree_edition"));
                        try {
                            context.startActivity(fallbackIntent);
                        } catch (ActivityNotFoundException e2) {
                            Toast.makeText(context, "No Activity found to open the store", 0).show();
                        }
                    }
                    // The click is logged whether or not a store activity was started. When
                    // analytics is unset, nothing is logged.
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent2("click_open_unlimited_in_store", null);
                    }
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    activity.getClass();
                    CrashReporter.startStoreForResult(activity, 1, -1);
                }
                return unit;
            }
            case 1: {
                RecyclerView.LayoutManager layoutManager = fragment.getRecyclerView().getLayoutManager();
                layoutManager.getClass();
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, -fragment.getInfoView().getTop());
                return unit;
            }
            case 2: {
                CommentsViewModel viewModel = fragment.commentsViewModel;
                if (viewModel == null) {
                    // This branch throws if it runs before commentsViewModel has been assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("commentsViewModel");
                    throw null;
                }
                MpLoggerKt.p("CommentsViewModel", "onCancelSignIn");
                CancelAction cancelCallback = viewModel.signInCancelCallback;
                if (cancelCallback != null) {
                    // The optional cancel callback runs before the pending sign-in request is
                    // cleared.
                    cancelCallback.invoke();
                }
                viewModel.signInRequest.clear();
                return unit;
            }
            default: {
                Context context = fragment.requireContext();
                context.getClass();
                // The base size is scaled by 1.5 and the int cast truncates toward zero; for
                // example, a base of 33 gives 49.5, returned as 49.
                Integer valueOf = (int) (BitmapUtils.getBaseSize(context) * 1.5f);
                return valueOf;
            }
        }
    }

}
