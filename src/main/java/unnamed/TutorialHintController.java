/*
 * Drives an on-screen tutorial hint: a finger image and a description label placed near a
 * temperature indicator. updateVisibility shows the hint only when the indicator is expanded, the
 * inspector folder is not in phone layout, the current moment is live and the wait screen is
 * hidden. On a change it toggles both views, repositions them and switches the timer. The eight
 * step listeners are built with kinds 0 to 7, each bound to this controller.
 */
package unnamed;

import yo.lib.mp.model.moment.MomentController;

public final class TutorialHintController {
    /**
     * Like fingerImage, descriptionLabel, timer and inspectorFolder, this is left null by the
     * constructor and must be assigned before positionHint or updateVisibility runs.
     */
    public TemperatureIndicator indicator;
    public final YoWindowApp tutorialRunner;
    public final ActionDispatcher tracker;
    public InspectorFolder inspectorFolder;
    public ScalableDisplayObject fingerImage;
    public final TutorialStepListener stepFinished;
    public RsTimer timer;
    public LabeledButton descriptionLabel;
    public final TutorialStepListener targetRotated;
    public boolean visible;
    public final TutorialStepListener targetLevelChanged;
    public final TutorialStepListener folderStateChanged;
    public float scale;
    public final TutorialStepListener stepStarted;
    public final TutorialStepListener hideChangeLocation;
    public final TutorialStepListener showChangeLocation;
    public final TutorialStepListener showInspector;

    public TutorialHintController(YoWindowApp tutorialRunner) {
        this.tutorialRunner = tutorialRunner;
        this.tracker = new ActionDispatcher(false);
        this.stepFinished = new TutorialStepListener(this, 2);
        this.folderStateChanged = new TutorialStepListener(this, 4);
        this.targetLevelChanged = new TutorialStepListener(this, 3);
        this.targetRotated = new TutorialStepListener(this, 0);
        this.stepStarted = new TutorialStepListener(this, 1);
        this.hideChangeLocation = new TutorialStepListener(this, 5);
        this.showChangeLocation = new TutorialStepListener(this, 6);
        this.showInspector = new TutorialStepListener(this, 7);
    }

    /**
     * Ends the tutorial once the inspector is touched (TutorialStepListener has detached its hooks):
     * tells the listeners of tracker, the guide that started it (TutorialAction), which then
     * finishes, as TutorialController's changeSignal tells its guide.
     */
    public final void finish() {
        this.tracker.dispatch();
    }

    public final void positionHint() {
        // Nothing is placed while the finger is hidden or the indicator has no parent.
        if (!this.fingerImage.isVisible() || (this.indicator.parent == null)) {
            return;
        }
        HudScreenBase hudScreen = this.tutorialRunner.getHudScreen();
        Stage stage = hudScreen.getLandscapeRenderer();
        final LandscapeViewScreen screen = hudScreen.getScreen();
        // Every margin below is a multiple of the overlay scale, so spacing grows with it.
        final float unit = stage.getOverlay().getScale();
        this.indicator.deactivate();
        float arrowX = this.indicator.getX();
        // In right-to-left layouts the anchor moves to the indicator's right edge, and the
        // finger's rotation below is negated.
        if (LocaleManager.rtl) {
            arrowX += this.indicator.contentWidth;
        }
        float arrowY = (this.indicator.getY() + this.indicator.contentHeight) + (2 * unit);

        // place the finger just below the indicator, in the finger's own coordinates
        Vector2 point = new Vector2(arrowX, arrowY);
        // Converts the anchor from the indicator's parent space to global coordinates, then into
        // the finger's parent space, reusing one vector as input and output.
        this.indicator.requireParent().localToGlobal(point, point);
        this.fingerImage.requireParent().globalToLocal(point, point);
        this.fingerImage.setX(point.values[0]);
        this.fingerImage.setY(point.values[1]);
        this.fingerImage.setRotation(LocaleManager.rtl ? -0.7853982F : 0.7853982F);
        descriptionLabel.deactivate();
        // The width is capped at the stage width less 10 units and at 300 units: with unit 2 on a
        // 500-wide stage, min(480, 600) = 480.
        descriptionLabel.ensureLabel().setMaxWidth(Math.min(stage.width - 10 * unit, 300.0f * unit));
        descriptionLabel.scheduleValidation();
        descriptionLabel.deactivate();
        // Centers the label horizontally. y adds 50 units to the HUD's content height plus 25
        // units, each part cut to int separately: unit 2 and height 100 give 100 + 150 = 250.
        float x2 = (stage.width / 2) - descriptionLabel.contentWidth / 2;
        int y = (int) (unit * 50) + (int) (screen.getHud().contentHeight + 25 * unit);
        descriptionLabel.setX((int) x2);
        descriptionLabel.setY(y);
    }

    public final void updateVisibility() {
        YoWindowApp host = this.tutorialRunner;
        // The moment from the GL view's moment controller says whether the location is live.
        LocationModel locationModel = host.getGlView().model.momentController.getMoment();
        HudScreenBase hudScreen = host.getHudScreen();
        LandscapeViewScreen screen = hudScreen.getScreen();
        DisplayObject waitView = hudScreen.getWaitScreenController().view;
        final InspectorFolder inspectorFolder = screen.getInspectorFolderController().folder;
        boolean expanded = this.indicator.expanded;
        boolean visible = false;
        if (expanded && !inspectorFolder.phoneLayout) {
            if (locationModel.live && !waitView.isVisible()) {
                visible = true;
            }
        }
        // Work happens only when visibility changes, so repeated calls with the same state leave
        // the views and timer alone. On hiding, the inspectorFolder field, not the local read
        // above, gets its alpha reset to 1.
        if (this.fingerImage.isVisible() != visible) {
            this.fingerImage.setVisible(visible);
            this.descriptionLabel.setVisible(visible);
            this.positionHint();
            RsTimer timer = this.timer;
            timer.setEnabled(visible);
            if (!visible) {
                this.inspectorFolder.setAlpha(1.0f);
            }
        }
    }
}
