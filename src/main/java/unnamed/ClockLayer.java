/*
 * Shows one text label inside a vertical layout and updates it from game-state change events and
 * from an RsTimer. The constructor subscribes one ClockListener to the state model's changeEvents
 * and the other to the timer's tickSignal. showTime writes the formatted local time and restarts
 * the timer, and clear empties the label. doDispose undoes both subscriptions and stops the timer.
 */
package unnamed;

import java.util.HashMap;

public final class ClockLayer extends LayoutContainer {
  public final WallpaperViewController parent;
  public final ClockListener gameStateListener = new ClockListener(this, 0);
  public final ClockListener timeListener = new ClockListener(this, 1);
  public final TextField infoLabel;
  public RsTimer ticker;

  public ClockLayer(WallpaperViewController wallpaperViewController) {
    super(new VerticalLayout());
    this.parent = wallpaperViewController;
    ViewController viewController = wallpaperViewController.getStage().getRoot().controller;
    TextStyle style = viewController.getDefaultStyle();
    HashMap hashMap = Stage.instancesByThread;
    SelectionHolder fontFace = AngleMath.getInstance().getFontFace();
    TextField textField = new TextField(fontFace, style);
    this.infoLabel = textField;
    // The label starts empty, so nothing shows until showTime runs.
    textField.setText("");
    addChild(this.infoLabel);
    RsTimer timer = new RsTimer(2000L, 1);
    this.ticker = timer;
    timer.tickSignal.addListener(this.timeListener);
    ((GameStateModel) wallpaperViewController.host.state.value).changeEvents.addListener(this.gameStateListener);
  }

  @Override
  public final void doDispose() {
    ((GameStateModel) this.parent.host.state.value).changeEvents.removeListener(this.gameStateListener);
    RsTimer rsTimer = this.ticker;
    rsTimer.tickSignal.removeListener(this.timeListener);
    // The listeners are removed before the timer is stopped and dropped; after this ticker is
    // null, so showTime must not run again.
    this.ticker.stop();
    this.ticker = null;
  }

  /** The session's state changed: the label shows the wallpaper's local time until the timer ticks. */
  public final void showTime() {
    long time = this.parent.host.getGlModel().momentModel.moment.getLocalTime();
    this.infoLabel.setText(Clock2.formatHourMinute(time));
    this.parent.invalidate();
    this.ticker.restart();
  }

  /** The two seconds are over: the label is empty again, as it starts. */
  public final void clear() {
    this.infoLabel.setText("");
    this.parent.invalidate();
  }
}
