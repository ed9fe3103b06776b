/*
 * Routes clicks to screen actions chosen by the integer action code fixed at construction. One
 * class serves two hosts: view clicks go through the landscape card fragment in host, and dialog
 * button clicks go through the location screen in locationHost. Each listener therefore works only
 * for the onClick form that matches its constructor, since the other host field is null. Most view
 * codes call into the card's view models, and an unset one ends the click in an exception. Code 4
 * also rebuilds the comments web client for the other region before reloading.
 */
package unnamed;

import android.view.View;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.RewardedVideoResult;
import yo.lib.mp.model.commento.CommentsServer;

public final class ActionClickListener implements View.OnClickListener, android.content.DialogInterface.OnClickListener {
    /**
     * Picks the branch in both onClick methods; a value that no case names falls into each
     * switch's default.
     */
    public final int action;
    /**
     * The card fragment read by view clicks; it is null when the listener is built for the
     * location screen, so view clicks then fail.
     */
    public final LandscapeCardFragment host;

    public ActionClickListener(LandscapeCardFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    /** The location screen whose dialog button this listener is (null for the landscape card). */
    public LocationFragment locationHost;

    /**
     * A button of the location screen's dialogs: 0 confirms the season override and asks for the
     * season list, 1 opens the app's system settings page, 2 takes the season picked in the list.
     */
    public ActionClickListener(LocationFragment locationHost, int action) {
        this.action = action;
        this.host = null;
        this.locationHost = locationHost;
    }

    /**
     * Needs locationHost set: a listener made with the card constructor has it null and fails here
     * on any dialog button.
     */
    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        LocationFragment fragment = this.locationHost;
        switch (this.action) {
            case 0: {
                // The season list opens with the current season checked (none when -1).
                LocationPropertiesViewModel viewModel = fragment.viewModel;
                viewModel.seasonSignal.dispatch(Integer.valueOf(viewModel.seasonIndex));
                return;
            }
            case 1: {
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                activity.startActivity(AppContainer.createSettingsIntent(activity));
                return;
            }
            default: {
                // which is the picked row of the season list, an index into SeasonMap.seasonIds.
                LocationPropertiesViewModel viewModel = fragment.viewModel;
                // The index is set first so that updateSeasonLabel runs with the new pick already
                // in place.
                viewModel.seasonIndex = which;
                viewModel.updateSeasonLabel();
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * View clicks on the landscape card: codes 0, 5, 6 and any unnamed code open via
     * onOpenClicked, 1 finishes or requests a rewarded video, 2 reloads comments, 3 signs in, 4
     * swaps the comments region, 7 runs the cover's click action and 8 shows geo binding.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        LandscapeCardFragment fragment = this.host;
        switch (action) {
            case 0: {
                LandscapeCardViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.onOpenClicked();
                    return;
                } else {
                    // Either throwUninitialized or the throw null after it ends the click in an
                    // exception; the same pattern guards every view-model read below.
                    KotlinHelpers.throwUninitialized("viewModel");
                    throw null;
                }
            }
            case 1: {
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                // In debug mode, or further down when ads can't be requested, no ad is shown and
                // the card's onRewardedVideoFinish2 is called at once with RewardedVideoResult(1).
                if (ClockFlags.debugMode) {
                    LandscapeCardViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        viewModel.onRewardedVideoFinish2(new RewardedVideoResult(1));
                        return;
                    } else {
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                } else if (!YoModel.ad.getCanRequestAds()) {
                    LandscapeCardViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        viewModel.onRewardedVideoFinish2(new RewardedVideoResult(1));
                        return;
                    } else {
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                } else {
                    // Otherwise a RewardedVideoDialog is built and its finish listener is added
                    // before requestAd, so a result reported during the request still reaches the
                    // card; the dialog is then kept in rewardedVideoController on the fragment.
                    RewardedVideoDialog rewardedVideoDialog = new RewardedVideoDialog(activity);
                    rewardedVideoDialog.viewModel.getOnFinish().add(new RewardedVideoFinishListener(rewardedVideoDialog, fragment));
                    rewardedVideoDialog.requestAd();
                    fragment.rewardedVideoController = rewardedVideoDialog;
                    return;
                }
            }
            case 2: {
                CommentsViewModel commentsViewModel = fragment.commentsViewModel;
                if (commentsViewModel == null) {
                    KotlinHelpers.throwUninitialized("commentsViewModel");
                    throw null;
                }
                // reloadAction may be unset, and then the click does nothing.
                NoArgAction reloadAction = commentsViewModel.reloadAction;
                if (reloadAction != null) {
                    reloadAction.invoke();
                    return;
                }
                return;
            }
            case 3: {
                // Needs both signInViewModel and ResultUtils.providers set; a fresh sign-in client
                // is made from the activity on each click and stored before signIn(fragment) is
                // called.
                SignInViewModel signInViewModel = fragment.signInViewModel;
                if (signInViewModel != null) {
                    if (ResultUtils.providers == null) {
                        KotlinHelpers.throwUninitialized("signInClientAccess");
                        throw null;
                    }
                    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    activity.getClass();
                    signInViewModel.signInClient = Providers.Companion.createSignInProvider(activity);
                    SignInViewModel signInViewModel2 = fragment.signInViewModel;
                    if (signInViewModel2 != null) {
                        signInViewModel2.signIn(fragment);
                        return;
                    } else {
                        KotlinHelpers.throwUninitialized("signInViewModel");
                        throw null;
                    }
                }
                KotlinHelpers.throwUninitialized("signInViewModel");
                throw null;
            }
            case 4: {
                CommentsViewModel commentsViewModel = fragment.commentsViewModel;
                if (commentsViewModel == null) {
                    KotlinHelpers.throwUninitialized("commentsViewModel");
                    throw null;
                }
                CommentsRepository commentsRepository = commentsViewModel.repository;
                MpLoggerKt.log("CommentsViewModel", "switching region");
                CommentsServer commentsServer = CommentsServer.INSTANCE;
                // Toggles the region: when the resolved id is "#default" the manual id becomes
                // "#russian", and any other id, "#russian" included, goes back to "#default".
                commentsServer.setManualDomainId(KotlinHelpers.areEqual(commentsServer.resolveDomainId(), "#default") ? "#russian" : "#default");
                CommentoWebClient webClient = commentsRepository.getWebClient();
                webClient.getClass();
                // the reads of static fields below only force class initialization
                String prefix = DomainConfig.baseDomain;
                // Comes after setManualDomainId, so the web service is built from the id resolved
                // after the switch.
                webClient.webService = webClient.serviceForDomain(DomainConfig.toDomainSuffix(commentsServer.resolveDomainId()));
                ExceptionHandlerAdapter handler = new ExceptionHandlerAdapter(ErrorReporter.instance, 0);
                MainDispatcher defaultDispatcher = MainDispatcherHolder.dispatcher;
                // Starts CommentsReloadJob in a scope on MainDispatcherHolder.dispatcher, with an
                // exception handler built around ErrorReporter.instance.
                CoroutineUtils.launch(AbstractState.createScope(ViewBridge.combineContext(handler, MainDispatcherHolder.dispatcher)), null, new CommentsReloadJob(commentsViewModel, null, 3), 3);
                // The reload and then the reset actions run only when the repository reports
                // itself available, and each is skipped if unset.
                if (CommentsRepository.isAvailable()) {
                    NoArgAction reloadAction = commentsViewModel.reloadAction;
                    if (reloadAction != null) {
                        reloadAction.invoke();
                    }
                    NoArgAction resetAction = commentsViewModel.resetAction;
                    if (resetAction != null) {
                        resetAction.invoke();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                LandscapeCardViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.onOpenClicked();
                    return;
                } else {
                    KotlinHelpers.throwUninitialized("viewModel");
                    throw null;
                }
            }
            case 6: {
                LandscapeCardViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.onOpenClicked();
                    return;
                } else {
                    KotlinHelpers.throwUninitialized("viewModel");
                    throw null;
                }
            }
            case 7: {
                // Runs the cover's clickAction if one is set; an unset coverViewModel throws.
                CoverViewModel coverViewModel = fragment.coverViewModel;
                if (coverViewModel == null) {
                    KotlinHelpers.throwUninitialized("coverViewModel");
                    throw null;
                }
                CoverCallback clickAction = coverViewModel.clickAction;
                if (clickAction != null) {
                    clickAction.invoke();
                    return;
                }
                return;
            }
            case 8: {
                LandscapeCardViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // Sets show on the geo binding view model to true; nothing else is done here.
                    viewModel.getGeoBindingViewModel().getShow().setValue(Boolean.TRUE);
                    return;
                } else {
                    KotlinHelpers.throwUninitialized("viewModel");
                    throw null;
                }
            }
            default: {
                LandscapeCardViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.onOpenClicked();
                    return;
                } else {
                    KotlinHelpers.throwUninitialized("viewModel");
                    throw null;
                }
            }
        }
    }
}
