/*
 * Timer and event callback bound to a football ball sprite, with kind selecting the job. Kind 0
 * keeps an existing tooltip placed next to the ball, disposing it once the parent is hidden. Any
 * other kind runs per tick: it turns the ball by angleStep and, once hintDeadline has passed,
 * shows a five-second tooltip telling the user to tap the ball.
 */
package unnamed;

public final class HintTimerListener implements EventHandler5 {

    public final int kind;

    public final FootballBallSprite owner;

    public HintTimerListener(FootballBallSprite footballBallSprite, int i) {
        this.kind = i;
        this.owner = footballBallSprite;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.kind;
        FootballBallSprite footballBallSprite = this.owner;
        switch (i) {
            case 0:
                // With no tooltip there is nothing to place; the parent must be non-null, since
                // getClass throws on null.
                if (footballBallSprite.tooltip != null) {
                    DisplayObject displayObject = footballBallSprite.parent;
                    displayObject.getClass();
                    if (!displayObject.isVisible()) {
                        DisplayObject displayObject2 = footballBallSprite.tooltip;
                        if (displayObject2 != null) {
                            displayObject2.dispose();
                            footballBallSprite.tooltip = null;
                            return;
                        }
                    }
                    footballBallSprite.positionTooltip();
                    return;
                }
                return;
            default:
                ((RsTimer) obj).getClass();
                footballBallSprite.ball.setRotation(footballBallSprite.ball.getRotation() + footballBallSprite.angleStep);
                // A deadline of -1 means no hint is pending; it is reset to -1 as soon as it
                // passes, so the hint appears at most once per deadline and is dropped if the
                // sprite is hidden at that moment.
                long j = footballBallSprite.hintDeadline;
                if (j != -1) {
                    if (System.currentTimeMillis() > j) {
                        footballBallSprite.hintDeadline = -1L;
                        if (footballBallSprite.isVisible()) {
                            HudScreenBase hudScreenBase = footballBallSprite.hud;
                            DisplayObject displayObject3 = footballBallSprite.tooltip;
                            // Any earlier tooltip is disposed before the new one replaces it.
                            if (displayObject3 != null) {
                                displayObject3.dispose();
                            }
                            RsTooltip rsTooltip = new RsTooltip("pointed");
                            footballBallSprite.tooltip = rsTooltip;
                            int i3 = rsTooltip.align;
                            // Align and margin invalidate layout only when they actually change.
                            if (i3 != 3) {
                                rsTooltip.align = 3;
                                rsTooltip.invalidateLayout();
                            }
                            int i4 = rsTooltip.margin;
                            if (i4 != 0) {
                                rsTooltip.margin = 0;
                                rsTooltip.invalidateLayout();
                            }
                            rsTooltip.setText(LocaleManager.translate("Tap the ball to play"));
                            rsTooltip.timeoutMs = 5000L;
                            rsTooltip.initControl();
                            GroupActor screen = hudScreenBase.getScreen();
                            rsTooltip.fontStyle = hudScreenBase.getLandscapeRenderer().getUiManager().getLandscape().getMediumFontStyle();
                            screen.addChild(rsTooltip);
                            footballBallSprite.positionTooltip();
                            rsTooltip.wantsVisible = true;
                            rsTooltip.updateVisibility();
                            // Registers the sprite's tick listener for the tooltip's visibility
                            // changes once it is shown.
                            rsTooltip.visibleChangeKeys.add(footballBallSprite.tickListener);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
