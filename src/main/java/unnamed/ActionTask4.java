/*
 * Runs one of four football-screen actions, chosen by kind, each time invoke is called, and
 * returns the shared unit value when done. Kinds 0 and 2 set the activity's requested orientation,
 * but only while the screen is not disposed. Kind 1 saves the high score and may grant a one-time
 * reward shown in an alert. Any other kind builds a share text from the high score and starts a
 * screenshot capture. When that capture finishes, it hands the text to a sharing step.
 */
package unnamed;

import yo.app.AppHost;
import yo.lib.mp.model.StoreUtil;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.GameOptions;

public final class ActionTask4 implements NoArgAction {
    /**
     * Selects the branch in invoke: 0, 1 or 2, with any other value meaning share.
     */
    public final int kind;
    public final FootballGameScreen owner;

    public ActionTask4(FootballGameScreen controller, int kind) {
        this.kind = kind;
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        FootballGameScreen owner = this.owner;

        switch (kind) {
            case 0: {
                boolean disposed = owner.isDisposed();
                if (!disposed) {
                    // Requests orientation mode 2. The host is cast to AppHost, so any other host
                    // type throws ClassCastException.
                    AbstractHost host = owner.host.app.getHost();
                    ((AppHost) host).getActivity().setRequestedOrientation(2);
                }
                return unitValue;
            }
            case 1: {
                GameOptions.Football football = GameOptions.Football.INSTANCE;
                // The high score is saved on every call, whether or not the reward check below
                // passes.
                football.setHighScore(owner.highScore);
                // The test is strictly above 100, so a score of exactly 100 earns nothing.
                if (owner.score > 100L) {
                    YoModel model = YoModel.INSTANCE;
                    // The reward needs a free licence, premium available and no earlier grant.
                    // Setting prizeGranted before the trial reset and the alert keeps the grant
                    // one-time even if those later steps throw.
                    if (model.getLicenseManager().isFree() && StoreFeatures.isPremiumAvailable() && !football.isPrizeGranted()) {
                        football.setPrizeGranted(true);
                        model.getLicenseManager().resetTrialStart();
                        AlertBuilder alert = owner.host.app.getHost().createAlert();
                        alert.title = LocaleManager.translate("Football");
                        alert.message = TextFormat.trimIndent("\n            " + LocaleManager.translate("You won!") + "\n            \n            ");
                        // This is checked again after resetTrialStart, so the reward line appears
                        // only if the licence still reports free at this point.
                        if (model.getLicenseManager().isFree() && StoreFeatures.isPremiumAvailable()) {
                            alert.message = alert.message + "\n" + LocaleManager.translate("Your reward") + " - "
                                    + LocaleManager.format("No advertising for {0} days", "7");
                        }
                        alert.positiveButton = new DialogButton(LocaleManager.translate("OK"), null);
                        alert.show();
                    }
                }
                return unitValue;
            }
            case 2: {
                boolean disposed = owner.isDisposed();
                YoWindowApp gameContext = owner.host.app;
                // Unlike kind 0, this also skips when the app's thread controller is disposed. It
                // requests orientation mode 1.
                if (!disposed && !gameContext.getThreadController().isDisposed()) {
                    AppHost app = (AppHost) gameContext.getHost();
                    app.getActivity().setRequestedOrientation(1);
                }
                return unitValue;
            }
            default: {
                int initialState = FootballGameScreen.INITIAL_STATE;
                String footballText = LocaleManager.translate("Football");
                String score = LocaleManager.translate("High Score");
                long highScore = owner.highScore;
                String yoWindowText = LocaleManager.translate("YoWindow Weather");
                String shareUrl = StoreUtil.getShortDownloadFreeUrl();

                // The share text is the ball symbol, the translated game name, the high-score
                // label and value, a hashtag title and the download URL. With a high score of 150
                // it reads roughly "⚽ <game>, <label>: 150, #<title> <url>".
                StringBuilder messageBuilder = MathUtils.newBuilderFive("\u26bd ", footballText, ", ", score, ": ").append(highScore).append(", #").append(yoWindowText);
                String shareMessage = StringBuilderUtils.appendAndBuild(messageBuilder, " ", shareUrl);

                boolean disableSharing = DeviceQuirks.shareDisabled;
                AbstractHost host = owner.host.app.getHost();
                String title1 = LocaleManager.translate("YoWindow Weather");

                ScreenshotSharer shareController = ((MainFragment) ((AppHost) host).controller.getMainFragment()).shareController;
                // A null shareController is reported through throwUninitializedProperty and the
                // method ends by throwing, so no capture starts.
                if (shareController == null) {
                    AppUtilsKt.throwUninitializedProperty("shareController");
                    throw null;
                }
                AbstractHost sharerHost = shareController.fragment.getWindowController().getHost();
                int quality = shareController.captureMode;
                // The capture draws through the sharer's paintScreenshotStage, named in this
                // callback, and its quality comes from the sharer's captureMode.
                MethodCallback callback = new MethodCallback(0, shareController, ScreenshotSharer.class, "paintScreenshotStage", "paintScreenshotStage()V", 0, 18);
                AppHost app = (AppHost) sharerHost;
                LoadTask4 sharer = new LoadTask4(app.controller, "cache://yowindow_screenshot.jpg", quality, callback);
                sharer.silent = true;
                // The finish callback carries the title and share text, so sharing follows the
                // completed capture. It is attached before start() so it is in place for that
                // completion.
                Scene creatureContext = new Scene(shareController, 5, title1, shareMessage);
                sharer.onFinishCallback = creatureContext;
                // isRunning is set before updateState so the sharer's state reflects the capture
                // before it begins.
                shareController.isRunning = true;
                shareController.updateState();
                sharer.start();
                return unitValue;
            }
        }
    }
}
