package unnamed;

/**
 * One of the flower profile effect's three tickers (kind 0 the frame ticker, 1 the idle ticker,
 * 2 the reset ticker), each bound to its FlowerProfileController. When the controller's timer runs
 * out it runs one of them (ActionEventHandler kind 1, 80% frame, 10% idle, 10% reset): a figure
 * shows in the window (the window part's front group) and, once it is done, the controller's timer
 * starts again (its onTimerDone). The frame ticker slides a profile figure up and back down
 * (SlideAnimation, the controller's loader); the idle ticker fades a figure in facing out and
 * back out (ReactionAnimation, its dataSource); the reset ticker slides the skeleton.
 */
public final class FlowerProfileAction implements Runnable {
    public final FlowerProfileController owner;
    public final int kind;

    public FlowerProfileAction(FlowerProfileController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FlowerProfileController owner = this.owner;
        GroupActor window = owner.host.frontMc;
        SpriteTree library = GameContext.getInstance().assets.getLandscapeAssets().spriteTree;
        if (window == null || library == null) {
            owner.startTimer();
            return;
        }
        Script figure;
        if (this.kind == 1) {
            ReactionAnimation reaction = new ReactionAnimation(window);
            reaction.mc = library.findSprite((String) ArrayUtil.random(FlowerProfileController.FRONT_NAMES));
            owner.dataSource = reaction;
            figure = reaction;
        } else {
            String[] names = this.kind == 0 ? FlowerProfileController.PROFILE_NAMES : FlowerProfileController.SKELETON_NAMES;
            SlideAnimation slide = new SlideAnimation(window);
            slide.sprite = library.findSprite((String) ArrayUtil.random(names));
            owner.loader = slide;
            figure = slide;
        }
        figure.setScriptState(owner.host.layer.lightController.getLandscapeContext().host.stage.ticker);
        figure.cancelListeners.add(owner.onTimerDone);
        owner.script = figure;
        figure.start7();
    }
}
