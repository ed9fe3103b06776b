package unnamed;

import java.util.ArrayList;

/**
 * A mini-game shown over the landscape (the HUD's start(game) adds it to the stage and hides the
 * HUD): a box the size of the stage with the controllers that run beside it; onFinish tells the
 * HUD that the game is over.
 */
public abstract class GameScreen extends ValidatingBox implements AppScreen {
    public final HudScreenBase host;
    public final Signal onFinish = new Signal(false);
    public final ArrayList controllers = new ArrayList();
    /**
     * The slide controllers (the same list) that the HUD waits for after the game ends: while
     * pending, completion runs once remaining of them have finished.
     */
    public final ArrayList slides = this.controllers;
    public boolean pending;
    public SwitchAction completion;
    public int remaining;
    public boolean running;
    /** A paused game is not resumed by the HUD's play (SwitchAction kind 1). */
    public boolean paused;

    public GameScreen(HudScreenBase host) {
        this.host = host;
    }

    /** Lays the game out for its current size. */
    /**
     * The stage's UI scale (the UI manager's getScale()); the football game sizes its labels and
     * turns its ball speeds into pixels with it.
     */
    public final float getUiScale() {
        return requireStage().getUiManager().getScale();
    }

    public abstract void updateLayout();

    public abstract void onStart();

    public abstract void onStop();

    /** Resumes the game's play (ValidatingBox.setPlay). */
    public void play() {
        setPlay(true);
    }

    @Override
    public void onValidate() {
        updateLayout();
    }

    /** Covers the whole stage before the game starts (the HUD keeps it so on every relayout). */
    public void initialize() {
        Stage stage = this.host.getLandscapeRenderer();
        setBounds(0.0F, 0.0F, stage.stageWidth, stage.stageHeight);
    }

    /** Takes the touches of the stage area from the start on. */
    public void doStart() {
        setInteractive(true);
    }

    /** The exit button: ends the game. */
    public final void onButtonClick() {
        finish();
    }

    /** Ends a running game: stops it, then tells the HUD through onFinish. */
    public final void finish() {
        if (!this.running) {
            return;
        }
        this.running = false;
        onStop();
        this.onFinish.dispatch(this);
    }
}
